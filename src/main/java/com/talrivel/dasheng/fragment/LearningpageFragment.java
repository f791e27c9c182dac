/*
 * Hosts a study-center web page inside an AgentWeb view and connects it to native screens.
 * initView requests user info through the presenter and sets the login token as a cookie. It then
 * opens the page and exposes a JsCallBack named "android", so page scripts can open course, live
 * and replay screens, show the recharge popup, start WeChat binding or force a re-login. WeChat
 * authorization callbacks are turned into Messages for a main-looper handler, which passes the
 * WeChat user id back to the page. The replay callback and LiveResultEvent share a one-second
 * counter, and a live session of at least 30 seconds is recorded with the course ids saved by the
 * bridge. Long-pressing an inline base64 image offers to save it as a JPEG and asks the media
 * scanner to index it.
 */
package com.talrivel.dasheng.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.githang.statusbar.StatusBarCompat;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.RechargeActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MeFragmentContract;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.entity.LiveResultEvent;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.presenter.MeFragmentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.JsCallBack;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.RechargePop;
import com.talrivel.dasheng.widget.UsualDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 学习中心H5
 * <p>
 * PackageName : com.talrivel.dasheng.fragment
 */
public class LearningpageFragment extends BaseFragment<MeFragmentPresenter, PublicEntity> implements
        MeFragmentContract.View {

    /**
     * Assigned only inside getPresenter; initView, initData and doRetry all dereference it, so
     * getPresenter must have run before any of them.
     */
    private MeFragmentPresenter meFragmentPresenter;
    /**
     * Built in initView; onDestroy and the WeChat result handler dereference it.
     */
    private AgentWeb mAgentWeb;
    /**
     * Filled by LearningpageFragment_ViewBinding; the AgentWeb view is placed inside it.
     */
    FrameLayout h5RootView;
    /**
     * Also bound by the view binding; used only as the anchor when the recharge popup is shown.
     */
    View h5DialogView;
    private PublicEntity.EntityBean entity;
    private RechargePop rechargePop;
    private IntentFilter intentFilter;

    @Override
    protected void doRetry() {
        // A retry only requests user info again; the result arrives through showDataSuccess.
        meFragmentPresenter.getUserInfo();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.learning_frame;
    }

    @Override
    protected int injectTarget() {
        return R.id.h5_root_view;
    }

    @Override
    public MeFragmentPresenter getPresenter() {
        // Creates a new presenter on every call and also stores it in the field the other methods
        // use.
        return meFragmentPresenter = new MeFragmentPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // Attaches this view before the first request, so the presenter has a view to report
        // results to.
        meFragmentPresenter.attachView(this, getActivity());
        meFragmentPresenter.getUserInfo();
        // A stored user id equal to Constant.USERDEFAULTID means no user is logged in; the login
        // screen opens, but the page setup below still runs.
        if (PreferencesUtils.getInt(getActivity(),
                Constant.USERIDKEY) == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class,bundleHere);
        }

        String url = Address.STUDY_CENTER_URL;
        // The cast requires the fragment's context to be an Activity.
        StatusBarCompat.setStatusBarColor((Activity) getContext(), Color.parseColor("#eff6fe"));

        rechargePop = new RechargePop(getContext());
        // The popup passes back the chosen price, which is forwarded to RechargeActivity under
        // Constant.RECHARGE_PRICE.
        rechargePop.setOnRechargeItemClickLister(price -> {
            Bundle bundle = new Bundle();
            bundle.putDouble(Constant.RECHARGE_PRICE, price);
            startActivity(RechargeActivity.class, bundle);
        });

        // Both cookies are set for Address.H5URL before go(url), so the first page request already
        // carries the login token as msid and the noMobile flag.
        AgentWebConfig.syncCookie(Address.H5URL, "msid=" + DemoApplication.userLoginToken);
        AgentWebConfig.syncCookie(Address.H5URL, "noMobile=1");
        // The -1 values are MATCH_PARENT for both width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(h5RootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.main_color))
                .createAgentWeb()
                .ready()
                .go(url);

        // 长按网页中的base64图片时提示保存到相册
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Returning false for other hit types leaves the press to the WebView. Image and
        // anchored-image hits are always consumed, even when the target is not a data URL and no
        // dialog appears.
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            if (result.getType() != WebView.HitTestResult.IMAGE_TYPE && result.getType() !=
                    WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                return false;
            }
            // Only inline data:image URLs are offered for saving; an ordinary http image link
            // produces no dialog.
            if (!TextUtils.isEmpty(result.getExtra()) && result.getExtra().contains("data:image")) {
                UsualDialog dialog = new UsualDialog();
                dialog.setMessage("保存图片到手机相册");
                dialog.setOnPositiveClickListener("确定", () -> {
                    Log.i("wtf", "H5_image：" + result.getExtra());
                    // base64ToPicture can return null, and savePictureToAlbum then returns without
                    // writing anything.
                    savePictureToAlbum(getContext(), base64ToPicture(result.getExtra()));
                });
                dialog.setOnNegativeClickListener("取消", () -> {
                });
                dialog.show(getFragmentManager(), "SaveImageDialog");
            }
            return true;
        });

        // Each listener method runs when page JavaScript calls the matching method on the object
        // exposed as "android".
        JsCallBack callBack = new JsCallBack();
        callBack.setOnJsActionListener(new JsCallBack.OnJsActionListener() {
            //留给H5调用的接口
            @Override
            public void onBack() {
                // Reruns all of initView, which attaches the presenter again, requests user info,
                // re-syncs the cookies and builds a new AgentWeb.
                initView();
            }

            //h5上充值
            @Override
            public void onRecharge() {
                rechargePop.showPopupWindow(h5DialogView);
            }

            //学习中心绑定微信
            @Override
            public void onBindingWithWechat() {
                bindingWithWechat();
            }

            //普通课程、直播课程/小班课
            @Override
            public void onEnterCourse(String courseType, String courseId,
                                      String imgUrl, String courseName) {
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException for a non-numeric id. LIVE and
                // SMALL both open LiveDetailsActivity with only the id; any other type also passes
                // its type, image and name to CourseDetailActivity.
                bundle.putInt(Constant.COURSEID, Integer.parseInt(courseId));
                if ("LIVE".equals(courseType)) {
                    startActivity(LiveDetailsActivity.class, bundle);
                } else if ("SMALL".equals(courseType)) {
                    startActivity(LiveDetailsActivity.class, bundle);
                } else {
                    bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
                    bundle.putString(Constant.COURSE_IMG_KEY, imgUrl);
                    bundle.putString(Constant.COURSE_NAME, courseName);
                    startActivity(CourseDetailActivity.class, bundle);
                }
            }

            //h5调用方法进入直播课程详情
            @Override
            public void onEnterLive(String roomId, String courseType) {
                Bundle bundle = new Bundle();
                // For any courseType other than LIVE or SMALL, nothing opens; for example, "VIDEO"
                // with roomId "12" does nothing.
                bundle.putInt(Constant.COURSEID, Integer.parseInt(roomId));
                if ("LIVE".equals(courseType)) {
                    startActivity(LiveDetailsActivity.class, bundle);
                } else if ("SMALL".equals(courseType)) {
                    startActivity(LiveDetailsActivity.class, bundle);
                }
            }

            //点播课程的直播
            @Override
            public void onEnterLiveRoom(String accountId, String roomId, String userPwd, String courseId,
                                        String catalogId, String materialId) {
                // These ids are kept so that onLiveResult can report them when a live session
                // ends.
                LearningpageFragment.this.courseId = courseId;
                LearningpageFragment.this.catalogId = catalogId;
                LearningpageFragment.this.materialId = materialId;
                PreferencesUtils.getString(getContext(),
                        Constant.USER_NAME_KEY);
            }

            @Override
            public void onEnterClassLiveRoom(String roomId, String userPwd, String courseId,
                                             String catalogId, String materialId) {
                LearningpageFragment.this.courseId = courseId;
                LearningpageFragment.this.catalogId = catalogId;
                LearningpageFragment.this.materialId = materialId;
                PreferencesUtils.getString(getContext(),
                        Constant.USER_NAME_KEY);
            }

            @Override
            public void onReplay(String playType, String playTittle, String playToken,
                                 String playLine, String courseId, String catalogId,
                                 String materialId, String accountId, String roomNumber,
                                 String liveId, String serialNumber, String liveGenseeId) {
                // Every replay type stores the ids, but only VIDEO opens a screen and starts the
                // counter.
                LearningpageFragment.this.courseId = courseId;
                LearningpageFragment.this.catalogId = catalogId;
                LearningpageFragment.this.materialId = materialId;
                // VIDEO opens LocalVideoPlayActivity in replay mode with request code 200, resets
                // liveTime to 0 and schedules the first tick one second later.
                if ("VIDEO".equals(playType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.COURSE_NAME, playTittle);
                    bundle.putString(Constant.DOWNLOAD_VIDEOCODE, playToken);
                    bundle.putBoolean("isLiveBack", true);
                    startActivityForResult(LocalVideoPlayActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                    liveTime = 0;
                    Log.i("wtf", "liveTime：start");
                    liveHandler.postDelayed(liveRunnable, 1000);
                } else if ("LIVE".equals(playType)) {
                    PreferencesUtils.getString(getContext(),
                            Constant.USER_NAME_KEY).replaceAll("\\d+", "*");
                }
            }

            //JS日志
            @Override
            public void onJsLog(String log) {
                Log.i("wtf", "JS Log：" + log);
            }

            // 重新登录
            @Override
            public void reLogin() {
                // The user is sent to login, and the load_out string is shown as a short toast.
                LoginActivity.newInstance(getActivity(), false, 3);
                ToastUtil.showShort(getResources().getString(R.string.load_out));
            }
        });
        // Registers callBack with the page's JavaScript under the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", callBack);
    }

    /**
     * Null until a live or replay bridge call sets them; onLiveResult reads them.
     */
    private String courseId;
    private String catalogId;
    private String materialId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests user info, which initView also does.
        meFragmentPresenter.getUserInfo();

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        // Keeps only the inner entity of the result.
        entity = datas.getEntity();

    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }

    @Override
    public void showIntegralName(String name, boolean istop) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showCouponData(List<CouponActivityEntity.EntityBean> mData) {

    }

    @Override
    public void takeCouponSuccess(boolean isAllSuccess) {
    }

    @Override
    public void showCheckAgentSuccess(BaseBean<Integer> baseBean) {
    }

    @Override
    public void onDestroy() {
        // Clears the web disk cache and every cookie, including the msid token set in initView.
        AgentWebConfig.clearDiskCache(getContext());
        AgentWebConfig.removeAllCookies();
        // Stops the counter, so liveRunnable is not posted again after the fragment is gone.
        liveHandler.removeCallbacks(liveRunnable);
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Bound to the main looper, so the toast and the JavaScript call run on the main thread
     * whichever thread sends the message. Cancel is ignored. Returning false lets Handler's own
     * handleMessage run as well.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case MSG_CANCEL:
                break;
            case MSG_ERROR:
                Throwable throwable = (Throwable) msg.obj;
                ToastUtil.showShort("微信授权失败");
                break;
            case MSG_COMPLETE:
                Platform res = (Platform) msg.obj;
                // Calls the page function appBindAccountWxNextFn with the user id from the
                // authorized platform's stored data.
                mAgentWeb.getJsAccessEntrace().quickCallJs("appBindAccountWxNextFn", res.getDb
                        ().getUserId());
                break;
        }
        return false;
    });
    /**
     * Message codes shared by the listener and the handler; the listener puts the action in arg2,
     * which the handler does not read.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;

    private void bindingWithWechat() {
        // Gets the ShareSDK Wechat platform and sets a listener, so the authorize call below
        // reports through one of three callbacks.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.SSOSetting(false);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform authPlatform, int action, HashMap<String,
                    Object> result) {

                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = action;
                msg.obj = authPlatform;

                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform authPlatform, int action, Throwable throwable) {

                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = action;
                msg.obj = throwable;

                handler.sendMessage(msg);
                // The error is both posted to the handler and printed.
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform authPlatform, int action) {

                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = action;
                msg.obj = authPlatform;

                handler.sendMessage(msg);
            }
        });
        platform.authorize();
    }

    /**
     * Expects a data URL such as "data:image/png;base64,AAAA" and decodes the part between the
     * first and second commas. It returns null when there is no comma or when the bytes are not a
     * decodable image. Base64.decode throws IllegalArgumentException on malformed base64.
     */
    public Bitmap base64ToPicture(String base64Pic) {
        if (!TextUtils.isEmpty(base64Pic) && base64Pic.contains(",")) {
            String[] arr = base64Pic.split(",");
            byte[] bytes = Base64.decode(arr[1], Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    /**
     * 保存图片到图库
     */
    public void savePictureToAlbum(Context mContext, Bitmap bmp) {
        // A null bitmap from a failed decode ends here without any message.
        if (bmp == null) {
            return;
        }

        // 保存图片
        String storePath = Environment.getExternalStorageDirectory().getPath() + "/shareImage/";
        // The file is named by wall-clock time in milliseconds, e.g. 1700000000000.jpg.
        String picName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(storePath + picName);
        try {
            // mkdirs creates shareImage if it is missing; createNewFile then makes the empty file
            // before it is opened for writing.
            if (!appDir.exists()) {
                appDir.getParentFile().mkdirs();
                appDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(appDir);
            // Writes the JPEG at quality 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Toast提示
            Toast.makeText(getContext(), "已保存到手机相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // A failed write is reported, and no gallery scan is asked for.
            e.printStackTrace();
            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + storePath + picName)));
    }

    private int LIVE_REQUEST_CODE = 100;
    /**
     * Passed as the request code when a VIDEO replay is started.
     */
    private int LIVE_BACK_REQUEST_CODE = 200;

    /**
     * Counts roughly one unit per second while a live session or replay is being timed.
     */
    private int liveTime;
    private Handler liveHandler = new Handler();
    /**
     * The runnable reposts itself every second, so it keeps running until onLiveResult or
     * onDestroy removes it.
     */
    Runnable liveRunnable = new Runnable() {
        @Override
        public void run() {
            liveTime++;
            Log.i("wtf", "liveTime：run - " + liveTime);
            liveHandler.postDelayed(this, 1000);
        }
    };

    /**
     * EventBus delivers this on the main thread. A start event resets the counter and starts it. A
     * stop event removes the runnable, and a session of 30 or more ticks is recorded. For example,
     * 45 ticks sends "45" as LIVE with FINISH_YES, while 29 ticks records nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveResult(LiveResultEvent event) {
        if (event.isStart()) {
            Log.i("wtf", "liveTime：start");
            liveTime = 0;
            liveHandler.postDelayed(liveRunnable, 1000);
        } else {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            if (liveTime >= 30) {
                Log.i("wtf", "小班课直播统计调用");
                // courseId is passed in both the first and the sixth positions.
                RecordStudyTools.getInstance().savePlayRecordFlow(courseId, catalogId, String.valueOf(liveTime), "LIVE",
                        Constant.FINISH_YES, courseId, materialId);
            }
        }
    }

}
