/*
 * Binds each promotion on the order-submission page: its name, its description with HTML tags
 * removed by HtmlUtils, and a threshold text built from the activity type.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.util.HtmlUtils;

import java.util.List;

public class OrderActivityAdapter extends BaseQuickAdapter<SubmitOrderEntity.EntityBean.ActivityBean, BaseViewHolder> {
    public OrderActivityAdapter(int layoutResId, List<SubmitOrderEntity.EntityBean.ActivityBean> mData) {
        super(layoutResId, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderEntity.EntityBean.ActivityBean item) {
        //活动类型 1满减 2满赠
       String activityType= item.getActivityType();
       // Type "1" with askAmount 100 and subAmount 20 gives "满100减20", and type "2" gives
       // "满100赠20". Other types leave the previous text, and a null type throws because equals is
       // called on it.
       if(activityType.equals("1")){
           helper.setText(R.id.activity_content,"满"+item.getAskAmount()+"减"+item.getSubAmount() );
       }else if(activityType.equals("2")){
           helper.setText(R.id.activity_content,"满"+item.getAskAmount()+"赠"+item.getSubAmount() );
       }
        helper.setText(R.id.activity_name,item.getActivityName()).setText(R.id.activity_des, HtmlUtils.delHTMLTag(item.getDepict()));

    }

}
