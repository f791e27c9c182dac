/*
 * Runs a form for sending an application with a text description and up to four photos. The
 * screen's "name" extra picks one of two kinds, unbinding or a repeat-study request. Photos come
 * from the camera or the gallery. Each picked file goes into multipartFile, and its path goes into
 * integerList, which drives the horizontal RemoveAdapter list. A camera-icon entry stays at the
 * end of that list. Submitting checks that there is at least one photo and some text, then passes
 * the files and the kind-specific ids to FacilityPresenter. The presenter's updateImg reply closes
 * the screen.
 */
package com.talrivel.dasheng.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.RemoveAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.FacilityContract;
import com.talrivel.dasheng.entity.FacilityBean;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.presenter.FacilityPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class RemoveBindingActivity extends BaseActivity<FacilityPresenter, FacilityBean>
    implements FacilityContract.View {

  private RemoveAdapter removeAdapter;

  /**
   * The number constants that onActivityResult actually compares are CHOOSE_PHOTO, for camera
   * results, and the literal 1, for gallery results.
   */
  private final int IMAGE_CODE = 0;
  private static final String IMAGE_UNSPECIFIED = "image/*";

  public static final int TAKE_PHOTO = 1;
  public static final int CHOOSE_PHOTO = 2;
  public static final int REQUEST_CODE_CAMERA = 3;
  public static final int REQUEST_CODE_ALBUM = 4;

  public static Uri imageUri;

  RecyclerView remove_recycler;

  TextView hasnum;
  EditText editText;

  RelativeLayout camera_relative;
  LinearLayout camera_linear;

  TextView remove_title;
  /**
   * id is used in unbind mode, while courseId and orderId are used in repeat-study mode.
   */
  private int id,courseId;
  private String name, uniqueId;
  private long time;
  private File outputImage;
  private Uri outputFileUri;
  private String photoPath = "";
  private String picPath = "";
  private String orderId;

  private String photoLocalPath;

  /**
   * Holds the image paths shown by the adapter, newest first, with the camera-icon drawable id as
   * a string in the last slot. Its index i matches index i of multipartFile for every photo.
   */
  private List<String> integerList = new ArrayList<>();

  @Override
  public FacilityPresenter getPresenter() {
    // The stored presenter is the one initView attaches and onViewClicked submits through.
    facilityPresenter = new FacilityPresenter(this);
    return facilityPresenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_remove_binding;
  }

  @Override
  protected void reloadActivity() {

  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    name = intent.getStringExtra("name");
    editText.setTextSize(15);
    // Requires the "name" extra. With a value other than the two handled here, the layout's own
    // title and hint stay and submitting does nothing.
    if (name.equals("unbundle")){
      remove_title.setText("解除绑定");
      editText.setHint("请输入解绑申请描述和上传相关图片(最多4张)");
      // The binding id defaults to 1 when the intent does not carry it. courseId below defaults to
      // 0.
      id = intent.getIntExtra("id",1);
    }else if (name.equals("repetition")){
      remove_title.setText("重读申请");
      editText.setHint("请输入重读申请描述和上传相关图片(最多4张)");
      courseId = intent.getIntExtra("courseId",0);
      Log.e("cccccccc2",""+courseId);
      orderId = intent.getStringExtra("orderId");
    }
    uniqueId = getUniquePsuedoID();
    facilityPresenter.attachView(this, this);
    editText.addTextChangedListener(passwordListener());
    Animation();

    // Builds the photo list with the camera icon as its only entry. Photos added later are
    // inserted in front of that icon.
    remove_recycler.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.HORIZONTAL, false));
    removeAdapter = new RemoveAdapter();
    integerList.add(String.valueOf(R.drawable.camera_photo));
    removeAdapter.refer(integerList);
    remove_recycler.setAdapter(removeAdapter);
    removeAdapter.setListener(new RemoveAdapter.onListener() {
      @Override
      public void OnListener() {
        camera_relative.setVisibility(View.VISIBLE);
        // Shows the picker panel and slides it up from 600 pixels below its resting place over 500
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(camera_linear,"translationY",600,0);
        animator.setDuration(500);
        animator.start();
      }

      @Override
      public void OnLongtener(int poster) {
        // Removes the same position from both lists. This depends on the two lists staying
        // index-aligned, which holds because every add inserts at index 0 in both.
        integerList.remove(poster);
        multipartFile.remove(poster);
        removeAdapter.refer(integerList);
      }
    });

  }

  @Override
  protected void initData() {

  }

  @Override
  public void setAdapter() {

  }

  @Override
  public void applyResult() {

  }

  @Override
  protected View injectTarget() {
    return null;
  }

  /**
   * Updates the "n/300" counter on every edit. It shows the hint at size 15 while the field is
   * empty and switches to size 20 once there is text.
   */
  protected TextWatcher passwordListener() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        hasnum.setText(length+"/300");
        if (length == 0){
          editText.setTextSize(15);
        }else {
          editText.setTextSize(20);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
  }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.remove_list_back: //返回
          finish();
          break;
        case R.id.camera_linear:
          Animation();
          break;
        case R.id.camera_text: //相机拍照
            // Uses request code 1, so a denied camera result closes the screen in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
            // Stores the path the camera should write to, so onActivityResult can find the file.
            // The value is null when external storage is not mounted.
            photoLocalPath = getImgFromCamra(this);
            Animation();
          break;
        case R.id.photo_album_text: //相册图片
          Intent intent = new Intent("android.intent.action.PICK",
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          // The gallery result comes back with request code 1, which is the branch in
          // onActivityResult that reads the picked image through a content query.
          startActivityForResult(intent, 1);
          Animation();
          break;
          case R.id.cancel_text: //取消照相
            Animation();
              break;
          case R.id.message_text: //提交
            // The photo check comes before the text check, so a form with neither shows only the
            // photo message.
            if (multipartFile.size() == 0) {
              Toast.makeText(context, "请选择解绑图片", Toast.LENGTH_SHORT).show();
            } else if (editText.getText().toString().length() == 0) {
              Toast.makeText(context, "请输入申请信息", Toast.LENGTH_SHORT).show();
            } else {
              // Unbind mode sends the binding id. Repeat-study mode sends courseId and orderId.
              // Both send the description text.
              if (name.equals("unbundle")){
                facilityPresenter.updateImg(multipartFile, id + "", editText.getText().toString());
              }else if (name.equals("repetition")){
                Log.e("cccccccc3",""+courseId);
                facilityPresenter.getTransaction(multipartFile,courseId+"",orderId,editText.getText().toString());
              }
              }
            break;
        }
    }

    /**
     * Returns the date as milliseconds since the epoch.
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public void Animation() {
        // Hides the picker overlay and slides the panel from 600 pixels above back to its place.
        camera_relative.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(camera_linear,"translationY",-600,0);
        animator.setDuration(500);
        animator.start();
    }
    //获取手机唯一表示符
    public static String getUniquePsuedoID()
    {
        // Each term is a length mod 10, a single digit, added to "35" as a string, so PreID is
        // always 15 characters. For example, a 12-character BOARD contributes the digit 2.
        String PreID = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10;

        String serial =null;
        try {
            // Reads SERIAL by reflection, then builds the UUID from PreID's hash as the high bits
            // and the serial's hash as the low bits.
            serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(PreID.hashCode(), serial.hashCode()).toString();

        } catch (Exception e) {
            // Any failure, including a null SERIAL value, falls back to a fixed serial string. The
            // result is still derived from PreID.
            serial = "serial";
            return new UUID(PreID.hashCode(), serial.hashCode()).toString();
        }
    }

  public String getImgFromCamra(Context context) {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断存储卡是否可以用，可用进行存储
      // Photos go in a bCache folder at the root of external storage, which is created on first
      // use.
      File file = new File(Environment.getExternalStorageDirectory(), "bCache");
      if (!file.exists()) {
        file.mkdirs(); //创建文件目录，这里可以用来存储拍照的照片
      }
      // A millisecond timestamp names the file, so two captures in the same millisecond would
      // share a name.
      String imgPath = System.currentTimeMillis()+".jpg" ;  //生成时间戳
      Uri imageUri = Uri.fromFile(new File(file, imgPath)); //创建输出图像的uri
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   //活动到照相界面
      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      startActivityForResult(intent, CHOOSE_PHOTO);   //设置回调
      // Returns the full path to the file the camera was asked to write. onActivityResult later
      // checks that path.
      return file + File.separator + imgPath;  //返回当前照片地址
    } else {
      Toast.makeText(context, "未检测到SD卡", Toast.LENGTH_SHORT).show();
      return null;
    }
  }

  /**
   * Holds the files to upload, newest first, kept in step with integerList.
   */
  private ArrayList<File> multipartFile = new ArrayList<>();

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // integerList always holds the camera icon, so a size over 4 means four photos are already
    // present. After four photos the size is 5, and any further result is dropped here.
    if (integerList.size() > 4) {
      Toast.makeText(context, "最多四个图片", Toast.LENGTH_SHORT).show();
      return;
    }
    Log.e("ffffff3", photoLocalPath + "");
    // resultCode is not read. A camera photo is added only if a file exists at the saved path.
    if (requestCode == CHOOSE_PHOTO) {
      if (photoLocalPath != null) {
        File file = new File(photoLocalPath);
        Log.e("ffffff4", file.exists()+"");
        if (file.exists()){
          Log.e("fffff1", photoLocalPath);
          // Inserted at index 0 in both lists, like the gallery branch, so the icon stays last and
          // indexes stay aligned.
          multipartFile.add(0,file);
          integerList.add(0, photoLocalPath);
          removeAdapter.refer(integerList);
          remove_recycler.setAdapter(removeAdapter);
        }
      }
      removeAdapter.notifyDataSetChanged();
    } else if (requestCode == 1 && data != null){
      Uri uri = data.getData();
      String[] proj = {MediaStore.Images.Media.DATA};
      Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
      try {
        int index = cursor.getColumnIndex(proj[0]);
        // Yields null when the cursor is empty or lacks the data column, and nothing is added in
        // that case.
        String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
        if (path != null) {
          File file = new File(path);
          multipartFile.add(0, file);
          integerList.add(0, path);
          removeAdapter.refer(integerList);
          remove_recycler.setAdapter(removeAdapter);
        }
      } finally {
        cursor.close();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Asks for camera permission again on every resume while it is not granted. The result is
    // handled by onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      // 申请摄像头权限
      ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);
    }
  }
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Camera is first in both requests, so a camera denial
        // closes the screen. An empty result array closes nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "您已拒绝打开相机，想要使用此功能请打开相机权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

  private FacilityPresenter facilityPresenter;
  @Override
  public void updateImg(ImgEntity imgEntity) {
    // Shows the server's message and closes the screen after a submission reply.
    Toast.makeText(context, imgEntity.getMessage(), Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public void showFacilityBean(FacilityBean entity) {

  }

  @Override
  public void showDataSuccess(FacilityBean datas) {

  }

  @Override
  public void showDataError(String errorMessage) {

  }
}
