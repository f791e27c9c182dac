/*
 * Holds a form of text fields that the user fills through child screens (PreserveActivity for
 * typed text, AlternativeActivity for list choices) and a year picker, each child launched with
 * startActivityForResult under a request code equal to its "id" extra. onActivityResult uses that
 * code to route each returned value to one TextView. The major choice (code 14) stores idd, and
 * the subject picker (code 15) stays blocked until idd is non-zero. OnPreserve joins every field
 * into one labelled string, passes it to the presenter with subjectId and amenid from the
 * launching Intent, and closes the screen.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.PersonContract;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.live.rtlive.BasisTimesUtils;
import com.talrivel.dasheng.presenter.PersonPresent;

/**
 * Implements PersonContract.View, but of its callbacks only showTypeSuccess does anything; the
 * others are empty.
 */
public class InformationActivity extends BaseActivity<PersonPresent, PrefernBean> implements PersonContract.View {

    /**
     * These widgets are assigned from outside the class by InformationActivity_ViewBinding, which
     * is why they are package-visible rather than private.
     */
    TextView inform_tiem;
    TextView graduate;
    TextView informat_purpose;
    TextView graduate_text;
    TextView purpose_text;
    TextView specialty_text;
    TextView subject_text;
    Button preserve_inform;

    /**
     * Assigned only in getPresenter, and dereferenced in initData and OnPreserve, so getPresenter
     * has to run before either of them.
     */
    private PersonPresent personPresent;
    /**
     * Holds the last "text" extra returned for codes 8, 11 or 12; it is read only inside
     * onActivityResult.
     */
    private String text = "";
    /**
     * Taken from the launching Intent (0 when the extra is absent); it is forwarded to the major
     * picker and to the presenter.
     */
    private int subjectId;
    private int amenid;
    /**
     * Zero means no major has been chosen yet; a non-zero value from the code 14 result unlocks
     * the subject picker.
     */
    private int idd = 0;
    private int REQUESTCODE_ONE = 66;

    @Override
    public PersonPresent getPresenter() {
        personPresent = new PersonPresent(this);
        return personPresent;
    }

    @Override
    protected void initData() {
        personPresent.attachView(this, this);
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the caller did not supply the extra.
        subjectId = intent.getIntExtra("subjectId", 0);
        amenid = intent.getIntExtra("amenid", 0);
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    public void onViewClicked(View view) {
        Intent intent;
        // In each picker case the same number is used as the "id" extra and as the request code,
        // so onActivityResult can tell which field the result belongs to.
        switch (view.getId()) {
            case R.id.informat_title_back:
                finish();
                break;
            case R.id.intention:
                intent = new Intent(InformationActivity.this, PreserveActivity.class);
                intent.putExtra("id", 8);
                intent.putExtra("name", "考研意向");
                startActivityForResult(intent, 8);
                break;
            case R.id.particular:
                datePickerDialog();
                break;
            case R.id.fresh_graduate:
                intent = new Intent(InformationActivity.this, AlternativeActivity.class);
                intent.putExtra("id", 4);
                startActivityForResult(intent, 4);
                break;
            case R.id.graduate_inform:
                intent = new Intent(InformationActivity.this, PreserveActivity.class);
                intent.putExtra("id", 11);
                intent.putExtra("name", "毕业院校");
                startActivityForResult(intent, 11);
                break;
            case R.id.purpose_inform:
                intent = new Intent(InformationActivity.this, PreserveActivity.class);
                intent.putExtra("id", 12);
                intent.putExtra("name", "意向院校");
                startActivityForResult(intent, 12);
                break;
            case R.id.specialty:
                intent = new Intent(InformationActivity.this, AlternativeActivity.class);
                intent.putExtra("id", 14);
                intent.putExtra("subjectId", subjectId);
                startActivityForResult(intent, 14);
                break;
            case R.id.subject_inform:
                // Stops the subject picker from opening before a major has been chosen, because
                // that picker needs idd.
                if (idd == 0) {
                    Toast.makeText(context, "请先选择专业", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(InformationActivity.this, AlternativeActivity.class);
                    intent.putExtra("id", 15);
                    intent.putExtra("idd", idd);
                    startActivityForResult(intent, 15);
                }
                break;
            case R.id.preserve_inform:
                OnPreserve();
                break;
        }
    }

    public void OnPreserve() {

        // Fields are joined in a fixed order as "label:value" pairs separated by commas:
        // intention, year, fresh-graduate status, major, subject, graduated school, intended
        // school; an empty TextView leaves only its label.
        personPresent.getLiveListData(String.valueOf(subjectId), amenid, ("考研意向:" + informat_purpose.getText().toString() + ",年份:" + inform_tiem.getText().toString() + ",是否应届生:" + graduate.getText().toString() + ",报考专业:" + specialty_text.getText().toString() + ",报考科目:" + subject_text.getText().toString() + ",毕业院校:" + graduate_text.getText().toString() + ",意向院校:" + purpose_text.getText().toString()));

        // finish is called as soon as the presenter call returns, without waiting for any callback
        // in this class.
        finish();
    }

    /**
     * 年、月选择器
     */
    private void showYearMonthPicker() {
        // The picker opens at 2015-12-22 as passed here, and confirming writes only the chosen
        // year into inform_tiem, dropping month and day.
        BasisTimesUtils.showDatePickerDialog(context, true, "", 2015, 12, 22, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                inform_tiem.setText(year + "");
            }

            @Override
            public void onCancel() {
            }
        }).setYeaGone();
    }

    private void datePickerDialog() {
        showYearMonthPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For AlternativeActivity codes (4, 14, 15) an empty "name" leaves the field unchanged;
        // for PreserveActivity codes (8, 11, 12) the text "finish" does the same.
        if (requestCode == 4) {
            if (!data.getStringExtra("name").equals("")) {
                graduate.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 8) {
            text = data.getStringExtra("text");
            if (!text.equals("finish")) {
                informat_purpose.setText(data.getStringExtra("text"));
            }
        } else if (requestCode == 11) {
            text = data.getStringExtra("text");
            if (!data.getStringExtra("text").equals("finish")) {

                graduate_text.setText(data.getStringExtra("text"));
            }
        } else if (requestCode == 12) {
            text = data.getStringExtra("text");
            if (!data.getStringExtra("text").equals("finish")) {

                purpose_text.setText(data.getStringExtra("text"));
            }

        } else if (requestCode == 14) {
            if (!data.getStringExtra("name").equals("")) {

                // idd falls back to 0 when the extra is missing, which keeps the subject picker
                // blocked.
                idd = data.getIntExtra("idd", 0);
                specialty_text.setText(data.getStringExtra("name"));
            }

        } else if (requestCode == 15) {
            if (!data.getStringExtra("name").equals("")) {
                subject_text.setText(data.getStringExtra("name"));

            }

        }

    }

    @Override
    protected void reloadActivity() {

    }


    @Override
    public void showDataSuccess(PrefernBean datas) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showTypeSuccess(InformBean typeBean) {
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(context, typeBean.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSpecialty(SpeciaBean typeBean) {

    }

    @Override
    public void showSubject(SubjectBean typeBean) {

    }

    @Override
    public void showLiveCourseListSuccess(PrefernBean entity) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }
}
