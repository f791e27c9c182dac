/*
 * Shows one login record passed in through intent extras: time, area, IP address and name. Back
 * finishes the screen. Tapping the message text opens RemoveBindingActivity with name "unbundle"
 * and the record's id. The text views are set by MessageActivity_ViewBinding, so binding has to
 * happen before initView runs.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    TextView message_time;
    TextView message_site;
    TextView message_ip;
    TextView message_name;

    private String lastLoginTime;
    private String area;
    private String ip;
    private String name;
    private int id;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        lastLoginTime = intent.getStringExtra("lastLoginTime");
        area = intent.getStringExtra("area");
        ip = intent.getStringExtra("ip");
        name = intent.getStringExtra("name");
        // A missing id extra gives 0, and that 0 is still passed on to RemoveBindingActivity.
        id = intent.getIntExtra("id",0);
        message_time.setText(lastLoginTime);
        message_site.setText(area);
        message_ip.setText(ip);
        message_name.setText(name);
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setAdapter() {

    }

    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }


    @Override
    public void showDataSuccess(Object datas) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Ids not listed here are ignored, but only these two views have listeners bound.
            case R.id.message_list_back:
                finish();
                break;
            case R.id.message_text:
                Intent intent = new Intent(MessageActivity.this, RemoveBindingActivity.class);
                intent.putExtra("name", "unbundle");
                intent.putExtra("id", id);

                startActivity(intent);
                break;
        }
    }
}
