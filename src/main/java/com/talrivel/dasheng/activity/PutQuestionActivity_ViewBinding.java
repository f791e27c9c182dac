/*
 * Binds PutQuestionActivity's view fields to their layout ids and routes clicks on four views to
 * its onViewClicked method; unbind undoes all of it. The constructor looks up each id in source,
 * and the Utils lookups fail with the given description if a required view is missing or has the
 * wrong type. The four view fields keep the clickable views so unbind can detach their listeners.
 * unbind also clears target, so a second call throws.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.dasheng.R;

public class PutQuestionActivity_ViewBinding<T extends PutQuestionActivity> implements Unbinder {
  /**
   * The activity receiving the bindings; null once unbind has run.
   */
  protected T target;

  private View view2131298628;

  private View view2131298629;

  private View view2131298634;

  private View view2131298636;

  public PutQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing id reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.put_question_back, "field 'putQuestionBack' and method 'onViewClicked'");
    target.putQuestionBack = Utils.castView(view, R.id.put_question_back, "field 'putQuestionBack'", ImageView.class);
    view2131298628 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after another, then forwards
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.describeCount = Utils.findRequiredViewAsType(source, R.id.describe_count, "field 'describeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_question_btn, "field 'putQuestionBtn' and method 'onViewClicked'");
    target.putQuestionBtn = Utils.castView(view, R.id.put_question_btn, "field 'putQuestionBtn'", TextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putQuestionClassification = Utils.findRequiredViewAsType(source, R.id.put_question_classification, "field 'putQuestionClassification'", TextView.class);
    target.putQuestionDescribe = Utils.findRequiredViewAsType(source, R.id.put_question_describe, "field 'putQuestionDescribe'", EditText.class);
    target.putQuestionDescribeAddtional = Utils.findRequiredViewAsType(source, R.id.put_question_describe_addtional, "field 'putQuestionDescribeAddtional'", EditText.class);
    view = Utils.findRequiredView(source, R.id.put_question_is_privte, "field 'putQuestionIsPrivte' and method 'onViewClicked'");
    target.putQuestionIsPrivte = Utils.castView(view, R.id.put_question_is_privte, "field 'putQuestionIsPrivte'", RelativeLayout.class);
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_question_open_photo, "field 'putQuestionOpenPhoto' and method 'onViewClicked'");
    target.putQuestionOpenPhoto = Utils.castView(view, R.id.put_question_open_photo, "field 'putQuestionOpenPhoto'", ImageView.class);
    view2131298636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putQuestionImgSet = Utils.findRequiredViewAsType(source, R.id.put_question_imgSet, "field 'putQuestionImgSet'", BGASortableNinePhotoLayout.class);
    target.putQuestionIsPrivteCkb = Utils.findRequiredViewAsType(source, R.id.put_question_is_privte_ckb, "field 'putQuestionIsPrivteCkb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.putQuestionBack = null;
    target.describeCount = null;
    target.putQuestionBtn = null;
    target.putQuestionClassification = null;
    target.putQuestionDescribe = null;
    target.putQuestionDescribeAddtional = null;
    target.putQuestionIsPrivte = null;
    target.putQuestionOpenPhoto = null;
    target.putQuestionImgSet = null;
    target.putQuestionIsPrivteCkb = null;

    // Listeners are removed before the references are dropped, so the views stop holding onto the
    // activity.
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298634.setOnClickListener(null);
    view2131298634 = null;
    view2131298636.setOnClickListener(null);
    view2131298636 = null;

    this.target = null;
  }
}
