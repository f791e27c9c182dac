/*
 * Binds each downloaded course to a row showing its name, the number of items downloaded for it
 * and a cover image; the row layout is passed in by the caller.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DownloadedEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class DownloadedAdapter extends BaseQuickAdapter<DownloadedEntity,BaseViewHolder> {
    public DownloadedAdapter(int layoutResId, List<DownloadedEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedEntity item) {
        helper.setText(R.id.downloaded_courseName,item.getCourseName())
                .setText(R.id.downloaded_num,String.valueOf(item.getHasDownloadNum()));
        SimpleDraweeView downloadImg = helper.getView(R.id.download_img);
        // The cover Uri is built by UriUtils from Constant.ONLINEPIC and the item's image path,
        // then loaded by Fresco's SimpleDraweeView.
        downloadImg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImgUrl()));

    }
}
