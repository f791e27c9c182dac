/*
 * Shows whether the user's account is linked to QQ and WeChat, and lets the user link or unlink
 * each one through a BindingPresenter. getPresenter creates the presenter and stores it in
 * bindingPresenter, which initView, initData and reloadActivity all use, so getPresenter must run
 * before them. initView attaches the view and sets up the two rows: a tap opens an unbind popup
 * when that account is marked bound, and a confirm popup otherwise. The presenter reports back
 * through showDataSuccess, onBindingSuccess and onUnBindingSuccess, which update the two flags and
 * labels that decide what the next tap does.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.BindingContract;
import com.talrivel.dasheng.entity.BindingEntity;
import com.talrivel.dasheng.presenter.BindingPresenter;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.BindingPop;
import com.talrivel.dasheng.widget.UnBindingPop;

public class BindingActivity extends BaseActivity<BindingPresenter, BindingEntity> implements BindingContract.View {
    /**
     * These account type strings are passed to unBinding and compared in the success callbacks;
     * binding passes the NAME constants of the sharesdk platform classes instead.
     */
    private static final String QQ_2 = "QQ";
    private static final String WE_CHAT = "WEIXIN";
    private BindingPresenter bindingPresenter;
    LinearLayout bindingQq;
    LinearLayout bindingWechat;
    TextView qqBinding;
    TextView wechatBinding;
    ImageView bindingTitleBack;

    /**
     * These flags choose between the unbind and bind popups on each row tap. They are set from the
     * query result and from the two success callbacks.
     */
    private boolean isQQBinding;
    private boolean isWeChatBinding;

    @Override
    protected View injectTarget(){
        return findViewById(R.id.content_layout);
    }
    @Override
    public int getLayoutId() {
        return R.layout.binding_activity;
    }


    @Override
    protected void initView() {
        bindingPresenter.attachView(this,this);
        bindingTitleBack.setOnClickListener(view -> finish());
        bindingQq.setOnClickListener(view -> {
            if(isQQBinding){
                // 解绑Pop
                UnBindingPop unBindingPop = new UnBindingPop(BindingActivity.this);
                unBindingPop.showPopupWindow();
                // The unbind popup hands back the password the user typed, which goes to the
                // presenter along with the account type.
                unBindingPop.setOnUnBindClickListener(psw->{
                    bindingPresenter.unBinding(QQ_2,psw);
                });
            }else{
                //确认绑定Pop
                BindingPop bindingPop = new BindingPop(BindingActivity.this);
                bindingPop.showPopupWindow();
                bindingPop.setOnConfirmClickListener(()->{
                    bindingPresenter.bindingWith(QQ.NAME);
                });
            }
        });
        bindingWechat.setOnClickListener(view -> {
            if(isWeChatBinding){
                // 解绑Pop
                UnBindingPop unBindingPop = new UnBindingPop(BindingActivity.this);
                unBindingPop.showPopupWindow();
                unBindingPop.setOnUnBindClickListener(psw->{
                    bindingPresenter.unBinding(WE_CHAT,psw);
                });
            }else{
                //确认绑定Pop
                BindingPop bindingPop = new BindingPop(BindingActivity.this);
                bindingPop.showPopupWindow();
                bindingPop.setOnConfirmClickListener(()->{
                    bindingPresenter.bindingWith(Wechat.NAME);
                });
            }
        });
    }

    @Override
    public BindingPresenter getPresenter() {
        // Creates the presenter and keeps it in the field in one step; this is the only place
        // bindingPresenter is assigned.
        return bindingPresenter = new BindingPresenter(this);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        bindingPresenter.queryUserBundling();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(BindingEntity data) {
        // A null entity leaves both rows unchanged. The flags are only ever set to true here, so
        // an account missing from a later result keeps its bound state.
        if(data.getEntity()!=null){
            if(data.getEntity().getQQ()!=null){
                isQQBinding = true;
                qqBinding.setText(data.getEntity().getQQ().getName());
            }
            if(data.getEntity().getWEIXIN()!=null){
                isWeChatBinding = true;
                wechatBinding.setText(data.getEntity().getWEIXIN().getName());
            }

        }
    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.showShort(errorMessage);
        showContentView();
    }

    @Override
    public void onBindingSuccess(String appType, String name) {
        // Any appType other than "QQ" is treated as WeChat.
        if(appType.equals(QQ_2)){
            isQQBinding = true;
            qqBinding.setText(name);
        }else{
            isWeChatBinding = true;
            wechatBinding.setText(name);
        }
        showShortToast("绑定成功");
    }

    @Override
    public void onUnBindingSuccess(BindingEntity data,String type) {
        // The same two-way split applies to unbinding: anything but "QQ" resets the WeChat row,
        // and the label returns to the bind text.
        if(type.equals(QQ_2)){
            isQQBinding=false;
            qqBinding.setText("绑定");
        }else{
            isWeChatBinding = false;
            wechatBinding.setText("绑定");
        }

        showShortToast(data.getMessage());
    }

    @Override
    protected void reloadActivity() {
        // Retries by issuing the same query as initData.
        bindingPresenter.queryUserBundling();
    }

    @Override
    public void unRegisterSomething() {

    }

}
