// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.doc;

import com.gensee.pdu.IGSDocView;

public interface OnDocViewEventListener {
    boolean onDoubleClicked(IGSDocView view);

    boolean onEndHDirection(IGSDocView view, int state, int offset);

    boolean onSingleClicked(IGSDocView view);
}
