/*
 * Fills each row of an expert list from one list entry. convert chooses between two row forms on
 * getIsQuestion. A value of 0 shows only the course count and hides the question button, price
 * block and specialist marker. Any other value shows the student and solved-question counts plus a
 * price or a free label. Because rows are recycled, the price text's layout colors are cached on
 * the view the first time it is bound, so a paid row can undo the green free color left by an
 * earlier entry.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ExperListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

/**
 * 专家列表
 */
public class ChooseLessonExperAdapter extends BaseQuickAdapter<ExperListEntity.EntityBean.ListBean, BaseViewHolder> {

    public ChooseLessonExperAdapter(int layoutResId, List<ExperListEntity.EntityBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        // The context is kept in the adapter's mContext so convert can look up the free-price
        // color resource.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.exper_name, item.getTeacherName())
                .setText(R.id.exper_teacher_introduction, item.getDepict());
        if (item.getIsQuestion() == 0) {
            helper.setText(R.id.exper_student_count, "课程数：" + String.valueOf(item.getCourseNum()));
            helper.setGone(R.id.exper_put_question, false);
            helper.setGone(R.id.price_layout, false);
            helper.setGone(R.id.exper_is_specialist, false);
        } else {
            helper.setText(R.id.exper_student_count, "学生数：" + String.valueOf(item.getUserNum()) + " 解决问题数：" + String.valueOf(item.getQuestionNum()));
            helper.setGone(R.id.exper_put_question, true);
            helper.setGone(R.id.exper_is_specialist, true);
            helper.setGone(R.id.price_layout, true);
            TextView priceView = helper.getView(R.id.exper_price);
            // Stored under the price view's own id, the color list is captured only once, before
            // this method sets the green color, so it holds the layout's original colors.
            if (priceView.getTag(R.id.exper_price) == null) {
                priceView.setTag(R.id.exper_price, priceView.getTextColors());
            }
            // A fee of 0 hides the currency and count views and shows the free label; a fee of 30
            // shows them, with the text 30 in the cached colors.
            if (item.getQuestionFee() == 0) {
                helper.setGone(R.id.exper_dollar, false);
                helper.setGone(R.id.exper_count, false);
                helper.setText(R.id.exper_price, "免费").setTextColor(R.id.exper_price, mContext.getResources().getColor(R.color.col_3ec89f));
            } else {
                helper.setGone(R.id.exper_dollar, true);
                helper.setGone(R.id.exper_count, true);
                helper.setText(R.id.exper_price, String.valueOf(item.getQuestionFee()));
                priceView.setTextColor((ColorStateList) priceView.getTag(R.id.exper_price));
            }
        }
        SimpleDraweeView view_img = helper.getView(R.id.exper_teacher_avatar);
        view_img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        // Taps on the question button reach the caller through the adapter's child-click listener.
        helper.addOnClickListener(R.id.exper_put_question);
    }
}
