/*
 * Shows the catalog of a live course and turns a tap on a catalog row into a live or replay
 * session. initView reads the course id from the arguments, then asks the presenter for the
 * catalog and for the course details. The catalog reply arrives in showDataSuccess, which builds
 * an expandable list, and the details reply sets the purchase flag. A row tap checks login and
 * purchase, saves that row's state and asks for a play code. onPlayCode then fills a session
 * parameter object, stores it in DemoConfig's shared instance and starts the live or replay
 * activity.
 */
package com.talrivel.dasheng.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.DetailAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.live.ConstantUtils;
import com.talrivel.dasheng.live.DemoConfig;
import com.talrivel.dasheng.live.NoScrollListView;
import com.talrivel.dasheng.live.adapter.LiveDirectoryAdapter;
import com.talrivel.dasheng.live.entity.EntityLive;
import com.talrivel.dasheng.live.entity.LiveEntity;
import com.talrivel.dasheng.live.rtlive.GSLiveActivity;
import com.talrivel.dasheng.live.rtlive.adapter.ReplayLiveActivity;
import com.talrivel.dasheng.presenter.LiveDetailNewCatalogFrgPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播---目錄頁面
 */
public class LiveDirectoryFragment extends BaseFragment<LiveDetailNewCatalogFrgPresenter, LiveCourseDetailCatalogEntity> implements View.OnClickListener, AdapterView.OnItemClickListener, LiveDetailNewCatalogFrgContract.View {

    private ProgressBar progressbar_view;
    private TextView one_text, two_text;
    private String nickname;
    private int userId;

    private NoScrollListView list_view;

    private LiveDirectoryAdapter adapter;
    private List<EntityLive> list;
    private int courseId;
    private View inflat;
    private LiveEntity publicEntity;
    private int replay = 0;
    /**
     * The live play state that picks a branch. A row tap sets it first, and onPlayCode then
     * overwrites it with the state in the play code reply.
     */
    private int item = 0;
    /**
     * The replay flag of the last tapped row. In state 3, only the value 1 opens the replay
     * activity; any other value shows a message instead.
     */
    private int replay1 = 0;
    /**
     * The catalogId of the last tapped row, passed to the replay activity as the "liveId" extra.
     */
    private int coednex = 0;
    private String courseName;
    private String roomid;
    private String token;
    /**
     * The typeName of the last tapped row, passed as the "course" extra to both the live and the
     * replay activity.
     */
    private String namenex;
    private String domain;
    private String login;
    private DetailAdapter detailAdapter;
    RecyclerView directiry_recyle;
    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void onClick(View v) {
        // The row click listener is set here, only after a click reaches this method; onItemClick
        // itself does nothing.
        list_view.setOnItemClickListener(this);
    }


    /**
     * Stays false until onLiveDetails runs, so a row tapped before the details reply arrives gets
     * the purchase toast.
     */
    private boolean isbuy = false;

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
    }

    @Override
    public void applyResult() {

    }


    @Override
    protected void doRetry() {

    }
    /**
     * Null until the first catalog reply, so the adapter built in initView starts with a null
     * list.
     */
    private ArrayList<MultiItemEntity> multiItemEntities;
    private ArrayList<MultiItemEntity> entityList;
    /**
     * Reuses one list across calls by clearing it, so the returned list and multiItemEntities are
     * the same object. Only top-level entries go into the list; children are attached to their
     * parent as sub-items, and expandAll in showDataSuccess makes them visible.
     */
    private ArrayList<MultiItemEntity> generateDatas(LiveCourseDetailCatalogEntity data) {
        if (entityList == null) {
            entityList = new ArrayList<>();
        } else {
            entityList.clear();
        }

        // A reply with no entity list yields an empty list, and the adapter then shows its empty
        // view.
        List<LiveCourseDetailCatalogEntity.EntityBean> entity = data.getEntity();
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                entityList.add(entity.get(i));
                // The hasSubItem check stops a parent that already has sub-items from getting its
                // children a second time. For three children, the sort values become 0, 1 and 2.
                if (entity.get(i).getChildCourseCatalogList() != null && !entity.get(i).hasSubItem()) {
                    for (int j = 0; j < entity.get(i).getChildCourseCatalogList().size(); j++) {

                        entity.get(i).getChildCourseCatalogList().get(j).setSort(j);
                        entity.get(i).addSubItem(entity.get(i).getChildCourseCatalogList().get(j));
                    }
                }
            }
        }
        return entityList;
    }


    @Override
    public LiveDetailNewCatalogFrgPresenter getPresenter() {
        // The assignment fills the field that initView later uses to attach the view and start
        // both requests.
        return presenter = new LiveDetailNewCatalogFrgPresenter(getContext());
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void setAdapter() {

    }

    private LiveDetailNewCatalogFrgPresenter presenter;


    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {

    }

    /**
     * Handles the play code reply. The branch depends on the play state in the reply, while the
     * replay permission comes from the tapped row's replay1.
     */
    @Override
    public void onPlayCode(ParamBean paramBean) {
        //获取直播和录播的状态
        replay = paramBean.getEntity().getCatalog().getReplay();
        domain = paramBean.getEntity().getDomain();
        login = paramBean.getEntity().getWhetherUserLogin();
        // The parameter object is stored in DemoConfig's shared instance before startActivity, so
        // it is in place when the activity starts.
        final InitParam param = new InitParam();
        item = paramBean.getEntity().getCatalog().getLivePlayState();
        // In state 1, the material's room id and token become the room number and the join
        // password.
        if (item == 1) {
            roomid = paramBean.getEntity().getCatalog().getMaterial().getRoomId();
            token = paramBean.getEntity().getCatalog().getMaterial().getToken();

            param.setNumber(paramBean.getEntity().getCatalog().getMaterial().getRoomId());
            param.setNickName(nickname);
            param.setJoinPwd(paramBean.getEntity().getCatalog().getMaterial().getToken());

            param.setDomain(paramBean.getEntity().getDomain());
            param.setLoginAccount(paramBean.getEntity().getWhetherUserLogin());
            param.setServiceType(ServiceType.TRAINING);
            DemoConfig.getIns().setInitParam(param);

            Intent it = new Intent();
            it.putExtra("course", namenex);
            it.setClass(getContext(), GSLiveActivity.class);
            startActivity(it);

        } else if (item == 3) {
            if (replay1 == 1) {

                // Replay uses the catalog's playback id and back token instead of the material's
                // room id and token.
                roomid = paramBean.getEntity().getCatalog().getPlaybackId();
                token = paramBean.getEntity().getCatalog().getBackToken();


                param.setNumber(paramBean.getEntity().getCatalog().getPlaybackId());
                param.setNickName(nickname);

                param.setJoinPwd(paramBean.getEntity().getCatalog().getBackToken());
                param.setDomain(paramBean.getEntity().getDomain());
                param.setLoginAccount(paramBean.getEntity().getWhetherUserLogin());
                param.setServiceType(ServiceType.TRAINING);
                DemoConfig.getIns().setInitParam(param);

                Intent it = new Intent();
                it.putExtra("course", namenex);
                it.putExtra("liveId", coednex);
                it.setClass(getContext(), ReplayLiveActivity.class);
                startActivity(it);

            } else {
                ConstantUtils.showMsg(getActivity(), "没有回看视频");
            }
        } else if (item == 2) {
            ConstantUtils.showMsg(getActivity(), "直播尚未开始");

        } else {
            roomid = paramBean.getEntity().getCatalog().getMaterial().getRoomId();
            token = paramBean.getEntity().getCatalog().getMaterial().getToken();

            param.setNumber(paramBean.getEntity().getCatalog().getMaterial().getRoomId());
            param.setNickName(nickname);

            param.setJoinPwd(paramBean.getEntity().getCatalog().getMaterial().getToken());
            param.setDomain(paramBean.getEntity().getDomain());
            param.setLoginAccount(paramBean.getEntity().getWhetherUserLogin());
            param.setServiceType(ServiceType.TRAINING);
            DemoConfig.getIns().setInitParam(param);

            Intent it = new Intent();
            it.putExtra("course", namenex);
            it.setClass(getContext(), GSLiveActivity.class);
            startActivity(it);
        }
    }

    @Override
    public void onLiveDetails(LiveforDetailsBean playInfoEntity) {
        // This flag alone decides whether a tapped row may request a play code.
        isbuy = playInfoEntity.getEntity().getCourseBuyStatus().isBuy();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the user id again on every resume, so a login done in another screen is seen when
        // the user comes back.
        this.localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);

    }

    @Override
    protected int getLayoutResource() {
        // The views that initView looks up come from this separately inflated tree, which is kept
        // in inflat.
        inflat = View.inflate(getContext(), R.layout.fragment_live_directory, null);
        return R.layout.fragment_live_directory;
    }


    @Override
    public void initView() {
        // String.valueOf turns a null name into the text "null".
        nickname = String.valueOf(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));

        Bundle arguments = getArguments();
        // getArguments must not be null here. A missing "courseId" falls back to 0.
        publicEntity = (LiveEntity) arguments.getSerializable("publicEntity");
        progressbar_view = inflat.findViewById(R.id.progressbar_view);
        one_text = inflat.findViewById(R.id.one_text);
        two_text = inflat.findViewById(R.id.two_text);
        list_view = inflat.findViewById(R.id.list_view);
        list = new ArrayList<>();
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        //获取目录数据
        presenter.attachView(this, getActivity());
        int userId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        courseId = arguments.getInt("courseId", 0);
        presenter.getLiveCourseCatalog(userId, courseId);
        presenter.getLiveDetails(userId, courseId);

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.administrator.myapplication.STREAMING");
        myBroadcastReceiver = new MyBroadcastReceiver();
        // The receiver is registered on the context here and released in onDestroyView.
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);
        // This adapter and its listener only copy the replay flag. showDataSuccess replaces both
        // once the catalog arrives.
        detailAdapter = new DetailAdapter(multiItemEntities, getActivity());
        detailAdapter.setListener(new DetailAdapter.onListener() {
            @Override
            public void OnListener(int catalogId, int item, int replay, String typeName) {

                replay1 = replay;
            }
        });

    }

    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public void onDestroyView() {
        // The null check, together with clearing the field, keeps a second onDestroyView from
        // unregistering the same receiver twice, which Android rejects with an exception.
        if (myBroadcastReceiver != null) {
            getContext().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showDataSuccess(LiveCourseDetailCatalogEntity datas) {
        // Rebuilds the adapter on every catalog reply and expands all parents, so the child rows
        // show without a tap.
        multiItemEntities = generateDatas(datas);
        detailAdapter = new DetailAdapter(multiItemEntities, getActivity());
        directiry_recyle.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailAdapter.setEmptyView(R.layout.empty_expert_detail, directiry_recyle);
        TextView view = detailAdapter.getEmptyView().findViewById(R.id.nodata_tv);
        view.setText("暂时没有直播目录");
        directiry_recyle.setAdapter(detailAdapter);
        detailAdapter.expandAll();
        // A logged-out user goes to login. A logged-in buyer first broadcasts the row's catalogId
        // as a string, then the row's state is saved for onPlayCode. A play code is requested for
        // every state except 2, and except state 3 with a replay flag other than 1. For example,
        // item 3 with replay 0 only shows a message and sends no request.
        detailAdapter.setListener(new DetailAdapter.onListener() {
            @Override
            public void OnListener(int catalogId, int item, int replay, String typeName) {

                localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
                // The id is read again at tap time, so the login check uses the current value and
                // not the one from the last resume.
                if (localUserId == Constant.USERDEFAULTID) {//用户未登录
                    Class c_login = LoginActivity.class;
                    startActivity(c_login, bundleHere);
                } else {
                    if (isbuy) {

                        Intent intent1 = new Intent();
                        intent1.setAction("com.example.administrator.myapplication.CATALOGID");
                        intent1.putExtra("catalogId", catalogId + "");
                        getContext().sendBroadcast(intent1);

                        LiveDirectoryFragment.this.item = item;
                        LiveDirectoryFragment.this.replay1 = replay;
                        namenex = typeName;
                        coednex = catalogId;
                        if (item == 1) {
                            // The course id goes in both the first and third arguments, and all
                            // ids are sent as strings.
                            presenter.getVideoPlayCode(courseId+"", catalogId+"", courseId+"", "0");
                        } else if (item == 2) {
                            ConstantUtils.showMsg(getActivity(), "直播尚未开始");
                        } else if (item == 3) {
                            if (replay1 == 1) {

                                presenter.getVideoPlayCode(courseId+"", catalogId+"", courseId+"", "0");
                            } else {
                                ConstantUtils.showMsg(getActivity(), "没有回看视频");
                            }
                        } else {

                            presenter.getVideoPlayCode(courseId+"", catalogId+"", courseId+"", "0");
                        }
                    } else if (!isbuy) {
                        Toast.makeText(getContext(), "请先购买课程", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }




    /**
     * Gives the registration in initView a target. onReceive ignores every intent it gets.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
