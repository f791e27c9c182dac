/*
 * Shows the user's profile header and menu entries, driving MeFragmentPresenter and reacting to
 * its callbacks. refresh runs on first load, when the fragment is shown again, on retry and on a
 * login-state EventBus message. A logged-out user gets placeholder text and no requests; a
 * logged-in user triggers loads of user info, unread count and integral name, plus the coupon list
 * until its dialog has been shown. Menu clicks go through onViewClicked, which sends logged-out
 * users to login except for setting and customer service. The couponShown and toPromotion flags
 * tie a request to its later callback.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CouponActivity;
import com.talrivel.dasheng.activity.DateCheckInActivity;
import com.talrivel.dasheng.activity.EquipmentActivity;
import com.talrivel.dasheng.activity.H5Activity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MyAccountActivity;
import com.talrivel.dasheng.activity.MyCourseAct;
import com.talrivel.dasheng.activity.MyMemberActivity;
import com.talrivel.dasheng.activity.MyMsgActivity;
import com.talrivel.dasheng.activity.MyOrderActivity;
import com.talrivel.dasheng.activity.MyPlayHisToryAct;
import com.talrivel.dasheng.activity.MyQuestionActivity;
import com.talrivel.dasheng.activity.MyTopicActivity;
import com.talrivel.dasheng.activity.PersonalCenterActivity;
import com.talrivel.dasheng.activity.PromotionCenterActivity;
import com.talrivel.dasheng.activity.SysFeedBackActivity;
import com.talrivel.dasheng.activity.SysSettingActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MeFragmentContract;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.dasheng.presenter.MeFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.TakeCouponDialog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：头像昵称签名、未读消息数、可领的优惠券，以及课程、订单、账户、设置等入口；未登录时点击先去登录
 */
public class MeFragment extends BaseFragment<MeFragmentPresenter, PublicEntity> implements MeFragmentContract.View {
    /**
     * The three H5 pages are built on Address.H5URL; credit and work open in H5Activity with a
     * page tag, while service opens in WebBrowserActivity.
     */
    private static final String CREDIT_URL = Address.H5URL + "/mobile/uc/integral";
    private static final String WORK_URL = Address.H5URL + "/mobile/uc/work";
    private static final String SERVICE_URL = Address.H5URL + "/mobile/service";
    /**
     * None of these views is looked up in this class; they must be assigned before initView runs,
     * since initView and refresh use them directly.
     */
    SimpleDraweeView meAvatorSimg;
    TextView meMyMember;
    TextView meNickName;
    TextView meSignText;
    TextView messageNumTv;
    TextView myCreditTv;
    TextView meSetting;
    ImageView applyPromotion;
    ImageView meIsVip;
    ImageView hasLiveImage;
    View memberLine;
    /**
     * Created once in initView and reused, so each coupon load pushes new data into the same
     * dialog.
     */
    private TakeCouponDialog takeCouponDialog;
    /**
     * Latest user from getUserInfo; it stays null until that answer arrives, and while null the
     * personal-center click refetches instead of opening.
     */
    private PublicEntity.EntityBean user;
    /**
     * couponShown stops the coupon dialog from reopening on every refresh until a login-state
     * message resets it; toPromotion marks that checkAgentUser was started by a click, so only
     * that answer navigates.
     */
    private boolean couponShown, toPromotion;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public MeFragmentPresenter getPresenter() {
        return new MeFragmentPresenter(getActivity());
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getActivity());
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // 设置只绑定了控件，点击在这里设
        meSetting.setOnClickListener(this::onViewClicked);
        takeCouponDialog = new TakeCouponDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refresh();
    }

    @Override
    protected void showFragment() {
        // Refreshing here means a login or logout made on another screen shows up when this
        // fragment is shown again.
        refresh();
    }

    private void refresh() {
        // refresh is the only place in this class that sets localUserId; clicks and coupon
        // requests use the value read here, so they can lag a login until the next refresh.
        localUserId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        // sealSwitch 为 1 时不显示会员
        int member = DemoApplication.sealSwitch == 1 ? View.GONE : View.VISIBLE;
        meMyMember.setVisibility(member);
        memberLine.setVisibility(member);
        // USERDEFAULTID marks a logged-out user: show placeholders, hide the badges and return
        // before any request is made.
        if (localUserId == Constant.USERDEFAULTID) {
            meNickName.setText("登录/注册");
            meSignText.setText("登录后可查看课程和订单");
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            messageNumTv.setVisibility(View.GONE);
            meIsVip.setVisibility(View.GONE);
            applyPromotion.setVisibility(View.GONE);
            return;
        }
        mPresenter.getUserInfo();
        mPresenter.getUserUnReadMsg();
        mPresenter.getIntegralName();
        // The coupon list is requested only until the dialog has been shown once; e.g. returning
        // to this fragment later skips the request until the next login-state message.
        if (!couponShown) mPresenter.getCouponList(String.valueOf(localUserId));
    }

    /**
     * 登录、退出登录(what UPDATE_USERINFO)后刷新；个人中心改昵称(UPDATE_USERINFO_NICKNAME)、签名(UPDATE_USERINFO_SIGN)时同步
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateUserInfo(Message message) {
        // Because the subscription is sticky, a Message posted sticky before this fragment
        // registered is delivered on registration; the base handler runs first, then message.what
        // picks the branch.
        super.updateUserInfo(message);
        // The getView() check skips refresh while no view exists; couponShown is reset so a newly
        // logged-in user can see the coupon dialog.
        if (message.what == Constant.UPDATE_USERINFO && getView() != null) {
            couponShown = false;
            refresh();
        } else if (message.what == Constant.UPDATE_USERINFO_NICKNAME && meNickName != null) {
            // The new text arrives in message.obj, which must be a String for this cast.
            meNickName.setText((String) message.obj);
        } else if (message.what == Constant.UPDATE_USERINFO_SIGN && meSignText != null) {
            meSignText.setText((String) message.obj);
        }
    }

    public void onViewClicked(View view) {
        // Dispatch is by view id: setting and customer service open without login, any other id
        // opens login when logged out, and otherwise the switch picks the screen; an id not in the
        // switch does nothing.
        int id = view.getId();
        // 设置、客服不用登录
        if (id == R.id.me_my_setting) {
            startActivity(SysSettingActivity.class);
            return;
        } else if (id == R.id.me_my_customer_service) {
            WebBrowserActivity.start(getActivity(), SERVICE_URL, "在线客服");
            return;
        }
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        // One Bundle is made per click and filled only by the cases that need extras.
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.me_avator_simg:
            case R.id.me_personal_center:
                // 个人中心显示的是这里取到的用户信息，还没取到就先取
                if (user == null) {
                    mPresenter.getUserInfo();
                    break;
                }
                bundle.putSerializable(Constant.PERSONAL_INFO, user);
                startActivity(PersonalCenterActivity.class, bundle);
                break;
            case R.id.me_my_course:
                startActivity(MyCourseAct.class);
                break;
            case R.id.me_my_download:
                bundle.putBoolean("download", true);
                startActivity(MyCourseAct.class, bundle);
                break;
            case R.id.me_my_exam:
                startActivity(ExamMyHistoryActivity.class);
                break;
            case R.id.me_my_order:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.me_my_ticket:
                startActivity(CouponActivity.class);
                break;
            case R.id.me_my_account:
                startActivity(MyAccountActivity.class);
                break;
            case R.id.me_my_member:
                // Member and equipment screens take name and avatar from the preferences written
                // in showDataSuccess; member uses the Constant keys, equipment the plain keys
                // "userName" and "userAvatarUrl".
                bundle.putString(Constant.USER_NAME_KEY, PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                bundle.putString(Constant.USER_HEAD_URL, PreferencesUtils.getString(mContext, Constant.USER_HEAD_URL));
                startActivity(MyMemberActivity.class, bundle);
                break;
            case R.id.me_my_popularize:
                // The flag makes showCheckAgentSuccess navigate or show a toast for this click;
                // without it the answer only updates the apply badge.
                toPromotion = true;
                mPresenter.checkAgentUser();
                break;
            case R.id.me_message:
            case R.id.me_my_msg:
                startActivity(MyMsgActivity.class);
                break;
            case R.id.me_my_feedback:
                startActivity(SysFeedBackActivity.class);
                break;
            case R.id.me_my_question:
                startActivity(MyQuestionActivity.class);
                break;
            case R.id.me_my_topic:
                startActivity(MyTopicActivity.class);
                break;
            case R.id.me_my_playHistory:
                startActivity(MyPlayHisToryAct.class);
                break;
            case R.id.me_check_in:
                startActivity(DateCheckInActivity.class);
                break;
            case R.id.me_my_equipment:
                bundle.putString("userName", PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                bundle.putString("userAvatarUrl", PreferencesUtils.getString(mContext, Constant.USER_HEAD_URL));
                startActivity(EquipmentActivity.class, bundle);
                break;
            case R.id.me_my_credit:
                openH5(Constant.PAGE_CREDIT, CREDIT_URL);
                break;
            case R.id.me_my_work:
                openH5(Constant.PAGE_MY_WORK, WORK_URL);
                break;
        }
    }

    /**
     * H5Activity receives a page tag and a URL under "tag" and "url"; e.g. the credit entry sends
     * PAGE_CREDIT with H5URL plus "/mobile/uc/integral".
     */
    private void openH5(int tag, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("url", url);
        startActivity(H5Activity.class, bundle);
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        // A null entity leaves both the header and user unchanged.
        if (datas.getEntity() == null) return;
        user = datas.getEntity();
        // The display name falls back from nickname to mobile to email, and the first non-empty
        // one wins; e.g. an empty nickname with a mobile set shows the mobile.
        String name = !TextUtils.isEmpty(user.getNickname()) ? user.getNickname()
                : !TextUtils.isEmpty(user.getMobile()) ? user.getMobile() : user.getEmail();
        meNickName.setText(name);
        meSignText.setText(TextUtils.isEmpty(user.getUserInfo()) ? "这个人很懒，什么都没有留下" : user.getUserInfo());
        if (TextUtils.isEmpty(user.getAvatar())) {
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        } else {
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, user.getAvatar()));
        }
        // Name and avatar are saved to preferences for the member and equipment entries to read
        // later; the avatar is saved even when empty.
        PreferencesUtils.putString(mContext, Constant.USER_NAME_KEY, name);
        PreferencesUtils.putString(mContext, Constant.USER_HEAD_URL, user.getAvatar());
    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity userUnreadMsgEntity) {
        // 未读数可能是数字，也可能在一个对象里
        Object entity = userUnreadMsgEntity.getEntity();
        // When entity is a non-empty Map, its first value in iteration order is taken as the
        // count; an empty map, null or a non-number gives 0 and hides the badge.
        if (entity instanceof Map && !((Map<?, ?>) entity).isEmpty()) entity = ((Map<?, ?>) entity).values().iterator().next();
        int count = entity instanceof Number ? ((Number) entity).intValue() : 0;
        messageNumTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is capped at two digits; e.g. 150 shows "99+" and 7 shows "7".
        messageNumTv.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void showIntegralName(String name, boolean notLive) {
        // An empty name keeps the label's current text; notLive set to true hides hasLiveImage.
        if (!TextUtils.isEmpty(name)) myCreditTv.setText("我的" + name);
        hasLiveImage.setVisibility(notLive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCouponData(List<CouponActivityEntity.EntityBean> entity) {
        boolean canTake = false;
        // canTake ends true if any coupon is not yet received; with no such coupon, or a fragment
        // no longer added, nothing happens.
        for (CouponActivityEntity.EntityBean bean : entity) canTake |= !bean.isReceive();
        if (!canTake || !isAdded()) return;
        // Data is set on the dialog before the couponShown check, so after a single take the
        // reloaded list updates the open dialog without showing it a second time.
        takeCouponDialog.setCouponData(entity);
        if (couponShown) return;
        couponShown = true;
        takeCouponDialog.setOnTakeCouponListener(new TakeCouponDialog.OnTakeCouponListener() {
            @Override
            public void onTakeCoupon(String couponId) {
                mPresenter.takeCourseCoupon(String.valueOf(localUserId), couponId, false);
            }

            @Override
            public void onTakeAllCoupon(String couponIds) {
                mPresenter.takeCourseCoupon(String.valueOf(localUserId), couponIds, true);
            }
        });
        // The listener is attached only when the dialog is first shown; each take goes back
        // through the presenter, and its answer comes back to takeCouponSuccess.
        takeCouponDialog.show(getChildFragmentManager(), "TakeCouponDialog");
    }

    @Override
    public void takeCouponSuccess(boolean isAll) {
        // Taking all closes the dialog; taking one reloads the list, which returns through
        // showCouponData to update the dialog.
        if (isAll) {
            takeCouponDialog.cancel();
        } else {
            mPresenter.getCouponList(String.valueOf(localUserId));
        }
    }

    @Override
    public void showCheckAgentSuccess(BaseBean<Integer> beanBaseBean) {
        // A null entity or a value of 0 or less counts as not an agent, which shows the apply
        // badge.
        boolean isAgent = beanBaseBean.getEntity() != null && beanBaseBean.getEntity() > 0;
        applyPromotion.setVisibility(isAgent ? View.GONE : View.VISIBLE);
        if (!toPromotion) return;
        toPromotion = false;
        // An agent opens PromotionCenterActivity with the server message as "explain"; anyone else
        // gets that message, or a default text, as a toast.
        if (isAgent) {
            Bundle bundle = new Bundle();
            bundle.putString("explain", beanBaseBean.getMessage());
            startActivity(PromotionCenterActivity.class, bundle);
        } else {
            showShortToast(TextUtils.isEmpty(beanBaseBean.getMessage()) ? "您还不是推广员" : beanBaseBean.getMessage());
        }
    }

    @Override
    public void showDataError(String errorMessage) {
        // Clearing toPromotion on any error keeps a later check result from acting on an old
        // click.
        toPromotion = false;
        if (!TextUtils.isEmpty(errorMessage)) showShortToast(errorMessage);
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void unRegisterSomething() {
        // Undoes the registration from initView; the isRegistered check skips the call when the
        // registration is already gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doRetry() {
        // Retry reruns the same refresh, including its logged-out shortcut.
        refresh();
    }

    @Override
    public void setAdapter() {
    }
}
