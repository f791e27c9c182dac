/*
 * Shows the activity_binding_card layout and does nothing else; it extends plain Activity rather
 * than BaseActivity.
 */
package com.talrivel.dasheng.activity;

import android.app.Activity;
import android.os.Bundle;

import com.talrivel.dasheng.R;

public class BindingCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_binding_card);
    }
}
