/*
 * Binds small live class entries on the home screen, reading everything from each entry's data
 * type map. Each row shows a time range, title, lesson count, remaining places, price, teacher and
 * assistant avatars and a stop-sale notice. The constructor fixes the row layout and leaves the
 * data to be supplied later. Each field sets its text or visibility in both branches, so a
 * recycled row is fully overwritten. mContext comes from the base adapter and is used only for
 * color resources.
 */
package com.talrivel.dasheng.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

/**
 * @describe 首页-直播课-列表Adapter
 */

public class HomeClassLiveListAdapter extends BaseQuickAdapter<StudyNewEntity.EntityBean.SmallClassListBean, BaseViewHolder> {

    public HomeClassLiveListAdapter() {
        super(R.layout.item_home_class_live_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewEntity.EntityBean.SmallClassListBean item) {
        // TextUtils.isEmpty treats null and "" alike, so a missing time shows as empty on its side
        // of the " - ".
        helper.setText(R.id.home_class_live_time, (TextUtils.isEmpty(item.getDataTypeMap().getOpenTime())
                ? "" : item.getDataTypeMap().getOpenTime()) + " - " + (!TextUtils.isEmpty(item.getDataTypeMap().getEndTime())
                ? item.getDataTypeMap().getEndTime() : ""));
        helper.setText(R.id.home_class_live_title, item.getDataTypeMap().getCourseName());
        helper.setText(R.id.home_class_live_all_num, "共" + item.getDataTypeMap().getNodeNum() + "讲");
        // A stock of zero or below shows the class as full instead of a count.
        if (item.getDataTypeMap().getAvailableStock() > 0) {
            helper.setText(R.id.home_class_live_un_num, "剩余" + item.getDataTypeMap().getAvailableStock() + "个名额");
        } else {
            helper.setText(R.id.home_class_live_un_num, "名额已满");
        }
        // A real price of exactly 0 marks the class free in green and hides the original price.
        // Any other price shows in red with a yuan sign, next to the struck-through original
        // price.
        if (item.getDataTypeMap().getRealPrice() == 0) {
            helper.setTextColor(R.id.home_class_live_price, mContext.getResources()
                    .getColor(R.color.col_3ec89f));
            helper.setText(R.id.home_class_live_price, "免费");
            helper.setGone(R.id.home_class_live_old_price, false);
        } else {
            helper.setTextColor(R.id.home_class_live_price, mContext.getResources()
                    .getColor(R.color.col_f94536));
            helper.setText(R.id.home_class_live_price, "￥" + item.getDataTypeMap().getRealPrice());
            helper.setGone(R.id.home_class_live_old_price, true);
        }
        // The strike-through and the original price text are set on every bind, even when the view
        // is hidden.
        TextView oldPrice = ((TextView) helper.getView(R.id.home_class_live_old_price));
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(String.format("￥%s", item.getDataTypeMap().getOrPrice()));

        SimpleDraweeView draweeTeacherView = (SimpleDraweeView) helper.getView(R.id.home_class_live_teacher_image);
        SimpleDraweeView draweeHelpView = (SimpleDraweeView) helper.getView(R.id.home_class_live_help_image);
        // Only the first teacher's and first assistant's avatars are shown; a null or empty list
        // hides that image.
        if (item.getDataTypeMap().getTeacherList() != null && !item.getDataTypeMap().getTeacherList().isEmpty()) {
            helper.setGone(R.id.home_class_live_teacher_image, true);
            draweeTeacherView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getDataTypeMap().getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge()));
        } else {
            helper.setGone(R.id.home_class_live_teacher_image, false);
        }
        if (item.getDataTypeMap().getAssistantList() != null && !item.getDataTypeMap().getAssistantList().isEmpty()) {
            helper.setGone(R.id.home_class_live_help_image, true);
            draweeHelpView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getDataTypeMap().getAssistantList().get(0).getImageMap().getMobileUrlMap().getLarge()));
        } else {
            helper.setGone(R.id.home_class_live_help_image, false);
        }
        // The default avatar shows only when both lists are null or empty.
        if ((item.getDataTypeMap().getTeacherList() != null && !item.getDataTypeMap().getTeacherList().isEmpty()) || (item.getDataTypeMap().getAssistantList() != null && !item.getDataTypeMap().getAssistantList().isEmpty())) {
            helper.setGone(R.id.live_teacher_default_image, false);
        } else {
            helper.setGone(R.id.live_teacher_default_image, true);
        }
        // The notice first checks whether limitDate is empty and then reads limitDay. limitDay
        // must then parse as a decimal integer, since Integer.parseInt throws otherwise. Example:
        // limitDay "3" shows three days left, while "0" or "-1" shows the class as stopped.
        if (TextUtils.isEmpty(item.getDataTypeMap().getLimitDate())) {
            helper.setText(R.id.home_class_live_unday_num, "此课已停售，请关注其它");
        } else {
            if (Integer.parseInt(item.getDataTypeMap().getLimitDay()) > 0) {
                helper.setText(R.id.home_class_live_unday_num, "距离停售还有" + item.getDataTypeMap().getLimitDay() + "天");
            } else {
                helper.setText(R.id.home_class_live_unday_num, "此课已停售，请关注其它");
            }
        }
    }
}
