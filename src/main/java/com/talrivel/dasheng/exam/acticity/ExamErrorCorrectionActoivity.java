/*
 * Lets the user report an error in an exam and attach photos in a sortable nine-photo grid.
 * Tapping the add cell checks storage and camera permissions first. If they are granted it opens
 * the photo picker, and if not it asks for them. The picked images are appended to the grid when
 * the picker returns. Tapping an existing photo opens a preview, and whatever the preview returns
 * replaces the grid contents. Permission results are passed to EasyPermissions, which calls
 * choicePhotoWrapper again on a grant because of its annotation.
 */
package com.talrivel.dasheng.exam.acticity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:考试报错
 */
public class ExamErrorCorrectionActoivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    /**
     * Permission request codes and activity result codes come back through separate callbacks. So
     * this code and REQUEST_CODE_CHOOSE_PHOTO can share the value 1 without clashing.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @BindView(R.id.public_title_back)
    ImageView publicTitleBack;
    @BindView(R.id.public_title)
    TextView publicTitle;
    @BindView(R.id.public_title_right)
    ImageView publicTitleRight;
    @BindView(R.id.public_title_rel)
    RelativeLayout publicTitleRel;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    @Override
    protected void initData() {
        mPhotosSnpl.isEditable();
        mPhotosSnpl.isPlusEnable();
        // Routes the grid's add, delete and item taps to the Delegate callbacks below.
        mPhotosSnpl.setDelegate(this);
        publicTitleRight.setVisibility(View.VISIBLE);
        publicTitle.setText(R.string.exam_error_cirrection);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_error_cirrection;
    }

    @Override
    public void showDataSuccess(Object datas) {

    }


    @Override
    public void showDataError(String errorMessage) {

    }

    /**
     * Both title buttons are wired here through the generated binding. The right button only shows
     * a short toast.
     */
    @OnClick({R.id.public_title_back, R.id.public_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_title_back:
                finish();
                break;
            case R.id.public_title_right:
                Toast.makeText(this, "提交", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 添加按钮被点击
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Add is never handled directly: it always goes through the permission check.
        choicePhotoWrapper();
    }

    /**
     * 删除按钮被点击
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the cell at the tapped position straight from the grid, with no confirmation.
        mPhotosSnpl.removeItem(position);
    }

    /**
     * Item被点击
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid list is passed as both the full list and the selected list, starting at
        // the tapped position. The preview's result is read back in onActivityResult under
        // REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker limit is the number of free slots, so the grid cannot overflow. For
            // example, a maximum of 9 with 3 photos already added lets the picker return at most
            // 6. Camera shots are written to a folder under external storage.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"), mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // The user is shown the rationale text. On a grant, EasyPermissions calls this method
            // again through @AfterPermissionGranted, so the picker opens without a second tap.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, neither onPermissionsDenied nor the annotated retry would ever
        // run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials for the photo picker request produce the toast.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are added only when the result is RESULT_OK, and they are appended to the
        // existing photos.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // A preview result is applied whatever the resultCode is. It replaces the whole list,
            // so removals made in the preview carry over to the grid.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
