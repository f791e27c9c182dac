/*
 * Shell of the question detail screen. Only initView does any work: it loads one bundled drawable
 * through UriUtils and shows it in both avatar views. Every other override is left empty, and
 * injectTarget returns null.
 */
package com.talrivel.dasheng.community;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.QuetionDeatailsContract;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

/*
 * 问题详情
 * */
public class QuestionDetailsActivity extends BaseActivity implements QuetionDeatailsContract.View {


    TextView yiyuanweiguan;//第一行文字
    LinearLayout pinglun;//评论
    LinearLayout xihuan;//喜欢
    SimpleDraweeView img;//用户头像;
    TextView publicTitle;//问题标题
    SimpleDraweeView userAvander;//用户头像

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void initView() {
        // The same local resource URI is used for both the answer avatar and the user avatar.
        Uri uri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewone);
        img.setImageURI(uri);//用户头像;
        userAvander.setImageURI(uri);//用户头像
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showSucces(String str) {

    }

    @Override
    public void showFails(String str) {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }
}
