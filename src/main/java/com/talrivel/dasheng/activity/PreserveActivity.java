/*
 * Single-field text editor: the title comes from the "name" extra, saving trims the input and
 * returns it, and both the back key and onViewClicked close with "finish". Every exit goes through
 * back, which returns the "id" extra as the result code.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;

/**
 * 填写院校等信息："name" 为标题，保存时以 "text" 返回输入；返回键返回 "finish"，调用方不改原值
 */
public class PreserveActivity extends BaseActivity {
    /**
     * Not assigned in this class; initData dereferences both, so they must already be bound when
     * BaseActivity.onCreate reaches initData.
     */
    EditText preserve_text;
    TextView preserve_save;
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preserve;
    }

    @Override
    protected void initData() {
        // An absent extra gives 0, which back then returns as the result code.
        id = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        preserve_save.setOnClickListener(v -> {
            // Input of "  A  " is saved as "A"; whitespace alone counts as empty and keeps the
            // page open with a toast.
            String text = preserve_text.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showShortToast("请输入内容");
            } else {
                back(text);
            }
        });
    }

    public void onViewClicked(View view) {
        back("finish");
    }

    @Override
    public void onBackPressedEvent() {
        back("finish");
    }

    // 调用方总会读取 "text"，所以每次都带上结果
    private void back(String text) {
        setResult(id, new Intent().putExtra("text", text));
        finish();
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void applyResult() {
    }
}
