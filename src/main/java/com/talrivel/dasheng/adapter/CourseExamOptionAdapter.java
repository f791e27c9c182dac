/*
 * Renders one option row per option key: the key goes in begin_tab_tv and the key's HTML from the
 * options map goes in item_option_content through RichText. The selection lives in the userAnswer
 * string, and a row is highlighted when userAnswer contains its key. Single and multiple choice
 * therefore differ only in how the caller builds userAnswer before calling notifyDataSetChanged.
 * Tapping an image inside an option's HTML opens ExamPhotoActivity with that image's URL.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @desc 选择题
 */
public class CourseExamOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnImageClickListener {

    /**
     * Starts empty, so no row is highlighted. The test is substring containment, so key "A" counts
     * as selected for answer "AB".
     */
    private String userAnswer = "";
    private boolean isMulti;
    /**
     * Maps option key to option HTML. Each list item is looked up here in convert.
     */
    private LinkedHashMap<String, String> options;
    private List<String> data;
    private ImageFixCallback imageFixCallback;
    private ExamCardEntity examCardEntity;


    public CourseExamOptionAdapter(int layoutResId, List<String> data, Context mContext, LinkedHashMap<String, String> options, ExamCardEntity examCardEntity, boolean isMulti) {
        super(layoutResId, data);
        this.data = data;
        // Assigns the superclass's mContext field, which convert and imageClicked use for
        // resources and starting the activity.
        this.mContext = mContext;
        this.examCardEntity = examCardEntity;
        this.options = options;
        this.isMulti = isMulti;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // Asks for a fixed 300 by 300 size once the image's real dimensions are known,
                // whatever they are.
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                // Once the image is loaded, the holder takes the width and height reported by the
                // library.
                holder.setSize(width, height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.begin_tab_tv, item);
        TextView view = helper.getView(R.id.begin_tab_tv);

        // 单选或者多选
        if (isMulti) {
            // This adapter only ever sets finished to true; a row without a match never clears it.
            if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(item)) {
                examCardEntity.setFinish(true);
                view.setBackgroundResource(R.drawable.oval_line_blue_select);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setBackgroundResource(R.drawable.oval_line_option_gray);
                view.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            }
        } else {
            if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(item)) {
                examCardEntity.setFinish(true);
                view.setBackgroundResource(R.drawable.oval_line_blue_select);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setBackgroundResource(R.drawable.oval_line_option_gray);
                view.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            }

        }

        TextView view1 = helper.getView(R.id.item_option_content);
        // Option bodies can contain images. Failed images show the placeholder drawable, and
        // tapped images go to imageClicked through imageClick(this).
        RichText.fromHtml(options.get(item)).autoFix(true).scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage((holder, config, textView) -> (mContext.getResources().getDrawable(R.drawable.richtext_placeholder)))
                .clickable(true)
                .fix(imageFixCallback)
                .imageClick(this)
                .into(view1);


    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * This only stores the value. The caller must call notifyDataSetChanged so the highlighting is
     * redrawn.
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // The list is refreshed and then the photo viewer is opened with the URL of the tapped
        // image.
        notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }
}
