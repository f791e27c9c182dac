/*
 * Shows one live course's introduction: name, price, validity, update status, service text and
 * teachers. It also lets the user buy the course, toggle an add-on agreement, read that agreement
 * or enter the course. initView attaches the presenter, reads courseId from the arguments and asks
 * for both the course details and a play code. The presenter replies through onLiveDetails, which
 * stores prices, ids and flags in fields and fills the views, and through onPlayCode, which builds
 * an InitParam and starts the live or replay player. onViewClicked later reads those stored fields
 * to build the order bundle and to recompute the shown price.
 */
package com.talrivel.dasheng.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.AgreementActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.LiveCourseDetailContract;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.live.ConstantUtils;
import com.talrivel.dasheng.live.DemoConfig;
import com.talrivel.dasheng.live.adapter.LiveTeacherAdapter;
import com.talrivel.dasheng.live.entity.LiveEntity;
import com.talrivel.dasheng.live.gensee.config.ConfigApp;
import com.talrivel.dasheng.live.gensee.playerdemo.PlayerDemoActivityEx;
import com.talrivel.dasheng.live.rtlive.adapter.ReplayLiveActivity;
import com.talrivel.dasheng.presenter.LiveCourseDetailPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveIntroductionFragment extends BaseFragment<LiveCourseDetailPresenter, LiveCourseDetailEntity> implements View.OnClickListener, AdapterView.OnItemClickListener, LiveCourseDetailContract.View {
    LinearLayout immediately;
    TextView name;
    TextView price;
    RecyclerView teacher_listview;
    TextView course_text_view;
    LinearLayout get_into;
    ImageView not_choose;
    LinearLayout choose_coursed;
    TextView coursedetail_money;
    TextView no_lecturer;
    TextView courseDetailValidDay;
    TextView courseDetailUpdateTo;
    private View inflat;
    public LiveCourseDetailPresenter presenter;
    private List<LiveforDetailsBean.EntityBean.TeacherListBean> teacherList = new ArrayList<>();
    private String nickname;
    private String token;
    private String roomid;
    private int userId;
    private LiveEntity publicEntity;
    private int courseId;
    private String headline;
    private String classId;
    private boolean isok;
    /**
     * Set from the course details; the value 1 makes the agreement choice row visible.
     */
    private int addAgreement = 0;
    private LiveTeacherAdapter adapter;
    private ArrayList<MultiItemEntity> multiItemEntities;
    private String liveCatalogId = "";
    /**
     * Real course price from the details; a value of 0 shows the price as free.
     */
    private double mineyfight;
    private boolean isbuy = false;
    /**
     * Agreement price from the details; it stays 0.0 when the course has no agreement.
     */
    private double money;
    /**
     * True while the add-on is not selected, so only mineyfight is shown as the price; the
     * not_choose click flips it, and it is passed to the order screen.
     */
    private boolean protocol = true;
    private String H5Url = "";
    /**
     * livePlayState of the last play code: 1 opens the live player, and 3 opens the replay player
     * when replay1 is 1.
     */
    private int item = 0;
    private int replay1 = 0;
    private String domain;
    private String login;
    private String courseType;
    private int useNum;


    @Override
    public void initView() {
        nickname = String.valueOf(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
        choose_coursed.setVisibility(View.GONE);
        // Overwritten below by the PreferencesUtils value, which is the id actually sent to the
        // presenter.
        userId = getActivity().getSharedPreferences("userId", getActivity().MODE_PRIVATE).getInt("userId", 0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        teacher_listview.setLayoutManager(mLayoutManager);
        adapter = new LiveTeacherAdapter();
        try {
            // isbuy and addAgreement still hold their defaults here, so the buy button shows and
            // the agreement row stays hidden until onLiveDetails updates them.
            if (isbuy) {
                get_into.setVisibility(View.VISIBLE);
                immediately.setVisibility(View.GONE);
            } else if (!isbuy) {
                get_into.setVisibility(View.GONE);
                immediately.setVisibility(View.VISIBLE);
            }
            if (addAgreement == 1) {
                choose_coursed.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // Must come before the two requests below so their results come back to this fragment's
        // callbacks.
        presenter.attachView(this, getContext());
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        //点击条目传递的课程ID
        Bundle bundle = getArguments();
        // Requires the fragment to be created with an arguments Bundle; getInt falls back to 0
        // when courseId is absent.
        publicEntity = (LiveEntity) bundle.getSerializable("publicEntity");
        courseId = bundle.getInt("courseId",0);
        presenter.getLiveDetails(userId, courseId);//请求直播详情
        // liveCatalogId is still "" here, because onLiveDetails has not run yet.
        presenter.getVideoPlayCode("" + courseId, liveCatalogId, "" + courseId, "0");
    }

    @Override
    public LiveCourseDetailPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the public field that initView uses.
        return presenter = new LiveCourseDetailPresenter(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        //在onResume方法中得到数据
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    public void applyResult() {

    }


    @Override
    public void showBuyFeeResult() {

    }

    @Override
    public void showDataSuccess(LiveCourseDetailEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResource() {
        // Inflates a detached copy of the layout into inflat; the base class receives only the
        // layout id returned.
        inflat = View.inflate(getContext(), R.layout.fragment_live_introduction, null);
        return R.layout.fragment_live_introduction;
    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {

    }

    /**
     * Only the first catalog and its first child are read. An empty list throws
     * IndexOutOfBoundsException; the null checks only cover a null first element. The call after
     * the else branch reads them again when the first catalog is not null.
     */
    @Override
    public void onPlayCodeSuccesslist(LiveCourseDetailCatalogEntity playInfoEntity) {
        InitParam initParam = new InitParam();
        if (playInfoEntity.getEntity().get(0) != null) {
            if (playInfoEntity.getEntity().get(0).getChildCourseCatalogList().get(0) != null) {
                // A logged-out user is sent to LoginActivity, and no play code is requested.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    playInfoEntity.getEntity().get(0).getChildCourseCatalogList().get(0).getCatalogName();
                    int id = playInfoEntity.getEntity().get(0).getChildCourseCatalogList().get(0).getId();
                    int livePlayState = playInfoEntity.getEntity().get(0).getChildCourseCatalogList().get(0).getLivePlayState();
                    int replay = playInfoEntity.getEntity().get(0).getChildCourseCatalogList().get(0).getReplay();
                    // State 1 always requests a play code for the first child catalog. State 3
                    // requests one only when replay is 1; for example, state 3 with replay 0 shows
                    // the no-replay message. State 2 and any other state only show a message.
                    if (livePlayState == 1) {
                        // The answer arrives in onPlayCode, which opens the matching player.
                        presenter.getVideoPlayCode("" + courseId, "" + id, "" + courseId, "0");
                    } else if (livePlayState == 2) {
                        ConstantUtils.showMsg(getActivity(), "直播尚未开始");
                    } else if (livePlayState == 3) {
                        if (replay == 1) {
                            presenter.getVideoPlayCode("" + courseId, "" + id, "" + courseId, "0");
                        } else {
                            ConstantUtils.showMsg(getActivity(), "没有回看视频");
                        }
                    } else {
                        ConstantUtils.showMsg(getActivity(), "没有回看视频");
                    }
                }
            }
        } else {
            Toast.makeText(mActivity, "没有相关直播信息", Toast.LENGTH_SHORT).show();
        }
        if (playInfoEntity.getEntity().get(0) != null) {
            playInfoEntity.getEntity().get(0).getChildCourseCatalogList().get(0);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onClick(View view) {

    }

    //点击事件
    public void onViewClicked(View view) {
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        // Every tracked click goes to login while the user is logged out, whichever view was
        // pressed.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class,bundleHere);
        } else {
            switch (view.getId()) {
                case R.id.immediately:
                    // The order screen gets the agreement choice (protocol) and its price (money)
                    // along with the course data, so it can charge for the add-on.
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder().putData(Constant.COURSEID, courseId)
                            .putData(Constant.COURSE_TYPE_KEY, courseType).putData(Constant.COURSE_NUM, headline)
                            .putData(Constant.USE_NUM, useNum).putData(Constant.CLASS_ID_KEY, classId).putData
                                    (Constant.CLASS_PROTOCOL, protocol).putData(Constant.CLASS_MONEY, money)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end());
                    break;
                case R.id.not_choose:
                    // Worked example: with money 100 and mineyfight 200, selecting the add-on sets
                    // protocol false and shows "￥300.0"; clicking again sets it true and shows
                    // "￥200.0". Java's double-to-string conversion gives the trailing ".0".
                    if (protocol == false) {
                        protocol = true;
                        Glide.with(getContext()).load(R.drawable.not_choose).into(not_choose);
                        coursedetail_money.setText("￥" + money);
                        price.setText("￥" + mineyfight);
                    } else if (protocol) {
                        Glide.with(getContext()).load(R.drawable.yes_choose).into(not_choose);
                        protocol = false;
                        coursedetail_money.setText("￥" + money);
                        price.setText("￥" + (money + mineyfight));
                    }
                    break;
                case R.id.course_agreement:
                    Intent intent = new Intent(getContext(), AgreementActivity.class);
                    intent.putExtra("H5Url", H5Url);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    break;
                case R.id.get_into:
                    Intent i = new Intent();
                    // Enters the course by sending a broadcast with this action, not by starting
                    // an activity.
                    i.setAction("com.example.administrator.myapplication.DIRECTORY");
                    getContext().sendBroadcast(i);
                    break;
            }
        }
    }

    //课程详情回复
    @Override
    public void onLiveDetails(LiveforDetailsBean playInfoEntity) {
        // Cleared first so that a repeated details response does not duplicate teachers.
        teacherList.clear();
        // When there is no agreement, H5Url and money keep their earlier values.
        if (playInfoEntity.getEntity().getCourseAgreement() != null) {
            H5Url = playInfoEntity.getEntity().getCourseAgreement().getAgreementFileUrl();
        }
        addAgreement = playInfoEntity.getEntity().getAddAgreement();
        if (addAgreement == 1) {
            choose_coursed.setVisibility(View.VISIBLE);
        }
        courseType = playInfoEntity.getCustomerType();
        useNum = playInfoEntity.getEntity().getUseNum();
        classId = playInfoEntity.getEntity().getId() + "";
        // getCourseBuyStatus() must not be null, or this line throws.
        isbuy = playInfoEntity.getEntity().getCourseBuyStatus().isBuy();
        if (isbuy) {
            get_into.setVisibility(View.VISIBLE);
            immediately.setVisibility(View.GONE);
        } else if (!isbuy) {
            get_into.setVisibility(View.GONE);
            immediately.setVisibility(View.VISIBLE);
        }
        if (playInfoEntity.getEntity().getLiveCourseCatalog() != null) {
            liveCatalogId = "" + playInfoEntity.getEntity().getLiveCourseCatalog().getId();
        }
        if (playInfoEntity.getEntity().getCourseAgreement() != null) {
            money = playInfoEntity.getEntity().getCourseAgreement().getAgreementPrice();
        }
        // This runs even without an agreement; for example, money 0.0 shows "￥0.0".
        coursedetail_money.setText("￥" + money);
        mineyfight = playInfoEntity.getEntity().getRealPrice();
        // Kept for the order bundle, where it is sent as COURSE_NUM.
        headline = playInfoEntity.getEntity().getCourseName().toString();
        name.setText("" + playInfoEntity.getEntity().getCourseName());
        course_text_view.setText(playInfoEntity.getEntity().getCourseService());

        // validType 1 shows validDay and 2 shows validTime; any other value leaves the text
        // unchanged.
        if (playInfoEntity.getEntity().getValidType() == 1) {
            courseDetailValidDay.setText("" + playInfoEntity.getEntity().getValidDay());
        } else if (playInfoEntity.getEntity().getValidType() == 2) {
            courseDetailValidDay.setText("" + playInfoEntity.getEntity().getValidTime());
        }
        if (!TextUtils.isEmpty(playInfoEntity.getEntity().getFreshCatalog())) {
            courseDetailUpdateTo.setText(playInfoEntity.getEntity().getFreshCatalog());
        } else {
            courseDetailUpdateTo.setText("暂无更新");
        }
        // An exact 0 real price shows the free label in green; any other price shows in red.
        if (mineyfight == 0) {
            price.setText("免费");
            price.setTextColor(getActivity().getResources().getColor(R.color.color_5CC982));
        } else {
            price.setText("￥" + playInfoEntity.getEntity().getRealPrice());
            price.setTextColor(getActivity().getResources().getColor(R.color.color_FF4C4B));
        }
        // When the teacher list is null, the adapter is never set and no_lecturer keeps its
        // visibility.
        if (playInfoEntity.getEntity().getTeacherList() != null) {
            for (int i = 0; i <= playInfoEntity.getEntity().getTeacherList().size() - 1; i++) {
                teacherList.add(playInfoEntity.getEntity().getTeacherList().get(i));
            }
            if (teacherList.size() == 0) {
                no_lecturer.setVisibility(View.VISIBLE);
            } else {
                no_lecturer.setVisibility(View.GONE);
            }
            adapter.refer(teacherList);
            adapter.notifyDataSetChanged();
            teacher_listview.setAdapter(adapter);
        }
    }

    //直播请求数据回复
    @Override
    public void onPlayCode(ParamBean paramBean) {
        // replay1, domain and login are stored for every response, even when no player is opened.
        replay1 = paramBean.getEntity().getCatalog().getReplay();
        domain = paramBean.getEntity().getDomain();
        login = paramBean.getEntity().getWhetherUserLogin();
        InitParam initParam = new InitParam();
        item = paramBean.getEntity().getCatalog().getLivePlayState();
        Log.e("xxxxxxx1", paramBean.getEntity().getCatalog().getMaterial().getRoomId());
        Log.e("xxxxxxx2", nickname);
        Log.e("xxxxxxx4", paramBean.getEntity().getDomain());
        Log.e("xxxxxxx5", paramBean.getEntity().getWhetherUserLogin());
        // Live state: the room id becomes the number and the material token becomes the join
        // password. The intent carries no extras, so the parameters reach PlayerDemoActivityEx
        // only through the ConfigApp singleton set just before it.
        if (item == 1) {
            initParam.setNumber(paramBean.getEntity().getCatalog().getMaterial().getRoomId());
            roomid = paramBean.getEntity().getCatalog().getMaterial().getRoomId();
            initParam.setNickName(nickname);
            token = paramBean.getEntity().getCatalog().getMaterial().getToken();
            initParam.setJoinPwd(paramBean.getEntity().getCatalog().getMaterial().getToken());
            initParam.setDomain(paramBean.getEntity().getDomain());
            initParam.setLoginAccount(paramBean.getEntity().getWhetherUserLogin());
            initParam.setServiceType(ServiceType.TRAINING);
            ConfigApp.getIns().setInitParam(initParam);
            Intent requestIntent = new Intent();
            requestIntent.setClass(getContext(), PlayerDemoActivityEx.class);
            startActivity(requestIntent);
            Toast.makeText(getContext(), "进入直播间", Toast.LENGTH_SHORT).show();
        } else if (item == 3) {
            if (replay1 == 1) {
                initParam.setNumber(paramBean.getEntity().getCatalog().getPlaybackId());
                roomid = paramBean.getEntity().getCatalog().getPlaybackId();
                initParam.setNickName(nickname);
                token = paramBean.getEntity().getCatalog().getBackToken();
                initParam.setJoinPwd(paramBean.getEntity().getCatalog().getBackToken());
                initParam.setDomain(paramBean.getEntity().getDomain());
                initParam.setLoginAccount(paramBean.getEntity().getWhetherUserLogin());
                initParam.setServiceType(ServiceType.TRAINING);
                DemoConfig.getIns().setInitParam(initParam);
                Intent requestIntent = new Intent();
                requestIntent.setClass(getContext(), ReplayLiveActivity.class);
                startActivity(requestIntent);
                Toast.makeText(getContext(), "查看回放", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
