/*
 * Shows a class invite card: the class name from the extras, the logged-in user's name and avatar
 * from preferences, and a QR code encoding the URL passed in the extras. A long press on the QR
 * code vibrates, then saves a screenshot of the whole window as a JPEG under external storage and
 * adds it to the system gallery. The presenter callbacks required by the base class do nothing
 * here.
 */
package com.talrivel.dasheng.community;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.QRCodeUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClassInviteCardActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.QR_code)
    ImageView QRCode;

    @BindView(R.id.class_name)
    TextView className;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.user_head)
    SimpleDraweeView userHead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_invite_card;
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.col_DE9F1B));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            className.setText(bundle.getString(Constant.CLASS_NAME));
        }
        // Name and avatar come from stored preferences, not from the extras, so the card always
        // shows the current user.
        userName.setText(PreferencesUtils.getString(this, Constant.USER_NAME_KEY));
        userHead.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, PreferencesUtils.getString(this, Constant.USER_HEAD_URL)));
        titleBack.setOnClickListener(v -> finish());
        if (bundle != null) {
            // The QR code is built only when extras exist; the URL under Constant.URL is its
            // content and 400 is the size argument.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(bundle.getString(Constant.URL), 400);
            QRCode.setImageBitmap(bitmap);
        }
        QRCode.setOnLongClickListener(v -> {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Pattern {0, 100} with repeat -1 means no delay, 100 ms of vibration, and no
            // repetition.
            vibrator.vibrate(new long[]{0, 100}, -1);
            saveImageToGallery();
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    public void saveImageToGallery() {
        // The decor view covers the whole window, so the saved image is the full screen, title bar
        // included.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "images");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is fixed, so each save overwrites the previous card.
        String fileName = "班级邀请卡.jpg";
        File file = new File(appDir, fileName);
        // The stream is closed automatically; any write error returns early, which skips both the
        // gallery insert and the toast.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 把文件插入到系统图库
        try {
            // Adds a copy of the saved file to the system gallery. It runs only once the file
            // was written.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Reached after the file was written, whether or not the gallery insert succeeded.
        ToastUtil.showShort("保存成功！");
    }


    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }
}
