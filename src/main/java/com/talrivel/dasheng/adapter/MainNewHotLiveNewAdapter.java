/*
 * Shows hot live courses in a plain RecyclerView adapter. onCreateViewHolder inflates the row, and
 * the ViewHolder looks up its views once and records the price view's default colors.
 * onBindViewHolder then fills price, time, learner count and cover from the item's data map. Each
 * bind tags itemView and all_lin with the row position; a click on all_lin reads that tag and
 * forwards it to whatever listener setOnItemClickListener has stored, with the listener checked
 * only at click time.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class MainNewHotLiveNewAdapter extends RecyclerView.Adapter<MainNewHotLiveNewAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, and getItemCount and binding read it directly, so
     * changes to it show up on the next layout pass.
     */
    private List<StudyNewEntity.EntityBean.HotLiveCourseListBean> hotLiveList;
    private Context context;

    public MainNewHotLiveNewAdapter(Context context, List<StudyNewEntity.EntityBean.HotLiveCourseListBean> hotLiveList) {
        this.context = context;
        this.hotLiveList = hotLiveList;
    }

    @Override
    public MainNewHotLiveNewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_new_hot_live, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainNewHotLiveNewAdapter.ViewHolder viewHolder, int position) {

        // Without a data map, only the position tags at the end of the method are set.
        if (hotLiveList.get(position).getDataTypeMap() != null) {
            viewHolder.title.setText(hotLiveList.get(position).getDataTypeMap().getCourseName());
            // A price of exactly 0.0 shows the free label in green.
            if (hotLiveList.get(position).getDataTypeMap().getRealPrice() == 0.0) {
                viewHolder.price.setText("免费");
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.col_3ec89f));
            } else {
                // Restores the colors captured in the ViewHolder constructor, undoing green from a
                // free course bound earlier.
                viewHolder.price.setTextColor(viewHolder.priceDefaultColors);
                if (hotLiveList.get(position).getDataTypeMap().getMemberCourse() == 0) {
                    viewHolder.price.setText("¥"+hotLiveList.get(position).getDataTypeMap().getRealPrice());
                } else {
                    // Unlike the course adapters, a member course here shows only the member label
                    // and no amount.
                    viewHolder.price.setText("会员课");
                }
            }
            // With a live catalog, the time block is shown and the no-schedule text hidden.
            // Without one, the reverse.
            if (hotLiveList.get(position).getDataTypeMap().getLiveCourseCatalog() != null) {
                viewHolder.live_time_lin.setVisibility(View.VISIBLE);
                viewHolder.nodata_live_tc.setVisibility(View.GONE);
                String statTime = hotLiveList.get(position).getDataTypeMap().getLiveCourseCatalog().getLessonStartTime();

                // An empty start time leaves the three time views with whatever they showed
                // before.
                if (!TextUtils.isEmpty(statTime)){
                    // This splits at the first space. For "yyyy-MM-dd HH:mm:ss", totalTime is "
                    // HH:mm:ss" with the space kept, giving [" HH", "mm", "ss"], and the date
                    // gives ["yyyy", "MM", "dd"]. The views then show "MM月dd日", " HH" and "mm". A
                    // value with no space makes indexOf return −1 and substring throw.
                    String totalTime = statTime.substring(statTime.indexOf(" "));
                    String[] cutSting = totalTime.split(":");
                    String dateStr = statTime.substring(0, statTime.indexOf(" "));
                    String[] dates = dateStr.split("-");
                    viewHolder.time_one.setText(dates[1] + "月" + dates[2] + "日");
                    viewHolder.time_two.setText(cutSting[0]);
                    viewHolder.time_three.setText(cutSting[1]);
                }

            } else {
                viewHolder.live_time_lin.setVisibility(View.GONE);
                viewHolder.nodata_live_tc.setVisibility(View.VISIBLE);
            }
            viewHolder.priceLow.setText("¥" + hotLiveList.get(position).getDataTypeMap().getOrPrice());
            viewHolder.priceLow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The participant total is initBuyNum plus the profile's buyCount; for example, 10 + 5
            // gives "共15人参加".
            viewHolder.tv_buy_count.setText("共" + (hotLiveList.get(position).getDataTypeMap().getInitBuyNum() + hotLiveList.get(position).getDataTypeMap().getCourseProfile().getBuyCount()) + "人参加");
            viewHolder.courseImage.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, hotLiveList.get(position).getDataTypeMap().getImageMap().getMobileUrlMap().getLarge()));
        }
        // The tags are set even when the data map is null, so clicks on such rows still report
        // their position.
        viewHolder.itemView.setTag(position);
        viewHolder.all_lin.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives a count of zero, so the null list is never dereferenced.
        if (null == hotLiveList || hotLiveList.isEmpty()) {
            return 0;
        }
        return hotLiveList.size();
    }


    /**
     * Holds the row's views so binding does no lookups. It is also the click listener for all_lin.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView time_one, time_two, time_three, title, price, priceLow, tv_buy_count, nodata_live_tc;
        public SimpleDraweeView courseImage;
        public LinearLayout all_lin, live_time_lin;
        /**
         * Read right after lookup, before any bind changes the color, so it always holds the
         * layout's defaults.
         */
        private final ColorStateList priceDefaultColors;


        public ViewHolder(View view) {
            super(view);
            time_one = (TextView) view.findViewById(R.id.time_one);
            time_two = (TextView) view.findViewById(R.id.time_two);
            time_three = (TextView) view.findViewById(R.id.time_three);
            title = (TextView) view.findViewById(R.id.course_title);
            price = (TextView) view.findViewById(R.id.price);
            priceDefaultColors = price.getTextColors();
            priceLow = (TextView) view.findViewById(R.id.price_low);
            tv_buy_count = (TextView) view.findViewById(R.id.tv_buy_count);
            courseImage = (SimpleDraweeView) view.findViewById(R.id.course_img);
            all_lin = (LinearLayout) view.findViewById(R.id.all_lin);
            live_time_lin = (LinearLayout) view.findViewById(R.id.live_time_lin);
            nodata_live_tc = (TextView) view.findViewById(R.id.nodata_live_tc);
            // Only all_lin gets a listener; the itemView tag is not read in this class.
            all_lin.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks made before a listener is set are ignored.
            if (mOnItemClickListener != null) {
                // The position comes from the tag set in onBindViewHolder, so it reflects the
                // row's most recent bind.
                int position = (Integer) view.getTag();
                switch (view.getId()) {
                    case R.id.all_lin:
                        // Every click is reported as ITEM_NAME; no code here sends ITEM.
                        mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                        break;
                }
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and may be replaced at any time.
     */
    private OnItemClickListener mOnItemClickListener;//声明自定义的接口

    //自定义方法，设置这个监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义一个ViewName的枚举，可以返回你点击的view的具体名称，switch判断内容实际就是根据id
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    //自定义一个接口，使用我们刚才自定义的ViewName枚举类型
    public interface OnItemClickListener {
        /**
         * Receives the clicked view, its ViewName and the position taken from the view's tag.
         */
        void onItemClick(View view, ViewName viewName, int position);
    }
}
