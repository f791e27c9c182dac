/*
 * Binds views from a TeacherActivity layout to the activity's fields and routes their clicks to
 * its handler methods, then undoes both on request. The constructor looks up each view under
 * `source` by its R.id and stores it in `target`, casting where a field needs a specific widget
 * type. For each clickable view it keeps a private reference and installs a
 * DebouncingOnClickListener that calls one target method. unbind() must follow the constructor and
 * may run only once: it nulls the target's view fields, detaches every listener through those
 * private references, then clears `target` so a second call throws.
 */
package com.bokecc.ccsskt.example.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.talrivel.dasheng.R;

import eightbitlab.com.blurview.BlurView;

public class TeacherActivity_ViewBinding<T extends TeacherActivity> implements Unbinder {
  /**
   * Holds the activity being bound from the constructor until unbind(); null here means the
   * bindings were already cleared, which unbind() checks first.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener, 28 in all,
   * matching the 28 listeners set below. Some of those views (close, start, stop, draw undo and
   * clear, blur dismiss, chat, chat send, open image) have no field on the target, so these
   * references are the only way unbind() can reach them to remove the listener.
   */
  private View view2131297825;

  private View view2131297838;

  private View view2131297816;

  private View view2131297839;

  private View view2131297826;

  private View view2131297819;

  private View view2131297809;

  private View view2131297813;

  private View view2131297810;

  private View view2131297812;

  private View view2131297853;

  private View view2131297840;

  private View view2131297834;

  private View view2131297829;

  private View view2131297830;

  private View view2131297855;

  private View view2131297835;

  private View view2131297842;

  private View view2131297848;

  private View view2131297827;

  private View view2131297849;

  private View view2131297851;

  private View view2131297836;

  private View view2131297833;

  private View view2131297808;

  private View view2131297817;

  private View view2131297824;

  private View view2131297823;

  /**
   * Runs on the main thread because it reads and modifies live views. Every id below is searched
   * for under `source`, and all lookups are required: one missing id or wrong widget type stops
   * the constructor with an exception, leaving the target only partly bound.
   */
  @UiThread
  public TeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast result of the lookup so the same object
    // can be cast for the target field, stored in a private field and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. If
    // R.id.id_teacher_top_layout is absent, or is not a RelativeLayout, it throws
    // IllegalStateException, and the message includes the quoted text naming field 'mTopLayout'.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure reports both users
    // of this id.
    view = Utils.findRequiredView(source, R.id.id_teacher_class_user_list, "field 'mClassMsg' and method 'classUserList'");
    // Stored without a cast, so mClassMsg gets the plain View and no widget type is checked for
    // this id.
    target.mClassMsg = view;
    view2131297825 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances and
    // re-enables it through a post to the main thread. A second tap on any bound button that
    // arrives before that post runs is dropped, so two fast taps call classUserList() only once.
    // The anonymous class captures the `target` parameter, not this.target, so it keeps calling
    // the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.classUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_follow, "field 'mFollow' and method 'follow'");
    // castView checks the found view against ImageButton and throws IllegalStateException naming
    // 'mFollow' on a mismatch. The uncast `view` is what gets the listener and is kept in the
    // private field.
    target.mFollow = Utils.castView(view, R.id.id_teacher_follow, "field 'mFollow'", ImageButton.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_camera, "field 'mCamera' and method 'camera'");
    target.mCamera = Utils.castView(view, R.id.id_teacher_camera, "field 'mCamera'", ImageButton.class);
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_mic, "field 'mMic' and method 'toggleMic'");
    target.mMic = Utils.castView(view, R.id.id_teacher_mic, "field 'mMic'", ImageButton.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.toggleMic();
      }
    });
    // The chat-dismiss FrameLayout is both a field and a click target. A tap on it calls
    // clickDismissChatLayout() on the target.
    view = Utils.findRequiredView(source, R.id.id_teacher_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
    target.mClickDismissChatLayout = Utils.castView(view, R.id.id_teacher_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.clickDismissChatLayout();
      }
    });
    // Views with no handler need no private reference, because unbind() only has to null the
    // target's field for them.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_input, "field 'mChatInput'", EditText.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_start_layout, "field 'mStartLayout'", RelativeLayout.class);
    target.mStopLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_stop_layout, "field 'mStopLayout'", LinearLayout.class);
    // The full-screen chat image container is itself clickable, so a tap anywhere on it calls
    // dismissChatImage(). The ImageView inside it is bound separately just below.
    view = Utils.findRequiredView(source, R.id.id_teacher_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
    target.mChatImageLayout = Utils.castView(view, R.id.id_teacher_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.dismissChatImage();
      }
    });
    target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_img, "field 'mChatImage'", ImageView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.id_teacher_blur_view, "field 'mBlurView'", BlurView.class);
    target.mBlurRoot = Utils.findRequiredViewAsType(source, R.id.id_teacher_blur_root, "field 'mBlurRoot'", RelativeLayout.class);
    // The four blur-panel buttons below each map to one target method: mBlurDoc to goDoc,
    // mBlurUpdateImg to updateImg, mBlurNamed to goRoll and mBlurSetting to goSetting. The field
    // names and method names differ, so the quoted description is the only place the two are tied
    // together.
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_doc, "field 'mBlurDoc' and method 'goDoc'");
    target.mBlurDoc = Utils.castView(view, R.id.id_teacher_blur_doc, "field 'mBlurDoc'", ImageButton.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.goDoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_update_img, "field 'mBlurUpdateImg' and method 'updateImg'");
    target.mBlurUpdateImg = Utils.castView(view, R.id.id_teacher_blur_update_img, "field 'mBlurUpdateImg'", ImageButton.class);
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.updateImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_named, "field 'mBlurNamed' and method 'goRoll'");
    target.mBlurNamed = Utils.castView(view, R.id.id_teacher_blur_named, "field 'mBlurNamed'", ImageButton.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.goRoll();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_setting, "field 'mBlurSetting' and method 'goSetting'");
    target.mBlurSetting = Utils.castView(view, R.id.id_teacher_blur_setting, "field 'mBlurSetting'", ImageButton.class);
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.goSetting();
      }
    });
    // The id says layout, but the view must be an ImageButton, or castView fails with a message
    // naming 'mSwitchSpeak'.
    view = Utils.findRequiredView(source, R.id.id_teacher_switch_layout, "field 'mSwitchSpeak' and method 'goSwitchSpeak'");
    target.mSwitchSpeak = Utils.castView(view, R.id.id_teacher_switch_layout, "field 'mSwitchSpeak'", ImageButton.class);
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.goSwitchSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_more, "field 'mMoreBtn' and method 'more'");
    target.mMoreBtn = Utils.castView(view, R.id.id_teacher_more, "field 'mMoreBtn'", ImageButton.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.more();
      }
    });
    // The field mDrawLayout is bound to the view with id id_teacher_drag_child. The field name and
    // the id differ, so the layout must declare that id as a LinearLayout.
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_drag_child, "field 'mDrawLayout'", LinearLayout.class);
    target.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
    target.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_teacher_doc_index, "field 'mDocIndex'", TextView.class);
    // The drawing and document controls below follow the same lookup, cast, store, listen
    // sequence. Back and forward page buttons call docBack() and docForward(), and nothing here
    // updates mDocIndex.
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_paint, "field 'mDrawPaint' and method 'showDrawStyle'");
    target.mDrawPaint = Utils.castView(view, R.id.id_teacher_draw_paint, "field 'mDrawPaint'", ImageButton.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.showDrawStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_doc_back, "field 'mDocBack' and method 'docBack'");
    target.mDocBack = Utils.castView(view, R.id.id_teacher_doc_back, "field 'mDocBack'", ImageButton.class);
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.docBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_doc_forward, "field 'mDocForward' and method 'docForward'");
    target.mDocForward = Utils.castView(view, R.id.id_teacher_doc_forward, "field 'mDocForward'", ImageButton.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.docForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
    target.mVideoController = Utils.castView(view, R.id.id_teacher_video_controller, "field 'mVideoController'", ImageButton.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.showOrDismissVideos();
      }
    });
    // mDrawTBC is cast to ImageButton, and a click on it calls showActionBar().
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_tbc, "field 'mDrawTBC' and method 'showActionBar'");
    target.mDrawTBC = Utils.castView(view, R.id.id_teacher_draw_tbc, "field 'mDrawTBC'", ImageButton.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.showActionBar();
      }
    });
    target.mAnimaReward = Utils.findRequiredViewAsType(source, R.id.id_teacher_reward, "field 'mAnimaReward'", RelativeLayout.class);
    target.mAnimaImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_animation_image, "field 'mAnimaImage'", ImageView.class);
    target.mAnimaFlowerImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_flower_animation_image, "field 'mAnimaFlowerImage'", ImageView.class);
    target.mAnimaText = Utils.findRequiredViewAsType(source, R.id.id_teacher_reward_text, "field 'mAnimaText'", TextView.class);
    target.mFrameRecorderImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_recorder_frame, "field 'mFrameRecorderImage'", FrameLayout.class);
    // The recorder button sits inside mFrameRecorderImage, but both are looked up directly under
    // `source`, so neither depends on the other being found first.
    view = Utils.findRequiredView(source, R.id.id_teacher_recorder, "field 'mRecorderImage' and method 'recordVideo'");
    target.mRecorderImage = Utils.castView(view, R.id.id_teacher_recorder, "field 'mRecorderImage'", ImageButton.class);
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.recordVideo();
      }
    });
    target.mShareScreenContainer = Utils.findRequiredViewAsType(source, R.id.id_teacher_share_screen_container, "field 'mShareScreenContainer'", FrameLayout.class);
    // Here the required type is the CCSurfaceRenderer class from the base renderer package. A
    // plain SurfaceView under this id would fail the cast.
    target.mShareScreen = Utils.findRequiredViewAsType(source, R.id.id_teacher_share_screen, "field 'mShareScreen'", CCSurfaceRenderer.class);
    // The exit control is cast to ImageView, not ImageButton, so the layout may declare either
    // class for this id.
    view = Utils.findRequiredView(source, R.id.id_teacher_share_screen_exit, "field 'mShareScreenExit' and method 'exitShareScreen'");
    target.mShareScreenExit = Utils.castView(view, R.id.id_teacher_share_screen_exit, "field 'mShareScreenExit'", ImageView.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.exitShareScreen();
      }
    });
    // From here on the views are bound only for their click handlers. The description mentions
    // just the method, and the target gets no field, so the private field is the only reference
    // that remains.
    view = Utils.findRequiredView(source, R.id.id_teacher_close, "method 'close'");
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.close();
      }
    });
    // start() and stop() are reached through ids inside mStartLayout and mStopLayout. Which of
    // them can be tapped depends on how the activity shows those layouts, not on anything in this
    // binding.
    view = Utils.findRequiredView(source, R.id.id_teacher_start, "method 'start'");
    view2131297849 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_stop, "method 'stop'");
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.stop();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_undo, "method 'drawUndo'");
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.drawUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_clear, "method 'drawClear'");
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.drawClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_clickable, "method 'dismissBlur'");
    view2131297808 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.dismissBlur();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_chat, "method 'chat'");
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.chat();
      }
    });
    // chatSend() is called with no arguments. Any text it sends has to be read by the target from
    // mChatInput, which is bound above.
    view = Utils.findRequiredView(source, R.id.id_teacher_chat_send, "method 'chatSend'");
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.chatSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_chat_open_img, "method 'openImg'");
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View p0){
        target.openImg();
      }
    });
  }

  /**
   * Subclasses overriding unbind() must call this version, or the target keeps its views and the
   * views keep listeners that reach the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 39 view fields set by the constructor, so the activity no longer refers to the
    // layout's views.
    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mClassMsg = null;
    target.mFollow = null;
    target.mCamera = null;
    target.mMic = null;
    target.mClickDismissChatLayout = null;
    target.mChatLayout = null;
    target.mChatList = null;
    target.mChatInput = null;
    target.mStartLayout = null;
    target.mStopLayout = null;
    target.mChatImageLayout = null;
    target.mChatImage = null;
    target.mBlurView = null;
    target.mBlurRoot = null;
    target.mBlurDoc = null;
    target.mBlurUpdateImg = null;
    target.mBlurNamed = null;
    target.mBlurSetting = null;
    target.mSwitchSpeak = null;
    target.mMoreBtn = null;
    target.mDrawLayout = null;
    target.mPageChangeLayout = null;
    target.mDocIndex = null;
    target.mDrawPaint = null;
    target.mDocBack = null;
    target.mDocForward = null;
    target.mVideoController = null;
    target.mDrawTBC = null;
    target.mAnimaReward = null;
    target.mAnimaImage = null;
    target.mAnimaFlowerImage = null;
    target.mAnimaText = null;
    target.mFrameRecorderImage = null;
    target.mRecorderImage = null;
    target.mShareScreenContainer = null;
    target.mShareScreen = null;
    target.mShareScreenExit = null;

    // Each listener captured the activity, so a view left holding one would still reach it.
    // Clearing the listener and then the private field breaks that link in both directions, for
    // all 28 clickable views.
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297849.setOnClickListener(null);
    view2131297849 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;

    // Done last, after every listener is gone, so this clear is what makes the check at the top of
    // unbind() fail on any later call.
    this.target = null;
  }
}
