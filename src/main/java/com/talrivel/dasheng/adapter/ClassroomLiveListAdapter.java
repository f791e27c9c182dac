/*
 * Fills live-course cards with title, price, teachers, sale deadline, lesson count, schedule and
 * remaining seats. The adapter is built with its fixed card layout and no data, so entries are
 * supplied afterwards. Only the first teacher and the first assistant are shown, and a default
 * picture appears only when both lists are empty. Several fields arrive as strings and are parsed
 * to numbers to choose their wording.
 */
package com.talrivel.dasheng.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

public class ClassroomLiveListAdapter extends BaseQuickAdapter<LiveCourseListEntity.EntityBean.ListBean, BaseViewHolder> {
    public ClassroomLiveListAdapter() {
        super(R.layout.item_classroom_live_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.item_live_title, item.getCourseName());
        // A real price of 0 shows free in green and hides the original price; any other price,
        // such as 99, shows ￥99 in red with the original price beside it.
        if (item.getRealPrice()==0){
            helper.setText(R.id.item_live_price, "免费");
            helper.setTextColor(R.id.item_live_price, mContext.getResources().getColor(R.color.col_3ec89f));
            helper.setGone(R.id.item_live_old_price, false);
        } else {
            helper.setText(R.id.item_live_price, "￥" + item.getRealPrice());
            helper.setTextColor(R.id.item_live_price, mContext.getResources().getColor(R.color.col_f94536));
            helper.setGone(R.id.item_live_old_price, true);
        }
        TextView view_oldPrice = helper.getView(R.id.item_live_old_price);
        // setFlags replaces the text paint's flags with strike-through, so the original price is
        // drawn crossed out.
        view_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        helper.setText(R.id.item_live_old_price, String.format("￥%s", item.getOrPrice()));

        SimpleDraweeView view_teacher = helper.getView(R.id.item_live_teacher_image);
        SimpleDraweeView view_help = helper.getView(R.id.item_live_help_image);
        if(item.getTeacherList()!=null&&!item.getTeacherList().isEmpty()){
            helper.setGone(R.id.teacher_layout,true);
            // Each listed teacher must carry an image map with a mobile URL map, because nothing
            // checks this chain for null.
            view_teacher.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge()));
            helper.setText(R.id.item_live_teacher_name,item.getTeacherList().get(0).getTeacherName());
        }else{
            helper.setGone(R.id.teacher_layout,false);
        }
        if(item.getAssistantList()!=null&&!item.getAssistantList().isEmpty()){
            helper.setGone(R.id.help_layout,true);
            view_help.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getAssistantList().get(0).getImageMap().getMobileUrlMap().getLarge()));
            helper.setText(R.id.item_live_help_name,item.getAssistantList().get(0).getTeacherName());
        } else {
            helper.setGone(R.id.help_layout,false);
        }
        if ((item.getTeacherList()!=null&&!item.getTeacherList().isEmpty())||(item.getAssistantList()!=null&&!item.getAssistantList().isEmpty())) {
            helper.setGone(R.id.live_teacher_default_image,false);
        } else {
            helper.setGone(R.id.live_teacher_default_image,true);
        }
        // An empty limitDate means sales have stopped. Otherwise limitDay is parsed, so it must be
        // a decimal integer string: "3" gives 3 days left, and "0" or a negative value reads as
        // stopped.
        if (TextUtils.isEmpty(item.getLimitDate())) {
            helper.setText(R.id.item_live_unday_num, "此课已停售，请关注其它");
        } else {
            int daynum = Integer.parseInt(item.getLimitDay());
            if (daynum > 0) {
                helper.setText(R.id.item_live_unday_num, "距离停售还有" + item.getLimitDay() + "天");
            } else {
                helper.setText(R.id.item_live_unday_num, "此课已停售，请关注其它");
            }
        }
        helper.setText(R.id.item_live_all_class, "共" + item.getNodeNum() + "讲");
        // Missing times become empty text, so a course with only an open time still shows the dash
        // after it.
        String openTime = TextUtils.isEmpty(item.getOpenTime()) ? "" : item.getOpenTime();
        String endTime = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();
        helper.setText(R.id.item_live_time, openTime + " - " + endTime);
        // A null stock reads as full; otherwise the string is parsed, so "5" gives five seats left
        // and "0" gives full.
        if (item.getAvailableStock() != null) {
            int unusedNum = Integer.parseInt(item.getAvailableStock());
            if (unusedNum > 0) {
                helper.setText(R.id.item_live_unused_num, "剩余" + item.getAvailableStock() + "个名额");
            } else {
                helper.setText(R.id.item_live_unused_num, "名额已满");
            }
        } else {
            helper.setText(R.id.item_live_unused_num, "名额已满");
        }
    }
}
