/*
 * Renders a list of type names in which exactly one index is highlighted. That row gets col_4587F8
 * for both its title text and its line view, while every other row gets col_666666 text and a
 * col_f6f6f6 line.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.InformationTypeListEntity;

import java.util.List;

public class InformationTypeAdapter extends BaseQuickAdapter<InformationTypeListEntity.EntityBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setPosition is called.
     */
    private int position = 0;
    private Context context;

    public InformationTypeAdapter(int layoutResId, Context context, List<InformationTypeListEntity.EntityBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationTypeListEntity.EntityBean item) {
        TextView lineView = helper.getView(R.id.line);
        TextView titleView = helper.getView(R.id.title);
        titleView.setText(item.getTypeName());
        // Compares against the holder's adapter position, so the stored value must be given in
        // adapter positions.
        if (position == helper.getAdapterPosition()) {
            titleView.setTextColor(context.getResources().getColor(R.color.col_4587F8));
            lineView.setBackgroundColor(context.getResources().getColor(R.color.col_4587F8));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.col_666666));
            lineView.setBackgroundColor(context.getResources().getColor(R.color.col_f6f6f6));
        }
    }

    /**
     * Only stores the index and triggers no redraw, so the caller must refresh the adapter before
     * the highlight moves.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
