/*
 * Exam home screen. It shows the learner's exam totals, average score, accuracy and rank, draws
 * accuracy as a wave level, and routes taps to the history, subject choice, practice,
 * wrong-question, test and paper screens. Data comes from the presenter through getMajorTv and
 * getExamData, whose callbacks onMajorTvSuccess, onExamDataSuccess and showDataError fill the
 * views. Those two loads rerun after subject selection returns, on a refresh broadcast and on a
 * login event. Practice and wrong-question entry need lastSelectSubjectIds to be set and id (from
 * subject selection) to equal parentId (from preferences or the broadcast).
 */
package com.talrivel.dasheng.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.ExamMainNewContract;
import com.talrivel.dasheng.entity.ExamMajorTvEntity;
import com.talrivel.dasheng.entity.LoginEvent;
import com.talrivel.dasheng.exam.acticity.ExamErrorTestActivity;
import com.talrivel.dasheng.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.dasheng.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.dasheng.exam.acticity.ExamPracticeActivity;
import com.talrivel.dasheng.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.dasheng.exam.acticity.ExamSubjectNewAct;
import com.talrivel.dasheng.exam.entity.MyExamCountEntity;
import com.talrivel.dasheng.presenter.ExamMainNewPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.WaveHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamMainNewFragment extends BaseFragment<ExamMainNewPresenter, ExamMajorTvEntity> implements ExamMainNewContract.View {
    private WaveHelper waveHelper;

    /**
     * Request code for the subject picker; onActivityResult acts only on results that carry it.
     */
    private static final int MAJOR = 1;
    ImageView toolbarPublicBack;
    TextView toolbarPublicTitle;
    TextView examtext;
    WaveView circleWaveview;
    private int mBorderColor = Color.parseColor("#ffffff");
    private int mBorderWidth = 5;
    TextView examRightPercent;

    TextView examTotalNum;
    TextView examScore;
    TextView examPaperNum;
    TextView num;
    LinearLayout exam_time;
    LinearLayout test_sites;
    LinearLayout wrong_test;
    LinearLayout free_group;
    LinearLayout real_test;
    LinearLayout title_lin;
    private ExamMainNewPresenter examMainNewPresenter;
    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Parent subject id read from preferences in initView and replaced by each refresh broadcast;
     * it is compared with id to decide whether the chosen subject is still current.
     */
    private int parentId = 0;
    private int childSubjectId = 0;

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(ExamMajorTvEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {
        // Clearing the ids sends later taps on the practice and wrong-question buttons to subject
        // selection until data loads again.
        lastSelectSubjectIds = "";
        examTotalNum.setText("0");
        examPaperNum.setText("0");
        examScore.setText("0.0");
        examRightPercent.setText("0.0");
        num.setText("0");
        // The running helper is cancelled before it is replaced, so two animations never drive the
        // same wave view; the new one starts at level 0.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
        waveHelper = new WaveHelper(circleWaveview, 0);
        waveHelper.start();
    }

    @Override
    protected void showFragment() {
        super.showFragment();
        // Logged-out users see the placeholder subject/major label each time the fragment is
        // shown.
        if (localUserId == Constant.USERDEFAULTID) {
            examtext.setText("科目/专业");

        }
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_exam_main_new;
    }

    /**
     * Parent id returned by the subject picker; it starts at 0, so a stored parentId of 0 already
     * matches before any pick.
     */
    private int id = 0;

    @Override
    protected void initView() {
        parentId = PreferencesUtils.getInt(mContext, Constant.PARENTID, 0);
        intentFilter = new IntentFilter();
        // Broadcasts with this action reach MyBroadcastReceiver; this registration is paired with
        // the unregister in onDestroyView.
        intentFilter.addAction("com.example.administrator.myapplication.REFRESH");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);

        circleWaveview.setShapeType(WaveView.ShapeType.CIRCLE);
        circleWaveview.setBorder(mBorderWidth, mBorderColor);
        circleWaveview.setWaveColor(Color.parseColor("#300000CD"), Color.parseColor("#309400D3"));
        // examMainNewPresenter is assigned only in getPresenter, so that call must come before
        // initView.
        examMainNewPresenter.attachView(this, getActivity());
        toolbarPublicBack.setVisibility(View.GONE);
        toolbarPublicTitle.setText("考试");
        title_lin.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        // Nulling the receiver after unregistering keeps a repeated onDestroyView from
        // unregistering it twice.
        if (myBroadcastReceiver != null) {
            getContext().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public ExamMainNewPresenter getPresenter() {
        // Creates a fresh presenter on every call and stores it in the field that the rest of the
        // fragment uses.
        examMainNewPresenter = new ExamMainNewPresenter(getActivity());
        return examMainNewPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both loads run at start; the same pair repeats after every subject pick, refresh
        // broadcast and login event.
        examMainNewPresenter.getMajorTv();
        examMainNewPresenter.getExamData();
    }

    /**
     * Value from the exam counts, passed unchanged under the key "custom" to the free test paper
     * screen; it is null until onExamDataSuccess stores one.
     */
    private String custom;

    public void onViewClicked(View view) {
        // The user id is reread from preferences on every tap, so a login or logout elsewhere
        // takes effect at once; the default id means logged out, and then every button leads to
        // login.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }

        switch (view.getId()) {
            case R.id.anchorage:
                startActivity(ExamMyHistoryActivity.class);
                break;
            case R.id.to_subject_major:
                startActivityForResult(new Intent(getActivity(), ExamSubjectNewAct.class), MAJOR);
                break;
            case R.id.test_sites:
                // Practice needs subject ids and a pick whose parent id still matches parentId.
                // For example, after a broadcast sets parentId to 3 while id is 2, the user is
                // prompted and sent to pick again.
                if (TextUtils.isEmpty(lastSelectSubjectIds) || id != parentId) {
                    ToastUtil.show("需选择科目后进行考点练习", Toast.LENGTH_SHORT);
                    startActivityForResult(new Intent(getActivity(), ExamSubjectNewAct.class), MAJOR);
                } else {
                    ExamPracticeActivity.start(getActivity(), lastSelectSubjectIds);
                }

                break;
            case R.id.wrong_test:
                if (TextUtils.isEmpty(lastSelectSubjectIds) || id != parentId) {
                    ToastUtil.show("需选择科目后进行错题练习", Toast.LENGTH_SHORT);
                    startActivityForResult(new Intent(getActivity(), ExamSubjectNewAct.class), MAJOR);
                } else {
                    ExamErrorTestActivity.start(getActivity(), lastSelectSubjectIds);
                }

                break;
            case R.id.free_group:
                // Opens directly with the current ids, with no subject check.
                ExamRealTopicTestActivity.start(requireActivity(), lastSelectSubjectIds);
                break;
            case R.id.real_test:
                Bundle bundle = new Bundle();
                bundle.putString("custom", custom);
                startActivity(ExamFreeTestPaperActivity.class, bundle);
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the subject picker updates id and the subject ids, then
        // reloads both data sets.
        if (requestCode == MAJOR && resultCode == Activity.RESULT_OK) {
            id = data.getIntExtra("parentId", 0);

            lastSelectSubjectIds = data.getStringExtra("lastSubjectId");
            examMainNewPresenter.getMajorTv();
            examMainNewPresenter.getExamData();
        }
    }

    /**
     * Subject ids from the last pick or from the server's exam counts; an empty or null value
     * blocks practice and wrong-question entry.
     */
    private String lastSelectSubjectIds;

    @Override
    public void onMajorTvSuccess(ExamMajorTvEntity data) {

        // The chosen subject label appears only when the user is logged in, id equals parentId and
        // the first subject has at least one child. The label is the first subject name, a slash
        // and the first child's name, for example "Math/Algebra"; any other case shows the
        // placeholder.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (data.getEntity() != null) {
            if (localUserId != Constant.USERDEFAULTID && id == parentId && !data.getEntity().isEmpty()
                    && data.getEntity().get(0).getChildSubjectList() != null
                    && !data.getEntity().get(0).getChildSubjectList().isEmpty()) {
                examtext.setText(data.getEntity().get(0).getSubjectName() + "/" + data.getEntity().get(0).getChildSubjectList()
                        .get(0).getSubjectName());
                childSubjectId = data.getEntity().get(0).getChildSubjectList()
                        .get(0).getId();
            } else {
                examtext.setText("科目/专业");
            }

        }else {
            examtext.setText("科目/专业");
        }

    }

    @Override
    public void onExamDataSuccess(MyExamCountEntity datas) {
        // Server ids overwrite any picked ids, and the count strings go straight into the views.
        lastSelectSubjectIds = datas.getEntity().getLastSelectSubjectIds();
        examTotalNum.setText(datas.getEntity().getTotalCount());
        examPaperNum.setText(datas.getEntity().getExamCount());
        examScore.setText(datas.getEntity().getAverageScore());
        examRightPercent.setText(datas.getEntity().getAveragePrecision());
        num.setText(datas.getEntity().getRank());
        if (waveHelper != null) {
            waveHelper.cancel();
        }
        // Accuracy arrives as a percentage string and is scaled to a 0–1 wave level; for example,
        // "85.5" becomes 0.855.
        waveHelper = new WaveHelper(circleWaveview, (float) Double.parseDouble(datas.getEntity().getAveragePrecision()) / 100.0F);
        waveHelper.start();
        custom = datas.getEntity().getCustom();
    }

    @Override
    public void unRegisterSomething() {
        // Only stops the wave animation; the receiver is released separately in onDestroyView.
        if (waveHelper != null) {
            waveHelper.cancel();
        }

    }

    /**
     * Delivered on the main thread; reloads both data sets after a login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(LoginEvent event) {
        examMainNewPresenter.getMajorTv();
        examMainNewPresenter.getExamData();
    }

    /**
     * Reloads the subject and exam data when a new parent subject id is broadcast.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra sets parentId to 0; any new value makes id stale until the user
            // picks a subject again.
            parentId = intent.getIntExtra("id", 0);
            examMainNewPresenter.getMajorTv();
            examMainNewPresenter.getExamData();
        }
    }
}
