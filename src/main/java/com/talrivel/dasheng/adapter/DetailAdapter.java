/*
 * Renders a live-course catalog as a flat list of chapter rows and lesson rows, picking a layout
 * by the view type registered in the constructor. Both row kinds map livePlayState (and, for ended
 * items, the replay flag) to a status label, which is hidden when there is no material. Lesson
 * rows also show a duration computed from their start and end times. A tap on a lesson row goes
 * both to the onListener callback and out as a broadcast. A separate icon opens either the login
 * screen or the datum page, depending on the stored user id.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.AgreementActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.entity.CheckDownloadEvent;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class DetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Values each item's getItemType must return; the constructor binds the chapter layout to 0
     * and the lesson layout to 1.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_PROGRAM = 1;
    public Context context;
    private onListener listener;

    public DetailAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        //在构造函数中注册布局类型
        addItemType(TYPE_CHAPTER, R.layout.item_live_course_detail_catalog_chapter);
        addItemType(TYPE_PROGRAM, R.layout.adapter_detail);
        this.context = context;
        // Only assigned here, so every CheckDownloadEvent posted by checkDownLoadEvent carries
        // true.
        isAudio = true;
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        // Items are cast by view type, so a chapter must report TYPE_CHAPTER and a lesson
        // TYPE_PROGRAM, or the cast throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER://章
                final LiveCourseDetailCatalogEntity.EntityBean chapter = (LiveCourseDetailCatalogEntity.EntityBean) item;
                helper.setText(R.id.tv_live_course_charter_name, chapter.getCatalogName());
                // The time text is set only when at least one bound is non-null; otherwise the
                // recycled view keeps whatever it showed before.
                if (chapter.getLessonStartTime() != null || chapter.getLessonEndTime() != null) {
                    helper.setText(R.id.tv_live_course_charter_time, TimeUtils.getTimeType(chapter.getLessonStartTime(), chapter.getLessonEndTime()));
                }

                TextView tv_joinBtn = helper.getView(R.id.tv_joinBtn);
                LinearLayout layout_program = helper.getView(R.id.detail_layout_program);
                int livePlayState2 = chapter.getLivePlayState();

                // Reset before the switch because the default branch hides the label and rows are
                // recycled.
                tv_joinBtn.setVisibility(View.VISIBLE);
                // State 1 shows live now, 2 not started, 3 ended with a replay label when
                // getReplay() is 1, and 4 early entry; any other value hides the label.
                switch (livePlayState2) {
                    case 1:
                        tv_joinBtn.setText("[正在直播]");
                        break;
                    case 2:
                        tv_joinBtn.setText("[未开始]");
                        tv_joinBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        break;
                    case 3:
                        if (chapter.getReplay() == 1) {
                            tv_joinBtn.setText("[看回放]");
                            tv_joinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                        } else {
                            tv_joinBtn.setText("[已结束]");
                            tv_joinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                        }
                        break;
                    case 4:
                        tv_joinBtn.setText("[提前进入]");
                        tv_joinBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));


                        break;
                    default:
                        tv_joinBtn.setVisibility(View.GONE);
                        break;
                }
                // Runs after the switch, so a null material hides the label whatever the state.
                if ( chapter.getMaterial()==null){
                    helper.setVisible(R.id.tv_joinBtn,false);
                }


                break;
            case TYPE_PROGRAM://课
                final LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean program = (LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean) item;
                // The time range and the lesson name share one text view, separated by two spaces.
                helper.setText(R.id.tv_live_course_program_time, TimeUtils.getTimeType(program.getLessonStartTime(), program.getLessonEndTime()) + "  " + program.getCatalogName());

                // Both bounds must match this pattern; if either fails to parse, the catch leaves
                // it null and the duration text is cleared.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date st = null;
                Date et = null;
                try {
                    st = sdf.parse(program.getLessonStartTime());
                    et = sdf.parse(program.getLessonEndTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (st != null && et != null) {
                    // Whole minutes, truncated: an end 90 minutes and 30 seconds after the start
                    // gives 5,430,000 ms, and 5,430,000 / 60,000 = 90, shown as 90分钟.
                    Long l = Long.valueOf(et.getTime() - st.getTime());

                    helper.setText(R.id.time, l / (60 * 1000) + "分钟");
                } else {
                    helper.setText(R.id.time, "");
                }
                final LinearLayout layout_program1 = helper.getView(R.id.detail_layout_program);
                layout_program1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional; the broadcast below is sent whether or not one
                        // is set.
                        if (listener != null) {
                            listener.OnListener(program.getId(), program.getLivePlayState(), program.getReplay(), program.getCatalogName());
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.example.administrator.myapplication.STREAMING"); 

                        // The extras carry the same four values the listener receives, under the
                        // keys code, item, replay and name.
                        intent.putExtra("code", program.getId());
                        intent.putExtra("item", program.getLivePlayState());
                        intent.putExtra("replay", program.getReplay());
                        intent.putExtra("name", program.getCatalogName());
                        context.sendBroadcast(intent); 

                    }
                });


                final ImageView checkBox = helper.getView(R.id.program_check);

                // Hidden first, so a row without datum never shows the icon; it is made visible
                // only when getDatumList1() is non-null and non-empty.
                checkBox.setVisibility(View.GONE);
                if (program.getDatumList1() != null && !program.getDatumList1().isEmpty()) {
                    checkBox.setVisibility(View.VISIBLE);

                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read from preferences on every tap; a value equal to
                            // Constant.USERDEFAULTID opens LoginActivity instead of the datum
                            // page.
                            localUserId = PreferencesUtils.getInt(context, Constant.USERIDKEY);
                            if (localUserId == Constant.USERDEFAULTID) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, AgreementActivity.class);
                                // Only the first datum's URL is passed, along with the lesson id
                                // as courseId.
                                intent.putExtra("H5Url", program.getDatumList1().get(0).getUrl());
                                intent.putExtra("courseId", program.getId());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                int livePlayState1 = program.getLivePlayState();
                // Shown first, then hidden before the switch when there is no material. The
                // switch's default branch can also hide the button.
                helper.setVisible(R.id.tv_joinBtn, true);
                if ( program.getMaterial()==null){
                    helper.setVisible(R.id.tv_joinBtn,false);
                }
                // Uses the same view id and state mapping as the chapter case; since only the
                // default branch touches visibility, a null material keeps states 1 to 4 hidden.
                final TextView tv_playback = helper.getView(R.id.tv_joinBtn);
                LinearLayout item_layout_program = helper.getView(R.id.item_layout_program);
                GifImageView gif_live_is_now = helper.getView(R.id.gif_live_is_now);
                switch (livePlayState1) {
                    case 1:
                        tv_playback.setText("[正在直播]");
                        break;
                    case 2:
                        tv_playback.setText("[未开始]");
                        tv_playback.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        break;
                    case 3:
                        if (program.getReplay() == 1) {
                            tv_playback.setText("[看回放]");
                            tv_playback.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                        } else {
                            tv_playback.setText("[已结束]");
                            tv_playback.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                        }
                        break;
                    case 4:
                        tv_playback.setText("[提前进入]");
                        tv_playback.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        break;
                    default:
                        tv_playback.setVisibility(View.GONE);
                        break;
                }


        }
    }

    /**
     * Splits each timestamp on a space, then the date on '-' and the time on ':', and builds
     * month月day日 hour:minute for the start, a dash, then the same for the end. Returns "" when
     * either argument is null or empty. endTimeTime holds the end's date fields and endTimeData
     * its time fields.
     */
    private String getTime(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "";
        }
        String[] startTime = start.split(" ");
        String[] endTime = end.split(" ");

        String[] startTimeData = startTime[0].split("-");
        String[] endTimeTime = endTime[0].split("-");
        String[] startTimeTime = startTime[1].split(":");
        String[] endTimeData = endTime[1].split(":");

        return startTimeData[1] + "月" + startTimeData[2] + "日 " + startTimeTime[0] + ":" + startTimeTime[1] + "-" +
                endTimeTime[1] + "月" + endTimeTime[2] + "日 " + endTimeData[0] + ":" + endTimeData[1];
    }

    /**
     * Written by the datum icon's click handler just before the login check.
     */
    public int localUserId;
    private boolean isAudio;


    /**
     * Posts a CheckDownloadEvent with the catalog name, URL and isAudio to the default EventBus
     * for its subscribers to handle.
     */
    private void checkDownLoadEvent(String url, String catalogName) {
        CheckDownloadEvent checkDownloadEvent = new CheckDownloadEvent(catalogName, url, isAudio);
        EventBus.getDefault().post(checkDownloadEvent);
    }

    /**
     * Receives a lesson's id, livePlayState, replay flag and catalog name when its row is tapped.
     */
    public interface onListener {
        void OnListener(int code, int item, int replay, String name);
    }
}
