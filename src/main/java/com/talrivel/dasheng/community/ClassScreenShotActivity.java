/*
 * Builds a topic share card from the serialized "topicData" extra and a QR code made from the
 * "shareUrl" extra. The share button draws only the card view into a bitmap and saves it to the
 * media store. The remaining BaseActivity and view callbacks are empty, and a null injectTarget
 * means the screen has no state view.
 */
package com.talrivel.dasheng.community;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.TopicEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.QRCodeUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;

/**
 * 话题分享截图：班级名、话题标题、作者、正文和分享链接的二维码，可保存到相册
 */
public class ClassScreenShotActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_screen_shot;
    }

    @Override
    protected void initData() {
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        TopicEntity topicData = (TopicEntity) getIntent().getSerializableExtra("topicData");
        // Each level of the entity may be null. Any missing level leaves every text and image view
        // at its layout default.
        if (topicData != null && topicData.getEntity() != null && topicData.getEntity().getTopic() != null) {
            TopicEntity.EntityBean.TopicBean topic = topicData.getEntity().getTopic();
            if (topic.getClasses() != null) ((TextView) findViewById(R.id.class_name)).setText(topic.getClasses().getName());
            ((TextView) findViewById(R.id.topic_title)).setText(topic.getTitle());
            // The content is treated as HTML and rendered with Html.fromHtml.
            if (topic.getContent() != null) ((TextView) findViewById(R.id.topic_content)).setText(Html.fromHtml(topic.getContent()));
            if (topic.getCreateUser() != null) {
                ((TextView) findViewById(R.id.user_name)).setText(topic.getCreateUser().getNickname());
                ((SimpleDraweeView) findViewById(R.id.user_head)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC, topic.getCreateUser().getAvatar()));
            }
        }
        String shareUrl = getIntent().getStringExtra("shareUrl");
        if (shareUrl != null) {
            ((ImageView) findViewById(R.id.QR_code)).setImageBitmap(QRCodeUtil.createQRCodeBitmap(shareUrl, 400));
        }
        findViewById(R.id.share).setOnClickListener(v -> saveImageToGallery());
    }

    // 只截取卡片部分
    private void saveImageToGallery() {
        View card = findViewById(R.id.invite_card);
        // The bitmap size is the card's laid-out width and height. createBitmap rejects zero, so
        // this relies on the card having been measured, which it has by the time the share button
        // can be clicked.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the card into a canvas over the bitmap captures its whole subtree and nothing
        // outside it.
        card.draw(new Canvas(bitmap));
        // insertImage returns the new item's URI string, or null when the insert fails, and that
        // result picks the toast.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "话题分享", null);
        ToastUtil.showShort(uri != null ? "保存成功！" : "保存失败");
    }

    @Override
    protected View injectTarget() {
        // Null means BaseActivity sets up no state view for this screen.
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void applyResult() {
    }
}
