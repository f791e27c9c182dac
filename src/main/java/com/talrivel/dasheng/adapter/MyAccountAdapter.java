/*
 * Binds one row of the account history list. The record's history-type string picks a label, an
 * icon background, a "+" or "-" sign and the sign's color. The amount and creation time are then
 * written for every row. The list adapter calls convert for each visible row, often reusing a
 * holder that showed another row before.
 */
package com.talrivel.dasheng.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.MyAccountListEntity;

import java.util.List;

//我的账户adapter
public class MyAccountAdapter extends BaseQuickAdapter<MyAccountListEntity.EntityBean.ListBean, BaseViewHolder> {
    /**
     * layoutId is the row layout inflated for every item, and datas becomes the list the adapter
     * binds from.
     */
    public MyAccountAdapter(int layoutId, List<MyAccountListEntity.EntityBean.ListBean> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountListEntity.EntityBean.ListBean item) {

        // The checks are exact, case-sensitive string matches, and a null type throws a
        // NullPointerException here. A type matching no branch sets none of the four views, so a
        // reused holder keeps the label, icon and sign of the row it showed before; for example,
        // an unknown type bound after a "SALES" row still shows "-".
        if (item.getActHistoryType().equals("SALES")) {//消费
            helper.setText(R.id.is_sale_tv, "消费");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_account_sale);
            // Every "-" branch pairs my_account_sale with color #e9473a, and every "+" branch
            // pairs my_accout_pro with #3e83e5; keep the drawable, sign and color together when
            // adding a type.
            helper.setText(R.id.issale_flag, "-");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        } else if (item.getActHistoryType().equals("REFUND")) {//退费
            helper.setText(R.id.is_sale_tv, "退费");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        } else if (item.getActHistoryType().equals("VMLOAD")) {//充值卡
            // The recharge-card type is styled like a sale, with the minus sign and sale icon.
            helper.setText(R.id.is_sale_tv, "充值卡");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_account_sale);
            helper.setText(R.id.issale_flag, "-");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        } else if (item.getActHistoryType().equals("CASHLOAD")) {//现金充值
            helper.setText(R.id.is_sale_tv, "现金充值");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        } else if (item.getActHistoryType().equals("ADMINLOAD")) {//后台充值
            helper.setText(R.id.is_sale_tv, "后台充值");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        } else if (item.getActHistoryType().equals("ADMINREFUND")) {//后台扣款
            helper.setText(R.id.is_sale_tv, "后台扣款");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_account_sale);
            helper.setText(R.id.issale_flag, "-");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        } else if (item.getActHistoryType().equals("FORZEN_AMOUNT")) {//冻结金额
            helper.setText(R.id.is_sale_tv, "冻结金额");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_account_sale);
            helper.setText(R.id.issale_flag, "-");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        } else if (item.getActHistoryType().equals("THAW_AMOUNT")) {//解冻金额
            // This uses the same minus styling as the frozen-amount branch above it.
            helper.setText(R.id.is_sale_tv, "解冻金额");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_account_sale);
            helper.setText(R.id.issale_flag, "-");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        } else if (item.getActHistoryType().equals("SPREAD")) {//推广收益
            helper.setText(R.id.is_sale_tv, "推广收益");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        } else if (item.getActHistoryType().equals("REWARD")) {//推广奖金收益
            helper.setText(R.id.is_sale_tv, "推广奖金收益");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        } else if (item.getActHistoryType().equals("ATTEND")) {//问题围观收益
            helper.setText(R.id.is_sale_tv, "问题围观收益");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        } else if (item.getActHistoryType().equals("CASH")) {//提现
            helper.setText(R.id.is_sale_tv, "提现");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_account_sale);
            helper.setText(R.id.issale_flag, "-");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        } else if (item.getActHistoryType().equals("REFUND_CASH")) {//回退提现
            helper.setText(R.id.is_sale_tv, "回退提现");
            helper.setBackgroundRes(R.id.is_sale_img, R.drawable.my_accout_pro);
            helper.setText(R.id.issale_flag, "+");
            helper.setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        }

        // The amount and time are set after the type branches and on every row, so unlike the type
        // views they are never left over from an earlier row. The sign is shown only by
        // issale_flag and is not added to this text.
        helper.setText(R.id.account_price, String.valueOf(item.getTrxAmount()));
        helper.setText(R.id.account_creat_time, item.getCreateTime());

    }
}
