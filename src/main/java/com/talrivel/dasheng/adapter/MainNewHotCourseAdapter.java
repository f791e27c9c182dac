/*
 * Binds hot-course rows using the same steps as the chosen-course adapter, applied to hot-course
 * list items. When an item has a data map, convert writes the title, summary, struck-through
 * original price and current price, the teacher and learner count, the cover and avatar images,
 * and a type label. Items without a data map leave every view as it was. The price view's own tag
 * holds its original text colors, so green from a free course can be reverted when the same view
 * later shows a paid one.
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

public class MainNewHotCourseAdapter extends BaseQuickAdapter<StudyNewEntity.EntityBean.HotCourseListBean, BaseViewHolder> {

    /**
     * Needed only to look up the green free-price color. Image loading goes through the base
     * class's mContext.
     */
    private Context context;

    public MainNewHotCourseAdapter(Context context, int layoutResId, @Nullable List<StudyNewEntity.EntityBean.HotCourseListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyNewEntity.EntityBean.HotCourseListBean item) {

        // Nothing below runs for an item whose data map is null.
        if (item.getDataTypeMap() != null) {
            helper.setText(R.id.course_title, item.getDataTypeMap().getCourseName());
            helper.setText(R.id.content, item.getDataTypeMap().getSummary());
            TextView price_low = (TextView) helper.getView(R.id.old_price);
            // Replacing the paint flags with the strike-through flag crosses out the original
            // price.
            price_low.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            price_low.setText(String.format("￥%s", item.getDataTypeMap().getOrPrice()));
            TextView priceView = helper.getView(R.id.price);
            // The layout's default colors are saved on the first bind only. Each later bind sees
            // the tag and skips this, so the saved value is never overwritten by the green set
            // below.
            if (priceView.getTag(R.id.price) == null) {
                priceView.setTag(R.id.price, priceView.getTextColors());
            }
            // Exactly 0.0 means free and is shown in green. Any other amount is shown as a price.
            if (item.getDataTypeMap().getRealPrice() == 0.0) {
                helper.setText(R.id.price, "免费");
                helper.setTextColor(R.id.price, context.getResources().getColor(R.color.col_3ec89f));
            } else {
                // This puts back the saved default colors, which a free item bound earlier to this
                // view may have replaced.
                priceView.setTextColor((ColorStateList) priceView.getTag(R.id.price));
                // memberCourse equal to 0 gives a plain "¥" price. A non-zero value adds the
                // member-course suffix after two spaces.
                if (item.getDataTypeMap().getMemberCourse() == 0) {
                    helper.setText(R.id.price, "¥" + item.getDataTypeMap().getRealPrice());
                } else {
                    helper.setText(R.id.price, "¥" + item.getDataTypeMap().getRealPrice() + "  会员课");
                }
            }
            // This reads only the first teacher, so a non-null list must also be non-empty. The
            // learner figure adds initBuyNum to the profile's buyCount; for example, 40 + 2 shows
            // "42位学员".
            if (item.getDataTypeMap().getTeacherList() != null) {
                helper.setText(R.id.teacher_name, item.getDataTypeMap().getTeacherList().get(0).getTeacherName() + " · " + (item.getDataTypeMap().getInitBuyNum() + item.getDataTypeMap().getCourseProfile().getBuyCount()) + "位学员");
            } else {
                // A fallback name is used when the teacher list is null, and the learner sum stays
                // the same.
                helper.setText(R.id.teacher_name, "暂无讲师" + " · " + (item.getDataTypeMap().getInitBuyNum() + item.getDataTypeMap().getCourseProfile().getBuyCount()) + "位学员");
            }
            ImageView imageView = helper.getView(R.id.user_img);
            SimpleDraweeView courseImage = helper.getView(R.id.course_img);
            // UriUtils joins the ONLINEPIC base with the large mobile path. This requires a
            // non-null image map and mobile map.
            courseImage.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge()));
            // Like the choice adapter, this requires the first teacher's image map before loading
            // the circular avatar.
            if (item.getDataTypeMap().getTeacherList() != null && item.getDataTypeMap().getTeacherList().get(0).getImageMap() != null) {
                GlideUtil.loadCircleHeadImage(mContext, item.getDataTypeMap().getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge(), imageView);
            }
            TextView typeTxt = helper.getView(R.id.tab_type);
            String courseTypeKey = item.getDataTypeMap().getCourseTypeKey();
            // The five known keys choose a label. Other keys keep the previous text, and a null
            // key throws.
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
