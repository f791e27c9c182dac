/*
 * Shows and edits the signed-in user's profile. It fills its views from a profile object passed in
 * the launching Intent, then keeps them current from three sources: EventBus messages from edit
 * screens, presenter replies after updates, and local state for gender and birthday. Gender and
 * birthday are sent through the presenter, and applyResult then shows whichever one was sent last,
 * decided by the isUpdateBirthday flag. A new avatar passes through a permission check, the photo
 * picker, Luban compression, a square Crop, an upload, and a second presenter call that saves the
 * returned URL. The Activity registers with EventBus in initData and unregisters in
 * unRegisterSomething.
 */
package com.talrivel.dasheng.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PersonalCenterContract;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.PersonalCenterPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.ChangeSexPop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人中心页面
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter, PublicEntity> implements EasyPermissions.PermissionCallbacks, PersonalCenterContract.View, ChangeSexPop.OnSexClickListener {
    /**
     * Shows the avatar from the profile extra at start, then the uploaded URL after a successful
     * avatar save.
     */
    @BindView(R.id.personal_avator_simg)
    SimpleDraweeView personalAvatorSimg;
    /**
     * Set only in getPresenter. initData calls attachView on it, so it relies on getPresenter
     * having run before initData.
     */
    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * Copies of the values now shown. userMobileNum and userEmailNum are handed to the binding
     * screen when the user changes an existing phone number or email.
     */
    private String userNickName, userEmailNum, userMobileNum, userInfo, userRealName;
    @BindView(R.id.personal_userNickname)
    TextView personalUserNickname;
    @BindView(R.id.personal_userRealName)
    TextView personalUserRealName;
    @BindView(R.id.personal_userSex)
    TextView personalUserSex;
    @BindView(R.id.personal_phoneNum)
    TextView personalPhoneNum;
    @BindView(R.id.personal_email)
    TextView personalEmail;
    @BindView(R.id.personal_sign)
    TextView personalSign;
    private String imgPath;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * Profile read from the Intent extra in getMeData. Nothing else reassigns it.
     */
    private PublicEntity.EntityBean entity;
    /**
     * Recreated for each picker result. After a crop it holds exactly one file, which is then
     * uploaded.
     */
    private ArrayList<File> files;
    /**
     * Last gender sent from the popup, 0, 1 or 2. applyResult reads it when isUpdateBirthday is
     * false.
     */
    private int currentGender = 0;
    private ChangeSexPop changeSexPop;
    /**
     * True only while a birthday update is pending. It makes applyResult show birthdayStr instead
     * of gender. applyResult and onSexClick both reset it.
     */
    private boolean isUpdateBirthday;
    /**
     * Built without zero padding, e.g. year 1990, month index 2, day 5 gives "1990-3-5".
     */
    private String birthdayStr;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.personal_stateView);
    }

    @Override
    public PersonalCenterPresenter getPresenter() {
        // Creates a new presenter on each call and keeps it in the field that later calls use.
        personalCenterPresenter = new PersonalCenterPresenter(this);
        return personalCenterPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initData() {
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
        personalCenterPresenter.attachView(this, this);
        // Fills the views before the popup is built. Any failure here other than the avatar load
        // leaves the screen partly filled.
        getMeData();
        changeSexPop = new ChangeSexPop(this);
        changeSexPop.setOnSexClickListener(this);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {
    }

    /**
     * 获得传递过来的用户信息
     */
    private void getMeData() {
        // The caller must supply this extra, because every following line dereferences entity.
        // Only the avatar load below is wrapped in a try.
        entity = (PublicEntity.EntityBean) getIntent().getSerializableExtra(Constant.PERSONAL_INFO);
        try {
            //保证输入框和各个变量名 对象对应
            if (entity.getAvatar() != null) {
                // The try lets an avatar failure be logged while the text fields still fill.
                personalAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, entity.getAvatar()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        userNickName = entity.getNickname();

        if (!TextUtils.isEmpty(entity.getBirthday())) {
            // Keeps the first ten characters, e.g. "1990-03-05 00:00:00" becomes "1990-03-05". A
            // non-empty value shorter than ten characters would throw
            // StringIndexOutOfBoundsException.
            tvBirthday.setText(entity.getBirthday().substring(0, 10));
        }

        if (TextUtils.isEmpty(userNickName)) {
            // With no nickname, the mobile number is shown instead, but userNickName keeps the
            // empty value.
            personalUserNickname.setText(entity.getMobile());

        } else {
            personalUserNickname.setText(userNickName);
        }
        userRealName = entity.getRealName();
        personalUserRealName.setText(userRealName);
        // Gender codes outside 0–2 leave the layout's default text in place.
        switch (entity.getGender()) {
            case 0:
                personalUserSex.setText(getResources().getString(R.string.sex_0));
                break;
            case 1:
                personalUserSex.setText(getResources().getString(R.string.sex_1));
                break;
            case 2:
                personalUserSex.setText(getResources().getString(R.string.sex_2));
                break;
        }
        userMobileNum = entity.getMobile();
        personalPhoneNum.setText(userMobileNum);
        userEmailNum = entity.getEmail();
        personalEmail.setText(userEmailNum);
        userInfo = entity.getUserInfo();
        personalSign.setText(userInfo);
    }


    /**
     * Tells the two replies apart by an exact match on the server message. Any other text is
     * treated as a profile update, and every field except birthday is refilled from the returned
     * entity.
     */
    @Override
    public void showDataSuccess(PublicEntity datas) {
        //修改头像后服务器返回成功
        if (datas.getMessage().equals("头像保存成功")) {
            // avatarUrl was stored by updateImg just before updataUserAvatar was called, so it
            // matches the image the server accepted.
            personalAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, avatarUrl));
            // Tells other EventBus subscribers that the avatar changed. arg1 carries 28 as the
            // success marker they check.
            Message msg = new Message();
            msg.what = Constant.UPDATE_USERINFO;//头像改变的消息
            msg.arg1 = 28;//服务器返回数据成功
            EventBus.getDefault().post(msg);
        } else { //修改昵称等 服务器返回成功
            userNickName = datas.getEntity().getNickname();
            personalUserNickname.setText(userNickName);
            userRealName = datas.getEntity().getRealName();
            personalUserRealName.setText(userRealName);
            switch (datas.getEntity().getGender()) {
                case 0:
                    personalUserSex.setText(getResources().getString(R.string.sex_0));
                    break;
                case 1:
                    personalUserSex.setText(getResources().getString(R.string.sex_1));
                    break;
                case 2:
                    personalUserSex.setText(getResources().getString(R.string.sex_2));
                    break;

            }
            userMobileNum = datas.getEntity().getMobile();
            personalPhoneNum.setText(userMobileNum);
            userEmailNum = datas.getEntity().getEmail();
            personalEmail.setText(userEmailNum);
            userInfo = datas.getEntity().getUserInfo();
            personalSign.setText(userInfo);
        }
    }

    /**
     * 修改用户个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeUserInfoMsg(Message msg) {
        // Runs on the main thread. Each case casts msg.obj to String, so a sender must put a
        // String there or the cast throws ClassCastException. Unknown what codes are ignored.
        switch (msg.what) {
            case Constant.UPDATE_USERINFO_NICKNAME://昵称改变
                userNickName = (String) msg.obj;
                personalUserNickname.setText(userNickName);
                break;
            case Constant.UPDATE_USERINFO_REALNAME://真实姓名改变
                userRealName = (String) msg.obj;
                personalUserRealName.setText(userRealName);
                break;
            case Constant.UPDATE_USERINFO_PHONENUM://手机号改变
                userMobileNum = (String) msg.obj;
                personalPhoneNum.setText(userMobileNum);
                break;
            case Constant.UPDATE_USERINFO_EMAIL://邮箱改变
                userEmailNum = (String) msg.obj;
                personalEmail.setText(userEmailNum);
                break;
            case Constant.UPDATE_USERINFO_SIGN://个性签名改变
                userInfo = (String) msg.obj;
                personalSign.setText(userInfo);
                break;
        }
    }

    @Override
    public void applyResult() {
        // The flag records which update was sent last. Birthday uses the pending text, and
        // otherwise the gender stored by onSexClick is shown.
        if (isUpdateBirthday) {
            tvBirthday.setText(birthdayStr);
            // Reset so a later gender update does not show the birthday again.
            isUpdateBirthday = false;
        } else {
            switch (currentGender) {
                case 0:
                    personalUserSex.setText(getResources().getString(R.string.sex_0));
                    break;
                case 1:
                    personalUserSex.setText(getResources().getString(R.string.sex_1));
                    break;
                case 2:
                    personalUserSex.setText(getResources().getString(R.string.sex_2));
                    break;
            }
        }
    }


    private void datePickerDialog() {
        // The dialog opens on today's date, and those values are also the bound for the check
        // below.
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR); //获取当前年份
        final int month = c.get(Calendar.MONTH);//获取当前月份
        final int day = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> {
            // DatePicker months start at 0, so January arrives as 0 and is stored as 1.
            monthOfYear = monthOfYear + 1;
            birthdayStr = year1 + "-" + monthOfYear + "-" + dayOfMonth;
            // The pattern parses the unpadded strings built here, such as "1990-3-5", because
            // SimpleDateFormat is lenient by default.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date mydate = sdf.parse(year + "-" + (month + 1) + "-" + day);
                Date date1 = sdf.parse(year1 + "-" + monthOfYear + "-" + dayOfMonth);
                // before() is strict, so picking today's date is rejected along with any future
                // date.
                if (date1.before(mydate)) {
                    //如果待比较的日期在当前时间之前
                    personalCenterPresenter.updateUserInfo(null, null, year1 + "-" + monthOfYear + "-" + dayOfMonth);
                    isUpdateBirthday = true;
                } else {
                    isUpdateBirthday = false;
                    showShortToast("生日时间应在当前时间之前");
                }
            } catch (Exception e) {
                // On a parse failure no request is sent and the flag stays false.
                isUpdateBirthday = false;
                e.printStackTrace();
            }

        }, year, month, day);
        datePickerDialog.show();
    }


    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    @Override
    public void unRegisterSomething() {
        // Guarded so a second call, or a call when initData never registered, does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A new Bundle is made per case, so extras from one target never reach another.
     */
    @OnClick({R.id.ll_birthday, R.id.personal_title_back, R.id.personal_binding_layout, R.id.personal_address_layout, R.id.personage_learning_layout, R.id.personal_change_avator, R.id.personal_nickNameLayout, R.id.personal_realName_layout, R.id.personal_sex_layout, R.id.personal_bindingPhone_layout, R.id.personal_bindingEmail_layout, R.id.personal_change_pwd_layout, R.id.personal_sign_layout, R.id.personal_learning_layout})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.personal_title_back://点击返回当前页面
                finish();
                break;
            case R.id.personal_binding_layout://点击绑定页面
                startActivity(BindingActivity.class);
                break;
            case R.id.personal_address_layout://点击收货地址页面
                bundle = new Bundle();
                bundle.putInt("tag", Constant.PAGE_ADDRESS);
                bundle.putString("url", Address.ADDRESS_URL);
                startActivity(H5Activity.class, bundle);
                break;
            case R.id.personage_learning_layout://点击个人学习情况页面
                startActivity(PersonageActivity.class);
                break;
            case R.id.personal_change_avator://点击修改头像
                choicePhotoWrapper();
                break;
            case R.id.personal_nickNameLayout://点击昵称 跳转到修改用户信息页面 并传递参数
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_NICKNAME);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_realName_layout://点击真实姓名 跳转到修改用户信息页面 并传递参数
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_REALNAME);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_sex_layout://点击性别 弹出选择性别窗口
                changeSexPop.showPopupWindow();
                break;
            case R.id.personal_bindingPhone_layout://点击手机号 跳转到绑定手机号页面
                // An empty phone label opens the screen in bind mode with no number. Otherwise it
                // opens in change mode with the current number.
                if (TextUtils.isEmpty(personalPhoneNum.getText().toString().trim())) {
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                    startActivity(BindingPersonalActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_PHONENUM);
                    bundle.putString(Constant.USERMOBILENUM_KEY, userMobileNum);
                    startActivity(BindingPersonalActivity.class, bundle);
                }
                break;
            case R.id.personal_bindingEmail_layout://点击邮箱 跳转到绑定邮箱页面
                if (TextUtils.isEmpty(personalEmail.getText().toString().trim())) {
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_EMAIL);
                    startActivity(BindingPersonalActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_EMAIL);
                    bundle.putString(Constant.USEREMAILNUM_KEY, userEmailNum);
                    startActivity(BindingPersonalActivity.class, bundle);
                }
                break;
            case R.id.personal_change_pwd_layout://点击修改密码页面
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_PWD);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_sign_layout://点击个性签名 跳转到修改用户信息页面 并传递参数
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_SIGN);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;

            case R.id.personal_learning_layout://已上课程点击还有学习情况页面
                startActivity(LearningActivity.class);
                break;
            case R.id.ll_birthday:
                // The birthday can be set only while the label is empty or still shows the
                // placeholder prompt. Once a birthday is shown, further edits are refused.
                if (tvBirthday.getText().toString().trim().equals("填写生日有惊喜哦") || TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
                    datePickerDialog();
                } else {
                    showShortToast("生日不可二次修改");
                }
                break;
        }
    }


    /**
     * 激活一个图片选择器(单选)
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // @AfterPermissionGranted makes EasyPermissions call this method again after both
        // permissions are granted under request code 1. That second call then takes the
        // hasPermissions branch.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, new File(Environment.getExternalStorageDirectory(), Address.PICCACHE), REQUEST_CODE_CHOOSE_PHOTO, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    /**
     * Both codes are 1. onPermissionsDenied matches the literal 1, and the picker result is
     * matched by requestCode in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // A fresh list for each pick, so the crop branch below has a list to fill.
            files = new ArrayList<>();
            //处理选择后的图片
            compressWithLs(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri cropUri = Crop.getOutput(data);
            //返回图片的路径
            String s = cropUri.toString().replace("file://", "");
            File file = new File(s);
            // Clearing before adding leaves exactly one file, so the size check passes and one
            // image is uploaded.
            if (files != null && files.size() > 0) {
                files.clear();
            }
            files.add(file);
            if (files.size() == 1) {
                personalCenterPresenter.updateImg(files);
            }
        }
    }

    /**
     * Luban leaves images under 100 KB uncompressed and writes the others to the cache folder.
     * Each success then starts a square crop into the same avatar.jpg, so a later crop overwrites
     * an earlier one.
     */
    private void compressWithLs(List<String> photos) {
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        Log.i("yeyeye", file.getAbsolutePath());
                        Crop.of(Uri.parse("file://" + file.getAbsolutePath()), Uri.fromFile(new File(getPath(), "avatar.jpg"))).asSquare().start(PersonalCenterActivity.this);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failures only show a toast, so no crop starts and nothing is
                        // uploaded.
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }

    //压缩图片要保存的地方
    private String getPath() {
        // mkdirs returns false when the folder already exists, and that result is ignored, so the
        // path is returned either way.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Written by updateImg and read by showDataSuccess once the avatar save succeeds.
     */
    private String avatarUrl;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 1 is REQUEST_CODE_PERMISSION_PHOTO_PICKER, the only request this screen makes.
        switch (requestCode) {
            case 1:
                ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
                break;
        }

    }

    @Override
    public void updateImg(ImgEntity imgEntity) {
        for (Map.Entry entry : imgEntity.getEntity().entrySet()) {
            Log.i("wtf", "头像上传成功返回：" + "Key = " + (String) entry.getKey() + ", Value = " + (String) entry.getValue());
            avatarUrl = (String) entry.getValue();
        }
        personalCenterPresenter.updataUserAvatar(avatarUrl);
    }

    @Override
    public void onSexClick(int sexState) {
        isUpdateBirthday = false;
        switch (sexState) {
            case 1:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(1), null);
                currentGender = 1;
                break;
            case 2:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(2), null);
                currentGender = 2;
                break;
            case 0:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(0), null);
                currentGender = 0;
                break;

        }
        changeSexPop.dismiss();
    }
}
