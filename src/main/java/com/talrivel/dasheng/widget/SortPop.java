/*
 * Popup that drops down from the top and lists filter categories as tags in a flow layout,
 * highlighting the selected one. The constructor binds the given entities to the adapter and
 * handles tag clicks. A click closes the popup, records the tapped index in thisPosition, reports
 * it to the item listener and refreshes the adapter. The adapter's getView compares each position
 * with thisPosition to choose red or black styling. The selection starts at 0, so the first tag is
 * highlighted until another one is chosen.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.util.DimensUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SortPop extends BasePopupWindow {

    //自定义选中的item
    private int thisPosition;
    /**
     * Read by the adapter on every getView call; a value set from outside shows only after the
     * tags are redrawn.
     */
    public int getthisPosition() {
        return thisPosition;
    }
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    //声明控件
    private TagFlowLayout typeFlowlayout;

    //创建点击事件接口
    private OnItemClickListener onRecyclerViewItemClickListener;
    public void setOnRecyclerViewItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public SortPop(Context context, List<FiltrateBean.EntityBean> entityBeanList) {
        super(context);
        // Back press and touches outside both dismiss the popup.
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        //初始化控件
        typeFlowlayout = (TagFlowLayout) findViewById(R.id.filter_type_protocol);
        //为控件设置数据
        TagFlowLayoutAdapter typeAdapter = new TagFlowLayoutAdapter(entityBeanList,typeFlowlayout);
        typeFlowlayout.setAdapter(typeAdapter);
        //为 typeFlowlayout 传递item点击
        typeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //为控件设置Item点击事件
                dismiss();
                setThisPosition(position);
                // The listener is called without a null check, so
                // setOnRecyclerViewItemClickListener must be called before any tag can be tapped.
                onRecyclerViewItemClickListener.onClick(position);
                // Redrawing all tags moves the highlight: tapping index 2 while 0 is selected
                // turns tag 2 red on its round_plain background and tag 0 black on round_white.
                typeAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    //设置标签的名称（TagFlowLayout适配器）
    public class TagFlowLayoutAdapter extends TagAdapter<FiltrateBean.EntityBean> {

        private  final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<FiltrateBean.EntityBean> datas, TagFlowLayout flowLayout) {
            super(datas);
            this.flowLayout = flowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, FiltrateBean.EntityBean entityBean) {
            // Inflating against the flow layout with attachToRoot false gives the tag its layout
            // params from that parent without attaching it.
            TextView filterView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shrtpop, flowLayout, false);
            filterView.setText(entityBean.getClassTypeName());
            //以下都是定死的样式
            if (position == getthisPosition()){
                filterView.setTextColor(Color.RED);//设置字体颜色
                filterView.setBackground(getContext().getResources().getDrawable(R.drawable.round_plain));
            }else {
                filterView.setTextColor(Color.BLACK);
                filterView.setBackground(getContext().getResources().getDrawable(R.drawable.round_white));
            }
            return filterView;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Enters by sliding from 600dp above its place down to its final position in 250 ms.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f,
                -DimensUtils.dipToPx(getContext(), 600f), 0f);
        animation.setDuration(250L);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f,
                -DimensUtils.dipToPx(getContext(), 600f));
        animation.setDuration(250L);
        // The exit slides back up 600dp over 250 ms; the overshoot interpolator carries it past
        // the end point before settling.
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_sort_from_top);
    }

    @Override
    public View initAnimaView() {
        // Supplies popup_anima as the view that the show and exit animations act on.
        return findViewById(R.id.popup_anima);
    }

}
