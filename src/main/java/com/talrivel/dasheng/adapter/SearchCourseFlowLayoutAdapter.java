/*
 * Supplies the tag views for a TagFlowLayout from a list of strings, turning each entry into a
 * TextView from one item layout with the string as its text. A classification listener can be
 * stored through a setter for later use.
 */
package com.talrivel.dasheng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchCourseFlowLayoutAdapter extends TagAdapter<String> {

    private OnClassificationClickListener listener;
    private final TagFlowLayout flowLayout;

    public SearchCourseFlowLayoutAdapter(List<String> datas, TagFlowLayout flowLayout) {
        super(datas);
        this.flowLayout = flowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflates against the flow layout given to the constructor rather than the parent
        // argument. attachToRoot is false, so the layout only supplies layout params and the view
        // comes back unattached for the TagFlowLayout to add.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_flow_layout_tv,flowLayout, false);
        tv.setText(s);
        return tv;
    }

    public void setOnClassificationClickListener(OnClassificationClickListener listener) {
        this.listener = listener;
    }

    public interface OnClassificationClickListener{
        void onClassificationClick(int position);

    }
}
