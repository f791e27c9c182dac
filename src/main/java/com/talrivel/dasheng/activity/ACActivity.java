/*
 * Shows a list of order activities passed in through the launching intent and returns the one the
 * user taps. initView reads the list from the intent extra, so it must run before initData, which
 * hands that list to an OrderActivityAdapter on a vertical RecyclerView. A tap puts the chosen
 * item's name and id into a result intent under result code 602 and closes the screen.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.OrderActivityAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

public class ACActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    RecyclerView activityRecycler;
    private List<SubmitOrderEntity.EntityBean.ActivityBean> actityList;
    /**
     * Result code passed to setResult on every item tap, so the launching screen receives 602
     * together with the name and id extras.
     */
    private int RESULTCODE=602;
    private OrderActivityAdapter orderActivityAdapter;


    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ac;
    }

    @Override
    protected void initView() {
        // Unchecked cast of the serialized extra; if the extra is missing, actityList is still
        // null when initData builds the adapter.
        actityList = (List<SubmitOrderEntity.EntityBean.ActivityBean>) getIntent().getSerializableExtra(Constant.ORDER_TO_ACTIVITY_DATA);
        activityRecycler.setHasFixedSize(true);
        activityRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

    }

    @Override
    protected void initData() {
        orderActivityAdapter = new OrderActivityAdapter(R.layout.item_order_activity, actityList);
        orderActivityAdapter.setOnItemClickListener(this);
        orderActivityAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        orderActivityAdapter.isFirstOnly(true);
        activityRecycler.setAdapter(orderActivityAdapter);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the adapter's own data list, so position indexes the same list
        // shown on screen.
        List data = adapter.getData();
        Long id = ((SubmitOrderEntity.EntityBean.ActivityBean) data.get(position)).getId();
        String name = ((SubmitOrderEntity.EntityBean.ActivityBean) data.get(position)).getActivityName();

        Intent intent = new Intent();
        intent.putExtra(Constant.ACTIVITY_NAME, name);
        intent.putExtra(Constant.ACTIVITY_ID, id);
        setResult(RESULTCODE, intent);
        finish();
    }
}
