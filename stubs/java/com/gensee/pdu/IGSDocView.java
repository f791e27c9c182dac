// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.pdu;

public interface IGSDocView {
    /** 1 = fill, 0 = adapt */
    int getShowMode();

    void showFillView();

    void showAdaptView();
}
