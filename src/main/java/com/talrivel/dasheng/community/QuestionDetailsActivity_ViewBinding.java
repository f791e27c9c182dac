/*
 * Butter Knife binding for QuestionDetailsActivity. The constructor finds six required views in
 * source by id and stores them in the activity's fields, and a missing view makes
 * findRequiredViewAsType throw. unbind sets those fields back to null. The field names do not all
 * match their ids: pinglun comes from pinglun_layout, and img comes from user_avander_anwser.
 */
package com.talrivel.dasheng.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class QuestionDetailsActivity_ViewBinding<T extends QuestionDetailsActivity> implements Unbinder {
  protected T target;

  public QuestionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.yiyuanweiguan = Utils.findRequiredViewAsType(source, R.id.yiyuanweiguan, "field 'yiyuanweiguan'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun_layout, "field 'pinglun'", LinearLayout.class);
    target.xihuan = Utils.findRequiredViewAsType(source, R.id.xihuan, "field 'xihuan'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.user_avander_anwser, "field 'img'", SimpleDraweeView.class);
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    target.userAvander = Utils.findRequiredViewAsType(source, R.id.user_avander, "field 'userAvander'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yiyuanweiguan = null;
    target.pinglun = null;
    target.xihuan = null;
    target.img = null;
    target.publicTitle = null;
    target.userAvander = null;

    this.target = null;
  }
}
