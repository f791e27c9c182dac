/*
 * Lets the user write a question, attach up to four photos if they choose, and submit it through
 * PutQuestionPresenter. initData reads the teacher and course extras and asks the presenter for
 * the question category, whose id becomes typeId. Photos are picked or previewed through the
 * nine-photo grid, and maxPhotoCount tracks how many more the picker may add. On submit with
 * photos and text, each photo is compressed with Luban and the files are uploaded once all are
 * ready. The updateImg callback then posts the question with the joined image values; otherwise
 * the question is posted at once without images. The submit result either opens the order page or
 * closes the screen.
 */
package com.talrivel.dasheng.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PutQuestionContract;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PutQuestionEntity;
import com.talrivel.dasheng.entity.QuestionClassificationEntity;
import com.talrivel.dasheng.presenter.PutQuestionPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.StringUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 提问界面
 */
public class PutQuestionActivity extends BaseActivity<PutQuestionPresenter, QuestionClassificationEntity> implements PutQuestionContract.View, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    ImageView putQuestionBack;
    TextView describeCount;
    TextView putQuestionBtn;
    TextView putQuestionClassification;
    EditText putQuestionDescribe;
    EditText putQuestionDescribeAddtional;
    RelativeLayout putQuestionIsPrivte;
    ImageView putQuestionOpenPhoto;
    BGASortableNinePhotoLayout putQuestionImgSet;
    CheckBox putQuestionIsPrivteCkb;
    /**
     * Created in getPresenter. initView, initData and the click handlers all call through it, so
     * it is null until getPresenter has run.
     */
    private PutQuestionPresenter putQuestionPresenter;
    /**
     * Number of photos the picker may still return. It starts at 4 in initView. After a pick it is
     * decremented; after a preview or delete it is recomputed as the grid's max minus its current
     * size.
     */
    private int maxPhotoCount;
    /**
     * The picker request and the permission request share the value 1. They arrive through
     * separate callbacks (onActivityResult versus the permission callbacks), so they are not
     * confused.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private final static int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private String imgPath;
    /**
     * Compressed photo files collected by the Luban callbacks. It is replaced by an empty list
     * before each compress run, so the count compared in onSuccess starts at zero.
     */
    private ArrayList<File> files;
    private String questionText;
    /**
     * Description length as returned by StringUtils.signTextLength; kept as a double and rounded
     * only for display.
     */
    private double length;
    /**
     * Category id set in showDataSuccess and sent as a string with every question; it stays 0 if
     * the category request never succeeds.
     */
    private int typeId;
    private int teacherId;
    /**
     * Held as strings whatever type the caller used. They may be null and are passed unchanged to
     * putQuestion.
     */
    private String packageId;
    private String courseId;
    private String catalogId;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_put_question);
    }

    @Override
    public PutQuestionPresenter getPresenter() {
        putQuestionPresenter = new PutQuestionPresenter(this);
        return putQuestionPresenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_put_question;
    }


    @Override
    protected void initView() {
        // Registers this activity as the presenter's view, so request results come back to the
        // callbacks below.
        putQuestionPresenter.attachView(this, this);
        // Matches the grid's max item count set below, so a fresh screen can pick all four photos.
        maxPhotoCount = 4;
        //文字数量监听
        putQuestionDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the length on every change; the counter text itself is set in the
                // other two callbacks.
                questionText = putQuestionDescribe.getText().toString();
                length = StringUtils.signTextLength(questionText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before onTextChanged, so it shows the length from the previous edit.
                describeCount.setText(Math.round(length) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the updated length rounded to a whole number: a length of 12.5 displays as
                // 13字.
                describeCount.setText(Math.round(length) + "字");
            }
        });
        // 设置拖拽排序控件的代理
        putQuestionImgSet.setMaxItemCount(4);
        // Editable enables the delete buttons, plus-enable shows the add tile, and sortable allows
        // dragging to reorder.
        putQuestionImgSet.setEditable(true);
        putQuestionImgSet.setPlusEnable(true);
        putQuestionImgSet.setSortable(true);
        // Routes the grid's add, delete and item clicks to the three onClick...NinePhotoItem
        // methods of this activity.
        putQuestionImgSet.setDelegate(this);

    }

    @Override
    public void setAdapter() {


    }

    @Override
    protected void initData() {
        // Falls back to Constant.TEACHERID_DEFAULT when the caller gives no teacher id; the id is
        // then sent as a string to fetch the category.
        teacherId = getIntent().getIntExtra(Constant.TEACHERID_KEY, Constant.TEACHERID_DEFAULT);
        // Callers put these as ints or as strings; a missing one stays null.
        packageId = extra("packageId");
        courseId = extra("courseId");
        catalogId = extra("catalogId");
        // The reply arrives in showDataSuccess, which sets typeId and the category label.
        putQuestionPresenter.getQuestionClassification(String.valueOf(teacherId));
    }

    private String extra(String key) {
        // Bundle.get returns the raw object, so an int extra 5 and a string extra "5" both become
        // "5". With no extras bundle or no such key, the result is null.
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(QuestionClassificationEntity datas) {
        // Only the entity's id and type name are used. The id is what later submissions send as
        // the category.
        typeId = datas.getEntity().getId();
        putQuestionClassification.setText(datas.getEntity().getTypeName());
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Both storage and camera permissions must be held before the picker opens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经同意过
            File saveDir;
            // Camera shots taken in the picker are saved under Address.PICCACHE on external
            // storage.
            saveDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            // The picker is capped at maxPhotoCount, the slots still free in the grid.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, saveDir, maxPhotoCount, null, false);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // After the user grants every permission, @AfterPermissionGranted makes
            // EasyPermissions call this method again, and then the picker opens.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE_PHOTO is the picker result. The pick appends to the grid, while the
        // preview branch replaces the whole grid with what it returns.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            files = new ArrayList<>();
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedImages(data);
            // Example: with 4 free slots and 3 photos picked, 1 slot remains for the next pick.
            maxPhotoCount -= photos.size();
            putQuestionImgSet.addMoreData(photos);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            ArrayList<String> photos = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            // Recomputed from the grid's max rather than decremented, because the preview may
            // return fewer photos than it was given. Example: max 4 with 2 photos kept leaves 2.
            maxPhotoCount = putQuestionImgSet.getMaxItemCount() - photos.size();
            putQuestionImgSet.setData(photos);
        }
    }

    /**
     * 使用Luban压缩图片
     *
     * @param photos
     */
    private void compressWithLs(final List<String> photos) {

        // Compresses each path into getPath(), and ignoreBy(100) lets Luban leave small files as
        // they are. onSuccess is called once per file.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload starts only after the last file arrives and only after a
                        // submit click. Example: with 3 photos in the grid, the third onSuccess
                        // calls updateImg with all three files. If any file fails, the count stays
                        // short and no upload is made.
                        files.add(file);
                        if (files.size() == putQuestionImgSet.getData().size() && isClickPhoto) {
                            putQuestionPresenter.updateImg(files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }
    /**
     * Set by the submit click and cleared in showPutQuestionSuccess; it gates the upload in
     * onSuccess.
     */
    private boolean isClickPhoto;

    private String getPath() {
        // This is the same directory the picker saves into. mkdirs creates it if it is missing,
        // and the path is returned whether or not it had to be created.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    //拒绝保存权限
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request shows this toast; any other request code is ignored.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_question_back:
                finish();
                break;
            case R.id.put_question_is_privte:
                // Toggling the checkbox from the row click lets the whole row act as the privacy
                // switch.
                if (putQuestionIsPrivteCkb.isChecked()) {
                    putQuestionIsPrivteCkb.setChecked(false);
                } else {
                    putQuestionIsPrivteCkb.setChecked(true);
                }
                break;
            case R.id.put_question_btn:
                ArrayList<String> arrayList = putQuestionImgSet.getData();
                // Photos are uploaded only when the description is also non-empty. Otherwise the
                // question goes out at once with null as the image value, even if photos are in
                // the grid.
                if (arrayList.size() > 0 && !TextUtils.isEmpty(putQuestionDescribe.getText().toString())) {
                    // 压缩图片后上传
                    isClickPhoto = true;
                    files = new ArrayList<>();
                    compressWithLs(arrayList);
                } else {
                    // Privacy is sent as "2" when the box is checked and "1" otherwise; the ids go
                    // as strings.
                    putQuestionPresenter.putQuestion(putQuestionIsPrivteCkb.isChecked() ? "2" : "1", String.valueOf(typeId), String.valueOf(teacherId), putQuestionDescribe.getText().toString(), null,packageId,courseId,catalogId);
                }
                break;
        }
    }

    //九宫格控件相关回调监听
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        //点击图片框回调
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        //点击图片框删除按键回调
        putQuestionImgSet.removeItem(position);
        // Example: max 4 with 1 photo left after the delete gives 3 free slots for the picker.
        maxPhotoCount = putQuestionImgSet.getMaxItemCount() - putQuestionImgSet.getData().size();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        //点击图片后执行
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, putQuestionImgSet.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }
    //上传图片回调
    @Override
    public void updateImg(ImgEntity imgEntity) {
        // Joins the uploaded image values, comma-separated: "a,b,c".
        StringBuilder sb = new StringBuilder(new String());
        // A comma is added only while another entry follows, so no trailing comma is left. An
        // empty map yields an empty string.
        Iterator iter = imgEntity.getEntity().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Log.i("wtf", "提问图片上传成功：Key = " + entry.getKey() + ", Value = " + entry.getValue());
            if (iter.hasNext()) {
                sb.append(entry.getValue() + ",");
            } else {
                sb.append(entry.getValue());
            }
        }
        // Same call as the no-photo path, but with the joined image values in place of null.
        putQuestionPresenter.putQuestion(putQuestionIsPrivteCkb.isChecked() ? "2" : "1", String.valueOf(typeId), String.valueOf(teacherId), putQuestionDescribe.getText().toString(), sb.toString(),packageId,courseId,catalogId);

    }

    @Override
    public void showPutQuestionSuccess(PutQuestionEntity putQuestionEntity) {
        // Clears the photo-submit state first, so a later submit starts over.
        isClickPhoto = false;
        if (files != null) {
            files.clear();
        }

        // Status 0 sends the user to the order page for this question, and status 1 just confirms.
        // Any other status leaves the screen open.
        switch (putQuestionEntity.getEntity().getStatus()) {
            case 0:
                moveToOrder(putQuestionEntity);
                finish();
                break;
            case 1:
                showShortToast("提问成功!");
                finish();
                break;

        }


    }
    private void moveToOrder(PutQuestionEntity putQuestionEntity){
        // Passes the new question id, the Q&A order type and the description text to
        // SubmitOrderActivity.
        int id = putQuestionEntity.getEntity().getId();//问题id
        Bundle bundle=new Bundle();
        bundle.putInt(Constant.QUESTIONID_KEY,id);
        bundle.putString(Constant.ORDER_TYPE_KEY,Constant.ORDER_QA);
        bundle.putString(Constant.QUESTION_CONTENT,putQuestionDescribe.getText().toString());
        startActivity(SubmitOrderActivity.class,bundle);
    }


}
