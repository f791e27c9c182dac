/*
 * Fills live-course list rows. It sets the course name, a join-button label chosen by whether
 * userId equals Constant.USERDEFAULTID, a price colored green for free and red otherwise, the
 * struck-through original price, a participant count and the cover. When the item has a live
 * catalog, it also splits the lesson start time into a date and an hour and minute.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class MainNewTypeAdapter extends BaseQuickAdapter<LiveCourseListEntity.EntityBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixed when the adapter is built. It selects the action label for every row.
     */
    private int userId;

    public MainNewTypeAdapter(Context context, int layoutResId, @Nullable List<LiveCourseListEntity.EntityBean.ListBean> data, int userId) {
        super(layoutResId, data);
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.course_title, item.getCourseName());
        LinearLayout live_time_lin = (LinearLayout) helper.getView(R.id.live_time_lin);
        TextView no_live_tc = (TextView) helper.getView(R.id.nodata_live_tc);
        TextView user_img = (TextView) helper.getView(R.id.user_img);

        // A userId equal to USERDEFAULTID shows "参加直播"; any other id shows "看直播".
        if (userId == Constant.USERDEFAULTID) {
            user_img.setText("参加直播");
        } else {
            user_img.setText("看直播");
        }
        // Both branches set the color explicitly, so a recycled price view never keeps the wrong
        // color and no default needs saving.
        if (item.getRealPrice() == 0) {
            helper.setText(R.id.price, "免费");
            helper.setTextColor(R.id.price, context.getResources().getColor(R.color.col_3ec89f));
        } else {
            helper.setText(R.id.price, "¥" + item.getRealPrice());
            helper.setTextColor(R.id.price, context.getResources().getColor(R.color.col_f94536));
        }

        TextView price_low = (TextView) helper.getView(R.id.price_low);
        price_low.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_low.setText("¥" + item.getOrPrice());

        // The total adds initBuyNum to the profile's buyCount; for example, 8 + 4 gives "共12人加入".
        // The course profile must be non-null.
        helper.setText(R.id.tv_buy_count, "共" + (item.getInitBuyNum() + item.getCourseProfile().getBuyCount()) + "人加入");
        SimpleDraweeView courseImage = (SimpleDraweeView) helper.getView(R.id.course_img);
        // The cover path needs a non-null image map and mobile URL map.
        courseImage.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        if (item.getLiveCourseCatalog() != null) {
            live_time_lin.setVisibility(View.VISIBLE);
            no_live_tc.setVisibility(View.GONE);
            String statTime = item.getLiveCourseCatalog().getLessonStartTime();
            // An empty start time leaves the time texts unchanged.
            if (!TextUtils.isEmpty(statTime)){
                // For "yyyy-MM-dd HH:mm:ss", the time part " HH:mm:ss" splits into [" HH", "mm",
                // "ss"] and the date into ["yyyy", "MM", "dd"], giving "MM月dd日", " HH" and "mm". A
                // value with no space throws in substring.
                String totalTime = statTime.substring(statTime.indexOf(" "));
                String[] cutSting = totalTime.split(":");
                String dateStr = statTime.substring(0, statTime.indexOf(" "));
                String[] dates = dateStr.split("-");
                helper.setText(R.id.time_one, dates[1] + "月" + dates[2] + "日");
                helper.setText(R.id.time_two, cutSting[0]);
                helper.setText(R.id.time_three, cutSting[1]);
            }
        } else {
            live_time_lin.setVisibility(View.GONE);
            no_live_tc.setVisibility(View.VISIBLE);
        }
    }
}
