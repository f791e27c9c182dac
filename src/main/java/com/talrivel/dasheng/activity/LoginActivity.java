/*
 * Drives a login screen that offers account/password login plus optional QQ and WeChat login
 * through ShareSDK. Every request goes through a LoginPresenter, and its results come back into
 * the LoginContract.View callbacks here. initView starts location lookup: geocoding feeds reverse
 * geocoding, which fills the location field. It also registers with EventBus and asks the
 * presenter which third-party buttons to show. A login tap captures the account, password, city
 * and Wi-Fi IP. A successful response either routes to phone binding or subject selection when it
 * carries a status, or stores session and user data and closes the screen. After a subject is
 * chosen and saved, showDataSuccess logs in again.
 */
package com.talrivel.dasheng.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.LoginContract;
import com.talrivel.dasheng.entity.JudgeThirdPartySignEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.ThirdLoginEvent;
import com.talrivel.dasheng.location.GeocodingManager;
import com.talrivel.dasheng.location.ReverseGeocodingManager;
import com.talrivel.dasheng.location.bean.Latlng;
import com.talrivel.dasheng.location.location.GoogleGeocoding;
import com.talrivel.dasheng.location.location.IGeocoding;
import com.talrivel.dasheng.location.regelocation.IReGe;
import com.talrivel.dasheng.presenter.LoginPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter, PublicEntity> implements LoginContract.View {
    EditText loginAccountEdt;
    EditText loginPwdEdt;
    private int loginFlag;
    /**
     * Assigned only inside getPresenter; every presenter call in this class assumes that has
     * already happened.
     */
    private LoginPresenter loginPresenter;
    /**
     * qq第三方登录布局
     */
    ImageView mLoginQQTv;
    /**
     * 微信第三方登录布局
     */
    ImageView mLoginWechatTv;
    /**
     * 其他登录方式布局
     */
    TextView mLoginOrTv;
    /**
     * 登陆方式布局间隔
     */
    View marginView;

    /**
     * Origin code read from the intent in initView, -1 when the extra is absent; finshToWhere
     * branches on it, and the register and complete-information screens receive it.
     */
    private int fromWhere;
    private int num;
    private ProgressDialog progressDialog;
    /**
     * Subject id and name returned by SelectActivity in onActivityResult; the initial values only
     * last until that result arrives.
     */
    private int id = 29939;
    private String name = "考研";
    /**
     * Platform name from the last successful login, or null after an account/password login; it
     * decides which re-login path showDataSuccess and onThirdLoginEvent take.
     */
    private String appType;
    /**
     * City name from reverse geocoding; it stays empty until that callback succeeds, and a login
     * tap replaces empty with the unknown marker.
     */
    private String location = "";
    private ReverseGeocodingManager reGeManager;
    private GeocodingManager siLoManager;
    /**
     * Account, password and IP captured at the last login tap, so showDataSuccess can repeat
     * exactly that login.
     */
    private String accountID;
    private String pwd;
    private String ip;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.card_view);
    }

    @Override
    public LoginPresenter getPresenter() {
        // Creates the presenter and keeps it, so later calls in this class reach the same
        // instance.
        return loginPresenter = new LoginPresenter(this);
    }


    @Override
    protected void initView() {
        // Location lookup starts first, and its result arrives asynchronously in location, so an
        // early login tap may still see it empty.
        onLocation();
        // EventBus refuses a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginPresenter.attachView(this, this);
        // Asks the server which third-party logins are enabled; the answer arrives in
        // thridPartySign.
        loginPresenter.ThirdPartySign();
        //从哪里过来的登录
        fromWhere = this.getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        Log.i("wtf", "fromWhere:" + fromWhere);
    }

    /**
     * 启动自身的方法
     *
     * @param current 上下文current
     * @param kill    是否finish上个页面
     */
    public static void newInstance(Activity current, boolean kill, int fromWhere) {
        // fromWhere travels as the TO_LOGIN_TYPE extra and becomes this.fromWhere when initView
        // runs.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.TO_LOGIN_TYPE, fromWhere);
        current.startActivity(new Intent(current, LoginActivity.class).putExtras(bundle));
        if (kill) {
            current.finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_pwd_tv:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_register_tv:
                startActivity(RegisterAccountActivity.class, BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, fromWhere).end());
                break;
            case R.id.login_tv:
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (!wifiManager.isWifiEnabled()) {
                    ip = "0.0.0.0";
                } else {
                    int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                    ip = intToIp(ipAddress);
                }
                // If no city has arrived yet, the unknown marker is sent and also kept in location
                // for later logins.
                if (location.equals("")) {
                    location = "未知";
                }
                Log.e("地址5", location + "");
                // Values are trimmed and stored in fields, so showDataSuccess can repeat this
                // exact login.
                accountID = loginAccountEdt.getText().toString().trim();
                pwd = loginPwdEdt.getText().toString().trim();
                loginPresenter.login(accountID, pwd, location, ip);
                break;
            case R.id.login_title_back:
                finshToWhere();
                break;
            case R.id.login_wechat_tv:
                checkOtherClient(Wechat.NAME);
                break;
            case R.id.login_qq_tv:
                checkOtherClient(QQ.NAME);
                break;
            default:
                break;
        }
    }

    /**
     * The geocoder's success callback reads reGeManager, which is assigned only further down this
     * method, so that callback must not run before this method returns.
     */
    public void onLocation() {
        //创建地址解析option对象
        GeocodingManager.GeoOption option = new GeocodingManager.GeoOption().setGeoType(6)
                .setOption(new GoogleGeocoding.SiLoOption()
                        .setGpsFirst(true));
        siLoManager = new GeocodingManager(this, option);
        siLoManager.start(new IGeocoding.ISiLoResponseListener() {
            @Override
            public void onSuccess(Latlng latlng) {
                Log.e("ddddd1", "siLoManager onSuccess:" + latlng);
                //使用该latlng调用逆地址解析
                reGeManager.reGeToAddress(latlng);
            }

            @Override
            public void onFail(String error) {
                Log.e("ddddd2", "error:" + error);
            }
        });
        //创建逆地址解析option对象
        ReverseGeocodingManager.ReGeOption reGeOption = new ReverseGeocodingManager.ReGeOption()
                .setReGeType(3)
                .setSn(true) //同意检测地址解析回来的param的sn
                .setIslog(true);
        //创建逆地址解析manager
        reGeManager = new ReverseGeocodingManager(this, reGeOption);
        reGeManager.addReGeListener(new IReGe.IReGeListener() {
            @Override
            public void onSuccess(int requestId, Latlng latlng) {
                Log.e("地址1", "" + latlng.getCity());
                Log.e("地址3", "" + latlng.getSublocality());
                // Only the city is kept; the sublocality is logged and dropped, and a failure
                // leaves the previous location value untouched.
                location = latlng.getCity();
                Log.e("地址4", location + "");
            }

            @Override
            public void onFail(int requestId, String error) {
                Log.e("地址错误", "error:" + error);
            }
        });
    }

    /**
     * Returns the first non-loopback address over all interfaces, IPv4 or IPv6, whichever comes
     * first; it returns null when there is none or enumeration throws.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses(); enumIPAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIPAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("IpAddress", ex.toString());
        }
        return null;
    }

    /**
     * Reads the lowest byte as the first octet, so 0x0100A8C0 becomes 192.168.0.1.
     */
    private String intToIp(int paramInt) {
        return (paramInt & 0xFF) + "." + (0xFF & paramInt >> 8) + "." + (0xFF & paramInt >> 16) + "." + (paramInt >> 24 & 0xFF);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finshToWhere and then still passed to super, so the default back
        // handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshToWhere();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Case 1 opens MainActivity without finishing this screen; case 2 sends the app broadcast and
     * closes; any other origin, including -1, just closes.
     */
    private void finshToWhere() {
        switch (fromWhere) {
            case 1:
                startActivity(MainActivity.class);
                break;
            case 2:
                Intent intent = new Intent();
                intent.setAction("com.example.administrator.myapplication.MY_BROADCAST");
                intent.putExtra("name", "xiaoming");
                context.sendBroadcast(intent);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void checkOtherClient(String type) {
        // The dialog is created once and reused afterwards; loginWithCallback dismisses it, so the
        // dialog must exist before that callback arrives.
        if (ShareSDK.getPlatform(type).isClientValid()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("登录中...");
                progressDialog.show();
            } else {
                progressDialog.show();
            }
            loginPresenter.loginWith(type);
        } else {
            // Any platform other than WeChat gets the QQ install message.
            if (type.equals(Wechat.NAME)) {
                showShortToast("请安装微信客户端");
            } else {
                showShortToast("请安装QQ客户端");
            }
        }
    }

    @Override
    public void loginWithCallback(){
        progressDialog.dismiss();
    }


    @Override
    public void thridPartySign(JudgeThirdPartySignEntity data) {
        //获取服务器返回值判断是否显示第三方登陆
        String qq = data.getEntity().getQQ();
        String wx = data.getEntity().getWX();
        // A platform button stays visible only when its flag is exactly ON. The separator hides
        // whenever either button hides, and when both flags are off the "or" label hides too.
        if (!qq.equals("ON")) {
            mLoginQQTv.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        }
        if (!wx.equals("ON")) {
            mLoginWechatTv.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        }
        if (!qq.equals("ON") && !wx.equals("ON")) {
            mLoginQQTv.setVisibility(View.GONE);
            mLoginWechatTv.setVisibility(View.GONE);
            mLoginOrTv.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);

        }
    }


    @Override
    public void onLoginSuccess(PublicEntity entity) {
        loginSuccessResult(entity, null);
    }

    /**
     * 第三方或正常登录成功后的处理
     *
     * @param entity
     * @param type   第三方登录的类型
     */
    private void loginSuccessResult(PublicEntity entity, String type) {
        // appType is recorded before branching, so a later re-login after subject selection knows
        // whether to use the third-party path.
        appType = type;
        // The session id is stored even when the response still requires binding or subject
        // selection.
        PreferencesUtils.putString(this, Constant.SESSIONID, entity.getSessionId());
        //说明需要继续绑定信息
        if (entity.getStatus() != null) {
            String status = entity.getStatus();
            Bundle bundle = new Bundle();
            if ("MOBILE".equals(status)) {
                //首先更新用户信息页面信息
                sendUpdateUserInfo();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                bundle.putString("firstLogin", "firstLogin");
                bundle.putString("thirdType", type);
                startActivity(LoginBindingPhoneActivity.class, bundle);
            } else {
                if ("SUBJECT".equals(status)){
                    Intent intent = new Intent(this, SelectActivity.class);
                    intent.putExtra("name", "Login");
                    startActivityForResult(intent, 0);
                }
            }
        } else {
            // A null status means the login is finished: user data is saved, the global token is
            // updated, the home broadcast is sent and the screen closes.
            PreferencesUtils.putInt(this, Constant.USERIDKEY, entity.getEntity().getId());
            PreferencesUtils.putString(this, Constant.USER_NAME_KEY, entity.getEntity().getNickname());
            PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, entity.getSessionId());
            PreferencesUtils.putString(this, Constant.USER_NAME, entity.getEntity().getNickname());
            //更改全局application内登录token的值
            DemoApplication.userLoginToken = entity.getSessionId();
            Intent intent= new Intent();
            intent.setAction("com.example.administrator.myapplication.MY_BROADCAST");
            intent.putExtra("name", "home");
            context.sendBroadcast(intent);
            Log.e("cccccccc11", entity.getEntity().getId() + "");
            finish();

        }
    }


    @Override
    public void onLoginFailure(PublicEntity entity) {
        showShortToast("登录失败:" + entity.getMessage());
    }

    @Override
    public void onLoginBindingUser(PublicEntity entity) {
        // fromWhere is passed on, so the next screen can send the user back to the same origin.
        startActivity(CompleteInformationActivity.class, BundleFactory.builder()
                .putData(Constant.USERKEYWORD, entity.getEntity().getUserKeyWord())
                .putData(Constant.USERSTATUS, entity.getEntity().getUserStatus())
                .putData(Constant.TO_LOGIN_TYPE, fromWhere)
                .end());
    }

    @Override
    public void applyResult() {

    }

    /**
     * 关闭当前页面
     */
    private void startWhereActivity(boolean isSucc) {
        finish();
    }

    /**
     * 判断返回的状态是否非空
     */
    private boolean checkUserCustom(PublicEntity r) {
        return !TextUtils.isEmpty(r.getStatus());
    }

    /**
     * 调用更新个人信息页面
     */
    private void sendUpdateUserInfo() {
        // The message is posted sticky, so a subscriber that registers later still receives what
        // UPDATE_USERINFO.
        Message message = new Message();
        message.what = Constant.UPDATE_USERINFO;
        EventBus.getDefault().postSticky(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the subject chosen in SelectActivity; a name of finish means none was chosen, so
        // nothing is saved. Otherwise the subject is stored and sent to the server, whose success
        // reaches showDataSuccess and triggers the re-login.
        id = data.getIntExtra("id", 0);
        num = data.getIntExtra("num", 0);
        name = data.getStringExtra("name");
        Log.e("ffffff123", id + "----" + num + "----" + name);
        if (!name.equals("finish")) {
            PreferencesUtils.putInt(this, Constant.PROJECTID, id);
            PreferencesUtils.putString(this, Constant.PROJECTNAME, name);
            loginPresenter.setUserSubjectData(String.valueOf(id), "");
        }
    }

    @Override
    public void onLoginWithSuccess(PublicEntity entity, String type) {
        loginSuccessResult(entity, type);
    }

    @Override
    public void onLoginWithFailure(PublicEntity entity) {
        showShortToast(entity.getMessage());
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        // Logs in again, now that the subject is set: with the same third-party account after a
        // third-party login, otherwise with the values captured at the last login tap.
        if (!TextUtils.isEmpty(appType)) {
            loginPresenter.tryLoginBinding();
        } else {
            loginPresenter.login(accountID, pwd, location, ip);
        }

    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething(this);
    }

    /**
     * Runs on the main thread; it is ignored unless the last successful login was third-party, in
     * which case the presenter tries to bind that account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdLoginEvent(ThirdLoginEvent event) {
        if (!TextUtils.isEmpty(appType)) {
            //尝试绑定用户
            loginPresenter.tryLoginBinding();
        }
    }
}
