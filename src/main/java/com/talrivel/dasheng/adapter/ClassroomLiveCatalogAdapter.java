/*
 * Renders a live course catalog as a flat list of chapters and their child programs, each type
 * with its own layout. convert casts the item by view type, fills the name and time range, styles
 * the join button from the live play state and installs a row click handler. The handlers cast
 * mContext to ClassroomLiveDetailActivity, so this adapter only works inside that screen. A
 * logged-out user is sent to login. Otherwise the activity's catalogId is set, its presenter is
 * asked for a play code, and a sticky QaEvent carries the question settings when the entry has
 * material.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.QaEvent;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class ClassroomLiveCatalogAdapter  extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys; each catalog item's getItemType must return one of these to pick its layout
     * and its branch in convert.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_PROGRAM = 1;
    public Context context;

    public ClassroomLiveCatalogAdapter(List<MultiItemEntity> data,Context context) {
        super(data);
        // Registers the layout for each view type; convert relies on the matching view ids
        // existing in each.
        addItemType(TYPE_CHAPTER, R.layout.item_live_course_detail_catalog_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_live_course_detail_catalog_program);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                // Items of the chapter type are the catalog's top-level entries.
                final LiveCourseDetailCatalogEntity.EntityBean charter = (LiveCourseDetailCatalogEntity.EntityBean) item;
                helper.setText(R.id.tv_live_course_charter_name,charter.getCatalogName());
                helper.setText(R.id.tv_live_course_charter_time, TimeUtils.getTimeType(charter.getLessonStartTime(),charter.getLessonEndTime()));
                final TextView bntChapter = helper.getView(R.id.tv_joinBtn);
                LinearLayout mLinearLayoutChapter = helper.getView(R.id.item_layout_chapter);
                mLinearLayoutChapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A stored user id equal to the default id means nobody is logged in, so
                        // the tap only opens login and stops.
                        if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                            ((ClassroomLiveDetailActivity)mContext).login();
                            return;
                        }
                        //如果子目录存在就返回
                        if (charter.getChildCourseCatalogList() != null) {
                            // A chapter that has a child list is only a heading, and its programs
                            // start playback instead; a null list means the chapter itself is
                            // playable.
                            return;
                        } else {
                            ((ClassroomLiveDetailActivity )mContext).catalogId = charter.getId();
                            ((ClassroomLiveDetailActivity )mContext).presenter.getVideoPlayCode(charter.getCourseId() + "", charter.getId() + "", charter.getCourseId() + "","0");
                        }
                        // Posted sticky so a subscriber that registers after the tap still
                        // receives the lesson's teacher and question flag; this is reached only
                        // for chapters without children.
                        if (charter.getMaterial() != null) {
                            EventBus.getDefault().postSticky(new QaEvent(charter.getId(), charter.getMaterial().getTeacherId(),charter.getMaterial().isTeacherQuestion()));
                        }
                    }
                });
                int livePlayState = charter.getLivePlayState();

                // State 1 is live now, 2 not started, 3 ended and 4 open for early entry; any
                // other value hides the button. The replay test must stay ahead of the plain state
                // 3 test, because state 3 with replay 1 shows the replay label and would otherwise
                // fall into ended.
                if (livePlayState == 1) {
                    bntChapter.setText("正在直播");
                    bntChapter.setBackgroundResource(R.drawable.main_new_topin_btn);
                    bntChapter.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (livePlayState == 2) {
                    bntChapter.setText("未开始");
                    bntChapter.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    bntChapter.setTextColor(mContext.getResources().getColor(R.color.main_color));
                } else if (livePlayState == 3 && charter.getReplay() == 1) {
                    bntChapter.setText("看回放");
                    bntChapter.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    bntChapter.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState == 3) {
                    bntChapter.setText("已结束");
                    bntChapter.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    bntChapter.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState == 4) {
                    bntChapter.setText("提前进入");
                    bntChapter.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    bntChapter.setTextColor(mContext.getResources().getColor(R.color.main_color));
                } else {
                    bntChapter.setVisibility(View.GONE);
                }
                // Runs after the state styling, so an entry without material has its button made
                // invisible whatever its state.
                if (charter.getMaterial()==null){
                    helper.setVisible(R.id.tv_joinBtn,false);
                }
                break;
            case TYPE_PROGRAM:
                // Program items are the child entries under a chapter, shown with a serial number
                // and a live indicator.
                final LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean program = (LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean) item;
                helper.setText(R.id.tv_live_course_program_name, program.getCatalogName());
                helper.setText(R.id.tv_live_course_program_time,TimeUtils.getTimeType(program.getLessonStartTime(),program.getLessonEndTime()));
                int liveplaystate = program.getLivePlayState();
                final TextView mSerialNumber = helper.getView(R.id.tv_serial_number);
                // Sort is zero-based and shown as two digits: sort 0 shows 01, and sort 11 shows
                // 12.
                mSerialNumber.setText(String.format("%02d", program.getSort()+1));
                if (program.getMaterial()==null){
                    helper.setVisible(R.id.tv_joinBtn,false);
                }
                final TextView bntJoin=helper.getView(R.id.tv_joinBtn);
                LinearLayout mLinearLayoutProgram = helper.getView(R.id.item_layout_program);
                mLinearLayoutProgram.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Programs use the same login check as chapters, but with no child-list
                        // test every logged-in tap requests a play code.
                        if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                            ((ClassroomLiveDetailActivity)mContext).login();
                            return;
                        }
                        ((ClassroomLiveDetailActivity)mContext).catalogId = program.getId();
                        ((ClassroomLiveDetailActivity)mContext). presenter.getVideoPlayCode(program.getCourseId() + "", program.getId() + "", program.getCourseId() + "","0");
                        if (program.getMaterial() != null) {
                            EventBus.getDefault().postSticky(new QaEvent(program.getId(), program.getMaterial().getTeacherId(),program.getMaterial().isTeacherQuestion()));
                        }
                    }
                });
                GifImageView mGifImageViewLive = helper.getView(R.id.gif_live_is_now);
                // While live, the animated indicator replaces the serial number, whose text is
                // also cleared.
                if (liveplaystate == 1) {
                    bntJoin.setText("正在直播");
                    mSerialNumber.setVisibility(View.GONE);
                    mGifImageViewLive.setVisibility(View.VISIBLE);
                    bntJoin.setBackgroundResource(R.drawable.main_new_topin_btn);
                    bntJoin.setTextColor(mContext.getResources().getColor(R.color.white));
                    mSerialNumber.setText("");
                } else if (liveplaystate == 2) {
                    bntJoin.setText("未开始");
                    bntJoin.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    bntJoin.setTextColor(mContext.getResources().getColor(R.color.main_color));
                } else if (liveplaystate == 3 && program.getReplay() == 1) {
                    bntJoin.setText("看回放");
                    bntJoin.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    bntJoin.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (liveplaystate == 3) {
                    bntJoin.setText("已结束");
                    bntJoin.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    bntJoin.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (liveplaystate == 4) {
                    bntJoin.setText("提前进入");
                    bntJoin.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    bntJoin.setTextColor(mContext.getResources().getColor(R.color.main_color));
                } else {
                    bntJoin.setVisibility(View.GONE);
                }
                break;
        }
    }
}
