// Stand-in for Android-PickerView 3.x (not served): lets the caller wire up the custom title layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
