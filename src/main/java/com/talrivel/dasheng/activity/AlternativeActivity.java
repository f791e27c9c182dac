/*
 * Shows a single-choice list whose options depend on the "id" extra, and returns the choice to the
 * caller through setResult, using that same id as the result code. initData reads the extras and
 * calls OntId. OntId either fills list with fixed strings or asks PersonPresent for specialties or
 * subjects. Those arrive in showSpecialty or showSubject, which append the names to list in the
 * order of the fetched entities. Pressing guide_next reads the adapter's selected position, builds
 * the result and finishes, while the close button returns an empty name instead.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.AlternatAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.PersonContract;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.presenter.PersonPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名描述: 备试选择
 */
public class AlternativeActivity extends BaseActivity<PersonPresent,PrefernBean> implements PersonContract.View {
    RecyclerView alterna_recy;
    TextView guide_next;
    private AlternatAdapter alternatAdapter;
    private PersonPresent personPresent;
    /**
     * Picks the option set in OntId and is also the result code passed to setResult, so the caller
     * can tell which field was answered.
     */
    private int id=0; /**  判断类型 */
    /**
     * Filled only for id 14. Its positions line up with list because OntId clears list and adds
     * nothing before the fetch, so the same selected position indexes both.
     */
    private List<SpeciaBean.EntityBean> entityBeanList;
    private List<SubjectBean.EntityBean> beanList;
    private int subjectId;
    private String headline = "";
    private int amenid;
    private List<String> list = new ArrayList<>();

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData() {
        // personPresent is assigned only in getPresenter, so that call must already have run
        // before initData, or attachView fails with a NullPointerException.
        personPresent.attachView(this, this);
        id = getIntent().getIntExtra("id",0);
        subjectId = getIntent().getIntExtra("subjectId",0);
        amenid = getIntent().getIntExtra("amenid",0);
        // The "name" extra is read only when a nonzero subjectId came in; it becomes the prefix of
        // the text sent to getLiveListData.
        if (subjectId != 0){
            headline = getIntent().getStringExtra("name");
        }
        OntId(id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        alterna_recy.setLayoutManager(linearLayoutManager);
        alternatAdapter = new AlternatAdapter(this);
        // For ids 14 and 15 the list is still empty here and fills once the presenter answers.
        alternatAdapter.refer(list);
        alterna_recy.setAdapter(alternatAdapter);
        /**   点击确定 */
        guide_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing selected the screen still finishes, but without calling setResult.
                if (alternatAdapter.getSelectedPos() != -1) {
                    if (id == 14){
                        String name = list.get(alternatAdapter.getSelectedPos());
                        // This local id hides the field, which is why setResult names
                        // AlternativeActivity.this.id explicitly.
                        int id = entityBeanList.get(alternatAdapter.getSelectedPos()).getId();
                        Intent intent = new Intent(AlternativeActivity.this,InformationActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("idd",id);
                        setResult(AlternativeActivity.this.id,intent);
                    }else if (id == 15){
                        String name = list.get(alternatAdapter.getSelectedPos());
                        int id = beanList.get(alternatAdapter.getSelectedPos()).getId();
                        Intent intent = new Intent(AlternativeActivity.this,InformationActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("idd",id);
                        setResult(AlternativeActivity.this.id,intent);
                    }else {
                        String name = list.get(alternatAdapter.getSelectedPos());
                        Intent intent = new Intent(AlternativeActivity.this,InformationActivity.class);
                        intent.putExtra("name",name);
                        setResult(AlternativeActivity.this.id,intent);

                        if (subjectId != 0){
                            // Sends headline and the chosen name joined by a colon; with headline
                            // "X" and 小学 picked, the text is "X:小学".
                            personPresent.getLiveListData(String.valueOf(subjectId),amenid,headline+":"+name);
                        }
                    }
                }

                finish();


            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alternative;
    }

    @Override
    protected View injectTarget() {
        return null;
    }


    @Override
    public PersonPresent getPresenter() {
        // Stores the new presenter in personPresent as well as returning it, since initData and
        // OntId use the field.
        return personPresent = new PersonPresent(this);
    }

    @Override
    protected void reloadActivity() {

    }
      public void onViewClicked() {
        /**  返回用户信息界面 */
        Intent intent = new Intent(AlternativeActivity.this,InformationActivity.class);
        intent.putExtra("name","");
        setResult(id,intent);

        finish();
      }

    @Override
    public void showDataSuccess(PrefernBean datas) {

    }

    @Override
    public void showLiveCourseListSuccess(PrefernBean entity) {

    }

    @Override
    public void showTypeSuccess(InformBean typeBean) {
        Toast.makeText(context,""+typeBean.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showSpecialty(SpeciaBean typeBean) {
        entityBeanList = typeBean.getEntity();
        // Appends rather than replaces, so a second answer would add its names after the first
        // set; an empty entity list adds nothing.
        for (int i = 0 ; i <= entityBeanList.size()-1 ; i++){
            list.add(entityBeanList.get(i).getSubjectName());
        }

        alternatAdapter.refer(list);
        alterna_recy.setAdapter(alternatAdapter);
 }

    @Override
    public void showSubject(SubjectBean typeBean) {
        beanList = typeBean.getEntity();
        for (int i = 0 ; i <= beanList.size()-1 ; i++){
            list.add(beanList.get(i).getSubjectName());
        }

        alternatAdapter.refer(list);
        alterna_recy.setAdapter(alternatAdapter);
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Clears list, then loads the options. Ids 4 to 7 get two or three fixed entries each; for
     * example, id 5 gives three school stages. Ids 14 and 15 start fetches whose results arrive
     * later, and any other id leaves list empty.
     */
    public void OntId(int id) {
        list.clear();
        switch (id){
            case 4:
                list.add("是");
                list.add("否");
                break;
            case 5:
                list.add("幼儿园");
                list.add("小学");
                list.add("中学");
                break;
            case 6:
                list.add("四级");
                list.add("六级");
                break;
             case 7:
                list.add("小学");
                list.add("初中");
                list.add("高中");
                break;
            case 14:
                /**  获取专业类型 */
                personPresent.getSpecialty(String.valueOf(subjectId));

                break;
            case 15:

                // The "idd" extra, not subjectId, chooses which subjects are fetched.
                int idd = getIntent().getIntExtra("idd",0);
                personPresent.getSubject(String.valueOf(idd));
                break;
        }

    }
}
