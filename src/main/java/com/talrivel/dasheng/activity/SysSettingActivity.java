/*
 * Settings screen driven by a version-check presenter. It shows the cache size, a Wi-Fi-only
 * download switch, the app version and a logout entry. initView wires the two popups, restores the
 * switch from preferences and asks the presenter for the latest version. showDataSuccess either
 * records a description and download URL and sets isUpdate, or falls back to the local version.
 * The update row opens a dialog only while isUpdate is true, and confirming it checks storage and
 * phone-state permissions before UpdateService starts with the stored URL. The clear-cache and
 * logout popups call back into onClearClick and onExitClick.
 */
package com.talrivel.dasheng.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.VersionCheckContract;
import com.talrivel.dasheng.entity.LoginEvent;
import com.talrivel.dasheng.entity.VersionCheckEntity;
import com.talrivel.dasheng.presenter.VersionCheckPresenter;
import com.talrivel.dasheng.service.UpdateService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.FileUtil;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.VersionUtils;
import com.talrivel.dasheng.widget.ClearCachePop;
import com.talrivel.dasheng.widget.ExitLoginPop;
import com.talrivel.dasheng.widget.UpdateDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class SysSettingActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity>
        implements EasyPermissions.PermissionCallbacks, VersionCheckContract.View, ClearCachePop.OnClearCacheListener, ExitLoginPop.OnExitClickListener {
    /**
     * These package-visible view fields are assigned by SysSettingActivity_ViewBinding from the
     * layout and are set back to null by its unbind.
     */
    CheckBox sysOnlyWifiSwitch;
    TextView sysSdcardSpace;
    TextView outLogin;
    TextView versionDis;
    TextView localVersionNum;
    ImageView hasNewApk;
    private ClearCachePop clearCachePop;
    /**
     * Cache directory captured in initData and later emptied by onClearClick.
     */
    private File files;
    private String formetFileSize;
    private long cacheSize;
    private VersionCheckPresenter versionCheckPresenter;
    private ExitLoginPop exitLoginPop;
    private boolean isUpdate;//是否更新 true更新
    /**
     * anDepict and updateUrl are filled only when showDataSuccess finds a newer version; the
     * dialog path is gated by isUpdate, so they are set whenever it reads them.
     */
    private String anDepict;
    private String updateUrl;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_sys_setting);
    }

    @Override
    public VersionCheckPresenter getPresenter() {
        // Assigns the field as well as returning it; initView calls attachView and checkVersion on
        // this field with no null check, so this must run before initView.
        return versionCheckPresenter = new VersionCheckPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a login or logout made while this screen was paused is picked
        // up; the default id counts as logged out, and the logout button is then hidden.
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            outLogin.setVisibility(View.GONE);
        } else {
            outLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        versionCheckPresenter.attachView(this, this);
        clearCachePop = new ClearCachePop(this);
        clearCachePop.setOnClearCacheListener(this);
        exitLoginPop = new ExitLoginPop(this);
        exitLoginPop.setOnExitClickListener(this);
        // The stored flag and the checkbox are inverted: ONLY_WIFI true shows the switch
        // unchecked, false shows it checked.
        boolean isOnlyWifi = PreferencesUtils.getBoolean(SysSettingActivity.this, Constant.ONLY_WIFI);
        if (isOnlyWifi) {
            //true 时开关显示为关闭
            sysOnlyWifiSwitch.setChecked(false);
        } else {
            sysOnlyWifiSwitch.setChecked(true);
        }
        // The installed version is shown first, so the row is filled even if the version check
        // never answers.
        showLocalVersion();
        versionCheckPresenter.checkVersion();
    }


    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        // Any exception while sizing the cache is swallowed, and the size label keeps its layout
        // text.
        try {
            files = getCacheDir();
            cacheSize = FileUtil.getFolderSize(files);
            formetFileSize = FileUtil.FormetFileSize(cacheSize);
            sysSdcardSpace.setText(formetFileSize);
        } catch (Exception e) {
        }
    }

    @Override
    public void setAdapter() {

    }

    //检测版本更新
    @Override
    public void showDataSuccess(VersionCheckEntity datas) {
        // Both sides go through VersionUtils.getVersionNum, so the server string and the installed
        // version name are compared as numbers; only a strictly greater server value marks an
        // update, and an equal one falls to showLocalVersion.
        if (VersionUtils.getVersionNum(datas.getEntity().getAnVersion()) > VersionUtils.getVersionNum(VersionUtils.getVersionName(SysSettingActivity.this))) {
            anDepict = datas.getEntity().getAnDepict();
            updateUrl = datas.getEntity().getAnUrl();
            versionDis.setText("有新版本");
            localVersionNum.setText(datas.getEntity().getAnVersion());
            hasNewApk.setVisibility(View.VISIBLE);
            isUpdate = true;
        } else {
            showLocalVersion();
        }
    }
    //展示本地版本信息
    private void showLocalVersion() {
        versionDis.setText("当前版本");
        localVersionNum.setText(VersionUtils.getVersionName(SysSettingActivity.this));
        hasNewApk.setVisibility(View.GONE);
        // Clearing isUpdate here means a check that finds no newer version turns the update dialog
        // off again.
        isUpdate = false;
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showUpdateDeviceTokenByUserId(Object updateInfo) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginout_account:
                LoginOutActivity.start(this);
                break;
            case R.id.sys_only_wifi_switch://切换wifi控制是否开启wifi网络下载
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state; checked stores ONLY_WIFI false, matching the inverted
                // mapping in initView, and setChecked re-asserts the same state.
                if (sysOnlyWifiSwitch.isChecked()) {
                    Log.i("zq", "6666");
                    PreferencesUtils.putBoolean(SysSettingActivity.this, Constant.ONLY_WIFI, false);
                    sysOnlyWifiSwitch.setChecked(true);
                } else {
                    Log.i("zq", "9999");
                    PreferencesUtils.putBoolean(SysSettingActivity.this, Constant.ONLY_WIFI, true);
                    sysOnlyWifiSwitch.setChecked(false);
                }
                break;
            case R.id.sys_setting_back://返回
                finish();
                break;
            case R.id.sys_clear_cache_btn://清除缓存
                clearCachePop.showPopupWindow();
                break;
            case R.id.sys_about_btn://关于
                startActivity(SysAboutActivity.class);
                break;
            case R.id.sys_apk_update://Apk更新

                // If showDataSuccess found no newer version, the tap does nothing.
                if (isUpdate) {//是否显示更新dialog
                    UpdateDialog updateDialog = new UpdateDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("info", anDepict);
                    bundle.putString("isMust", "off");//必须更新的状态
                    updateDialog.setArguments(bundle);
                    updateDialog.show(getSupportFragmentManager(), "UpdateDialog");
                    // Confirming the dialog goes through againApplyPermissions instead of starting
                    // the download directly.
                    updateDialog.setOnUpdateListener(this::againApplyPermissions);
                }
                break;

            case R.id.user_policy_btn:  //用户协议
                startActivity(new Intent(this, ProtocolActivity.class));
                break;

            case R.id.user_privacy_btn:  //用户隐私
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("isPrivacy", true);
                startActivity(intent);
                break;

            case R.id.sys_out_login_btn://点击退出以后直接删除登录信息
                exitLoginPop.showPopupWindow();
                break;
            default:
        }
    }

    @Override
    public void onClearClick() {
        // Deletes under the directory captured by initData, then blanks the label instead of
        // recomputing the size.
        FileUtil.deleteFolderFile(files.getAbsolutePath(), true);
        sysSdcardSpace.setText("");
        clearCachePop.dismiss();
    }


    @Override
    public void onExitClick() {
        // Resets the stored user id to the default id, which onResume reads as logged out, and
        // clears the token both in preferences and in the DemoApplication static.
        PreferencesUtils.putInt(SysSettingActivity.this, Constant.USERIDKEY, Constant.USERDEFAULTID);
        PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, "");
        DemoApplication.userLoginToken = "";
        FileUtil.deleteFolderFile(DemoApplication.getAppContext().getExternalCacheDir().getAbsolutePath(), false);
        exitLoginPop.dismiss();
        // Subscribers receive this Message with what set to UPDATE_USERINFO and arg1 set to 28; a
        // LoginEvent follows as a separate post.
        Message exitMessage = new Message();
        exitMessage.what = Constant.UPDATE_USERINFO;
        exitMessage.arg1 = 28;
        EventBus.getDefault().post(exitMessage);//退出登录
        EventBus.getDefault().post(new LoginEvent());//隐藏购买按钮
        finish();
    }

    //开始申请获取权限状态
    private void againApplyPermissions() {
        // EasyPermissions.hasPermissions is true only when all three are granted; otherwise a
        // request with code 1 is made, and the download waits for onPermissionsGranted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已有权限就去下载
            Intent updateIntent = new Intent(this, UpdateService.class);
            updateIntent.putExtra("downloadUrl", updateUrl);
            startService(updateIntent);
        } else {
            //没有权限去开启
            EasyPermissions.requestPermissions(this, "需要开启您的下载功能,请打开权限", 1, perms);
        }
    }

    //用户同意权限后
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //下载
        Intent updateIntent = new Intent(this, UpdateService.class);
        // Starts the same download as the already-granted branch of againApplyPermissions, passing
        // updateUrl as downloadUrl; requestCode is not checked.
        updateIntent.putExtra("downloadUrl", updateUrl);
        startService(updateIntent);

    }

    /**
     * A denial leaves the update undone; tapping the update row again repeats the permission
     * check.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
