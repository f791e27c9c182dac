/*
 * Collects three slider ratings and a written review for one course catalog entry and submits them
 * through the presenter. initData attaches the view and reads both ids from the launching intent,
 * and a submit click reads the sliders and text as they stand at that moment. The presenter
 * replies through one of two callbacks: showDataSuccess toasts, posts a refresh event and closes
 * the screen, while showDataError only toasts and keeps the form open for another try.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.FeedBackContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.RefreshCourseFeedBackEvent;
import com.talrivel.dasheng.presenter.FeedBackPresenter;
import com.talrivel.dasheng.util.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程评价：三项打分(课程质量、老师讲解、综合感受)和评价内容，提交后刷新评论列表
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter, PublicEntity> implements FeedBackContract.View {
    ImageView replayCourseBack;
    SeekBar qualitySeekBar;
    SeekBar teacherTalkSeekBar;
    SeekBar complexSeekBar;
    EditText replayEdit;
    TextView replayPutBtn;
    /**
     * Both stay 0 when the intent lacks the extra, and are then submitted as "0".
     */
    private int courseId, catalogId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackPresenter getPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, 0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.replay_course_back:
                finish();
                break;
            case R.id.replay_put_btn:
                // The arguments go in the order course, catalog, quality, teacher, text, overall,
                // so the overall rating comes last, after the text. A slider at 4 is sent as "4",
                // and text "  good " is sent as "good".
                mPresenter.commentCourse(String.valueOf(courseId), String.valueOf(catalogId),
                        String.valueOf(qualitySeekBar.getProgress()), String.valueOf(teacherTalkSeekBar.getProgress()),
                        replayEdit.getText().toString().trim(), String.valueOf(complexSeekBar.getProgress()));
                break;
        }
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        showShortToast(datas.getMessage());
        // 评论列表在粘性事件里刷新
        EventBus.getDefault().postSticky(new RefreshCourseFeedBackEvent());
        // Posting it sticky keeps the event stored, so a list that registers after this screen
        // closes still receives it.
        finish();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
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
    public void applyResult() {
    }
}
