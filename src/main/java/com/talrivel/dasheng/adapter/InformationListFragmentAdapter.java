/*
 * Binds each list entry into item_information_list, filling in its title, a shortened creation
 * time, its click count followed by a separator, an optional keyword headline and a large mobile
 * image. The image URI is built by UriUtils from Constant.ONLINEPIC.
 */
package com.talrivel.dasheng.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.InformationDataListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

public class InformationListFragmentAdapter extends BaseQuickAdapter<InformationDataListEntity.EntityBean.ListBean, BaseViewHolder> {
    public InformationListFragmentAdapter() {
        super(R.layout.item_information_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDataListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView timeView = helper.getView(R.id.tv_time);
        String[] timeStr = item.getCreateTime().split(" ");
        // Needs a space-separated date and time of at least five characters each. A value shaped
        // "yyyy-MM-dd HH:mm:ss" becomes "MM-dd HH:mm", dropping the year and the seconds.
        timeView.setText(timeStr[0].substring(5, timeStr[0].length()) +" "+timeStr[1].substring(0,5));
        helper.setText(R.id.tv_count, item.getClickNum() + "浏览   ·");
        // When the keyword is null, the headline view is cleared.
        if (item.getKeyWord() !=null){
            helper.setText(R.id.tv_headline,item.getKeyWord());
        } else {
            // Rows are reused, so without this reset a row could keep an earlier item's keyword.
            helper.setText(R.id.tv_headline, "");
        }
        SimpleDraweeView iconView = helper.getView(R.id.course_img);
        // Reads the nested image map chain, taking the large mobile URL.
        iconView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
    }
}
