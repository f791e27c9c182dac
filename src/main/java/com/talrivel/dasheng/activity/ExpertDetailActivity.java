/*
 * Shows one teacher, a paged list of questions that teacher answered, and an ask button. Teacher
 * data can arrive twice, from an intent extra and from the presenter's info request. Both pass
 * through showTeacher, which also decides whether asking is allowed. Page 1 loads in loadQuestions
 * and later pages through the adapter's load-more callback; currentPage is advanced before each
 * request and stepped back on error. An event-bus subscription reloads from page 1 when an
 * UPDATE_COURSE_DETAIL message arrives.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ExperQuestionListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ExpertDetailActivityContract;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.ExperListEntity;
import com.talrivel.dasheng.entity.ExpertQuestionListEntity;
import com.talrivel.dasheng.entity.TeacherInfoEntity;
import com.talrivel.dasheng.presenter.ExpertDetailActivityPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲师(专家)详情：讲师信息和 TA 解答的问题(分页)，可向 TA 提问
 */
public class ExpertDetailActivity extends BaseActivity<ExpertDetailActivityPresenter, ExpertQuestionListEntity>
        implements ExpertDetailActivityContract.View {
    private ExperQuestionListAdapter adapter;
    /**
     * currentPage is the last page requested. isQuestion 0 hides asking, and each showTeacher call
     * overwrites it.
     */
    private int teacherId, isQuestion, currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    public ExpertDetailActivityPresenter getPresenter() {
        return new ExpertDetailActivityPresenter(this);
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        // The guard avoids registering twice, which the event bus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // A missing extra gives id 0, which is still sent with every request.
        teacherId = getIntent().getIntExtra(Constant.TEACHERID_KEY, 0);
        isQuestion = getIntent().getIntExtra(Constant.IS_QUESTION, 0);
        ExperListEntity.EntityBean.ListBean teacher = (ExperListEntity.EntityBean.ListBean) getIntent().getSerializableExtra("teacherBean");
        if (teacher != null) showTeacher(teacher);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        findViewById(R.id.exper_put_question).setOnClickListener(v -> {
            // A user still on the default id goes to login with this screen's bundle instead of
            // the question form.
            if (localUserId == Constant.USERDEFAULTID) {
                startActivity(LoginActivity.class, bundleHere);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.IS_QUESTION, isQuestion);
            bundle.putInt(Constant.TEACHERID_KEY, teacherId);
            startActivity(PutQuestionActivity.class, bundle);
        });
        RecyclerView recyclerView = findViewById(R.id.teacher_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExperQuestionListAdapter(R.layout.item_expert_question, new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        // Pre-increment: the first load-more asks for page 2, and currentPage already holds 2 when
        // the answer comes.
        adapter.setOnLoadMoreListener(() -> mPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(++currentPage)), recyclerView);
    }

    @Override
    protected void initData() {
        mPresenter.getExperInfoData(String.valueOf(teacherId));
        loadQuestions();
    }

    private void loadQuestions() {
        // Resets paging and empties the rows before refetching, so a reload does not append to old
        // rows.
        currentPage = 1;
        adapter.setNewData(new ArrayList<>());
        mPresenter.getExperDetailData(String.valueOf(teacherId), "1");
    }

    private void showTeacher(ExperListEntity.EntityBean.ListBean teacher) {
        // Overrides the intent value, so the latest teacher data decides whether asking is shown.
        isQuestion = teacher.getIsQuestion();
        ((TextView) findViewById(R.id.exper_name)).setText(teacher.getTeacherName());
        ((TextView) findViewById(R.id.exper_teacher_introduction)).setText(teacher.getDepict());
        ((TextView) findViewById(R.id.exper_student_count)).setText("课程数：" + teacher.getCourseNum() + "  学生数：" + teacher.getUserNum() + "  解决问题数：" + teacher.getQuestionNum());
        ((TextView) findViewById(R.id.exper_price)).setText(teacher.getQuestionFee() == 0 ? "提问免费" : "提问费用：" + teacher.getQuestionFee());
        // 0 不可提问
        findViewById(R.id.exper_price).setVisibility(isQuestion == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.exper_put_question).setVisibility(isQuestion == 0 ? View.GONE : View.VISIBLE);
        // The avatar is set only when both maps exist; otherwise the view keeps its current image.
        if (teacher.getImageMap() != null && teacher.getImageMap().getMobileUrlMap() != null) {
            ((SimpleDraweeView) findViewById(R.id.exper_teacher_avatar)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC, teacher.getImageMap().getMobileUrlMap().getLarge()));
        }
    }

    /**
     * 付费围观等支付成功后(what UPDATE_COURSE_DETAIL)刷新问题列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message msg) {
        if (msg.what == Constant.UPDATE_COURSE_DETAIL) loadQuestions();
    }

    @Override
    public void showTeacherInfoSuccess(TeacherInfoEntity teacherInfoEntity) {
        showTeacher(teacherInfoEntity.getEntity());
    }

    @Override
    public void showDataSuccess(ExpertQuestionListEntity datas) {
        // Appends the page; page 1 lands in the list that loadQuestions emptied.
        adapter.addData(datas.getEntity().getList());
        adapter.loadMoreComplete();
    }

    @Override
    public void applyResult() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showExperAmmountEmpty() {
        // Ends paging so load-more no longer fires.
        adapter.loadMoreEnd();
        showShortToast("TA还没有解答过问题");
    }

    @Override
    public void showTeacherCourseListSuccess(CourseListEntity courseListEntity) {
    }

    @Override
    public void showDataError(String errorMessage) {
        // Steps back so the next load-more retries the failed page. A failed page 3 leaves
        // currentPage at 2, and the retry asks for 3 again.
        if (currentPage > 1) currentPage--;
        adapter.loadMoreFail();
        showShortToast(errorMessage);
    }

    @Override
    public void unRegisterSomething() {
        unRegisterSomething(this);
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
}
