/*
 * Lets the user pick a graduation school and an intended school and submit them together. Each of
 * the two rows opens PreserveActivity for a result, with request code 9 or 10, and
 * onActivityResult writes the returned text into the matching TextView. The submit button needs at
 * least one of the two filled in. It then sends both values through the PersonPresent created in
 * getPresenter, sets a result for the caller and closes. initData reads the amenid and subjectId
 * extras that go into that request.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.PersonContract;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.presenter.PersonPresent;

public class AcademyActivity extends BaseActivity<PersonPresent,PrefernBean> implements PersonContract.View {

    TextView graduate_text;
    TextView intention_text;
    private boolean select;
    private String text = "";
    private int amenid;
    private PersonPresent personPresent;
    private int subjectId;

    @Override
    public void showDataSuccess(PrefernBean datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public PersonPresent getPresenter() {
        // Keeps the presenter in a field because the submit branch of onViewClicked calls it
        // directly; it stays null until this method has run.
        personPresent = new PersonPresent(this);
        return personPresent;
    }

    @Override
    public void showSubject(SubjectBean typeBean) {

    }

    @Override
    public void showSpecialty(SpeciaBean typeBean) {

    }

    @Override
    public void showTypeSuccess(InformBean typeBean) {
        Toast.makeText(context, typeBean.getMessage()+"", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLiveCourseListSuccess(PrefernBean entity) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_academy;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both ids default to 0 when the launching intent omits them, and both are sent with the
        // submit request.
        amenid = intent.getIntExtra("amenid",0);
        subjectId = intent.getIntExtra("subjectId",0);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    public void onViewClicked(View vi) {
        Intent intent = null;
        switch (vi.getId()) {
            case R.id.learning_title_back:
                finish();
                break;
            case R.id.graduate:
                select = false;
                if (select==false){
                    intent = new Intent(this,PreserveActivity.class);
                    intent.putExtra("id", 9);
                    intent.putExtra("name", "毕业院校");
                    // Request code 9 marks the graduation-school pick and is matched by case 9 in
                    // onActivityResult; the id extra carries the same number.
                    startActivityForResult(intent, 9);
                }
                break;
            case R.id.intention:
                select = true;
                if (select==true) {
                    intent = new Intent(this,PreserveActivity.class);
                    intent.putExtra("id", 10);
                    intent.putExtra("name", "意向院校");
                    startActivityForResult(intent, 10);
                }
                break;
            case R.id.academy_button:
                // Only one of the two fields has to be non-empty; an empty one is still sent as an
                // empty string.
                if (graduate_text.getText().length()!=0 || intention_text.getText().length()!=0){
                    Intent intent1 = new Intent(AcademyActivity.this, PersonageActivity.class);
                    intent1.putExtra("text1",graduate_text.getText().toString());
                    intent1.putExtra("text2",intention_text.getText().toString());
                    Log.e("eeeeee", "毕业院校："+graduate_text.getText().toString()+",意向院校："+intention_text.getText().toString());
                    // The last argument joins both labelled values into one string, so graduate
                    // school A and intended school B give "毕业院校:A,意向院校:B".
                    personPresent.getLiveListData(subjectId+"", amenid, "毕业院校:"+graduate_text.getText().toString()+","+"意向院校:"+intention_text.getText().toString());
                    // The literal 03 is octal and equals 3; the result intent carries both texts
                    // to the caller as text1 and text2.
                    setResult(03, intent1);
                    finish();
                } else {
                    Toast.makeText(context, "信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        switch (requestCode){
            case 9:
                text = data.getStringExtra("text");
                // The value "finish" means nothing was chosen, so the TextView keeps its previous
                // text.
                if (text.equals("finish")) {
                    return;
                } else {
                    graduate_text.setText(text);
                }

                break;
            case 10:
                text = data.getStringExtra("text");
                if (text.equals("finish")) {
                    return;
                } else {
                    intention_text.setText(text);
                }
                break;
            default:
                break;
        }
    }

}
