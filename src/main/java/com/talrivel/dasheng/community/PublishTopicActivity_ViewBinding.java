// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.widget.EditTextWithScrollView;

/**
 * Butter Knife binding for the publish screen: the constructor looks up ten required views in
 * source and assigns them to the activity's fields, and unbind sets all ten back to null.
 */
public class PublishTopicActivity_ViewBinding implements Unbinder {
  private PublishTopicActivity target;

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    // The image grid is a sortable nine-photo layout from the photo picker library.
    target.putTopicImgSet = Utils.findRequiredViewAsType(source, R.id.put_topic_img_set, "field 'putTopicImgSet'", BGASortableNinePhotoLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
    // The title and content inputs use the app's EditTextWithScrollView type, so the layout must
    // declare that exact class under these ids.
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditTextWithScrollView.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditTextWithScrollView.class);
    target.contentWordNum = Utils.findRequiredViewAsType(source, R.id.content_word_num, "field 'contentWordNum'", TextView.class);
    // The type, power and comment labels are plain TextViews that are bound here only. Their
    // behaviour is set by the activity.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
    target.putTopicImgSet = null;
    target.submit = null;
    target.wordNum = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.contentWordNum = null;
    target.type = null;
    target.power = null;
    target.comment = null;
  }
}
