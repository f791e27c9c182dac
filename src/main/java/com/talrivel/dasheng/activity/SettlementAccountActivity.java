/*
 * Shows how much income an agent can settle and submits a settlement request. Intent extras read
 * in initView choose the account row: accountType 1 shows wechatWay and 2 shows alipayWay. The
 * income amount from the presenter's countAvailableIncome arrives in showDataSuccess. Tapping
 * settlement_conform calls settlementIncomeInfo, and showSettlementDataSuccess then shows
 * SettlementAccountPop. The pop's know-click opens SettlementCenterActivity for the same agent and
 * closes both this screen and PreSettlementAccountActivity. initView, initData and reloadActivity
 * all use the presenter stored by getPresenter, so getPresenter must have run first.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SettlementAccountContract;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.presenter.SettlementAccountPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.SettlementAccountPop;

public class SettlementAccountActivity extends BaseActivity<SettlementAccountPresenter, BaseBean<Double>> implements SettlementAccountContract.View, SettlementAccountPop.OnKnowClickListener {
    TextView alipayAccountName;

    TextView settlementPrice;
    TextView wechatAccountName;
    RelativeLayout wechatWay;
    RelativeLayout alipayWay;
    private SettlementAccountPop settlementAccountPop;
    private SettlementAccountPresenter settlementAccountPresenter;
    private int agentId;
    private int accountId;
    private String account;
    private int accountType;
    /**
     * Last available-income amount received, set in showDataSuccess.
     */
    private double price;
    private int startCycleNum;
    private int endCycleNum;

    @Override
    public SettlementAccountPresenter getPresenter() {
        settlementAccountPresenter = new SettlementAccountPresenter(this);
        return settlementAccountPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlement_state_view);
    }

    @Override
    protected void reloadActivity() {
        // A reload repeats the same income query that initData makes.
        settlementAccountPresenter.countAvailableIncome(String.valueOf(agentId));
    }

    @Override
    protected void initView() {
        settlementAccountPresenter.attachView(this, this);
        // Missing extras fall back to -1; with agentId -1 the income query is sent for "-1".
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        accountId = getIntent().getIntExtra(Constant.ACCOUNT_ID, -1);
        account = getIntent().getStringExtra(Constant.ACCOUNT_OTHER);
        accountType = getIntent().getIntExtra(Constant.ACCOUNT_TYPE, -1);
        // Any other accountType, including a missing extra (-1), leaves both rows at their layout
        // visibility and sets no account name.
        if (accountType == 1) {
            wechatWay.setVisibility(View.VISIBLE);
            alipayWay.setVisibility(View.GONE);
            wechatAccountName.setText(account);
        } else if (accountType == 2) {
            wechatWay.setVisibility(View.GONE);
            alipayWay.setVisibility(View.VISIBLE);
            alipayAccountName.setText(account);
        }
        // Created once and reused for every successful submission.
        settlementAccountPop = new SettlementAccountPop(this);
        settlementAccountPop.setOnOnKnowClickListener(this);
    }

    @Override
    protected void initData() {
        settlementAccountPresenter.countAvailableIncome(String.valueOf(agentId));
    }

    @Override
    public void showDataSuccess(BaseBean<Double> baseBean) {
        // getEntity yields a Double that is unboxed here, so a null entity throws
        // NullPointerException.
        price = baseBean.getEntity();
        // String.valueOf on a double always shows a decimal part, e.g. 100 becomes "100.0" and
        // 12.5 stays "12.5".
        settlementPrice.setText(String.valueOf(price));
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    public void onViewClicked(View view) {
        // Shared handler for the back and confirm buttons bound in the view binding, told apart by
        // view id.
        switch (view.getId()) {
            case R.id.settlement_result_back:
                finish();
                break;
            case R.id.settlement_conform:
                settlementAccountPresenter.settlementIncomeInfo(2);
                break;
        }
    }

    @Override
    public void onKnowClick() {
        Bundle bundle = new Bundle();
        // agentId is passed on so the settlement centre lists cycles for the same agent.
        bundle.putInt(Constant.AGENTID, agentId);
        startActivity(SettlementCenterActivity.class, bundle);
        // PreSettlementAccountActivity is finished through AppManager as well as this activity, so
        // leaving the centre does not land back in the settlement flow.
        AppManager.getAppManager().finishActivity(PreSettlementAccountActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_account;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity) {
        // The submitted-notice; its "我知道了" leads on to the settlement centre.
        settlementAccountPop.showPopupWindow();
    }

    @Override
    public void setAdapter() {

    }
}
