/*
 * Drives the exam home tab: it asks a presenter for the user's exam statistics and shows the
 * returned counts, accuracy, average score and rank. It also animates a circular wave filled to
 * the accuracy. getPresenter stores the presenter in a field, which initData then attaches to this
 * view before requesting data, so getPresenter must run first. onPause and onResume share the
 * isFirst flag so that statistics are fetched again whenever the fragment resumes after a pause.
 * Taps on the entry tiles check the stored user id and send guests to the login screen instead of
 * opening history, custom-paper or past-paper screens.
 */
package com.talrivel.dasheng.exam.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.dasheng.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.dasheng.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.dasheng.exam.contract.ExamMainContract;
import com.talrivel.dasheng.exam.entity.ExamMainEntity;
import com.talrivel.dasheng.exam.presenter.ExamMainPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NoDoubleClickUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RecordStudyTools;
import com.talrivel.dasheng.widget.WaveHelper;

public class ExamMainFragment extends BaseFragment<ExamMainPresenter, ExamMainEntity> implements ExamMainContract.View {
    @BindView(R.id.circle_waveview)
    WaveView circleWaveview;
    @BindView(R.id.exam_dir)
    ImageView examDir;
    @BindView(R.id.exam_time)
    ImageView examTime;
    //总做题量
    @BindView(R.id.exam_totalNum)
    TextView examTotalNum;
    //模拟质检次数
    @BindView(R.id.exam_paperNum)
    TextView examPaperNum;
    //名次
    @BindView(R.id.exam_rank)
    TextView examRank;
    //正确率
    @BindView(R.id.exam_right_percent)
    TextView examRightPercent;
    //平均成绩
    @BindView(R.id.exam_score)
    TextView examScore;
    /**
     * Border style of the wave circle, applied once in initView.
     */
    private int mBorderColor = Color.parseColor("#66ffffff");
    private int mBorderWidth = 5;
    private ExamMainPresenter examMainPresenter;
    private WaveHelper waveHelper;
    /**
     * Value from the last successful load, passed to the custom paper screen; it stays null until
     * data arrives.
     */
    private String custom;
    /**
     * Argument from the latest initData call, replayed on later resumes.
     */
    private Bundle firstBundle;
    /**
     * Stays true until the first onPause, so the resume that follows creation does not trigger an
     * extra load.
     */
    private boolean isFirst=true;

    @Override
    public ExamMainPresenter getPresenter() {
        // Assigns as well as returns, because initData uses the field to attach the view and fetch
        // data.
        return examMainPresenter = new ExamMainPresenter(getActivity());
    }

    @Override
    public void initView() {
        RecordStudyTools.getInstance().savePageCount("4");
        // Shape, border and wave colours are set once here, while the fill level is set later by
        // showDataSuccess.
        circleWaveview.setShapeType(WaveView.ShapeType.CIRCLE);
        circleWaveview.setBorder(mBorderWidth, mBorderColor);
        circleWaveview.setWaveColor(
                Color.parseColor("#26ffffff"),
                Color.parseColor("#26ffffff"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause reloads, which refreshes the statistics after
        // returning from the screens opened below.
        if (!isFirst){
            initData(firstBundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst=false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Kept so that onResume can call this method again with the same argument.
        firstBundle=savedInstanceState;
        showStatusBar();
        // The view is attached before the request so the presenter has a target for
        // showDataSuccess.
        examMainPresenter.attachView(this, getActivity());
        examMainPresenter.getExamData();
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    private void showStatusBar() {
        // The window flags and the transparent status bar need API 21 or higher, so older devices
        // keep the default bar. The stable and fullscreen layout flags let the content draw under
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void showFragment() {
        // Reapplied each time the fragment is shown, so the transparent bar is restored.
        showStatusBar();
    }

    @Override
    protected int injectTarget() {
        return R.id.exam_stateView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_main;
    }

    @Override
    public void showDataSuccess(ExamMainEntity datas) {
        examTotalNum.setText(String.valueOf(datas.getEntity().getTotalCount()));//总做题量
        examRightPercent.setText(String.valueOf(datas.getEntity().getAccuracy()));//正确率
        examPaperNum.setText(String.valueOf(datas.getEntity().getExamCount()));//模拟质检次数
        examScore.setText(String.valueOf(datas.getEntity().getAvgScore()));//平均成绩
        examRank.setText(String.valueOf(datas.getEntity().getRank()));//排名
        // Cancels the previous animation so that a reload does not leave two helpers driving the
        // same view.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
        // Accuracy is treated as a percentage, so 75 becomes 75 / 100 = 0.75, a three-quarter
        // fill. The cast to float comes before the division, so the ratio keeps its fraction
        // instead of becoming 0.
        waveHelper = new WaveHelper(circleWaveview, (float) datas.getEntity().getAccuracy() / 100);
        waveHelper.start();
        custom = datas.getEntity().getCustom();
    }

    @Override
    protected void doRetry() {
    }

    @OnClick({R.id.exam_dir, R.id.exam_time, R.id.test_sites, R.id.wrong_test, R.id.free_group, R.id.real_test})
    public void onViewClicked(View view) {
        // The user id is read fresh on each click, so a login done elsewhere takes effect without
        // a reload.
        localUserId = PreferencesUtils.getInt(getActivity(),Constant.USERIDKEY);
        // Repeat taps are dropped when the helper reports a fast click, on top of the binding's
        // own debouncing.
        if (!NoDoubleClickUtils.isFastClick()) {
        switch (view.getId()) {
            case R.id.exam_time://考试历史
                // A stored id equal to the default marks a guest, who is sent to login with
                // bundleHere instead.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                } else {
                    startActivity(ExamMyHistoryActivity.class);
                }
                break;
            case R.id.test_sites:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                }
                break;
            case R.id.wrong_test:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                }
                break;
            case R.id.free_group://模拟组题
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                } else {
                    // Passes the custom value from the last load, which is null if no load has
                    // succeeded yet.
                    Bundle bundle = new Bundle();
                    bundle.putString("custom", custom);
                    startActivity(ExamFreeTestPaperActivity.class, bundle);
                }
                break;
            case R.id.real_test://历年真题
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                } else {
                    startActivity(ExamRealTopicTestActivity.class);
                }
                break;
        }
        }

    }

    @Override
    public void unRegisterSomething() {
        // waveHelper is null when no data ever loaded, and in that case the cancel is skipped.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
    }

    @Override
    public void applyResult() {
    }
}
