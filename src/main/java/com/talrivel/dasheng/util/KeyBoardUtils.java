/*
 * Hides the soft keyboard for an activity.
 */
package com.talrivel.dasheng.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyBoardUtils {

    public static void closeSoftInputKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // hideSoftInputFromWindow needs the window token of the focused view, so nothing is done
        // when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
