/*
 * Connects AssistantActivity's layout to its view fields and click handlers using ButterKnife
 * helpers. The constructor looks up each required view in source and casts it to the field's
 * widget type before storing it on the target. For clickable views it installs a debouncing
 * listener that calls the matching activity method. Every view given a listener is also kept in a
 * private field here so that unbind can detach it later. unbind clears the activity's view fields,
 * removes each stored listener and drops the target; a second call throws.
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

import com.talrivel.dasheng.R;

import eightbitlab.com.blurview.BlurView;

/**
 * T may be AssistantActivity or any subclass, and every field is assigned and cleared through that
 * type.
 */
public class AssistantActivity_ViewBinding<T extends AssistantActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; unbind treats a null value as
   * bindings already cleared and throws.
   */
  protected T target;

  /**
   * This field and the 25 after it each hold one view that received a click listener, so unbind
   * can remove exactly those listeners. Views that are only assigned to activity fields are not
   * kept here.
   */
  private View view2131297460;

  private View view2131297473;

  private View view2131297451;

  private View view2131297474;

  private View view2131297461;

  private View view2131297454;

  private View view2131297444;

  private View view2131297448;

  private View view2131297445;

  private View view2131297447;

  private View view2131297483;

  private View view2131297475;

  private View view2131297469;

  private View view2131297464;

  private View view2131297465;

  private View view2131297485;

  private View view2131297470;

  private View view2131297452;

  private View view2131297462;

  private View view2131297479;

  private View view2131297481;

  private View view2131297471;

  private View view2131297468;

  private View view2131297443;

  private View view2131297459;

  private View view2131297458;

  /**
   * Must run on the UI thread with a fully inflated source, because every lookup is required: a
   * missing id or a view of the wrong class stops the binding with an error that names the quoted
   * field or method.
   */
  @UiThread
  public AssistantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; it is copied into a dedicated field
    // before being reassigned, so the per-view fields are what keep those views reachable.
    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // mClassMsg is stored as a plain View with no cast, so any widget type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.id_assistant_class_user_list, "field 'mClassMsg' and method 'classUserList'");
    target.mClassMsg = view;
    view2131297460 = view;
    // The debouncing listener collapses rapid repeated taps so a double tap calls classUserList
    // once. The anonymous class captures target, which is why unbind later removes it from the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classUserList();
      }
    });
    // Clickable fields use a two-step lookup: the view is found once untyped and then cast. The
    // same object goes to the activity field and to the listener slot.
    view = Utils.findRequiredView(source, R.id.id_assistant_follow, "field 'mFollow' and method 'follow'");
    target.mFollow = Utils.castView(view, R.id.id_assistant_follow, "field 'mFollow'", ImageButton.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_camera, "field 'mCamera' and method 'camera'");
    target.mCamera = Utils.castView(view, R.id.id_assistant_camera, "field 'mCamera'", ImageButton.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_mic, "field 'mMic' and method 'toggleMic'");
    target.mMic = Utils.castView(view, R.id.id_assistant_mic, "field 'mMic'", ImageButton.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMic();
      }
    });
    // A FrameLayout can take a click handler just like a button; here tapping it calls
    // clickDismissChatLayout.
    view = Utils.findRequiredView(source, R.id.id_assistant_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
    target.mClickDismissChatLayout = Utils.castView(view, R.id.id_assistant_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismissChatLayout();
      }
    });
    // Views that have no handler use the one-step typed lookup and are assigned only to the
    // activity, not to any field of this class.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_input, "field 'mChatInput'", EditText.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_start_layout, "field 'mStartLayout'", RelativeLayout.class);
    target.mStopLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_stop_layout, "field 'mStopLayout'", LinearLayout.class);
    // The fullscreen chat image container is itself clickable, so a tap anywhere on it calls
    // dismissChatImage.
    view = Utils.findRequiredView(source, R.id.id_assistant_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
    target.mChatImageLayout = Utils.castView(view, R.id.id_assistant_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissChatImage();
      }
    });
    target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_img, "field 'mChatImage'", ImageView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.id_assistant_blur_view, "field 'mBlurView'", BlurView.class);
    target.mBlurRoot = Utils.findRequiredViewAsType(source, R.id.id_assistant_blur_root, "field 'mBlurRoot'", RelativeLayout.class);
    // The four blur-panel buttons that follow are bound the same way, each sending its tap to its
    // own activity method: goDoc, updateImg, goRoll and goSetting.
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_doc, "field 'mBlurDoc' and method 'goDoc'");
    target.mBlurDoc = Utils.castView(view, R.id.id_assistant_blur_doc, "field 'mBlurDoc'", ImageButton.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_update_img, "field 'mBlurUpdateImg' and method 'updateImg'");
    target.mBlurUpdateImg = Utils.castView(view, R.id.id_assistant_blur_update_img, "field 'mBlurUpdateImg'", ImageButton.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_named, "field 'mBlurNamed' and method 'goRoll'");
    target.mBlurNamed = Utils.castView(view, R.id.id_assistant_blur_named, "field 'mBlurNamed'", ImageButton.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRoll();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_setting, "field 'mBlurSetting' and method 'goSetting'");
    target.mBlurSetting = Utils.castView(view, R.id.id_assistant_blur_setting, "field 'mBlurSetting'", ImageButton.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    // The id named switch_layout is cast to ImageButton; if the layout holds a different widget
    // type under this id, the cast fails during binding.
    view = Utils.findRequiredView(source, R.id.id_assistant_switch_layout, "field 'mSwitchSpeak' and method 'goSwitchSpeak'");
    target.mSwitchSpeak = Utils.castView(view, R.id.id_assistant_switch_layout, "field 'mSwitchSpeak'", ImageButton.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSwitchSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_more, "field 'mMoreBtn' and method 'more'");
    target.mMoreBtn = Utils.castView(view, R.id.id_assistant_more, "field 'mMoreBtn'", ImageButton.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // The drawing and page-navigation views are read from the layout here; only the buttons among
    // them get click handlers.
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_drag_child, "field 'mDrawLayout'", LinearLayout.class);
    target.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
    target.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_assistant_doc_index, "field 'mDocIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_assistant_draw_paint, "field 'mDrawPaint' and method 'showDrawStyle'");
    target.mDrawPaint = Utils.castView(view, R.id.id_assistant_draw_paint, "field 'mDrawPaint'", ImageButton.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDrawStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_doc_back, "field 'mDocBack' and method 'docBack'");
    target.mDocBack = Utils.castView(view, R.id.id_assistant_doc_back, "field 'mDocBack'", ImageButton.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_doc_forward, "field 'mDocForward' and method 'docForward'");
    target.mDocForward = Utils.castView(view, R.id.id_assistant_doc_forward, "field 'mDocForward'", ImageButton.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docForward();
      }
    });
    // The video controller button calls showOrDismissVideos, so the same tap toggles between
    // showing and hiding.
    view = Utils.findRequiredView(source, R.id.id_assistant_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
    target.mVideoController = Utils.castView(view, R.id.id_assistant_video_controller, "field 'mVideoController'", ImageButton.class);
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrDismissVideos();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_draw_tbc, "field 'mDrawTBC' and method 'showActionBar'");
    target.mDrawTBC = Utils.castView(view, R.id.id_assistant_draw_tbc, "field 'mDrawTBC'", ImageButton.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActionBar();
      }
    });
    // The four reward-animation views are bound as plain fields with no handlers.
    target.mAnimaReward = Utils.findRequiredViewAsType(source, R.id.id_assistant_reward, "field 'mAnimaReward'", RelativeLayout.class);
    target.mAnimaImage = Utils.findRequiredViewAsType(source, R.id.id_assistant_animation_image, "field 'mAnimaImage'", ImageView.class);
    target.mAnimaFlowerImage = Utils.findRequiredViewAsType(source, R.id.id_assistant_flower_animation_image, "field 'mAnimaFlowerImage'", ImageView.class);
    target.mAnimaText = Utils.findRequiredViewAsType(source, R.id.id_assistant_reward_text, "field 'mAnimaText'", TextView.class);
    // mAssistantChatButton is the last view that is both a field and a click target; the bindings
    // after it only attach handlers.
    view = Utils.findRequiredView(source, R.id.id_assistant_chat, "field 'mAssistantChatButton' and method 'chat'");
    target.mAssistantChatButton = Utils.castView(view, R.id.id_assistant_chat, "field 'mAssistantChatButton'", ImageButton.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    // The description names only a method, so this view is not assigned to any activity field; the
    // private field here is its only stored reference in this class.
    view = Utils.findRequiredView(source, R.id.id_assistant_close, "method 'close'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // start and stop are bound to separate views; this binding does not decide which of them is
    // visible.
    view = Utils.findRequiredView(source, R.id.id_assistant_start, "method 'start'");
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_stop, "method 'stop'");
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
    // The drawing actions undo and clear each get their own button and handler.
    view = Utils.findRequiredView(source, R.id.id_assistant_draw_undo, "method 'drawUndo'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_draw_clear, "method 'drawClear'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawClear();
      }
    });
    // The blur overlay's clickable area calls dismissBlur.
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_clickable, "method 'dismissBlur'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissBlur();
      }
    });
    // The send button calls chatSend; what is sent from mChatInput is up to the activity.
    view = Utils.findRequiredView(source, R.id.id_assistant_chat_send, "method 'chatSend'");
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    // Last binding: opening an image from chat calls openImg. Any view added above with a handler
    // also needs a matching field and cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.id_assistant_chat_open_img, "method 'openImg'");
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before any cleanup, so the null check decides whether the
    // rest runs.
    T target = this.target;
    // A second unbind, or an unbind after a failed cleanup, finds target already null and throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the layout be collected even if the activity object
    // lives on.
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
    target.mAssistantChatButton = null;

    // Each stored view has its listener removed before its field is dropped. Without this, a view
    // would keep an anonymous listener that still references the activity.
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;

    // Cleared last, so target stays non-null if a listener removal above fails partway.
    this.target = null;
  }
}
