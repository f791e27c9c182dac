/*
 * Binds each detail item of one order into a row, in one of two modes fixed at construction by
 * isDetailList. Detail mode shows the validity days, the price and a divider; summary mode shows
 * the creation time and hides the price and divider. Every row also shows a re-read application
 * badge built from the item's apply status. When that status is 1, tapping the badge opens
 * RemoveBindingActivity with the detail id and the adapter's order number. The shop type picks the
 * name prefix and whether the row shows a remote picture or a bundled icon.
 */
package com.talrivel.dasheng.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mob.MobSDK;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.RemoveBindingActivity;
import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class MyOrderChildAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean, BaseViewHolder> {
    private Context context;
    /**
     * Chooses which fields convert shows for every row of this adapter.
     */
    private boolean isDetailList;
    /**
     * Sent as the "orderId" extra with every re-read request started from this adapter.
     */
    private String orderNo;

    /**
     * The order number and the context are kept for the click handlers, because the items
     * themselves are only passed to convert.
     */
    public MyOrderChildAdapter(int layoutResId, List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> data, boolean isDetailList, String orderNo, Context context) {
        super(layoutResId, data);
        this.isDetailList = isDetailList;
        this.orderNo = orderNo;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean item) {

        // In this library setGone(id, true) shows the view, so detail mode reveals the price and
        // divider; a validDay of 30 yields "有效期：30天".
        if (isDetailList) {
            helper.setGone(R.id.order_price, true);
            helper.setGone(R.id.order_line,true);
            helper.setText(R.id.order_type,"有效期："+item.getValidDay()+"天");
        } else {
            helper.setGone(R.id.order_price, false);
            helper.setGone(R.id.order_line,false);
            helper.setText(R.id.order_type,"下单时间："+item.getCreateTime());
        }
        // The price text is filled in both modes, even when it is hidden, so the view is ready
        // whenever it is shown.
        helper.setText(R.id.order_price, "¥" + item.getRealPrice());
        /*展示样式课程独有*/
        LinearLayout choose_coursed = helper.getView(R.id.choose_coursed);
        LinearLayout order_goods = helper.getView(R.id.order_goods);
        // Defaults are reset before the position check because holders are recycled; row 0 shows
        // order_goods and every later row shows choose_coursed.
        choose_coursed.setVisibility(View.GONE);
        order_goods.setVisibility(View.VISIBLE);
        if (helper.getPosition() != 0) {
            choose_coursed.setVisibility(View.VISIBLE);
            order_goods.setVisibility(View.GONE);

        }
        helper.setText(R.id.order_title,item.getShop().getShopName());
        helper.setText(R.id.place_order,"下单时间:"+item.getCreateTime());
        helper.setText(R.id.coursedetail_money,"￥"+item.getShop().getOldPrice());
        /*申请重读*/
        LinearLayout apply_order = helper.getView(R.id.apply_order);
        TextView apply_text= (TextView) helper.getView(R.id.apply_text);
        // Hidden first, so status 0 and any value outside 1 to 4 leave the badge hidden even on a
        // recycled holder.
        apply_order.setVisibility(View.GONE);
        switch (item.getApplyStatus()){
            case 0:
                apply_order.setVisibility(View.GONE);
                break;
            case 1:
                apply_order.setVisibility(View.VISIBLE);
                apply_text.setText("申请重读");
                break;
            case 2:
                apply_order.setVisibility(View.VISIBLE);
                apply_text.setText("申请中");
                break;
            case 3:
                apply_order.setVisibility(View.VISIBLE);
                apply_text.setText("申请成功");
                break;
            case 4:
                apply_order.setVisibility(View.VISIBLE);
                apply_text.setText("申请失败");
                break;
            default:
                break;
        }
        // The status is read again at tap time, so only status 1 starts a request; badges showing
        // 2, 3 or 4 ignore taps. The Intent is built with MobSDK's context but started from the
        // adapter's context.
        apply_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getApplyStatus()==1){
                    Intent repetitionIntent = new Intent(MobSDK.getContext(), RemoveBindingActivity.class);
                    repetitionIntent.putExtra("name","repetition");
                    repetitionIntent.putExtra("courseId",item.getId());//传订单详情id
                    repetitionIntent.putExtra("orderId",orderNo);//传订单id
                    context.startActivity(repetitionIntent);
                }

            }
        });

        TextView course_agreement = helper.getView(R.id.course_agreement);
        course_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getShop().getCourse();
            }
        });
        // A switch on a String throws NullPointerException when the shop type is null. Any type
        // not listed leaves the name and images from the holder's previous binding.
        switch (item.getShopType()) {
            case "COURSE"://课程
                //name
                helper.setText(R.id.order_name, "【课程】" + item.getShopName());
                // COURSE is the only type that loads a remote image, built from Constant.ONLINEPIC
                // and the large mobile URL; it hides the bundled icon.
                SimpleDraweeView order_simg = helper.getView(R.id.order_simg);
                order_simg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getShop().getCourse().getImageMap().getMobileUrlMap().getLarge()));

                helper.setGone(R.id.order_type_image, false);
                helper.setGone(R.id.order_simg, true);
                break;
            case "QA"://问答
                //name
                helper.setText(R.id.order_name, "【问答】" + item.getShopName());
                helper.setImageResource(R.id.order_type_image, R.drawable.order_list_qa);
                helper.setGone(R.id.order_type_image, true);
                helper.setGone(R.id.order_simg, false);
                break;
            case "EXAM"://试卷
                //name
                helper.setText(R.id.order_name, "【试卷】" + item.getShopName());
                helper.setImageResource(R.id.order_type_image, R.drawable.order_list_exam);
                helper.setGone(R.id.order_type_image, true);
                helper.setGone(R.id.order_simg, false);
                break;
            case "ATTEND"://围观
                //name
                helper.setText(R.id.order_name, "【围观】" + item.getShopName());
                helper.setImageResource(R.id.order_type_image, R.drawable.order_list_team);
                helper.setGone(R.id.order_type_image, true);
                helper.setGone(R.id.order_simg, false);
                break;
            case "MEMBER"://会员
                //name
                helper.setText(R.id.order_name, "【会员】" + item.getShopName());
                helper.setImageResource(R.id.order_type_image, R.drawable.order_list_member);
                helper.setGone(R.id.order_type_image, true);
                helper.setGone(R.id.order_simg, false);
                break;
            case "ACCOUNT"://充值
                //name
                helper.setText(R.id.order_name, "【充值】" + item.getShopName());
                // ACCOUNT reuses the member drawable, so top-ups and memberships share one icon.
                helper.setImageResource(R.id.order_type_image, R.drawable.order_list_member);
                helper.setGone(R.id.order_type_image, true);
                helper.setGone(R.id.order_simg, false);
                break;
            default:
                break;
        }

    }


}
