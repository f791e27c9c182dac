/*
 * Shows a user-agreement and privacy consent dialog whose hooks return false for both
 * outside-touch cancel and back-key handling. Its view fields and click routing come from
 * UserPolicyAndPrivacyDialog_ViewBinding. initComponent builds a sentence with two clickable
 * titles that open ProtocolActivity, the second with the "isPrivacy" extra. onViewClicked runs a
 * two-state flow held in the button labels: disagreeing once shows a warning, disagreeing again
 * reports false to the OnAgreeListener, and agreeing reports true only once the checkbox is
 * ticked.
 */
package com.talrivel.dasheng.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.ProtocolActivity;
import com.talrivel.dasheng.base.BaseDialogFragment;

public class UserPolicyAndPrivacyDialog extends BaseDialogFragment {

    TextView userPolicyInfo;
    TextView userRead;

    CheckBox checkbox_tongyi;


    TextView userDisagree;
    TextView userAgree;

    /**
     * Mirrors the checkbox, updated only when its click reaches onViewClicked; the agree branch
     * reads this flag rather than the CheckBox itself.
     */
    private boolean checked = false;

    @Override
    protected int setContentView() {
        return R.layout.dialog_user_policy_and_privacy_layout;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {

        SpannableString userAgreementString = new SpannableString("《用户使用协议》");
        SpannableString privacyString = new SpannableString("《隐私政策》");


        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getActivity(), ProtocolActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so ClickableSpan's default link color and underline are not
                // applied; only this color is.
                ds.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
            }
        };

        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                Intent intent = new Intent(getActivity(), ProtocolActivity.class);
                intent.putExtra("isPrivacy", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
            }
        };

        // Each span covers its whole bracketed title, from 0 to its length, so a tap anywhere on
        // the title opens the page.
        userAgreementString.setSpan(userAgreement, 0, userAgreementString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyString.setSpan(privacy, 0, privacyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("您可以通过阅读完整的").append(userAgreementString).append("和").append(privacyString).append("来了解详细信息。");

        // LinkMovementMethod is what delivers taps to the spans' onClick; without it the titles
        // would only show colored.
        userRead.setMovementMethod(LinkMovementMethod.getInstance());
        userRead.setText(ssb);

    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //勾选同意协议
            case R.id.checkbox_tongyi:
                // The flag is re-read from isChecked on every click instead of being toggled, so
                // it cannot drift from the box.
                if (checkbox_tongyi.isChecked()){
                    checked=true;
                }else {
                    checked=false;
                }
                break;
            //同意
            case R.id.user_agree:
                // The two button labels hold the dialog state. With "同意", agree closes the dialog
                // and reports true once the checkbox is ticked; before that it does nothing.
                // Otherwise the dialog is in the "我在想想" state, and this restores
                // the first labels, shows the links again and swaps in the permissions notice.
                if (userAgree.getText().equals("同意")) {
                    // With no listener set, even a ticked checkbox leaves the dialog open and
                    // reports nothing.
                    if (onAgreeListener != null && checked) {
                        cancel();
                        onAgreeListener.onAgree(true);
                    }
                } else {
                    userDisagree.setText("不同意");
                    userAgree.setText("同意");
                    userRead.setVisibility(View.VISIBLE);
                    userPolicyInfo.setText("在您使用过程中，我们可能会获取您设备相机权限、相册权限、位置权限、存储权限等信息。您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。");
                }
                break;
            //不同意
            case R.id.user_disagree:
                // The first disagree switches to the warning state: it relabels both buttons,
                // hides the link sentence and replaces the info text, and the agree branch above
                // restores the first state. The second press, under the label "不同意并退出", closes the
                // dialog and reports false, but only if a listener is set.
                if (userDisagree.getText().equals("不同意")) {
                    userDisagree.setText("不同意并退出");
                    userAgree.setText("我在想想");
                    userRead.setVisibility(View.GONE);
                    userPolicyInfo.setText("您需要同意用户协议与隐私政策后才能使用。如您不同意，很遗憾我们无法为您提供服务。");
                } else {
                    if (onAgreeListener != null) {
                        cancel();
                        onAgreeListener.onAgree(false);
                    }
                }
                break;
        }
    }

    private OnAgreeListener onAgreeListener;

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public interface OnAgreeListener {
        void onAgree(boolean isAgree);
    }
}
