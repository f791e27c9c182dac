/*
 * Connects StudentActivity's view fields and click handlers to an inflated layout, then releases
 * them. The constructor looks up each required view under source, casts it when the field needs a
 * narrower type than View, and stores it in the target. For each clickable view it attaches a
 * DebouncingOnClickListener that calls one target method and keeps the view in a private field. It
 * also copies four strings from resources. unbind undoes this exactly once: it nulls the target's
 * view fields, detaches every listener and drops target, and a second call throws.
 */
package com.bokecc.ccsskt.example.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.talrivel.dasheng.R;

/**
 * T lets the same binding serve StudentActivity or a subclass, so the handlers and fields resolve
 * against the subclass's inherited members.
 */
public class StudentActivity_ViewBinding<T extends StudentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as already cleared and throws, so
   * this field is the only record of the binding's state.
   */
  protected T target;

  /**
   * Each of these fields holds exactly one view that received a click listener in the constructor,
   * kept only so unbind can remove that listener later; nothing else reads them.
   */
  private View view2131297763;

  private View view2131297802;

  private View view2131297781;

  private View view2131297764;

  private View view2131297755;

  private View view2131297757;

  private View view2131297773;

  private View view2131297772;

  private View view2131297774;

  private View view2131297777;

  private View view2131297789;

  private View view2131297795;

  private View view2131297780;

  private View view2131297787;

  private View view2131297767;

  private View view2131297768;

  private View view2131297765;

  private View view2131297775;

  private View view2131297762;

  private View view2131297761;

  private View view2131297792;

  /**
   * Must run on the UI thread with a source that already contains every id below; a missing id
   * makes the lookup fail, and the quoted description string is used only in that failure message.
   */
  @UiThread
  public StudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup, so each value must be copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.mOtherScenes = Utils.findRequiredViewAsType(source, R.id.id_student_other_layout, "field 'mOtherScenes'", RelativeLayout.class);
    target.mNoClassLayout = Utils.findRequiredViewAsType(source, R.id.id_student_noclass_layout, "field 'mNoClassLayout'", LinearLayout.class);
    target.mTeacherGoneLayout = Utils.findRequiredViewAsType(source, R.id.id_student_teacher_gone_layout, "field 'mTeacherGoneLayout'", RelativeLayout.class);
    // mClassMsg is declared as a plain View, so no castView step is needed here, unlike the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.id_student_class_user_list, "field 'mClassMsg' and method 'classUserList'");
    target.mClassMsg = view;
    view2131297763 = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, so a double tap
    // calls classUserList once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter captured by the anonymous class; the
        // listener keeps a strong reference to the activity until unbind removes it.
        target.classUserList();
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_student_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // The raw View is found first and then cast, so the same object serves both the typed
    // mVideoController field and the listener field; a view of the wrong class fails in castView.
    view = Utils.findRequiredView(source, R.id.id_student_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
    target.mVideoController = Utils.castView(view, R.id.id_student_video_controller, "field 'mVideoController'", ImageButton.class);
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrDismissVideos();
      }
    });
    target.mRoomTimerLayout = Utils.findRequiredViewAsType(source, R.id.id_student_timer, "field 'mRoomTimerLayout'", RelativeLayout.class);
    target.mTimerValue = Utils.findRequiredViewAsType(source, R.id.id_student_timer_value, "field 'mTimerValue'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_student_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // The description names both a field and a method, so this view is stored typed in
    // mLianmaiStyle and also wired to requestMai.
    view = Utils.findRequiredView(source, R.id.id_student_lianmaistyle, "field 'mLianmaiStyle' and method 'requestMai'");
    target.mLianmaiStyle = Utils.castView(view, R.id.id_student_lianmaistyle, "field 'mLianmaiStyle'", Button.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestMai();
      }
    });
    // A FrameLayout that acts as a click target; tapping it calls clickDismissChatLayout.
    view = Utils.findRequiredView(source, R.id.id_student_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
    target.mClickDismissChatLayout = Utils.castView(view, R.id.id_student_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismissChatLayout();
      }
    });
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_student_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    // mChatList and mChatInput are only stored; their adapter, layout manager and input handling
    // must be set up by the activity after binding.
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_student_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_student_chat_input, "field 'mChatInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_student_chat, "field 'mChatBtn' and method 'chat'");
    target.mChatBtn = Utils.castView(view, R.id.id_student_chat, "field 'mChatBtn'", Button.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    // Tapping the fullscreen image layout itself calls dismissChatImage, so the whole overlay acts
    // as a close target.
    view = Utils.findRequiredView(source, R.id.id_student_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
    target.mChatImageLayout = Utils.castView(view, R.id.id_student_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissChatImage();
      }
    });
    target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_student_chat_img, "field 'mChatImage'", ImageView.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_student_drag_child, "field 'mDrawLayout'", LinearLayout.class);
    // Three adjacent drawing buttons each map to one target method: paint to showDrawStyle, clear
    // to drawClear, tbc to showActionBar.
    view = Utils.findRequiredView(source, R.id.id_student_draw_paint, "field 'mDrawPaint' and method 'showDrawStyle'");
    target.mDrawPaint = Utils.castView(view, R.id.id_student_draw_paint, "field 'mDrawPaint'", ImageButton.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDrawStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_draw_clear, "field 'mDrawClear' and method 'drawClear'");
    target.mDrawClear = Utils.castView(view, R.id.id_student_draw_clear, "field 'mDrawClear'", ImageButton.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_draw_tbc, "field 'mDrawTBC' and method 'showActionBar'");
    target.mDrawTBC = Utils.castView(view, R.id.id_student_draw_tbc, "field 'mDrawTBC'", ImageButton.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActionBar();
      }
    });
    // mHandup is bound both as a field and to autoHandup, so the activity can change its state and
    // also receive its clicks.
    view = Utils.findRequiredView(source, R.id.id_student_handup, "field 'mHandup' and method 'autoHandup'");
    target.mHandup = Utils.castView(view, R.id.id_student_handup, "field 'mHandup'", Button.class);
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoHandup();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_resolution, "field 'mResolution' and method 'selectResolution'");
    target.mResolution = Utils.castView(view, R.id.id_student_resolution, "field 'mResolution'", Button.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectResolution();
      }
    });
    target.mShareScreenContainer = Utils.findRequiredViewAsType(source, R.id.id_student_share_screen_container, "field 'mShareScreenContainer'", FrameLayout.class);
    // findRequiredViewAsType casts to CCSurfaceRenderer, so the layout must declare this id with
    // that renderer class or a subclass of it.
    target.mShareScreen = Utils.findRequiredViewAsType(source, R.id.id_student_share_screen, "field 'mShareScreen'", CCSurfaceRenderer.class);
    view = Utils.findRequiredView(source, R.id.id_student_share_screen_exit, "field 'mShareScreenExit' and method 'exitShareScreen'");
    target.mShareScreenExit = Utils.castView(view, R.id.id_student_share_screen_exit, "field 'mShareScreenExit'", ImageView.class);
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitShareScreen();
      }
    });
    target.mHasImproveContainer = Utils.findRequiredViewAsType(source, R.id.id_student_hasImprove_container, "field 'mHasImproveContainer'", FrameLayout.class);
    // Same pairing as the share screen: a container, a CCSurfaceRenderer and an exit image whose
    // click calls exithasImprove.
    target.mHasImprove = Utils.findRequiredViewAsType(source, R.id.id_student_hasImprove, "field 'mHasImprove'", CCSurfaceRenderer.class);
    view = Utils.findRequiredView(source, R.id.id_student_hasImprove_exit, "field 'mHasImproveScreenExit' and method 'exithasImprove'");
    target.mHasImproveScreenExit = Utils.castView(view, R.id.id_student_hasImprove_exit, "field 'mHasImproveScreenExit'", ImageView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exithasImprove();
      }
    });
    target.mRemoteVideoContainer = Utils.findRequiredViewAsType(source, R.id.id_student_remote_video_container, "field 'mRemoteVideoContainer'", FrameLayout.class);
    // mRemoteVideo is a plain SurfaceView, unlike the two renderer fields above; mRemoteVideoPause
    // is a separate overlay in the same container.
    target.mRemoteVideo = Utils.findRequiredViewAsType(source, R.id.id_student_remote_video, "field 'mRemoteVideo'", SurfaceView.class);
    target.mRemoteVideoPause = Utils.findRequiredViewAsType(source, R.id.id_student_remote_video_pause, "field 'mRemoteVideoPause'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.id_student_remote_video_exit, "field 'mRemoteVideoExit' and method 'exitRemoteVideo'");
    target.mRemoteVideoExit = Utils.castView(view, R.id.id_student_remote_video_exit, "field 'mRemoteVideoExit'", ImageView.class);
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitRemoteVideo();
      }
    });
    target.mBandwidthContainer = Utils.findRequiredViewAsType(source, R.id.id_student_bandwidth_container, "field 'mBandwidthContainer'", FrameLayout.class);
    target.mBandwidthText = Utils.findRequiredViewAsType(source, R.id.id_student_bandwidth_num, "field 'mBandwidthText'", TextView.class);
    // mDocIndex and the back and forward buttons below make up the page controls; the buttons call
    // docBack and docForward.
    target.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_student_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
    target.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_student_doc_index, "field 'mDocIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_student_doc_back, "field 'mDocBack' and method 'docBack'");
    target.mDocBack = Utils.castView(view, R.id.id_student_doc_back, "field 'mDocBack'", ImageButton.class);
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_doc_forward, "field 'mDocForward' and method 'docForward'");
    target.mDocForward = Utils.castView(view, R.id.id_student_doc_forward, "field 'mDocForward'", ImageButton.class);
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docForward();
      }
    });
    // bufferProgressBar is the only bound field here without the m prefix; unbind nulls it like
    // the rest.
    target.mWarmUpVideo = Utils.findRequiredViewAsType(source, R.id.id_student_tv_warm_up_video, "field 'mWarmUpVideo'", SurfaceView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    target.mWarmUpVideoLayout = Utils.findRequiredViewAsType(source, R.id.id_student_warm_up_video_layout, "field 'mWarmUpVideoLayout'", RelativeLayout.class);
    target.mAnimaReward = Utils.findRequiredViewAsType(source, R.id.id_student_reward, "field 'mAnimaReward'", RelativeLayout.class);
    target.mAnimaImage = Utils.findRequiredViewAsType(source, R.id.id_student_animation_image, "field 'mAnimaImage'", ImageView.class);
    target.mAnimaFlowerImage = Utils.findRequiredViewAsType(source, R.id.id_student_flower_animation_image, "field 'mAnimaFlowerImage'", ImageView.class);
    target.mAnimaText = Utils.findRequiredViewAsType(source, R.id.id_student_reward_text, "field 'mAnimaText'", TextView.class);
    // The description names only a method, so the activity keeps no field for this view; the
    // binding's own field is the only reference, used solely for unbinding. The same holds for
    // undo, chatSend, openImg and sendFlower below.
    view = Utils.findRequiredView(source, R.id.id_student_close, "method 'close'");
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_draw_undo, "method 'undo'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_chat_send, "method 'chatSend'");
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_chat_open_img, "method 'openImg'");
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_student_send_flower, "method 'sendFlower'");
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFlower();
      }
    });
    // Strings come from the resources of source, so they follow that context's configuration; they
    // are plain values, not views, so unbind leaves them set on the target.
    Resources res = source.getResources();
    target.mBitrateTip = res.getString(R.string.setting_bitrate);
    target.super_definition = res.getString(R.string.setting_bitrate_720p);
    target.high_definition = res.getString(R.string.setting_bitrate_480p);
    target.standard_definition = res.getString(R.string.setting_bitrate_240p);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard for a repeated call: after the first unbind target is null, so a second call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after its layout is torn down; any
    // activity code that touches them after unbind sees null.
    target.mOtherScenes = null;
    target.mNoClassLayout = null;
    target.mTeacherGoneLayout = null;
    target.mClassMsg = null;
    target.mTopLayout = null;
    target.mVideoController = null;
    target.mRoomTimerLayout = null;
    target.mTimerValue = null;
    target.mBottomLayout = null;
    target.mLianmaiStyle = null;
    target.mClickDismissChatLayout = null;
    target.mChatLayout = null;
    target.mChatList = null;
    target.mChatInput = null;
    target.mChatBtn = null;
    target.mChatImageLayout = null;
    target.mChatImage = null;
    target.mDrawLayout = null;
    target.mDrawPaint = null;
    target.mDrawClear = null;
    target.mDrawTBC = null;
    target.mHandup = null;
    target.mResolution = null;
    target.mShareScreenContainer = null;
    target.mShareScreen = null;
    target.mShareScreenExit = null;
    target.mHasImproveContainer = null;
    target.mHasImprove = null;
    target.mHasImproveScreenExit = null;
    target.mRemoteVideoContainer = null;
    target.mRemoteVideo = null;
    target.mRemoteVideoPause = null;
    target.mRemoteVideoExit = null;
    target.mBandwidthContainer = null;
    target.mBandwidthText = null;
    target.mPageChangeLayout = null;
    target.mDocIndex = null;
    target.mDocBack = null;
    target.mDocForward = null;
    target.mWarmUpVideo = null;
    target.bufferProgressBar = null;
    target.mWarmUpVideoLayout = null;
    target.mAnimaReward = null;
    target.mAnimaImage = null;
    target.mAnimaFlowerImage = null;
    target.mAnimaText = null;

    // Each anonymous listener holds target, so removing it keeps a surviving view from keeping the
    // activity reachable; the field is then cleared so the binding does not hold the view either.
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;

    // Cleared last, after all listeners are detached, because this is the value the start of
    // unbind checks.
    this.target = null;
  }
}
