/*
 * Shows the result of an in-course practice exam and lets the user leave or go back to the course
 * detail screen. initData reads the exam and course identifiers from the launching intent, sets up
 * a six-column grid that does not scroll, and asks the presenter for the report of examRecordId.
 * showDataSuccess then fills the score texts, one grid cell per answered question, and a rich-text
 * list of point descriptions. The course fields read in initData are shared state that
 * onViewClicked forwards unchanged to CourseDetailActivity, and reloadActivity repeats the same
 * report request.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseExamReportContract;
import com.talrivel.dasheng.exam.adapter.ExamReportAdapter;
import com.talrivel.dasheng.exam.entity.ExamReportQuestionEntity;
import com.talrivel.dasheng.exam.entity.SelfEvaluationEntity;
import com.talrivel.dasheng.presenter.CourseExamReportPresenter;
import com.talrivel.dasheng.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description : 课程随堂练习后成绩统计结果
 */
public class CourseExamReportActivity extends BaseActivity<CourseExamReportPresenter, SelfEvaluationEntity>
        implements CourseExamReportContract.View {

    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.course_exam_report_score)
    TextView courseExamReportScore;
    @BindView(R.id.course_exam_report_score_detail)
    TextView courseExamReportScoreDetail;
    @BindView(R.id.course_exam_report_time)
    TextView courseExamReportTime;
    @BindView(R.id.course_exam_report_again)
    TextView courseExamReportAgain;
    @BindView(R.id.course_exam_report_continue)
    TextView courseExamReportContinue;
    @BindView(R.id.course_exam_report_list_view)
    RecyclerView courseExamReportListView;
    @BindView(R.id.course_exam_report_test)
    TextView courseExamReportTest;
    /**
     * Filled only from the launching intent's extras in initData; with no extras they keep Java
     * defaults (null strings, zero numbers), so examRecordId would be null when the report is
     * requested.
     */
    private String examRecordId;
    private String scorePercent;
    private String examTime;
    private int courseId;
    private String courseTypeKey;
    private String courseImgKey;
    private String courseName;
    private int catalogId;
    private long coursePlayHistoryTime;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_report_content);
    }

    @Override
    public CourseExamReportPresenter getPresenter() {
        return new CourseExamReportPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_exam_report;
    }

    @Override
    public void applyResult() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examRecordId = bundle.getString("examRecordId", "");
            // scorePercent and examTime are never parsed, so whatever string the caller passes
            // appears verbatim in the score detail and time lines.
            scorePercent = bundle.getString("scorePercent", "0");
            examTime = bundle.getString("examTime", "0");
            courseId = bundle.getInt(Constant.COURSEID, 0);
            courseTypeKey = bundle.getString(Constant.COURSE_TYPE_KEY, "");
            courseImgKey = bundle.getString(Constant.COURSE_IMG_KEY, "");
            courseName = bundle.getString(Constant.COURSE_NAME, "");
            catalogId = bundle.getInt("catalogId", 0);
            coursePlayHistoryTime = bundle.getLong(Constant.COURSE_PLAY_HISTORY_TIME,0);
        }
        mPresenter.attachView(this, this);
        toolbarPublicTitle.setText("随堂练习结果");
        // Six spans per row with both scroll directions disabled, so the grid never scrolls by
        // itself; for example, 14 questions lay out as rows of 6, 6 and 2 cells.
        courseExamReportListView.setLayoutManager(new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mPresenter.getExamReport(examRecordId);
    }

    @Override
    public void showDataSuccess(SelfEvaluationEntity data) {
        // The headline score is the record's accuracy as returned, turned into text by
        // String.valueOf with no rounding and no percent sign.
        courseExamReportScore.setText(String.valueOf(data.getEntity().getExamRecord().getAccuracy()));
        courseExamReportTime.setText(String.format("最近练习时间：%s", examTime));
        // %% yields a literal percent sign, so with scorePercent "60" and an accuracy of 85 the
        // line shows the set rate as 60% followed by the user's rate as 85%.
        courseExamReportScoreDetail.setText(String.format("设定得分率 %s%%，你的得分率 %s%%", scorePercent, data.getEntity().getExamRecord().getAccuracy()));
        List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> dataList = data.getEntity().getCardData().getCardDataList();
        List<ExamReportQuestionEntity> questionEntityList = new ArrayList<>();
        // Each card entry becomes one ExamReportQuestionEntity carrying only its full and earned
        // score, in card order, so grid position matches question order; an empty card list gives
        // an empty grid.
        for (int i = 0; i < dataList.size(); i++) {
            ExamReportQuestionEntity questionEntity = new ExamReportQuestionEntity();
            questionEntity.setScore(dataList.get(i).getQuestionScore());
            questionEntity.setUserScore(dataList.get(i).getUserScore());
            questionEntityList.add(questionEntity);
        }
        ExamReportAdapter reportAdapter = new ExamReportAdapter(R.layout.item_exam_report_option, questionEntityList);
        courseExamReportListView.setAdapter(reportAdapter);
        // LinkedHashMap iterates in insertion order, so the point texts appear in the order the
        // record built them. Keys are ignored, and each value ends with a newline. If the map is
        // null or empty, the rich-text view is left as it was.
        LinkedHashMap<String, String> mp = data.getEntity().getExamRecord().getAllPointMap();
        if (mp != null && !mp.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> m : mp.entrySet()) {
                builder.append(m.getValue());
                builder.append("\n");
            }
            RichText.from(builder.toString()).into(courseExamReportTest);
        }
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected void reloadActivity() {
        // Repeats the request with the stored examRecordId; the intent extras are not read again.
        mPresenter.getExamReport(examRecordId);
    }

    @OnClick({R.id.toolbar_public_back, R.id.course_exam_report_again, R.id.course_exam_report_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            // Forwards the course identifiers read in initData under the same keys they arrived
            // with, so the course detail screen receives the values this screen was opened with.
            case R.id.course_exam_report_continue:
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
                bundle.putString(Constant.COURSE_IMG_KEY, courseImgKey);
                bundle.putString(Constant.COURSE_NAME, courseName);
                bundle.putInt("catalogId", catalogId);
                bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME,coursePlayHistoryTime);
                startActivity(CourseDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setExamReport() {

    }
}
