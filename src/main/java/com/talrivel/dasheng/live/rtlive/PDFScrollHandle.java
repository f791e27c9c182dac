/*
 * Behaves exactly like the library's DefaultScrollHandle; its only member passes the context to
 * the parent constructor.
 */
package com.talrivel.dasheng.live.rtlive;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/**
 * PDF 页面的滚动把手，显示当前页码
 */
public class PDFScrollHandle extends DefaultScrollHandle {
    public PDFScrollHandle(Context context) {
        super(context);
    }
}
