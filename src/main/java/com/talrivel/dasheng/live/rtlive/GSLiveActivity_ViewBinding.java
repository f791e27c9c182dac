/*
 * Binds an activity's layout views to its fields and routes clicks on the send button to its
 * onViewClicked handler, then reverses all of it on unbind. The constructor looks up each view by
 * id in the source view and casts it to the expected type; the quoted field description names the
 * binding in the error raised when a view is missing or has the wrong type. unbind clears every
 * bound field, detaches the click listener and drops the target, so it can succeed only once per
 * instance.
 */
package com.talrivel.dasheng.live.rtlive;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.ChatEditText;
import com.talrivel.dasheng.R;

public class GSLiveActivity_ViewBinding<T extends GSLiveActivity> implements Unbinder {
  /**
   * Stays set until unbind, where setting it to null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the send button separately so unbind can remove its listener after the target's own
   * field has already been nulled.
   */
  private View view2131296628;

  public GSLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.text_time_down = Utils.findRequiredViewAsType(source, R.id.text_time_down, "field 'text_time_down'", TextView.class);
    target.openImage = Utils.findRequiredViewAsType(source, R.id.open, "field 'openImage'", TextView.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeImage'", ImageView.class);
    target.handImage = Utils.findRequiredViewAsType(source, R.id.hand, "field 'handImage'", ImageView.class);
    target.fullImage = Utils.findRequiredViewAsType(source, R.id.full, "field 'fullImage'", ImageView.class);
    target.changeImage = Utils.findRequiredViewAsType(source, R.id.change, "field 'changeImage'", ImageView.class);
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageImage'", ImageView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", RelativeLayout.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", RelativeLayout.class);
    target.chatLine = Utils.findRequiredView(source, R.id.chat_line, "field 'chatLine'");
    target.answerLine = Utils.findRequiredView(source, R.id.answer_line, "field 'answerLine'");
    target.frag_live_window = Utils.findRequiredViewAsType(source, R.id.frag_live_window, "field 'frag_live_window'", FrameLayout.class);
    target.switch_video_doc = Utils.findRequiredViewAsType(source, R.id.switch_video_doc, "field 'switch_video_doc'", FrameLayout.class);
    target.frag_loacl_live_window = Utils.findRequiredViewAsType(source, R.id.frag_loacl_live_window, "field 'frag_loacl_live_window'", FrameLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", RelativeLayout.class);
    target.lin_message = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'lin_message'", LinearLayout.class);
    // The view is looked up once and used both as a field and as the click host, so the
    // description names both uses.
    View view = Utils.findRequiredView(source, R.id.chat_sendmsg, "field 'chat_sendmsg' and method 'onViewClicked'");
    target.chat_sendmsg = Utils.castView(view, R.id.chat_sendmsg, "field 'chat_sendmsg'", Button.class);
    view2131296628 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target; unbind removes this listener, so
        // the call cannot reach a cleared binding.
        target.onViewClicked(p0);
      }
    });
    target.chat_edittext = Utils.findRequiredViewAsType(source, R.id.chat_edittext, "field 'chat_edittext'", ChatEditText.class);
    target.view = Utils.findRequiredView(source, R.id.view1, "field 'view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.text_time_down = null;
    target.openImage = null;
    target.closeImage = null;
    target.handImage = null;
    target.fullImage = null;
    target.changeImage = null;
    target.messageImage = null;
    target.chatLayout = null;
    target.answerLayout = null;
    target.chatLine = null;
    target.answerLine = null;
    target.frag_live_window = null;
    target.switch_video_doc = null;
    target.frag_loacl_live_window = null;
    target.controlLayout = null;
    target.lin_message = null;
    target.chat_sendmsg = null;
    target.chat_edittext = null;
    target.view = null;

    // The listener is removed through the stored view, since target.chat_sendmsg was set to null a
    // few lines above.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;

    // Cleared last, so the null check above stays a reliable sign that unbinding finished.
    this.target = null;
  }
}
