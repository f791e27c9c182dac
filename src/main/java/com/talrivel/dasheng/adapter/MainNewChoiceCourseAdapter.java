/*
 * Fills each chosen-course row on the study home screen. BaseQuickAdapter calls convert once per
 * row it binds, passing the item, and convert writes the title, summary, struck-through original
 * price, current price, teacher and learner count, cover image, teacher avatar and course-type
 * label. Every write depends on the item's data map: when that map is null, convert leaves the
 * row's views exactly as they were. The price view keeps its layout colors in a tag on itself, so
 * a paid row can undo the green that a free row applied to the same recycled view.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.GlideUtil;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class MainNewChoiceCourseAdapter extends BaseQuickAdapter<StudyNewEntity.EntityBean.ChoiceCourseListBean, BaseViewHolder> {

    /**
     * Used only to resolve the free-price color resource. The avatar load uses the base class's
     * mContext instead.
     */
    private Context context;

    public MainNewChoiceCourseAdapter(Context context, int layoutResId, @Nullable List<StudyNewEntity.EntityBean.ChoiceCourseListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyNewEntity.EntityBean.ChoiceCourseListBean item) {


        // When the data map is null, no view in the row is written at all.
        if (item.getDataTypeMap() != null) {
            helper.setText(R.id.course_title, item.getDataTypeMap().getCourseName());
            helper.setText(R.id.content, item.getDataTypeMap().getSummary());
            TextView price_low = (TextView) helper.getView(R.id.old_price);
            // setFlags replaces the paint's whole flag set with strike-through, so the original
            // price is drawn crossed out.
            price_low.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            price_low.setText(String.format("￥%s", item.getDataTypeMap().getOrPrice()));
            TextView priceTxt = (TextView) helper.getView(R.id.price);
            // The first bind of this view stores the layout's own text colors under a tag keyed by
            // R.id.price. Later binds find the tag already set and keep that first value, so a
            // recycled view never records green as its default.
            if (priceTxt.getTag(R.id.price) == null) {
                priceTxt.setTag(R.id.price, priceTxt.getTextColors());
            }
            // An exact comparison with 0.0 marks the course as free. For example, 0.0 shows "免费"
            // in green, while 19.9 takes the else branch.
            if (item.getDataTypeMap().getRealPrice() == 0.0) {
                helper.setText(R.id.price, "免费");
                helper.setTextColor(R.id.price, context.getResources().getColor(R.color.col_3ec89f));
            } else {
                // This restores the colors cached above, because a free row bound earlier to this
                // same view may have left it green.
                priceTxt.setTextColor((ColorStateList) priceTxt.getTag(R.id.price));
                // A memberCourse value of 0 shows only the price, for example "¥19.9". Any other
                // value appends the member label, giving "¥19.9  会员课".
                if (item.getDataTypeMap().getMemberCourse() == 0) {
                    helper.setText(R.id.price, "¥" + item.getDataTypeMap().getRealPrice());
                } else {
                    helper.setText(R.id.price, "¥" + item.getDataTypeMap().getRealPrice() + "  会员课");
                }
            }
            // Only the first teacher is shown, so the list is assumed to hold at least one entry.
            // The learner count is initBuyNum plus the profile's buyCount; for example, 100 + 23
            // gives "123位学员".
            if (item.getDataTypeMap().getTeacherList() != null) {
                helper.setText(R.id.teacher_name, item.getDataTypeMap().getTeacherList().get(0).getTeacherName() + " · " + (item.getDataTypeMap().getInitBuyNum() + item.getDataTypeMap().getCourseProfile().getBuyCount()) + "位学员");
            } else {
                // With no teacher list, a placeholder name is shown alongside the same learner
                // sum.
                helper.setText(R.id.teacher_name, "暂无讲师" + " · " + (item.getDataTypeMap().getInitBuyNum() + item.getDataTypeMap().getCourseProfile().getBuyCount()) + "位学员");
            }
            ImageView imageView = (ImageView) helper.getView(R.id.user_img);
            SimpleDraweeView courseImage = (SimpleDraweeView) helper.getView(R.id.course_img);
            // The cover address is built by UriUtils from the Constant.ONLINEPIC base and the
            // large mobile image path. The image map and its mobile map must both be non-null
            // here.
            courseImage.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge()));
            // When the first teacher has no image map, the avatar ImageView is not touched and
            // keeps whatever it last displayed.
            if (item.getDataTypeMap().getTeacherList() != null && item.getDataTypeMap().getTeacherList().get(0).getImageMap() != null) {
                GlideUtil.loadCircleHeadImage(mContext, item.getDataTypeMap().getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge(), imageView);
            }
            TextView typeTxt = (TextView) helper.getView(R.id.tab_type);
            String courseTypeKey = item.getDataTypeMap().getCourseTypeKey();
            // Each known type key maps to a fixed label. An unrecognised key leaves the label text
            // unchanged, and a null key throws on equals.
            if (courseTypeKey.equals("COLUMNS")) {
                typeTxt.setText("专栏");
            } else if (courseTypeKey.equals("PACKAGE")) {
                typeTxt.setText("套餐");
            } else if (courseTypeKey.equals("ARTICLE")) {
                typeTxt.setText("文章");
            } else if (courseTypeKey.equals("VIDEO")) {
                typeTxt.setText("录播");
            } else if (courseTypeKey.equals("LIVE")) {
                typeTxt.setText("直播");
            }
        }
    }
}
