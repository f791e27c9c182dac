/*
 * Hosts a web page in an AgentWeb view and exposes a JsCallBack object named "android" so page
 * script can drive native actions: closing the screen, showing the recharge popup, WeChat account
 * binding, opening course or live screens, starting replays and forcing a new login. initData
 * reads the "url" and "tag" extras, colours the status bar per tag, syncs cookies, loads the page
 * and wires every listener. Course, catalog and material ids sent by the script are kept in fields
 * so that later viewing-time reports from onActivityResult or onLiveResult are attributed to them.
 * Viewing time is counted once per second in liveTime by liveRunnable on liveHandler. WeChat
 * authorization results travel through a main-looper handler back into page script.
 */
package com.talrivel.dasheng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.githang.statusbar.StatusBarCompat;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.entity.LiveResultEvent;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5Activity extends BaseActivity {


    /**
     * Message codes set by the listener in bindingWithWechat and read by handler.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;
    @BindView(R.id.h5_root_view)
    FrameLayout h5RootView;
    @BindView(R.id.h5_dialog_view)
    View h5DialogView;
    private AgentWeb mAgentWeb;
    private RechargePop rechargePop;
    private String courseId;
    private String catalogId;
    private String materialId;
    /**
     * Runs on the main looper whatever thread ShareSDK calls the listener on, so the WebView is
     * touched on the UI thread; cancel is ignored, error is logged, and completion passes the
     * WeChat user id to the page function appBindAccountWxNextFn.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case MSG_CANCEL:
                break;
            case MSG_ERROR:
                Log.d("H5Activity", "失败:" + ((Throwable) msg.obj).getMessage());
                break;
            case MSG_COMPLETE:
                Platform platform = (Platform) msg.obj;
                mAgentWeb.getJsAccessEntrace().quickCallJs("appBindAccountWxNextFn", platform.getDb().getUserId());
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which a plain Handler
        // leaves empty.
        return false;
    });

    @Override
    protected View injectTarget() {
        return findViewById(R.id.h5_root_view);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // An absent tag yields 0, and a tag matching no case below leaves the status bar colour as
        // it was.
        int tag = intent.getIntExtra("tag", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
        Log.e("sssss1111", url);
        Log.e("sssss2222", tag + "");
        switch (tag) {
            case Constant.PAGE_ACCOUNT:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f1624d"));
                break;
            case Constant.PAGE_CREDIT:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
                break;
            case Constant.PAGE_ADDRESS:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
                break;
            case Constant.PAGE_STUDY_CENTER:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#eff6fe"));
                break;
            case Constant.PAGE_LIVE_SCHEDULE:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#3e83e5"));
                break;
            case Constant.PAGE_MY_WORK:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
                break;

        }

        // Choosing a price in the popup opens RechargeActivity with that price under
        // Constant.RECHARGE_PRICE.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(price -> {
            Bundle bundle = new Bundle();
            bundle.putDouble(Constant.RECHARGE_PRICE, price);
            startActivity(RechargeActivity.class, bundle);
        });


        //密钥传递
        AgentWebConfig.syncCookie(Address.H5URL, "msid=" + DemoApplication.userLoginToken);
        AgentWebConfig.syncCookie(Address.H5URL, "noMobile=1");
        // Cookies are synced before go(url) so the first page request already carries them; the
        // web view fills h5RootView.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(h5RootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.main_color))
                .createAgentWeb()
                .ready()
                .go(url);

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // On a long press over an image or an image link whose extra holds inline "data:image"
        // content, offers to save it; any image hit returns true and consumes the press even
        // without inline data, other hits return false and keep the default behaviour.
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                // 获取图片的路径
                if (!TextUtils.isEmpty(result.getExtra()) && result.getExtra().contains("data:image")) {
                    UsualDialog dialog = new UsualDialog();
                    dialog.setMessage("保存图片到手机相册");
                    dialog.setOnPositiveClickListener("确定", () -> {
                        Log.i("wtf", "H5_image：" + result.getExtra());
                        // The image is decoded only after the user confirms; if decoding yields
                        // null, savePictureToAlbum returns without writing.
                        savePictureToAlbum(this, base64ToPicture(result.getExtra()));
                    });
                    dialog.setOnNegativeClickListener("取消", () -> {
                    });
                    dialog.show(getSupportFragmentManager(), "SaveImageDialog");
                }
                return true;
            }
            return false;
        });
        JsCallBack jsCallBack = new JsCallBack();
        jsCallBack.setOnJsActionListener(new JsCallBack.OnJsActionListener() {
            @Override
            public void onBack() {
                H5Activity.this.finish();
            }

            @Override
            public void onRecharge() {
                rechargePop.showPopupWindow(h5DialogView);
            }

            @Override
            public void onBindingWithWechat() {
                bindingWithWechat();
            }

            @Override
            public void onEnterCourse(String type, String courseId, String courseImg, String courseName) {
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException if the page passes a non-numeric
                // or null course id.
                bundle.putInt(Constant.COURSEID, Integer.parseInt(courseId));
                // LIVE and SMALL both open LiveDetailsActivity with only the id; any other type
                // opens CourseDetailActivity with type, image and name as well.
                if ("LIVE".equals(type)) {
                    startActivity(LiveDetailsActivity.class, bundle);
                }else if("SMALL".equals(type)){
                    startActivity(LiveDetailsActivity.class, bundle);
                }else {
                    bundle.putString(Constant.COURSE_TYPE_KEY, type);
                    bundle.putString(Constant.COURSE_IMG_KEY, courseImg);
                    bundle.putString(Constant.COURSE_NAME, courseName);
                    startActivity(CourseDetailActivity.class, bundle);
                }
            }

            @Override
            public void onEnterLive(String courseId, String liveType) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, Integer.parseInt(courseId));

               // Any liveType other than LIVE or SMALL opens nothing.
               if ("LIVE".equals(liveType)) {
                   startActivity(LiveDetailsActivity.class, bundle);
               }else if("SMALL".equals(liveType)){
                   startActivity(LiveDetailsActivity.class, bundle);
               }
            }

            @Override
            public void onEnterLiveRoom(String token, String liveId, String liveAccountId, String courseId, String catalogId, String materialId) {
                // The ids are stored so a later stop of the viewing counter reports time against
                // this course, catalog and material.
                H5Activity.this.courseId = courseId;
                H5Activity.this.catalogId = catalogId;
                H5Activity.this.materialId = materialId;
                String userName = PreferencesUtils.getString(H5Activity.this, Constant.USER_NAME_KEY);
                // Falls back to "Android用户" when no user name is saved.
                enterLiveRoom(token, liveId, TextUtils.isEmpty(userName) ? "Android用户" : userName, liveAccountId);
            }

            @Override
            public void onEnterClassLiveRoom(String roomId, String ccRoomId, String courseId, String catalogId, String materialId) {
                // Only records the ids for later study-time reports; no room is opened here.
                H5Activity.this.courseId = courseId;
                H5Activity.this.catalogId = catalogId;
                H5Activity.this.materialId = materialId;
                PreferencesUtils.getString(H5Activity.this, Constant.USER_NAME_KEY);
            }

            @Override
            public void onReplay(String type, String name, String value, String courseUrl, String courseId, String catalogId, String materialId, String liveAccountId, String roomId, String liveId, String videoId, String secretKey) {
                H5Activity.this.courseId = courseId;
                H5Activity.this.catalogId = catalogId;
                H5Activity.this.materialId = materialId;
                // VIDEO opens LocalVideoPlayActivity for a result under LIVE_BACK_REQUEST_CODE and
                // starts the per-second counter from 0, which onActivityResult stops; LIVE opens
                // the replay room with a masked user name.
                if ("VIDEO".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.COURSE_NAME, name);
                    bundle.putString(Constant.DOWNLOAD_VIDEOCODE, value);
                    bundle.putBoolean("isLiveBack", true);
                    startActivityForResult(LocalVideoPlayActivity.class, bundle, LIVE_BACK_REQUEST_CODE);
                    liveTime = 0;
                    Log.i("wtf", "liveTime：start");
                    liveHandler.postDelayed(liveRunnable, 1000);
                } else if ("LIVE".equals(type)) {
                    String userName = PreferencesUtils.getString(H5Activity.this, Constant.USER_NAME_KEY);
                    // Each run of digits becomes one "*", e.g. "li88a9" becomes "li*a*".
                    String cc_user_name = userName.replaceAll("\\d+", "*");
                    enterReplayRoom(liveAccountId, roomId, liveId, videoId, TextUtils.isEmpty(cc_user_name) ? "Android用户" : cc_user_name, secretKey);
                }
            }

            @Override
            public void onJsLog(String errMsg) {
                Log.i("wtf", "JS Log：" + errMsg);
            }

            /**
             * 重新登陆
             */
            @Override
            public void reLogin() {
                // Logs out locally, tells the user the session timed out, then opens the login
                // screen.
                logout();
                ToastUtil.showShort(getResources().getString(R.string.time_out));
                LoginActivity.newInstance(H5Activity.this, true, 3);

            }
        });
        //js 调用安卓
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsCallBack);
    }

    //保存截图到手机相册
    public void savePictureToAlbum(Context mContext, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        String storePath = Environment.getExternalStorageDirectory()
                .getPath() + "/shareImage/";
        String fileName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(storePath + fileName);
        try {
            if (!appDir.exists()) {
                appDir.getParentFile().mkdirs();
                appDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(appDir);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Toast.makeText(context, "已保存到手机相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            // Returning here skips the media-scan broadcast for a file that was not written.
            return;
        }
        // 通知图库更新
        mContext.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + storePath + fileName)));
    }

    //Base64位转码为bitmap
    public Bitmap base64ToPicture(String extra) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(extra) && extra.contains(",")) {
            String base64 = extra.split(",")[1];
            byte[] decode = Base64.decode(base64, 0);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return bitmap;
    }

    @Override
    protected void onPause() {
        // The web view pauses before the activity and resumes before it too, keeping page timers
        // and media in step with the screen.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the web disk cache and all cookies, including the login cookie synced in
        // initData, and stops the viewing counter so it no longer reposts itself after the
        // activity is gone.
        AgentWebConfig.clearDiskCache(this);//清除缓存
        AgentWebConfig.removeAllCookies();//清除cookie
        liveHandler.removeCallbacks(liveRunnable);
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and other keys go to AgentWeb first, which can navigate web history; only unhandled
        // keys reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_layout;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String msg) {

    }

    private void bindingWithWechat() {

        // authorize starts the WeChat authorization; each outcome is posted to handler with the
        // action code in arg2 and the platform or error in obj.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message message = new Message();
                message.what = MSG_COMPLETE;
                message.arg2 = i;
                message.obj = platform;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message message = new Message();
                message.what = MSG_ERROR;
                message.arg2 = i;
                message.obj = throwable;
                handler.sendMessage(message);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = new Message();
                message.what = MSG_CANCEL;
                message.arg2 = i;
                message.obj = platform;
                handler.sendMessage(message);
            }
        });
        plat.authorize();
    }

    /**
     * 进入直播间
     */
    private void enterLiveRoom(String token, String liveId, String userName, String liveAccountId) {
        showLoadingView();
    }

    /***
     * 进入直播回放间
     */
    private void enterReplayRoom(String groupId, String roomId, String liveId, String recordId, String nickName, String password) {
        showLoadingView();
    }

    /**
     * Request codes matched in onActivityResult; LIVE_BACK_REQUEST_CODE is the one used by the
     * VIDEO replay start.
     */
    private int LIVE_REQUEST_CODE = 100;
    private int LIVE_BACK_REQUEST_CODE = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a live session is reported only when the counter
        // reached at least 30 seconds.
        if (resultCode == RESULT_OK && requestCode == LIVE_REQUEST_CODE) {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            if (liveTime >= 30) {
                Log.i("wtf", "H5直播统计调用");
                RecordStudyTools.getInstance().savePlayRecordFlow(courseId, catalogId, String.valueOf(liveTime), "LIVE", Constant.FINISH_YES, courseId, materialId);
            }

        } else if (resultCode == RESULT_OK && requestCode == LIVE_BACK_REQUEST_CODE) {
            liveHandler.removeCallbacks(liveRunnable);
            Log.i("wtf", "liveTime：stop - " + liveTime);
            // For replays the player's own "time" extra wins if it is at least 30, else the
            // counter is used: player 12 and counter 45 reports 45, player 40 reports 40, both
            // under 30 reports nothing.
            int time = 0;
            if (data != null) time = data.getIntExtra("time", 0);
            if (time >= 30) {
                Log.i("wtf", "96k回放统计调用");
                RecordStudyTools.getInstance().savePlayRecordFlow(courseId, catalogId, String.valueOf(time), "LIVE", Constant.FINISH_YES, courseId, materialId);
            } else if (liveTime >= 30) {
                Log.i("wtf", "H5回放统计调用");
                RecordStudyTools.getInstance().savePlayRecordFlow(courseId, catalogId, String.valueOf(liveTime), "LIVE", Constant.FINISH_YES, courseId, materialId);
            }
        }
    }

    private int liveTime;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    private Handler liveHandler = new Handler();


    /**
     * Adds one to liveTime and reposts itself every second until removeCallbacks is called.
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
     * EventBus event on the main thread: a start event resets and starts the counter, a stop event
     * cancels it and reports the time if it reached at least 30 seconds.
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
                RecordStudyTools.getInstance().savePlayRecordFlow(courseId, catalogId, String.valueOf(liveTime), "LIVE", Constant.FINISH_YES, courseId, materialId);
            }
        }
    }
}
