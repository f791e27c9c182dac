/*
 * Binds gift card entries to rows whose look depends on the card type. Each type sets a background
 * drawable and shows either an amount section or a course section with code, password and up to
 * three course names. Card types 1 and 3 share the amount layout and differ only in background;
 * type 2 fills the course layout. After the type branch, the use type alone decides whether the
 * activation button or the activated marker shows. Each handled type registers the activation
 * button as a child click target.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.GiftCardEntity;

import java.util.List;

public class GiftCardAdapter extends BaseQuickAdapter<GiftCardEntity.EntityBean.ListBean, BaseViewHolder> {
    public GiftCardAdapter(int layoutResId, List<GiftCardEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCardEntity.EntityBean.ListBean item) {
        // setGone(id, true) makes a view visible and setGone(id, false) makes it GONE, so each
        // branch shows exactly one of the two sections.
        switch (item.getCardType()) {
            case 1://学员卡
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_student);
                helper.setGone(R.id.gift_course_rl, false)
                        .setGone(R.id.gift_stu_mon_rl, true)
                        .setText(R.id.gift_price, String.valueOf(item.getGiftCard().getAmount()))
                        .addOnClickListener(R.id.gift_activation_btn);
                break;
            case 2://课程卡
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_course);
                helper.setGone(R.id.gift_course_rl, true)
                        .setGone(R.id.gift_stu_mon_rl, false)
                        .addOnClickListener(R.id.gift_activation_btn);
                // Code and password pass through String.valueOf, so a null value appears as the
                // text "null" instead of failing.
                helper.setText(R.id.gift_account_num, String.valueOf(item.getCode()))
                        .setText(R.id.gift_pwd, String.valueOf(item.getCodePwd()));
                // Course rows are laid out for one to three courses, and setVisible(false) makes a
                // view INVISIBLE while keeping its space. Example: size 2 fills the first two
                // names, shows the second name and its label tvt_2, and hides tvt_3 and the third
                // name. A size outside 1 to 3 changes none of these rows.
                int size = item.getGiftCard().getCourseList().size();
                if (size == 1) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setVisible(R.id.gift_account_two, false)
                            .setVisible(R.id.tvt_2, false)
                            .setVisible(R.id.tvt_3, false)
                            .setVisible(R.id.gift_account_three, false);

                }
                if (size == 2) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setText(R.id.gift_account_two, String.valueOf(item.getGiftCard().getCourseList().get(1).getCourseName()))
                            .setVisible(R.id.gift_account_two, true)
                            .setVisible(R.id.tvt_2, true)
                            .setVisible(R.id.tvt_3, false)
                            .setVisible(R.id.gift_account_three, false);
                }
                if (size == 3) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setText(R.id.gift_account_two, String.valueOf(item.getGiftCard().getCourseList().get(1).getCourseName()))
                            .setText(R.id.gift_account_three, String.valueOf(item.getGiftCard().getCourseList().get(2).getCourseName()))
                            .setVisible(R.id.gift_account_two, true)
                            .setVisible(R.id.tvt_2, true)
                            .setVisible(R.id.tvt_3, true)
                            .setVisible(R.id.gift_account_three, true);
                }
                break;
            case 3://余额卡
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_money);
                helper.setGone(R.id.gift_course_rl, false)
                        .setGone(R.id.gift_stu_mon_rl, true)
                        .setText(R.id.gift_price, String.valueOf(item.getGiftCard().getAmount()))
                        .addOnClickListener(R.id.gift_activation_btn);
                break;
        }
        // Use type 1 shows the activation button and removes the marker; any other value shows the
        // marker and removes the button.
        if (item.getUseType()==1){//未使用
            helper.setGone(R.id.gift_activation_btn,true)
            .setGone(R.id.already_activation,false  );
        }else {
            helper.setGone(R.id.gift_activation_btn,false)
                    .setGone(R.id.already_activation,true  );
        }
    }
}
