/*
 * Connects NoteFragment's edit field, submit text and note list to views in an inflated layout,
 * and clears them on unbind. A second unbind throws because target is already null.
 */
package com.talrivel.dasheng.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class NoteFragment_ViewBinding<T extends NoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.note_edit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'note_edit'", EditText.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
    target.note_recyer = Utils.findRequiredViewAsType(source, R.id.note_recyer, "field 'note_recyer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.note_edit = null;
    target.note_text = null;
    target.note_recyer = null;

    this.target = null;
  }
}
