/*
 * Runs a live classroom screen on top of RtComp and RtSdk. initView builds the views and fragments
 * and starts RtComp. Its onInited callback passes the init parameter to RtSdk, whose onInit
 * registers the fragments as video, chat and Q&A callbacks and then joins the room; onRoomJoin and
 * onRoomLeave decide whether the session continues. The screen keeps shared state:
 * screenOrientation (0 portrait, 1 landscape), the static displayType (which fragment fills the
 * main area), and the flag/recLen pair used by the hand-raise countdown thread and its handler.
 * Leaving always goes through release(), which frees RtSdk and finishes the activity when the SDK
 * reports back.
 */
package com.talrivel.dasheng.live.rtlive;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.callback.IRoomCallBack;
import com.gensee.common.ServiceType;
import com.gensee.entity.LiveInfo;
import com.gensee.net.RtComp;
import com.gensee.player.Player;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.ChatEditText;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.live.DemoConfig;
import com.talrivel.dasheng.live.rtlive.fragment.ChatFragement;
import com.talrivel.dasheng.live.rtlive.fragment.LiveFragment;
import com.talrivel.dasheng.live.rtlive.fragment.LoaclFragment;
import com.talrivel.dasheng.live.rtlive.fragment.PPTFragment;
import com.talrivel.dasheng.live.rtlive.fragment.QAFragement;
import com.talrivel.dasheng.live.rtlive.view.DragFrameLayout;

import java.util.Timer;

/**
 * Acts as the click listener for every control, the RtComp init callback, the RtSdk room callback
 * and the LiveFragment camera callback, so SDK events and UI events meet in this one class.
 */
public class GSLiveActivity extends BaseActivity implements View.OnClickListener, RtComp.Callback, IRoomCallBack, LiveFragment.OpenCameraCallBack {


    ImageView closeImage;
    TextView openImage;
    ImageView handImage;
    ImageView fullImage;
    ImageView changeImage;
    ImageView messageImage;
    FrameLayout switch_video_doc;
    FrameLayout frag_live_window;
    FrameLayout frag_loacl_live_window;
    TextView text_time_down;
    private LiveFragment liveFragment;
    private Player mPlayer;
    private IntentFilter intentFilter;
    /**
     * Used for the chat and Q&A show/hide transactions; the video and PPT transactions call
     * getSupportFragmentManager() directly.
     */
    private FragmentManager manager = getSupportFragmentManager();
    private PPTFragment pptFragment;
    private ChatFragement chatFragment;
    private QAFragement qAFragment;
    ChatEditText chat_edittext;
    Button chat_sendmsg;
    /**
     * 0 means the PPT fragment fills switch_video_doc and the live fragment sits in the small
     * frag_live_window; 1 means they are swapped. changeSource flips it. Because it is static it
     * outlives this activity, so release() sets it back to 0 before finishing.
     */
    public static int displayType=0;
    private AudioManager audioManager;
    private RtComp action;
    RelativeLayout controlLayout;
    /**
     * Seconds left on the hand-raise countdown. A tap on the hand icon resets it to 60, and the
     * handler decrements it on every tick.
     */
    private int recLen=60;
    /**
     * Written by the UI thread and read by the MyThread loop. It is volatile so the thread sees
     * the handler's false and stops looping.
     */
    private volatile Boolean flag = true;
    private Thread thread;

    View view;
    private View lotteryView;
    private MyBroadcastReceiver myBroadcastReceiver;
    private boolean bJoinSuccess=false;
    private Timer timer;
    private LayoutInflater inflater;
    private UserInfo self;
    LinearLayout lin_message;
    private DragFrameLayout frameLayout;
    /**
     * 聊天、答疑切换布局及其下划线，标题
     */
    RelativeLayout chatLayout, answerLayout;
    View chatLine, answerLine;
    TextView titleText;
    /**
     * Filled lazily by setPlayViewSize on first use. Zero means it has not been read yet.
     */
    private int screenWidth;
    /**
     * Holds the parameter from onInited so that onJoin can re-initialise RtSdk after a failed
     * server join. onRoomLeave clears it so no re-initialisation happens after leaving.
     */
    private String rtParam;
    /**
     * 软键盘管理类
     **/
    InputMethodManager imm;

    /**
     * Created while the activity is constructed, so it posts to the main thread. It drives the
     * control-bar auto-hide and the roll-call reply.
     */
    private Handler mHandler=new Handler();
    /**
     * Toggles the control bar. It is run five seconds after a tap: if the bar is visible it is
     * hidden; otherwise the bar is shown and any other pending copy of this callback is dropped.
     */
    private Runnable mHideBottomCallback = new Runnable() {
        @Override
        public void run() {
            if(controlLayout.getVisibility() == View.VISIBLE){
                controlLayout.setVisibility(View.INVISIBLE);
            }else{
                controlLayout.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(mHideBottomCallback);
            }
        }
    };

    //举手倒计时
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Messages the countdown thread sent before it saw flag turn false are dropped.
                    if (!flag) break;
                    // Decrement happens only here on the UI thread, so the view updates and the
                    // expiry check see one consistent value.
                    recLen--;
                    if (recLen<0) {
                        flag = false;
                        handler.removeCallbacksAndMessages(thread);
                        // Clears flag before lowering the hand so the MyThread loop exits on its
                        // next check.
                        rtSdk.roomHanddown(false,null);
                        handImage.setImageResource(R.mipmap.hand_pre);
                        text_time_down.setVisibility(View.GONE);
                    }else{
                        text_time_down.setVisibility(View.VISIBLE);
                        handImage.setImageResource(R.drawable.gs_ic_blank_hand);
                        text_time_down.setText(recLen+"");
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };
    private RtSdk rtSdk;
    public int screenOrientation;

    /**
     * Left empty because all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public ServiceType getServiceType() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids initView looks up.
        return R.layout.activity_gslive;
    }

    /**
     * Order matters here. Views are looked up first because setScreenOrientation and addOnClick
     * use them. The fragments are built with rtSdk before onInit registers them as its callbacks.
     * RtComp is started, and its result arrives later through onInited or onErr.
     */
    @Override
    public void initView() {

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The course title comes from the "course" intent extra and is shown in the title bar.
        courseName = getIntent().getStringExtra("course");
        titleText = findViewById(R.id.title);
        titleText.setText(courseName);
        view = findViewById(R.id.view1);
        lin_message = (LinearLayout) findViewById(R.id.lin_message);
        text_time_down = (TextView) findViewById(R.id.text_time_down);
        chat_edittext = (ChatEditText) findViewById(R.id.chat_edittext);
        chat_sendmsg = findViewById(R.id.chat_sendmsg);
        closeImage = findViewById(R.id.close);
        openImage = findViewById(R.id.open);
        handImage = findViewById(R.id.hand);
        fullImage = findViewById(R.id.full);
        changeImage = findViewById(R.id.change);
        messageImage = findViewById(R.id.message);
        switch_video_doc = (FrameLayout) findViewById(R.id.switch_video_doc);
        messageImage.setVisibility(View.GONE);
        frag_live_window = (FrameLayout) findViewById(R.id.frag_live_window);
        frag_loacl_live_window = (FrameLayout) findViewById(R.id.frag_loacl_live_window);
        chatLayout = findViewById(R.id.chat_layout);
        answerLayout = findViewById(R.id.answer_layout);
        chatLine = findViewById(R.id.chat_line);
        chatLine.setVisibility(View.VISIBLE);
        answerLine = findViewById(R.id.answer_line);
        answerLine.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fra_float);
        switch_video_doc.bringChildToFront(frameLayout);

        controlLayout = findViewById(R.id.control_layout);

        /**
         * 注册安全组件
         */

        rtSdk = new RtSdk();
        // RtComp gets the application context and this activity as its callback. initWithGensee
        // starts the asynchronous init that ends in onInited or onErr.
        action=new RtComp(this.getApplicationContext(),this);
        action.initWithGensee(DemoConfig.getIns().getInitParam());

        //聊天的
        chatFragment = new ChatFragement(rtSdk);
        //答疑
        qAFragment = new QAFragement(rtSdk);
        // Both tab fragments live in the same fragment_layout container and are switched by
        // hide/show, not replace. Their views stay alive, so chat and Q&A content survives tab
        // changes.
        manager.beginTransaction().add(R.id.fragment_layout, chatFragment).commit();
        manager.beginTransaction().add(R.id.fragment_layout, qAFragment).commit();
        // 初始显示聊天
        manager.beginTransaction().show(chatFragment).hide(qAFragment)
                .commit();

        // The PPT, live and local-camera fragments share the single rtSdk instance with chat and
        // Q&A.
        pptFragment = new PPTFragment(rtSdk);
        liveFragment = new LiveFragment(rtSdk);
        loaclFragment = new LoaclFragment(rtSdk);
        mPlayer = new Player();
        // Listens for the custom SIGN action. MyBroadcastReceiver answers a roll call whenever it
        // is received.
        intentFilter =new IntentFilter();
        intentFilter.addAction("com.example.administrator.myapplication.SIGN");
        myBroadcastReceiver = new MyBroadcastReceiver();
        registerReceiver(myBroadcastReceiver,intentFilter);
        inflateLotteryView();

        // Starting layout matches displayType 0: PPT in the main switch_video_doc, live video in
        // the small frag_live_window, and the local camera in its own window.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.switch_video_doc, pptFragment);
        transaction.replace(R.id.frag_live_window, liveFragment);
        transaction.add(R.id.frag_loacl_live_window, loaclFragment);
        transaction.commit();

        // Starts in portrait. This sizes the control bar and main area to the screen width and
        // two-thirds of that height.
        setScreenOrientation(0);

        // ADJUST_PAN lets the keyboard push the window up instead of resizing it. KEEP_SCREEN_ON
        // stops the display from sleeping during the stream.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Home-key detection relies on the system close-dialogs broadcast; see
        // mHomeKeyEventReceiver.
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        addOnClick();
    }
    /**
     * 设置点击事件
     */
    public void addOnClick() {
        closeImage.setOnClickListener(this);
        openImage.setOnClickListener(this);
        handImage.setOnClickListener(this);
        fullImage.setOnClickListener(this);
        changeImage.setOnClickListener(this);
        messageImage.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        answerLayout.setOnClickListener(this);
        controlLayout.setOnClickListener(this);
        switch_video_doc.setOnClickListener(this);
        chat_sendmsg.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.close:
                showDiaLog();
                break;
            //打开直播控制
            case R.id.open:
                // Brings the small window back after a fragment's close icon hid it, and marks
                // both fragments as displayed.
                frag_live_window.setVisibility(View.VISIBLE);
                liveFragment.isDisplay = true;
                pptFragment.isDisplay = true;
                openImage.setVisibility(View.GONE);
                break;
            //举手
            case R.id.hand:
                // The countdown text's visibility marks a countdown as running. The handler makes
                // it VISIBLE on the first tick and GONE on expiry.
                if(text_time_down.getVisibility() == View.GONE) {
                    // The previous countdown left flag false and recLen at -1. Without this reset
                    // the new thread's loop would exit at once and the handler would drop every
                    // tick.
                    flag =true;
                    recLen=60;
                    thread = new MyThread();
                    thread.start();
                    rtSdk.roomHandup("",null);
                }else{
                    Toast.makeText(this, "您已经举过手了", Toast.LENGTH_SHORT).show();
                }
                break;
            //横竖屏切换用
            case R.id.full:
                // Landscape hides the small window and the floating frame. It also calls
                // changeSource, so the fragment that was in the small window takes over the
                // full-screen area.
                if (screenOrientation == 0) {
                    // 横屏
                    setScreenOrientation(1);
                    frag_live_window.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    changeSource();
                } else if (screenOrientation == 1) {
                    //竖屏
                    setScreenOrientation(0);
                    lin_message.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    frag_live_window.setVisibility(View.VISIBLE);

                }
                break;
            //切换屏幕
            case R.id.change:
                changeSource();
                break;
            //发送聊天
            case R.id.chat_sendmsg:
                onViewClicked(v);
                break;
            case R.id.message:
                // The message panel is a plain visibility toggle.
                if (lin_message.getVisibility() == View.GONE) {
                    lin_message.setVisibility(View.VISIBLE);
                } else {
                    lin_message.setVisibility(View.GONE);
                }
                break;
            case R.id.chat_layout:
                // The underline follows the chosen tab. The keyboard is closed so it does not stay
                // over the hidden fragment.
                chatLine.setVisibility(View.VISIBLE);
                answerLine.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(chatLayout.getWindowToken(), 0);
                manager.beginTransaction().hide(qAFragment).show(chatFragment)
                        .commit();
                break;
            case R.id.answer_layout:
                chatLine.setVisibility(View.GONE);
                answerLine.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(answerLayout.getWindowToken(), 0);
                manager.beginTransaction().hide(chatFragment).show(qAFragment)
                        .commit();
                break;
            case R.id.control_layout:
                // In portrait the bar auto-hides. Hiding it cancels the timer. Showing it reveals
                // the open button if either fragment was closed, flips the button label, and arms
                // a fresh five-second hide.
                if (screenOrientation == 0) {
                    if(lin_message.getVisibility() == View.VISIBLE){
                        lin_message.setVisibility(View.GONE);
                    }
                    if(controlLayout.getVisibility() == View.VISIBLE){
                        controlLayout.setVisibility(View.INVISIBLE);
                        mHandler.removeCallbacks(mHideBottomCallback);
                    }else {
                        boolean isVideoOpen= liveFragment.isDisplay;
                        if(!isVideoOpen){
                            openImage.setVisibility(View.VISIBLE);
                        }
                        boolean isPPTOpen= pptFragment.isDisplay;
                        if(!isPPTOpen){
                            openImage.setVisibility(View.VISIBLE);
                        }
                        switchText();
                        controlLayout.setVisibility(View.VISIBLE);
                        // Removing first keeps only one pending hide. Without it, earlier taps
                        // would each fire their own toggle.
                        mHandler.removeCallbacks(mHideBottomCallback);
                        mHandler.postDelayed(mHideBottomCallback,5000);
                    }
                }else{
                    // In landscape the bar toggles with no timer.
                    if(controlLayout.getVisibility() ==View.INVISIBLE){
                        controlLayout.setVisibility(View.VISIBLE);
                    }else if (controlLayout.getVisibility() == View.VISIBLE) {
                        controlLayout.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            case R.id.switch_video_doc:
                if(screenOrientation==0){
                    if(lin_message.getVisibility() == View.VISIBLE){
                        lin_message.setVisibility(View.GONE);
                    }
                    // When both fragments are closed the PPT check runs last, so the label ends as
                    // "PPT".
                    if(frag_live_window.getVisibility() == View.GONE){
                        boolean isVideoOpen= liveFragment.isDisplay;
                        if(!isVideoOpen){
                            openImage.setText("视频");
                        }
                        boolean isPPTOpen= pptFragment.isDisplay;
                        if(!isPPTOpen){
                            openImage.setText("PPT");
                        }
                    }
                    if(controlLayout.getVisibility() ==View.INVISIBLE){
                        controlLayout.setVisibility(View.VISIBLE);
                    }else if (controlLayout.getVisibility() == View.VISIBLE) {
                        controlLayout.setVisibility(View.INVISIBLE);
                    }
                    // The timer is re-armed whether this tap showed or hid the bar. If it hid the
                    // bar, the callback five seconds later finds it INVISIBLE and shows it again.
                    mHandler.removeCallbacks(mHideBottomCallback);
                    mHandler.postDelayed(mHideBottomCallback,5000);
                }else {
                    if (controlLayout.getVisibility() == View.INVISIBLE) {
                        controlLayout.setVisibility(View.VISIBLE);
                    } else if (controlLayout.getVisibility() == View.VISIBLE) {
                        // In landscape, hiding the controls also closes the chat panel and takes
                        // focus off the input field.
                        if(lin_message.getVisibility() == View.VISIBLE){
                            chat_edittext.clearFocus();
                            chat_edittext.setFocusable(false);
                            lin_message.setVisibility(View.GONE);
                        }
                        controlLayout.setVisibility(View.INVISIBLE);
                    }
                break;
                }
        }
    }

    /**
     * Sends both the plain text and the rich text of the input through the chat fragment, then
     * empties the field for the next message.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_sendmsg:
                chatFragment.profomClickSend(chat_edittext.getChatText().toString(), chat_edittext.getRichText().toString());
                chat_edittext.setText("");
                break;
        }
    }


    /**
     * Posts one what==1 message to handler per loop pass while flag is true. It sleeps 1000 ms
     * before each post while recLen is at least 1. Once recLen drops below 1 it posts without
     * sleeping until the handler sets flag to false.
     */
    public class MyThread extends Thread
    {
        @Override
        public void run()
        {
            while (flag)
            {
                try
                {
                    if (recLen<1) {

                    }else{
                        Thread.sleep(1000);
                    }
                    Message m = new Message();
                    m.what = 1;
                    handler.sendMessage(m);

                } catch (Exception e)
                {
                }
            }
        }
    }
    /**
     * Replies to a roll call on the main thread by posting to mHandler. The reply goes through
     * rtSdk.roomRollcallAck with an empty result callback.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            mHandler.post(new Runnable(){
                @Override
                public void run() {
                    rollcallAck(true);
                }

                /**
                 * 点名应答
                 *
                 */
                private void rollcallAck(final boolean isAccept) {
                    // Drops any other pending copy of this same runnable from mHandler before
                    // sending the reply.
                    mHandler.removeCallbacks(this);
                    rtSdk.roomRollcallAck(new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean result, int code, String desc) {
                        }
                    });
                }
            });
        }


    }
    /**
     * Swaps which fragment is in the main area and which is in the small window. Both fragments
     * are removed first. Each replace is then followed by executePendingTransactions, so a
     * fragment is fully detached before it is added to the other container and getView() is
     * non-null below. Example: with displayType 0 the else branch runs, putting PPT in the small
     * window and live video in the main area, then setting displayType to 1.
     */
    private void changeSource() {

        //清除fragment的界面回退栈，根据pptfragment退回到livefragment之前的状态。
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        //完成切换操作。
        getSupportFragmentManager().beginTransaction().remove(pptFragment).commit();
        getSupportFragmentManager().beginTransaction().remove(liveFragment).commit();
        if(displayType==1){
            Log.i("aidi","displayType==1");

            getSupportFragmentManager().executePendingTransactions();
            getSupportFragmentManager().beginTransaction().replace(R.id.frag_live_window, liveFragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            getSupportFragmentManager().beginTransaction().replace(R.id.switch_video_doc, pptFragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            // The close icon is shown only on whichever fragment now sits in frag_live_window.
            pptFragment.getView().findViewById(R.id.img_close).setVisibility(View.GONE);
            liveFragment.getView().findViewById(R.id.img_close).setVisibility(View.VISIBLE);

            displayType=0;
        }else{
            Log.i("aidi","displayType==0");
            getSupportFragmentManager().executePendingTransactions();
            getSupportFragmentManager().beginTransaction().replace(R.id.frag_live_window, pptFragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            getSupportFragmentManager().beginTransaction().replace(R.id.switch_video_doc, liveFragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            pptFragment.getView().findViewById(R.id.img_close).setVisibility(View.VISIBLE);
            liveFragment.getView().findViewById(R.id.img_close).setVisibility(View.GONE);
            displayType=1;

        }
        // Keeps the open button label in step with the swap.
        switchText();
    }

    String courseName;

    private LoaclFragment loaclFragment;


    /**
     * 组件初始化完成
     * <p>
     * 保存初始化参数，并用它初始化RtSdk
     * <p>
     *
     * @param code 初始化参数
     */
    @Override
    public void onInited(String code) {

        // Saved before init so that onJoin can repeat this same initWithParam call if the server
        // join fails.
        rtParam = code;
        rtSdk.initWithParam("", code, GSLiveActivity.this);
    }

    /**
     * 错误回调
     * <p>
     *
     * @param res 错误码，参见RtSdkConst
     */
    @Override
    public void onErr(int res) {
        switch (res) {
            case -104:
                toast("请检查网络");
                break;
            case 0:
                toast("直播间不存在");
                break;
            case 4:
                toast("口令错误");
                break;
            case -101:
                toast("连接超时，请重试");
                break;
            case -100:
                toast("domain不正确");
                break;
            case -108:
                toast("第三方认证失败");
                break;
            case -107:
                break;
            case -106:
                toast("请选择正确服务类型（webcast meeting training）");
                break;
            default:
                toast("初始化错误，错误码：" + res + ",请查对");
                break;

        }
    }

    /**
     * Goes through runOnUiThread so SDK callbacks can call it from any thread.
     */
    private void toast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 初始化结果
     * <p>
     *
     * @param rtinit true，成功，false失败
     */
    @Override
    public void onInit(boolean rtinit) {
        if (rtinit) {
            pptFragment.display();
            rtSdk.setVideoCallBack(liveFragment);//视频
            rtSdk.setLodCallBack(liveFragment);
            rtSdk.setAsCallBack(liveFragment);

            rtSdk.setChatCallback(chatFragment);//聊天
            rtSdk.setQACallback(qAFragment);//答疑
            rtSdk.setChatMode(1);//拥有聊天权限
            rtSdk.join(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean result, int code, String desc) {
                    if (!result) {
                        toast("加入失败,请关闭重试");
                    }
                }
            });
        }
    }

    /**
     * 房间加入结果
     * <p>
     *
     * @param res 加入结果参见RtSdkConst.RoomState
     */

    @Override
    public void onRoomJoin(int res, UserInfo user, boolean isCompere) {
        switch (res) {
            case -1:
                toast("加入参数错误");
                break;
            case 2:
                toast("直播间（课堂）被锁定");
                break;
            case 4:
                toast("人数已满");
                break;
            case 3:
                toast("老师已经加入");
                break;
            case 5:
                toast("音频编码不匹配");
                break;
            case 0:
                this.self = user;
                this.liveFragment.setSelf(user);
                toast("加入成功");
                break;
        }
        if (res != 0) {
            release();//释放安全组件
        }
    }

    /**
     * 退出当前界面
     * <p>
     *
     * @param res 退出原因
     */
    @Override
    public void onRoomLeave(int res) {
        // Cleared first so a later onJoin failure cannot re-initialise a session that has ended.
        rtParam = null;
        switch (res) {
            case 3:
                toast("直播（课堂）已经关闭");
                break;
            case 0:
                toast("已经退出直播（课堂）");
                break;
            case 1:
                toast("被踢出直播（课堂）");
                break;
            case 2:
                toast("超时，直播(课堂已过期)");
                break;
        }
        // Every leave reason, listed or not, releases RtSdk and closes the screen.
        release();//释放安全组件

    }

    /**
     * Shared exit path for the dialog's confirm button, failed joins and room leave. The activity
     * finishes only inside RtSdk's release callback, on the UI thread, after displayType is reset
     * to 0.
     */
    private void release() {
        self = null;
        release(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean result, int code, String desc) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        displayType=0;
                        finish();
                        Toast.makeText(GSLiveActivity.this, "退出直播", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 释放组件
     * <p>
     *
     * @param task 组件退出事件
     */
    private void release(OnTaskRet task) {
        // Thin wrapper so onJoin can supply its own completion action.
        rtSdk.release(task);
    }

    /**
     * 服务器自动加入房间
     *
     * @param result true服务器自动加入成功；false，不成功
     */
    @Override
    public void onJoin(boolean result) {
        if (!result) {
            release(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean result, int code, String desc) {
                    if (rtParam != null) {
                        rtSdk.initWithParam("", rtParam, GSLiveActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onLessonTimerStart(long duration) {

    }

    @Override
    public void onLessonTimerPaused(boolean bPause) {

    }

    @Override
    public void onRoomUserJoin(UserInfo ui) {

    }

    @Override
    public void onRoomUserLeave(UserInfo ui) {

    }

    @Override
    public void onRoomUserUpdate(UserInfo ui) {

    }

    @Override
    public void onRoomData(String data, long userId) {

    }

    @Override
    public void onRoomBroadcastMsg(String s) {
        // Room broadcast text is shown in the chat list as a public message with id 0.
        chatFragment.onPublicMsg(0, s);
        Log.i("xuad", s + "yoma--------------------------------------------");
    }

    @Override
    public void onRoomPublish(State status) {

    }

    @Override
    public void onRoomReconnecting() {

    }

    @Override
    public void onRoomRecord(State status) {

    }

    @Override
    public void onRoomPhoneServiceStatus(boolean open) {

    }

    @Override
    public void onRoomPhoneCallingStatus(String phone, int status, int type) {

    }

    @Override
    public void onNetworkReport(byte level) {

    }

    @Override
    public void onNetworkBandwidth(int sendBandwidth, int recvBandwidth) {

    }

    @Override
    public void onRoomLock(boolean bLocked) {

    }

    @Override
    public void onFreeMode(boolean free) {

    }

    @Override
    public void onChatMode(int mode) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onRoomHanddown(long userId) {

    }

    @Override
    public void onRoomHandup(long userId, String data) {

    }

    @Override
    public void onRoomWebLayoutChange(int layout) {

    }

    /**
     * Built once by showDiaLog and reused afterwards.
     */
    private Dialog dialog;
    private View rootView;

    /**
     * Inflated with a null root, so lotteryView has no parent layout.
     */
    private void inflateLotteryView() {
        inflater = LayoutInflater.from(this);
        lotteryView = inflater.inflate(R.layout.fs_gs_lottery_layout, null);
    }

    @Override
    public void applyResult() {

    }
    /* 摇号广播
     * @param name 中奖人的名字
     * @param type 1:一等奖 2：二等奖

     */
    @Override
    public void onLottery(final byte type, final String name) {
        toastMsg11(name, type);

    }
    /**
     * Returns early when the name is null. For type 1 or 2 it posts a runnable through mHandler,
     * which in turn queues an empty runnable on the UI thread. Other types post nothing.
     */
    public void toastMsg11(final String msg, final byte type) {
        if (msg == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                }
                            });
                        }
                    });
                } else if (type == 2) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                }
                            });
                        }
                    });
                }
            }
        });
    }


    @Override
    public void OnUpgradeNotify(String s) {

    }

    @Override
    public Context onGetContext() {
        // SDK callbacks receive the activity itself as their context.
        return this;
    }

    @Override
    public void onSettingSet(String s, int i) {

    }

    @Override
    public void onSettingSet(String s, String s1) {

    }

    /**
     * Every setting query answers 0, and the string overload below answers null.
     */
    @Override
    public int onSettingQuery(String s, int i) {
        return 0;
    }

    @Override
    public String onSettingQuery(String s) {
        return null;
    }

    /**
     * Only queues nested runnables on mHandler and the UI thread; the roll-call reply itself is
     * sent by MyBroadcastReceiver.
     */
    @Override
    public void onRoomRollcall(int type) {
        //点名信息回调
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    @Override
    public void onRoomRollcallAck(long userId) {
    }

    /**
     * 弹出提示信息
     * @param msg 提示内容，为null时不提示
     */
    public void toastMsg(final String msg) {
        if (msg == null) {
            return;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (screenOrientation == 0) {
           showDiaLog();
        } else if (screenOrientation == 1) {
            setScreenOrientation(0);
            chat_edittext.setText("");
            lin_message.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressedEvent() {
        showDiaLog();
    }


    /**
     * Volume keys adjust the music stream and show the system slider. Back opens the exit dialog.
     * super.onKeyDown is never called and true is returned, so every key press counts as handled
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_BACK:
                GSLiveActivity.this.showDiaLog();
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks so none update views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置全屏
     */
    private void setScreenOrientation(int _screenOrientation) {
        screenOrientation = _screenOrientation;
        if (_screenOrientation == 0) {
            // 屏幕竖屏
            messageImage.setVisibility(View.GONE);
            lin_message.setVisibility(View.GONE);
            frag_live_window.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setPlayViewSize(0);
            if (lin_message.getVisibility() == View.VISIBLE) {
                lin_message.setVisibility(View.GONE);
            }
            frameLayout.setVisibility(View.VISIBLE);
        } else if (_screenOrientation == 1) {
            // 屏幕横屏
            messageImage.setVisibility(View.GONE);
            frag_live_window.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
            openImage.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            mHandler.removeCallbacks(mHideBottomCallback);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setPlayViewSize(1);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
               getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        super.onConfigurationChanged(newConfig);

    }


    /**
     * 设置播放view大小
     *
     * @param type 0,竖屏;1,横屏
     */
    @SuppressWarnings("deprecation")
    private void setPlayViewSize(int type) {
        @SuppressWarnings("deprecation")
        ViewGroup.LayoutParams layoutParams = controlLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = switch_video_doc.getLayoutParams();

        if (screenWidth == 0) {
            // Read once, then reused on later orientation changes.
            screenWidth = ScreenUtil.getInstance(this).getScreenWidth();
        }
        if (type == 0) {
            // 竖屏
            full(false);
            layoutParams.width = screenWidth;
            layoutParams.height = layoutParams.width * 2 / 3;
            layoutParams2.width = screenWidth;
            layoutParams2.height = layoutParams.width * 2 / 3;
        } else if (type == 1) {
            // 横屏
            full(true);
            layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
            layoutParams2.width = ViewGroup.LayoutParams.FILL_PARENT;
            layoutParams2.height = ViewGroup.LayoutParams.FILL_PARENT;
        }
        controlLayout.setLayoutParams(layoutParams);
        switch_video_doc.setLayoutParams(layoutParams2);
    }

    /**
     * contentView 全屏处理
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * The dialog is built on the first call and only re-shown after that. Its width is two-thirds
     * of the display width, with division first; 1080 gives 720, and 1000 gives 333*2 = 666. It is
     * not cancelable, so only its two buttons close it: confirm calls release(), cancel dismisses.
     */
    public void showDiaLog() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show, null);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.width = width;
        view.setLayoutParams(linearParams);
        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        TextView textView = view.findViewById(R.id.texttitles);
        textView.setText("是否退出观看 ?");
        LinearLayout dialogLine = (LinearLayout) view.findViewById(R.id.dialog_linear_sure);
        dialogLine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                release();
            }
        });
        TextView cancelView = (TextView) view.findViewById(R.id.dialogbtncancle);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void openCamera() {
        GSLiveActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.frag_loacl_live_window).setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Flips the open button label between "PPT" and "视频". Any text other than "PPT" becomes "PPT".
     */
    private void switchText() {
        if (openImage.getText().equals("PPT")) {
            openImage.setText("视频");
        } else {
            openImage.setText("PPT");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        controlLayout.setVisibility(View.VISIBLE);
        rtSdk.audioOpenSpeaker(null);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 没有获取权限
            // 申请授权
            String[] pers = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, pers, 1);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //权限允许做一些事情
            onFrequency();
        } else if (grantResults[0] == 2) {
            return;
        } else {
            //当权限不被允许的时候
            Toast.makeText(this, "您已拒绝打开权限，想要使用此功能请打开自行打开权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Requests RECORD_AUDIO with code 2 only when it is still missing.
     */
    private void onFrequency() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // 没有获取权限
            // 申请授权
            String[] pers = {Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(this, pers, 2);
        }

    }


    @Override
    public void exitLive() {
        super.exitLive();

        getSupportFragmentManager().beginTransaction().remove(pptFragment).commit();
        getSupportFragmentManager().beginTransaction().remove(liveFragment).commit();

    }

    /**
     * Watches the close-system-dialogs broadcast. When its reason extra is "homekey", the app is
     * going to the background and the speaker is closed; onResume opens it again. A "recentapps"
     * reason leads to no action.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {

        String SYSTEM_REASON = "reason";

        String SYSTEM_HOME_KEY = "homekey";

        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            //如果按下了Home键等


            String action = intent.getAction();

            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

                String reason = intent.getStringExtra(SYSTEM_REASON);


                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序直接进入到后台
                    rtSdk.audioCloseSpeaker(null);

                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长按home键,显示最近使用的程序列表
                }
            }
        }
    };
}
