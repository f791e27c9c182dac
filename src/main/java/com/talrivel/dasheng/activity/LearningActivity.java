/*
 * Shows the user's chosen study subjects and their attached sub-subjects as two expandable lists,
 * and launches LearningAddActivity to add more. initData and reloadActivity request data with
 * myAcademic. showDataSuccess fills both adapters and sets canAddSub, canAddChild and parentIds,
 * which onViewClicked and onStudyListener read to decide which picker to open. A picked result
 * returns through onActivityResult and is sent with userAddSubject, and showSaveAddSuccessData
 * then requests the lists again.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.LearningHorSubAdapter;
import com.talrivel.dasheng.adapter.LearningHorSubChildAdapter;
import com.talrivel.dasheng.adapter.LearningHorSubTestAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.LearningContract;
import com.talrivel.dasheng.entity.LearningEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.LearningPresenter;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class LearningActivity extends BaseActivity<LearningPresenter, LearningEntity> implements LearningContract.View, LearningHorSubTestAdapter.OnStudyListener {

    RecyclerView learningRecyclerView;
    TextView empty_message;
    RecyclerView learningChildRecyclerView;
    LinearLayout addSubject;
    TextView addChildsubject;
    TextView subjectMsg;
    TextView subjectChildMsg;
    LinearLayout nodata_lin;
    RelativeLayout titleMsgLayout;
    /**
     * Assigned only in getPresenter, while initView, initData and every reload use it, so
     * getPresenter must have run before them.
     */
    private LearningPresenter learningPresenter;
    private LearningHorSubTestAdapter subTestAdapter;
    private LearningHorSubChildAdapter learningHorSubChildAdapter;
    private List<LearningEntity.EntityBean.SubjectListBean> parentMaps;
    /**
     * Comma-joined ids of the top-level subjects, each followed by a comma. It stays null until a
     * non-empty list arrives, and while it is empty the sub-subject button opens nothing.
     */
    private String parentIds;
    /**
     * Reused across loads: generateDatas clears it instead of allocating, so the adapter is handed
     * the same list object each time.
     */
    private ArrayList<MultiItemEntity> leveloneDatas;
    private List<LearningEntity.EntityBean.SubjectListBean> entity;
    /**
     * Request codes tie each picker launch to its branch in onActivityResult.
     */
    private int REQUESTCODE_ONE = 66;
    private int REQUESTCODE_TWO = 67;
    /**
     * Created once in initData and reused for every launch, so keys put for an earlier launch stay
     * in it for later ones; a click before initData would find it null.
     */
    private Bundle bundle;
    private LearningHorSubAdapter learningHorSubAdapter;
    /**
     * Set only by showDataSuccess: canAddSub gates the top-level picker and canAddChild gates the
     * sub-subject button.
     */
    private boolean canAddSub, canAddChild;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.learning_state_view);
    }

    @Override
    protected void reloadActivity() {
        learningPresenter.myAcademic();
    }

    @Override
    public LearningPresenter getPresenter() {
        learningPresenter = new LearningPresenter(this);
        return learningPresenter;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initView() {
        learningPresenter.attachView(this, this);
        empty_message.setText("暂无专业");
        // Both managers report no scrolling in either direction, so neither list scrolls by
        // itself.
        learningRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        learningChildRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        parentMapsBeen = new ArrayList<>();
        subMpsBeen = new ArrayList<>();
        // Both adapters start with null data and are filled by showDataSuccess; the activity
        // registers itself to receive per-subject study clicks.
        subTestAdapter = new LearningHorSubTestAdapter(null);
        subTestAdapter.setOnStudyListener(this);
        learningRecyclerView.setAdapter(subTestAdapter);
        // This call replaces the non-scrolling manager set above with a default vertical one for
        // the main list.
        learningRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        learningHorSubChildAdapter = new LearningHorSubChildAdapter(null);
        learningChildRecyclerView.setAdapter(learningHorSubChildAdapter);
    }

    @Override
    protected void initData() {
        bundle = new Bundle();
        learningPresenter.myAcademic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning;
    }

    @Override
    public void setAdapter() {
    }

    private ArrayList<LearningEntity.EntityBean.SubjectListBean> parentMapsBeen;
    private ArrayList<LearningEntity.EntityBean.AttachSubjectListBean> subMpsBeen;

    @Override
    public void showDataSuccess(LearningEntity datas) {
        // A null subject list and an empty one both show the empty view, allow a top-level subject
        // and forbid sub-subjects. datas.getEntity() itself is used without a null check.
        if (datas.getEntity().getSubjectList() != null) {
            parentMaps = datas.getEntity().getSubjectList();
            if (parentMaps.size() == 0) {
                //无数据展示空页面
                canAddSub = true;
                canAddChild = false;
                nodata_lin.setVisibility(View.VISIBLE);
                learningRecyclerView.setVisibility(View.GONE);

            } else {
                nodata_lin.setVisibility(View.GONE);
                learningRecyclerView.setVisibility(View.VISIBLE);
                // Example: subjects with ids 4 and 9 give parentIds "4,9,".
                StringBuilder builder = new StringBuilder(1024);
                for (LearningEntity.EntityBean.SubjectListBean sub : parentMaps
                ) {
                    builder.append(sub.getId() + ",");
                }
                parentIds = builder.toString();
                //可添加专业条件
                if (parentMaps.size() >= 3) {
                    canAddSub = false;
                    canAddChild = true;
                } else if (parentMaps.size() == 0) {
                    canAddSub = true;
                    canAddChild = false;
                } else {
                    canAddSub = true;
                    canAddChild = true;
                }
                if (parentMaps.size() == 0) {
                    subjectMsg.setText("您还没有选择专业---点击选择");
                } else {
                    subjectMsg.setText("您已经选择的专业");
                }

                // expandAll is skipped when the flattened list is empty.
                ArrayList<MultiItemEntity> res = generateDatas(datas);
                subTestAdapter.setNewData(res);
                if (!res.isEmpty()) {
                    subTestAdapter.expandAll();
                }
            }
        } else {//无数据展示空页面
            canAddSub = true;
            canAddChild = false;
            nodata_lin.setVisibility(View.VISIBLE);
            learningRecyclerView.setVisibility(View.GONE);

        }
        // The attached list is handled apart from the subject list; when it is null the child
        // adapter keeps whatever it showed before.
        if (datas.getEntity().getAttachSubjectList() != null) {
            ArrayList<MultiItemEntity> subres = generateSubDatas(datas);
            learningHorSubChildAdapter.setNewData(subres);
            if (!subres.isEmpty()) {
                learningHorSubChildAdapter.expandAll();
            }
        }


    }

    /**
     * Flattens the subject tree for the expandable adapter. Each top-level subject goes into the
     * returned list, and its child subjects are attached to it with addSubItem rather than added
     * to the list, so the adapter can show them under their parent.
     */
    private ArrayList<MultiItemEntity> generateDatas(LearningEntity data) {
        //创建并初始化level 0 数据
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        entity = data.getEntity().getSubjectList();
        for (int i = 0; i < entity.size(); i++) {
            Log.i("ceshiLive", entity.get(i).getSubjectName() + "-------one");
            leveloneDatas.add(entity.get(i));


            if (entity.get(i).getChildSubjectList() != null) {
                for (int j = 0; j < entity.get(i).getChildSubjectList().size(); j++) {

                    Log.i("ceshiLive", entity.get(i).getChildSubjectList().get(j).getSubjectName() + "-------two");
                    entity.get(i).addSubItem(entity.get(i).getChildSubjectList().get(j));

                }
            }
        }
        return leveloneDatas;
    }

    /**
     * Same flattening as generateDatas for the attached subjects, but into a fresh list on each
     * call.
     */
    private ArrayList<MultiItemEntity> generateSubDatas(LearningEntity data) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        List<LearningEntity.EntityBean.AttachSubjectListBean> datas = data.getEntity().getAttachSubjectList();
        for (int i = 0; i < datas.size(); i++) {
            res.add(datas.get(i));
            if (datas.get(i).getChildSubjectList() != null) {
                for (int j = 0; j < datas.get(i).getChildSubjectList().size(); j++) {
                    datas.get(i).addSubItem(datas.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return res;
    }


    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return both the matching request code and its result code. A top-level
        // pick comes back as one int id and is sent as ",<id>,0", so id 12 becomes ",12,0"; a
        // missing extra reads as 0 and gives ",0,0".
        if (resultCode == 69 && requestCode == REQUESTCODE_ONE) {
            //上一级专业选择
            int sub_Id = data.getIntExtra(Constant.SUBJECT_ID, 0);
            learningPresenter.userAddSubject("," + sub_Id + ",0");
        } else if (resultCode == 70 && requestCode == REQUESTCODE_TWO) {
            //添加子专业
            String sub_Ids = data.getStringExtra(Constant.SUBJECT_CHILD_IDS);
            learningPresenter.userAddSubject(sub_Ids);
        }
    }

    /**
     * Called from the click listeners that LearningActivity_ViewBinding installs for the four ids
     * handled below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_subject:
                if (canAddSub) {
                    bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
                    startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
                } else {
                    showShortToast("专业已达上限,不可增加");
                }

                break;
            case R.id.learning_title_back:
                finish();
                break;
            case R.id.add_childsubject:
                // parentIds is empty until at least one top-level subject has loaded, so in that
                // case a toast is shown instead of opening the picker.
                if (!TextUtils.isEmpty(parentIds)) {
                    if (canAddChild) {
                        // The picker receives every top-level id so it can offer sub-subjects of
                        // all of them.
                        bundle.putString(Constant.SUBJECT_IDS, parentIds);
                        bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB_CHILD);
                        startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_TWO);
                    } else {
                        showShortToast("您还没有选择专业,请先选择专业");
                    }
                } else {
                    showShortToast("可能出了点问题,请稍后再试~");
                }

                break;
            case R.id.title_close:
                if (titleMsgLayout.getVisibility() == View.VISIBLE) {
                    titleMsgLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showSaveAddSuccessData(PublicEntity data) {
        // Requests the data again so both lists and the add flags reflect the new subject.
        learningPresenter.myAcademic();
    }

    @Override
    public void onStudyListener(int parentId) {
        bundle.putString(Constant.SUBJECT_IDS, String.valueOf(parentId));
        bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB_CHILD);
        startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_TWO);
    }


}
