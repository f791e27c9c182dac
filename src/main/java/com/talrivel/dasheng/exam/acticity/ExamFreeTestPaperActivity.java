/*
 * Lets the user build a "free" exam paper from a name, a source, a time limit, a question type and
 * a course picked through a subject picker and a course picker. initView attaches the presenter
 * and requests the subject list. showUserCustomSubject fills in the first subject and course as
 * defaults and builds both pickers, which must exist before the subject or course rows can open
 * them. checkAndSendData validates the form and fills the shared questionEntity through
 * getParameterJson. For the unlimited type it sends that JSON to the presenter; for other types it
 * hands the entity to ExamFreeTestPaperNextActivity. When the intent carries a "custom" string, a
 * record popup offers to submit it, and showExam opens the created exam and closes this screen.
 */
package com.talrivel.dasheng.exam.acticity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.contract.ExamFreeRecordContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.CustomQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.exam.entity.GroupExamRecordEntity;
import com.talrivel.dasheng.exam.presenter.ExamFreeRecordPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;
import com.talrivel.dasheng.widget.GroupExamRecordPop;

import java.util.List;

/**
 * The presenter handles the subject request and exam creation and reports back through the
 * ExamFreeRecordContract.View callbacks implemented below; GroupExamRecordEntity is the data type
 * passed to showDataSuccess.
 */
public class ExamFreeTestPaperActivity extends BaseActivity<ExamFreeRecordPresenter, GroupExamRecordEntity> implements ExamFreeRecordContract.View, GroupExamRecordPop.OnRecordClickListener {

    EditText freeExamName;
    CheckBox fromError;
    CheckBox fromNeverDo;
    CheckBox fromNothing;
    EditText freeExamTime;
    CheckBox questionTypeUnlimit;
    CheckBox questionTypeRandom;
    CheckBox questionCustom;
    TextView freedomNextStep;
    TextView userSubjectName;
    TextView userProgramName;

    private ExamFreeRecordPresenter examFreeRecordPresenter;
    /**
     * The ids of the selected subject and course, kept as strings and joined as
     * "professionId,subjectId" for the subject path; subjectId is null when the chosen subject has
     * no course.
     */
    private String professionId;
    private String subjectId;
    private CustomQuestionEntity questionEntity;
    //专业选择路径名称编码dialog
    private OptionsPickerView subjectPickerView;
    /**
     * Subject list from the server; it stays null until showUserCustomSubject runs, and the picker
     * row clicks check this before opening a picker.
     */
    private List<ExamSelectSubject.EntityBean> entity;
    /**
     * Index of the selected subject in entity; it starts at 0, which matches the first entry
     * chosen as the default.
     */
    private int subjectPos;
    private int parentId;
    private GroupExamRecordPop groupExamRecordPop;
    /**
     * True only when the selected subject has at least one child course; checkAndSendData refuses
     * to submit without one.
     */
    private boolean hasCourse;
    /**
     * Submission string taken from the intent extra "custom"; it stays null when the intent has no
     * extras.
     */
    private String custom;


    @Override
    public ExamFreeRecordPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the field that initView uses for
        // attachView and the subject request.
        examFreeRecordPresenter = new ExamFreeRecordPresenter(this);
        return examFreeRecordPresenter;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_custom_stateView);
    }

    @Override
    protected void initView() {
        // Falls back to 0 when no parent id has been stored in preferences.
        parentId = PreferencesUtils.getInt(mContext, Constant.PARENTID, 0);
        questionEntity = new CustomQuestionEntity();
        examFreeRecordPresenter.attachView(this, this);
        examFreeRecordPresenter.getExamFreeCustomSubject(parentId);
        // Default choices are the error-question source and the unlimited type, so the button
        // starts with the "start paper" label.
        fromError.setChecked(true);
        questionTypeUnlimit.setChecked(true);
        freedomNextStep.setText(getResources().getString(R.string.exam_start_paper));
        groupExamRecordPop = new GroupExamRecordPop(this);
        groupExamRecordPop.setOnRecordClickListener(this);
        if(getIntent().getExtras()!=null){
            custom = getIntent().getExtras().getString("custom");
        }
    }

    @Override
    public void showDataSuccess(GroupExamRecordEntity datas) {
        // The record popup appears only when the server's entity flag is true.
        if(datas.isEntity()){
            groupExamRecordPop.showPopupWindow();
        }
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    /**
     * Each group of three checkboxes acts like a radio group that can also be empty. Tapping a
     * checked row unchecks it and leaves nothing selected, while tapping an unchecked row checks
     * it and clears the other two. checkAndSendData therefore has to handle the case where none is
     * checked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.from_error_ll:
                if (fromError.isChecked()) {
                    fromError.setChecked(false);
                } else {
                    fromError.setChecked(true);
                    fromNeverDo.setChecked(false);
                    fromNothing.setChecked(false);
                }
                break;
            case R.id.from_never_do_ll:
                if (fromNeverDo.isChecked()) {
                    fromNeverDo.setChecked(false);
                } else {
                    fromNeverDo.setChecked(true);
                    fromError.setChecked(false);
                    fromNothing.setChecked(false);
                }
                break;
            case R.id.from_nothing_ll:
                if (fromNothing.isChecked()) {
                    fromNothing.setChecked(false);
                } else {
                    fromNothing.setChecked(true);
                    fromError.setChecked(false);
                    fromNeverDo.setChecked(false);
                }
                break;
            // The button reads "start paper" only while the unlimited type is checked; any other
            // state, including none checked, shows the "next" label.
            case R.id.question_type_unlimit_ll:
                if (questionTypeUnlimit.isChecked()) {
                    questionTypeUnlimit.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionTypeUnlimit.setChecked(true);
                    questionTypeRandom.setChecked(false);
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_start_paper));
                }
                break;
            case R.id.question_type_random_ll:
                if (questionTypeRandom.isChecked()) {
                    questionTypeRandom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionTypeRandom.setChecked(true);
                    questionTypeUnlimit.setChecked(false);
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                }
                break;
            case R.id.question_custom_ll:
                if (questionCustom.isChecked()) {
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionCustom.setChecked(true);
                    questionTypeUnlimit.setChecked(false);
                    questionTypeRandom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                }
                break;
            case R.id.freedom_next_step:
                checkAndSendData();
                break;
            case R.id.user_subject_ll:
                // The pickers are built in showUserCustomSubject, so a null entity means they may
                // not exist yet.
                if (entity != null) {
                    subjectPickerView.show();
                }
                break;
            case R.id.user_program_ll:
                if (entity != null) {
                    // The course picker opens only when the current subject has courses.
                    if (hasCourse) {
                        programPickerView.show();
                    }
                }
                break;
        }
    }

    /**
     * 校验用户输入数据
     */
    private void checkAndSendData() {
        // The checks run in form order and stop at the first failure with a toast.
        String paperName = freeExamName.getText().toString().trim();
        if (TextUtils.isEmpty(paperName)) {
            showShortToast("试卷名称不能为空!");
            return;
        }
        if (StringUtils.signTextLength(paperName) > 20) {
            showShortToast("试卷名称不能超过20字");
            return;
        }
        if (!fromError.isChecked() && !fromNeverDo.isChecked() && !fromNothing.isChecked()) {
            showShortToast("试卷来源必须选择一项!");
            return;
        }
        //        试卷来源：1(从错题开始做),2(从未做试题开始做),3(不设置)
        int paperSource = 1;
        if (fromError.isChecked()) {
            paperSource = 1;
        }
        if (fromNeverDo.isChecked()) {
            paperSource = 2;
        }
        if (fromNothing.isChecked()) {
            paperSource = 3;
        }
        String examTime = freeExamTime.getText().toString().trim();
        if (TextUtils.isEmpty(examTime)) {
            showShortToast("请设置答题时间!");
            return;
        }
        int time = Integer.parseInt(examTime);
        // Accepts whole minutes from 0 to 180 inclusive; for example, 180 passes and 181 is
        // rejected.
        if (time < 0 || time > 180) {
            showShortToast("请设置正确的答题时间!");
            return;
        }
        if (!questionTypeUnlimit.isChecked() && !questionTypeRandom.isChecked() && !questionCustom.isChecked()) {
            showShortToast("题型与题量必须选择一项!");
            return;
        }
//        题型与题量 1:自定义;2:随机;3:无限定
        int questionType = 1;
        if (questionCustom.isChecked()) {
            questionType = 1;
        }
        if (questionTypeRandom.isChecked()) {
            questionType = 2;
        }
        if (questionTypeUnlimit.isChecked()) {
            questionType = 3;
        }
        // A course must be resolved; this fails when the chosen subject has no courses, which also
        // sets subjectId to null.
        if (!hasCourse || professionId == null || subjectId == null) {
            showShortToast("请选择课程!");
            return;
        }
        // Only the unlimited type is submitted from here. For the other two types,
        // getParameterJson is called only to fill questionEntity, and its JSON is discarded before
        // the entity is passed on under Constant.EXAM_GROUP_KEY.
        if (questionType == 3) {
            String parameterJson = getParameterJson(paperName, paperSource, professionId + "," + subjectId, time, questionType);
            Log.i("wtf", "自由组卷规则Json：" + parameterJson);
            mPresenter.startExamFreeCustom(parameterJson);
        } else {
            getParameterJson(paperName, paperSource, professionId + "," + subjectId, time, questionType);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.EXAM_GROUP_KEY, questionEntity);
            startActivity(ExamFreeTestPaperNextActivity.class, bundle);
        }
    }

    /**
     * paperName:试卷名称
     * paperSource：试卷来源：1(从错题开始做),2(从未做试题开始做),3(不设置)
     * subjectPath:路径编码 ，路径名称。
     * subjectTimeLimit:答题时间
     * limitType:题型与题量:1:自定义;2:随机;3:无限定
     * 试卷名称、试卷来源、路径编码、答题时间、题型与题量
     */
    private String getParameterJson(String paperName, int paperSource, String subjectPath, int subjectTimeLimit, int limitType) {
        // Writes into the shared questionEntity and then serialises all of it. For example, name
        // "Mock", source 2, subject path "5,12" and time 60 become those fields as strings.
        questionEntity.setExamName(paperName);
        questionEntity.setSubject(subjectPath);
        questionEntity.setSource(String.valueOf(paperSource));
        questionEntity.setAnswerTime(String.valueOf(subjectTimeLimit));
        // A new ComposeBean replaces any earlier one on each call, so the value always reflects
        // the type chosen last.
        CustomQuestionEntity.ComposeBean composeBean = new CustomQuestionEntity.ComposeBean();
        composeBean.setValue(String.valueOf(limitType));
        questionEntity.setCompose(composeBean);
        return new Gson().toJson(questionEntity);
    }

    @Override
    public void onRecordClick() {
        // Submits the stored intent string unchanged rather than the form's current values.
        mPresenter.startExamFreeCustom(custom);
        groupExamRecordPop.dismiss();
    }

    @Override
    public void showUserCustomSubject(ExamSelectSubject freeCustomSubjectEntity) {
        entity = freeCustomSubjectEntity.getEntity();
        if (entity != null && !entity.isEmpty()) {
            String subjectName = entity.get(0).getSubjectName();
            userSubjectName.setText(subjectName);
            // Only the first subject's courses set the defaults; subjectPos is still 0 at this
            // point, so the pickers built below start on that same entry.
            if (entity.get(0).getChildSubjectList().size() > 0) {
                String childName = entity.get(0).getChildSubjectList().get(0).getSubjectName();
                userProgramName.setText(childName);
                subjectId = String.valueOf(entity.get(0).getChildSubjectList().get(0).getId());
                hasCourse = true;
            } else {
                hasCourse = false;
            }
            // The subject id is set even when the subject has no course, and hasCourse alone marks
            // that case.
            professionId = String.valueOf(entity.get(0).getId());
        } else {
            hasCourse = false;
        }
        // The pickers are built after the defaults so the course picker is filled from the subject
        // at subjectPos.
        initCustomPicker();
        initCustomProgramPicker();
        // A non-empty custom string reopens the record popup once the subjects have loaded.
        if(!TextUtils.isEmpty(custom)){
            groupExamRecordPop.showPopupWindow();
        }
    }

    @Override
    public void showExam(CreateCustomExamEntity entity) {
        // Opens the created exam and closes this form so that going back does not return here.
        ExamBeginAcitivity.start(this, entity.getEntity());
        finish();
    }

    /**
     * 配置专业选择器
     */
    private void initCustomPicker() {
        subjectPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reacts only when a different subject is picked; picking the same index again
                // leaves the current course choice unchanged.
                if (subjectPos != options1) {
                    subjectPos = options1;
                    String subjectPath = entity.get(options1).getSubjectName();
                    userSubjectName.setText(subjectPath);
                    if (entity.get(subjectPos).getChildSubjectList() != null
                            && !entity.get(subjectPos).getChildSubjectList().isEmpty()) {
                        // Refills the course picker with the new subject's courses and preselects
                        // the first one, matching the default logic in showUserCustomSubject.
                        programPickerView.setPicker(entity.get(subjectPos).getChildSubjectList());
                        userProgramName.setText(entity.get(subjectPos).getChildSubjectList().get(0).getSubjectName());
                        professionId = String.valueOf(entity.get(subjectPos).getId());
                        subjectId = String.valueOf(entity.get(subjectPos).getChildSubjectList().get(0).getId());
                        hasCourse = true;
                    } else {
                        hasCourse = false;
                        professionId = String.valueOf(entity.get(subjectPos).getId());
                        // Clearing subjectId makes checkAndSendData ask for a course.
                        subjectId = null;
                        userProgramName.setText("该专业下没有课程");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.subject_cancel);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.subject_ok);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subjectPickerView.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel position to the select listener
                        // above, and the dialog is then dismissed.
                        subjectPickerView.returnData();
                        subjectPickerView.dismiss();
                    }
                });
            }
        }).build();
        // The picker lists the subjects themselves; the library shows a text for each entry of
        // this list.
        subjectPickerView.setPicker(entity);//添加数据
    }

    /**
     * Created in initCustomProgramPicker and refilled by the subject picker whenever the subject
     * changes.
     */
    private OptionsPickerView programPickerView;

    /**
     * 配置课程选择器
     */
    private void initCustomProgramPicker() {
        programPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the child courses of the subject at subjectPos, the list this
                // picker was last filled with.
                String subjectName = entity.get(subjectPos).getChildSubjectList().get(options1).getSubjectName();
                subjectId = String.valueOf(entity.get(subjectPos).getChildSubjectList().get(options1).getId());
                userProgramName.setText(subjectName);
            }
        }).setLayoutRes(R.layout.pickerview_custom_program_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.program_cancel);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.program_ok);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        programPickerView.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        programPickerView.returnData();
                        programPickerView.dismiss();
                    }
                });
            }
        }).build();
        // 没有专业数据时不填充课程
        if (entity != null && !entity.isEmpty()) {
            // Loads the courses of the currently selected subject.
            programPickerView.setPicker(entity.get(subjectPos).getChildSubjectList());
        }
    }

}
