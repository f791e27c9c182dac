/*
 * Shows a live course's catalog as chapter rows and the section rows under them. Each row has a
 * name, a time span from TimeUtils.getTimeType and a join button styled by the live play state. A
 * click first compares the stored user id with Constant.USERDEFAULTID: on a match, the host
 * LiveDetailNewAct's login() runs. Otherwise the activity's catalogId is set, its presenter is
 * asked for a play code, and a sticky QaEvent is posted when the row has material. mContext must
 * therefore be a LiveDetailNewAct. Chapters with a child list do nothing on click, while sections
 * always take the play path.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.QaEvent;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class LiveCourseDetailCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //目录类型,章
    public static final int TYPE_CHAPTER = 0;
    //目录类型,节
    public static final int TYPE_PROGRAM = 1;

    /**
     * Type-to-layout mappings are registered before binding. The given context goes into the
     * public field, while convert uses the base adapter's mContext.
     */
    public LiveCourseDetailCatalogAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_live_course_detail_catalog_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_live_course_detail_catalog_program);
        this.context = context;
    }

    public Context context;


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        {
            // Each is assigned once per call, so the click listeners can capture it.
            LiveCourseDetailCatalogEntity.EntityBean itemCharter;
            LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean itemProgram;
            switch (helper.getItemViewType()) {
                case TYPE_CHAPTER:
                    //改变object的引用类型
                    itemCharter = (LiveCourseDetailCatalogEntity.EntityBean) item;
                    helper.setText(R.id.tv_live_course_charter_name, itemCharter.getCatalogName());
                    helper.setText(R.id.tv_live_course_charter_time, TimeUtils.getTimeType(itemCharter.getLessonStartTime(), itemCharter.getLessonEndTime()));
                    TextView tv_joinBtnChapter = helper.getView(R.id.tv_joinBtn);
                    LinearLayout linearLayout = helper.getView(R.id.item_layout_chapter);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A stored id equal to the default id means no logged-in user, so
                            // login is requested and nothing plays.
                            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                                ((LiveDetailNewAct) mContext).login();
                                return;
                            } else {
                                // A chapter with a non-null child list is only a container, so the
                                // play request is made only for chapters without one.
                                if (itemCharter.getChildCourseCatalogList() != null) {
                                } else {
                                    ((LiveDetailNewAct) mContext).catalogId = itemCharter.getId();
                                    ((LiveDetailNewAct) mContext).presenter.getVideoPlayCode("" + itemCharter.getCourseId(), "" + itemCharter.getId(), "" + itemCharter.getCourseId(), "0");
                                    // Sticky posting keeps the latest QaEvent for subscribers that
                                    // register after this click. It carries the catalog id, the
                                    // teacher id and the teacher-question flag from the material.
                                    if (null != itemCharter.getMaterial()) {
                                        EventBus.getDefault().postSticky(new QaEvent(itemCharter.getId(), itemCharter.getMaterial().getTeacherId(),itemCharter.getMaterial().isTeacherQuestion()));
                                    }
                                }
                            }
                        }
                    });

                    // 1 shows "正在直播" (live now), 2 shows "未开始" (not started) in blue, and 3 with
                    // replay 1 shows "看回放" (watch replay) in gray. Any other 3 shows "已结束" (ended)
                    // in gray, 4 shows "提前进入" (enter early) in blue, and all other values hide the
                    // button.
                    int liveStateChapter = itemCharter.getLivePlayState();
                    if (liveStateChapter == 1) {
                        // Only the text changes for state 1, leaving the button's background and
                        // colour as they already are.
                        tv_joinBtnChapter.setText("正在直播");
                    } else if (liveStateChapter == 2) {
                        tv_joinBtnChapter.setText("未开始");
                        tv_joinBtnChapter.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                        tv_joinBtnChapter.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    } else if (liveStateChapter == 3 && itemCharter.getReplay() == 1) {
                        tv_joinBtnChapter.setText("看回放");
                        tv_joinBtnChapter.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                        tv_joinBtnChapter.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                    } else if (liveStateChapter == 3) {
                        tv_joinBtnChapter.setText("已结束");
                        tv_joinBtnChapter.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                        tv_joinBtnChapter.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                    } else if (liveStateChapter == 4) {
                        tv_joinBtnChapter.setText("提前进入");
                        tv_joinBtnChapter.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                        tv_joinBtnChapter.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    } else {
                        tv_joinBtnChapter.setVisibility(View.GONE);
                    }


                    // Runs after the state branch, so a row without material always ends with the
                    // button hidden. BaseViewHolder.setVisible(false) makes it INVISIBLE, so it
                    // still takes up space.
                    if (itemCharter.getMaterial() == null) {
                        helper.setVisible(R.id.tv_joinBtn, false);
                    }

                    break;
                case TYPE_PROGRAM:
                    //改变object的引用类型
                    itemProgram = (LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean) item;
                    helper.setText(R.id.tv_live_course_program_name, itemProgram.getCatalogName());
                    helper.setText(R.id.tv_live_course_program_time, TimeUtils.getTimeType(itemProgram.getLessonStartTime(), itemProgram.getLessonEndTime()));
                    int liveState = itemProgram.getLivePlayState();
                    TextView serialNumber = helper.getView(R.id.tv_serial_number);
                    // sort is shown one-based and zero-padded to two digits: sort 0 gives "01",
                    // and sort 11 gives "12".
                    serialNumber.setText(String.format("%02d", itemProgram.getSort() + 1));

                    // Hidden before the state branch. The branch only ever hides the button, never
                    // shows it, so the hidden state holds.
                    if (itemProgram.getMaterial() == null) {
                        helper.setVisible(R.id.tv_joinBtn, false);
                    }

                    TextView tv_joinBtnProgram = helper.getView(R.id.tv_joinBtn);

                    LinearLayout dk = helper.getView(R.id.item_layout_program);
                    // Unlike chapters, sections have no child check and request playback whenever
                    // a user is logged in.
                    dk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                                ((LiveDetailNewAct) mContext).login();
                                return;
                            } else {
                                ((LiveDetailNewAct) mContext).catalogId = itemProgram.getId();
                                ((LiveDetailNewAct) mContext).presenter.getVideoPlayCode("" + itemProgram.getCourseId(), "" + itemProgram.getId(), "" + itemProgram.getCourseId(), "0");
                                if (null != itemProgram.getMaterial()) {
                                    EventBus.getDefault().postSticky(new QaEvent(itemProgram.getId(), itemProgram.getMaterial().getTeacherId(), itemProgram.getMaterial().isTeacherQuestion()));
                                }
                            }
                        }
                    });

                    GifImageView gif_live_is_now = helper.getView(R.id.gif_live_is_now);
                    // While live, the serial number is hidden and cleared and the animated GIF
                    // takes its place.
                    if (liveState == 1) {
                        tv_joinBtnProgram.setText("正在直播");
                        serialNumber.setVisibility(View.GONE);
                        gif_live_is_now.setVisibility(View.VISIBLE);
                        serialNumber.setText("");
                    } else if (liveState == 2) {
                        tv_joinBtnProgram.setText("未开始");
                        tv_joinBtnProgram.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                        tv_joinBtnProgram.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    } else if (liveState == 3 && itemProgram.getReplay() == 1) {
                        tv_joinBtnProgram.setText("看回放");
                        tv_joinBtnProgram.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                        tv_joinBtnProgram.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                    } else if (liveState == 3) {
                        tv_joinBtnProgram.setText("已结束");
                        tv_joinBtnProgram.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                        tv_joinBtnProgram.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                    } else if (liveState == 4) {
                        tv_joinBtnProgram.setText("提前进入");
                        tv_joinBtnProgram.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                        tv_joinBtnProgram.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    } else {
                        tv_joinBtnProgram.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }


    /**
     * Turns two "Y-M-D h:m:s"-shaped strings into "M月D日 h:m-M月D日 h:m", and returns "" if either
     * one is null or empty. Each string needs a space, two dashes and a colon, or the array
     * indexing throws.
     */
    private String getTime(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String[] start1 = startTime.split(" ");
            String[] end1 = endTime.split(" ");
            String[] start2 = start1[0].split("-");
            String[] end2 = end1[0].split("-");
            String[] start3 = start1[1].split(":");
            String[] end3 = end1[1].split(":");

            return start2[1] + "月" + start2[2] + "日 " + start3[0] + ":" + start3[1] + "-" + end2[1] + "月" + end2[2] + "日 " + end3[0] + ":" + end3[1];

        } else {
            return "";
        }
    }

}
