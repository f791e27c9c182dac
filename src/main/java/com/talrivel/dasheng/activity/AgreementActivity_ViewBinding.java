// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.talrivel.dasheng.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's single PDF view field and clears it on unbind.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if book_pdf_view is missing or is not a PDFView.
    target.bookPdfView = Utils.findRequiredViewAsType(source, R.id.book_pdf_view, "field 'bookPdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use this field after unbinding.
    target.bookPdfView = null;

  }
}
