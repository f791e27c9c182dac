/*
 * Shows the discover page: a toolbar with a fixed title and no back button, and a set of entries
 * that each open another screen when tapped.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.ClassroomLiveListActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.InformationListActivity;
import com.talrivel.dasheng.activity.TeacherActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.main.LiveListNewAct;

public class DiscoverFragment extends BaseFragment {
    TextView toolbarPublicTitle;
    ImageView toolbarPublicBack;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title text is fixed, and the back button is set to GONE so it takes no room in the
        // toolbar.
        toolbarPublicTitle.setText("发现");
        toolbarPublicBack.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String exceptionMsg) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void showFragment() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover;
    }

    /**
     * Public so DiscoverFragment_ViewBinding can call it for every tapped entry; the tapped view's
     * id picks the activity to start, and an id without a case here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discover_live://现场直播
                Intent live = new Intent(getContext(), LiveListNewAct.class);
                startActivity(live);
                break;
            case R.id.ll_discover_teacher://名师
                startActivity(new Intent(getContext(), TeacherActivity.class));
                break;
            case R.id.ll_discover_news://资讯
                startActivity(new Intent(getContext(), InformationListActivity.class));
                break;
            case R.id.ll_discover_live_classroom://直播课
                startActivity(new Intent(getContext(), ClassroomLiveListActivity.class));
                break;
            case R.id.ll_discover_course: //选课中心
                startActivity(new Intent(getContext(), CourseListActivity.class));
                break;
            default:
                break;
        }

    }
}
