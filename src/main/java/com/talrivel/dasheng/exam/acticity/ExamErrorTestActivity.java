/*
 * Entry screen for wrong-question practice, with three modes: sort, random and high-frequency.
 * start passes the subject id as an extra, and initData reads it back. Each mode button sends a
 * user whose localUserId equals the default id to the login screen. Otherwise it asks the
 * presenter to start an exam with mode code 1, 2 or 3. The presenter answers through
 * showErrorExam, which opens the exam screen with the returned entity.
 */
package com.talrivel.dasheng.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.contract.ExamErrorTestContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.QuestionContentEntity;
import com.talrivel.dasheng.exam.presenter.ExamErrorTestPresenter;
import com.talrivel.dasheng.util.Constant;

/**
 * Description:错题练习（排序，随机，高频）
 */
public class ExamErrorTestActivity extends BaseActivity<ExamErrorTestPresenter,QuestionContentEntity> implements ExamErrorTestContract.View {

    private ExamErrorTestPresenter examErrorTestPresenter;
    private String subjectId;

    /**
     * Other screens should launch this one through start, because initData reads the extra under
     * the same "subjectId" key.
     */
    public static void start(Context context, String subjectId){
        Intent intent = new Intent(context, ExamErrorTestActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.error_state_view);
    }

    @Override
    public ExamErrorTestPresenter getPresenter() {
        // Also stores the presenter in the field. initView then calls attachView on that field, so
        // it needs this method to have run first.
        return examErrorTestPresenter = new ExamErrorTestPresenter(this);
    }

    @Override
    protected void initView() {
        examErrorTestPresenter.attachView(this,this);
    }

    @Override
    protected void initData() {
        // subjectId is null if the activity was started without the extra, and it is passed on as
        // is to startErrorExam.
        subjectId = getIntent().getStringExtra("subjectId");
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_error_test;
    }

    @Override
    public void showDataSuccess(QuestionContentEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @OnClick({R.id.error_sort, R.id.error_high_frequency, R.id.error_random, R.id.exam_error_test_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_error_test_back:
                finish();
                break;
            case R.id.error_sort:
                // The default user id counts as not signed in, so the user is sent to login
                // instead of starting an exam. The same check repeats for each mode.
                if(localUserId == Constant.USERDEFAULTID){
                    startActivity(LoginActivity.class, bundleHere);
                }else{
                    // The mode code is sent as a string: "1" for the sort button, "2" for random
                    // and "3" for high frequency.
                    mPresenter.startErrorExam(subjectId, String.valueOf(1));
                }
                break;

            case R.id.error_random:
                if(localUserId == Constant.USERDEFAULTID){
                    startActivity(LoginActivity.class, bundleHere);
                }else{
                    mPresenter.startErrorExam(subjectId, String.valueOf(2));
                }
                break;

            case R.id.error_high_frequency:
                if(localUserId == Constant.USERDEFAULTID){
                    startActivity(LoginActivity.class, bundleHere);
                }else{
                    mPresenter.startErrorExam(subjectId, String.valueOf(3));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorExam(CreateCustomExamEntity entity) {
        // Called by the presenter after startErrorExam succeeds. The exam screen receives the
        // entity's inner payload.
        ExamBeginAcitivity.start(this, entity.getEntity());
    }
}
