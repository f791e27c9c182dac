/*
 * Shows the avatar and name passed in the Intent and lists the devices bound to the account,
 * loaded through FacilityPresenter. getPresenter creates the presenter and keeps it in a field
 * that initView then uses to attach the view and request the data. The result arrives in
 * showFacilityBean, which fills the adapter and only then sets it on the RecyclerView. Before that
 * the RecyclerView has its layout manager but no adapter.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.EquipmentAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.FacilityContract;
import com.talrivel.dasheng.entity.FacilityBean;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.presenter.FacilityPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class EquipmentActivity extends BaseActivity<FacilityPresenter, FacilityBean> implements FacilityContract.View {
    RecyclerView management_recy;
    SimpleDraweeView equipment_portrait;
    TextView equipment_name;
    TextView equipment_facility;

    private String userAvatarUrl;
    private String userName;
    private EquipmentAdapter equipmentAdapter;
    private FacilityPresenter facilityPresenter;
    /**
     * Starts empty and is replaced by the entity list each time showFacilityBean runs.
     */
    private List<FacilityBean.EntityBean> facilityBeanList = new ArrayList<>();

    @Override
    public FacilityPresenter getPresenter() {
        // This is the only place facilityPresenter is assigned, and initView dereferences it, so
        // this must run before initView.
        facilityPresenter = new FacilityPresenter(this);
        return facilityPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, so a missing name leaves the name text
        // empty.
        userAvatarUrl = intent.getStringExtra("userAvatarUrl");
        userName = intent.getStringExtra("userName");
        equipment_portrait.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, userAvatarUrl));
        equipment_name.setText(userName);
        // The view is attached before the request so the result can reach showFacilityBean.
        facilityPresenter.attachView(this, this);
        facilityPresenter.getFacilityBean();
        management_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created here but not set; it reaches the RecyclerView only after data
        // arrives.
        equipmentAdapter = new EquipmentAdapter();
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment;
    }


    /**
     * The back view is the only id handled; other clicks are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.management_list_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(FacilityBean entity) {

    }

    @Override
    public void showFacilityBean(FacilityBean entity) {
        facilityBeanList = entity.getEntity();
        // The count is shown over the fixed literal 3, so two entries display as 2/3.
        equipment_facility.setText("绑定设备数:" + facilityBeanList.size() + "/" + 3);
        // The adapter is set again on every result, which also covers the first load, when none
        // was set.
        equipmentAdapter.refer(facilityBeanList);
        management_recy.setAdapter(equipmentAdapter);
    }


    @Override
    public void updateImg(ImgEntity imgEntity) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }
}
