/*
 * Shows one exam image full screen. initView reads its address from the intent extra stored under
 * Constant.EXAM_PHOTOS and logs it; initData has Glide load it into the zoomable PhotoView. The
 * back control closes the activity.
 */
package com.talrivel.dasheng.exam.acticity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.Constant;

public class ExamPhotoActivity extends BaseActivity {
    PhotoView photoPager;
    ImageView back;

    private String imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_photo;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.photo_pager);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        // initData reads imgUrl, so it must run after this; if the extra is absent, imgUrl is
        // null.
        imgUrl = getIntent().getStringExtra(Constant.EXAM_PHOTOS);
        Log.i("wtf","imgUrls:"+imgUrl);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(imgUrl).into(photoPager);

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    /**
     * Bound to the back image by the view binding.
     */
    public void onViewClicked() {
        finish();
    }
}
