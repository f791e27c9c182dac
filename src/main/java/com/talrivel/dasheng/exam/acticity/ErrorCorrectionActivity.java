/*
 * A form for reporting a fault in an exam question, with a description, up to four photos and a
 * submit button. On submit with photos and a non-empty description, each photo is compressed with
 * Luban. Once as many files have come back as the grid holds, the presenter uploads them and calls
 * updateImg with the stored image values. These are joined with commas and sent with
 * errorCurrection. In any other case the report goes out at once with null images. applyResult
 * runs after a report succeeds: it shows a toast, hides the keyboard, resets the upload state and
 * closes the screen. Photos are picked through BGAPhotoPickerActivity once storage and camera
 * permissions are held.
 */
package com.talrivel.dasheng.exam.acticity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.contract.ErrorCorrectionContract;
import com.talrivel.dasheng.exam.presenter.ErrorCorrectionPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.KeyBoardUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 试题纠错
 */
public class ErrorCorrectionActivity extends BaseActivity<ErrorCorrectionPresenter, PublicEntity> implements ErrorCorrectionContract.View,
        BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * @Describe 试题纠错描述
     */
    EditText errorCorrectionDescribe;
    /**
     * @Describe 试题纠错图片拖拽
     */
    BGASortableNinePhotoLayout errorCorrectionImgSet;
    /**
     * @Describe 试题纠错用户电话号码
     */
    EditText errorCorrectionUserNum;
    /**
     * Set only in getPresenter; initView calls methods on it, so getPresenter must run first.
     */
    private ErrorCorrectionPresenter errorCorrectionPresenter;
    //是否点击提交按钮
    private boolean isClickPhoto;
    /**
     * Compressed files for the current submit; null until a photo is picked or a submit with
     * photos runs.
     */
    private ArrayList<File> files;
    /**
     * This shares the value 1 with REQUEST_CODE_CHOOSE_PHOTO. They do not clash, because
     * permission results and activity results come back through separate callbacks.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Taken from the intent in initData; it is 0 when the extra is absent.
     */
    private int questionId;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.error_correction_stateView);
    }

    @Override
    public ErrorCorrectionPresenter getPresenter() {
        // Assigns the field as it returns, so the base class and this activity work on the same
        // presenter.
        return errorCorrectionPresenter = new ErrorCorrectionPresenter(this);
    }

    @Override
    protected void initView() {
        errorCorrectionPresenter.attachView(this, this);
        // 4 matches the largest selection count passed to the picker in choicePhotoWrapper.
        errorCorrectionImgSet.setMaxItemCount(4);
        errorCorrectionImgSet.setEditable(true);
        errorCorrectionImgSet.setPlusEnable(true);
        errorCorrectionImgSet.setSortable(true);
        errorCorrectionImgSet.setDelegate(this);
    }

    @Override
    protected void initData() {
        questionId = getIntent().getIntExtra(Constant.EXAM_QUESTION_ID_KEY, 0);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.put_question_back:
                finish();
                break;
            //点击提交
            case R.id.put_error_question_btn:
                //如果有图片，先上传图片
                ArrayList<String> photos = errorCorrectionImgSet.getData();
                // Both tests must pass for the upload path. With two photos and an empty
                // description, the else branch sends the report with null images and the photos
                // are not sent.
                if (photos.size() > 0 && !TextUtils.isEmpty(errorCorrectionDescribe.getText().toString())) {
                    isClickPhoto = true;
                    // A fresh list, so files from an earlier attempt are not counted toward this
                    // one's total.
                    files = new ArrayList<>();
                    compressWithLs(photos);
                } else {
                    // The third argument null means the report carries no image values.
                    errorCorrectionPresenter.errorCurrection(String.valueOf(questionId), errorCorrectionDescribe.getText().toString(), null);
                }
                break;
        }
    }

    @Override
    public void updateImg(ImgEntity imgEntity) {
        // Joins the values of the returned map in its iteration order. With entries a→x and b→y
        // the result is "x,y", and an empty map gives an empty string.
        StringBuilder builder = new StringBuilder(new String());
        for (Map.Entry<String, String> image : imgEntity.getEntity().entrySet()) {
            Log.i("wtf", "题目纠错图片上传成功：Key = " + image.getKey() + ", Value = " + image.getValue());
            // Values are joined with a comma between each pair.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(image.getValue());
        }
        errorCorrectionPresenter.errorCurrection(String.valueOf(questionId), errorCorrectionDescribe.getText().toString(), builder.toString());
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped item only from the grid's data; files already compressed are not
        // changed.
        errorCorrectionImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current models go in as both the full and the selected list. The edited list comes
        // back in onActivityResult under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, errorCorrectionImgSet.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    /**
     * EasyPermissions runs this method again once the request with this code is granted, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);

            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 4, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // When a permission is missing it asks with this rationale; if the user refuses,
            // onPermissionsDenied shows a toast.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is used only with RESULT_OK, and addMoreData adds the chosen paths after
        // the ones already in the grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            files = new ArrayList<>();
            //获取选择的照片地址
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedImages(data);

            errorCorrectionImgSet.addMoreData(selectedImages);


        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview result replaces the whole grid, so removals made in the preview are
            // kept.
            errorCorrectionImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    /**
     * Luban compresses the photos asynchronously and calls onSuccess once for each file, on the
     * listener set below.
     */
    private void compressWithLs(final List<String> photos) {
        Luban.with(this)
                .load(photos)                                   //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        // Uploads once the count matches the grid; with three photos the third
                        // onSuccess triggers it. If any photo fails, the count stays short and
                        // this submit uploads nothing.
                        if (files.size() == errorCorrectionImgSet.getData().size() && isClickPhoto) {
                            errorCorrectionPresenter.updateImg(files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort("图片出错了~," + "错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }

    private String getPath() {
        // Built by string joining onto the external storage root, and returned whether or not the
        // directory below could be created.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        // mkdirs returns false both when the directory already exists and when creation fails, and
        // the result is not acted on.
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request shows a message; other codes are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
        }
    }

    @Override
    public void applyResult() {
        showShortToast("成功提交");
        //关闭软键盘
        KeyBoardUtils.closeSoftInputKeyboard(this);
        //关闭并且置零
        isClickPhoto = false;
        // files is still null if no photo was ever picked or compressed.
        if (files != null)
            files.clear();
        finish();
    }
}
