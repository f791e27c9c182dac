/*
 * Shows the agent's settlement account and routes onward: showDataSuccess reduces the query result
 * to one Map in account, and showAccount derives the label and the settle button's visibility from
 * it. The alipay_way and wechat_way rows open the same binding page with ACCOUNT_TYPE 1 or 2, and
 * coming back to this page re-runs the query. The settle button forwards agentId and the account's
 * id, account and accountType to SettlementAccountActivity.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.PreSettlementAccountContract;
import com.talrivel.dasheng.entity.CheckAgentAccountEntity;
import com.talrivel.dasheng.presenter.PreSettlementAccountPresenter;
import com.talrivel.dasheng.util.Constant;

import java.util.List;
import java.util.Map;

/**
 * 结算前查询推广员的结算账户：已绑定则去结算，未绑定则先绑定支付宝或微信
 */
public class PreSettlementAccountActivity extends BaseActivity<PreSettlementAccountPresenter, CheckAgentAccountEntity>
        implements PreSettlementAccountContract.View {
    /**
     * -1 when the intent carries no AGENTID extra; it is passed on unchanged to both the binding
     * page and the settlement page.
     */
    private int agentId;
    /**
     * First account entity from the latest successful query; null before any result or when that
     * entity is not a Map, and an error leaves it as it was.
     */
    private Map<?, ?> account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_settlement_account;
    }

    @Override
    public PreSettlementAccountPresenter getPresenter() {
        return new PreSettlementAccountPresenter(this);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlement_state_view);
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        findViewById(R.id.alipay_way).setOnClickListener(v -> bind(1));
        findViewById(R.id.wechat_way).setOnClickListener(v -> bind(2));
        // Reached only while the button is visible, which showAccount allows only when account is
        // non-null and has an "account" value, so account.get cannot hit null here.
        findViewById(R.id.settlement_ok).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.AGENTID, agentId);
            bundle.putInt(Constant.ACCOUNT_ID, number(account.get("id")));
            bundle.putString(Constant.ACCOUNT_OTHER, String.valueOf(account.get("account")));
            bundle.putInt(Constant.ACCOUNT_TYPE, number(account.get("accountType")));
            startActivity(SettlementAccountActivity.class, bundle);
        });
        // Before any result account is null, so the page starts as unbound with the settle button
        // hidden.
        showAccount();
    }

    @Override
    protected void initData() {
        showLoadingView();
        mPresenter.queryAgentUserAccount();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 绑定账号后回来重新查询
        mPresenter.queryAgentUserAccount();
    }

    private void bind(int accountType) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_TYPE, accountType);
        startActivity(WeChatBindingActivity.class, bundle);
    }

    /**
     * Map values may arrive as any Number type, e.g. 12.0 becomes 12; a missing or non-numeric
     * value gives -1.
     */
    private static int number(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : -1;
    }

    @Override
    public void showDataSuccess(CheckAgentAccountEntity datas) {
        showContentView();
        // 账户为一个对象或对象列表，取第一个
        Object entity = datas.getEntity();
        // An empty list stays a List, so the Map check below leaves account null and the page
        // shows as unbound.
        if (entity instanceof List && !((List<?>) entity).isEmpty()) entity = ((List<?>) entity).get(0);
        account = entity instanceof Map ? (Map<?, ?>) entity : null;
        showAccount();
    }

    private void showAccount() {
        boolean bound = account != null && account.get("account") != null;
        ((TextView) findViewById(R.id.settlement_des)).setText(bound ? "结算账户：" + account.get("account") : "尚未绑定结算账户");
        findViewById(R.id.settlement_ok).setVisibility(bound ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDataError(String errorMessage) {
        showContentView();
        showShortToast(errorMessage);
    }

    @Override
    protected void reloadActivity() {
        mPresenter.queryAgentUserAccount();
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {
    }
}
