// Stand-in for com.zzhoujay.richtext:richtext 3.x, which no registry here serves.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** imageUrls: every image source of the text in order; position: the tapped one. */
    void imageClicked(List<String> imageUrls, int position);
}
