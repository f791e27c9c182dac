/*
 * Second step of building a custom exam: it reads a CustomQuestionEntity from the launching intent
 * and branches on its compose value. Value 1 loads a per-question-type list through the presenter,
 * and value 2 shows a seek bar that sets a total question count. The user's choice is written back
 * into the entity, which is serialized to JSON and sent through the presenter when the begin
 * button is tapped. The presenter answers through showExam, which closes both setup screens and
 * opens the exam; initView depends on examFreeNextPresenter having been assigned in getPresenter.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.adapter.ExamFreeTestAdapter;
import com.talrivel.dasheng.exam.contract.ExamFreeNextContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.CustomQuestionEntity;
import com.talrivel.dasheng.exam.entity.QuestionType;
import com.talrivel.dasheng.exam.presenter.ExamFreeNextPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamFreeTestPaperNextActivity extends BaseActivity<ExamFreeNextPresenter, QuestionType> implements ExamFreeNextContract.View {

    RecyclerView freeExamRecyclerView;
    TextView examTotalNum;
    SeekBar examTotalNumSeek;
    CardView freeCardView;
    private ExamFreeNextPresenter examFreeNextPresenter;
    private CustomQuestionEntity questionEntity;

    private ExamFreeTestAdapter examFreeTestAdapter;
    /**
     * Compose mode parsed from the entity: 1 means free composition and 2 means a random total.
     * Both initView and onViewClicked branch on it.
     */
    private int value;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.free_state_view);
    }

    @Override
    public void applyResult() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper_next;
    }

    @Override
    public ExamFreeNextPresenter getPresenter() {
        // The presenter is stored in a field as well as returned, because initView attaches the
        // view through this field.
        examFreeNextPresenter = new ExamFreeNextPresenter(this);
        return examFreeNextPresenter;
    }

    @Override
    protected void initView() {
        examFreeNextPresenter.attachView(this, this);
        freeExamRecyclerView.setHasFixedSize(true);
        freeExamRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Precondition: the intent must carry a CustomQuestionEntity under EXAM_GROUP_KEY whose
        // compose value is a decimal integer string; otherwise parseInt throws
        // NumberFormatException.
        questionEntity = (CustomQuestionEntity) getIntent().getSerializableExtra(Constant.EXAM_GROUP_KEY);
        value = Integer.parseInt(questionEntity.getCompose().getValue());
        //如果是自由组卷,那么显示自由组卷界面,禁止显示试卷滑动
        if (value == 1) {
            freeCardView.setVisibility(View.GONE);
            freeExamRecyclerView.setVisibility(View.VISIBLE);
            examFreeNextPresenter.getExamQuestionType();
        } else if (value == 2) {
            freeCardView.setVisibility(View.VISIBLE);
            freeExamRecyclerView.setVisibility(View.GONE);
            // Both callbacks write the current progress into the label and into the entity's
            // compose number. For example, dragging to 15 sets both to "15", and the begin button
            // later checks that label.
            examTotalNumSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                    questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                    questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                }
            });
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(QuestionType datas) {
        // The adapter holds the question types loaded by the presenter. Its getTypeList is what
        // onViewClicked reads to decide which types go into the exam.
        Log.i("wtf", "size:" + datas.getEntity().size());
        examFreeTestAdapter = new ExamFreeTestAdapter(R.layout.item_free_test, datas.getEntity(), freeExamRecyclerView);
        freeExamRecyclerView.setAdapter(examFreeTestAdapter);
    }

    @Override
    public void showDataError(String message) {
        // Load and submit failures from the presenter are shown to the user only as a short toast.
        ToastUtil.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    protected void reloadActivity() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.freedom_begin_exam:
                //值为1 是自由组卷
                if (value == 1) {
                    // If the question types have not loaded yet there is nothing to submit, so the
                    // tap is ignored.
                    if (examFreeTestAdapter == null) {
                        break;
                    }
                    int zero = 0;
                    // Counts the types whose number is "0". For example, numbers "0", "5", "0"
                    // give zero = 2, which is not equal to 3, so the exam proceeds and only the
                    // "5" type is kept.
                    for (int i = 0, size = examFreeTestAdapter.getTypeList().size(); i < size; i++) {
                        //找到数量为0的Bean
                        if (examFreeTestAdapter.getTypeList().get(i).getNumber().equals("0")) {
                            zero++;
                        }
                    }
                    //如果全部为空,则提示用户添加题目
                    if (zero == examFreeTestAdapter.getTypeList().size()) {
                        ToastUtil.showLong("请多添加几道试题");
                    } else {
                        List<CustomQuestionEntity.ComposeBean.TypeBean> list = new ArrayList<>();
                        for (int i = 0; i < examFreeTestAdapter.getTypeList().size(); i++) {
                            if(!"0".equals(examFreeTestAdapter.getTypeList().get(i).getNumber())){
                                list.add(examFreeTestAdapter.getTypeList().get(i));
                            }
                        }
                        //开始自由组卷--开始答题本身
                        questionEntity.getCompose().setType(list);
                        startBeginExam();
                    }
                } else {
                    // In random mode the label text stands in for the seek bar progress, because
                    // the seek bar listener keeps the two equal.
                    if (!examTotalNum.getText().toString().equals("0")) {
                        //开始随机组卷--开始答题本身
                        startBeginExam();
                    }else {
                        ToastUtil.showLong("请多添加几道试题");
                    }
                }
                break;
        }
    }

    private void startBeginExam() {
        // The whole entity, including the compose choice set above, is sent as JSON; the result
        // comes back through showExam or showDataError.
        String json = new Gson().toJson(questionEntity);
        Log.i("wtf", "自由组卷规则Json：" + json);
        mPresenter.startExamFreeCustom(json);
    }

    //自定义组卷通过 跳转答题Activity
    @Override
    public void showExam(CreateCustomExamEntity entity) {
        //关闭自动自定义Activity
        AppManager.getAppManager().finishActivity(ExamFreeTestPaperActivity.class);
        // The first-step activity and this one are both finished, so leaving the exam does not go
        // back to the setup screens.
        ExamBeginAcitivity.start(this, entity.getEntity());
        finish();
    }
}
