/*
 * Connects the views of an AudioPlayActivity layout to the activity's fields, sends their clicks
 * to its onViewClicked method, and reverses that in unbind. The constructor walks the layout in a
 * fixed order and reuses one local view variable. Each clickable view is found, cast to its widget
 * type when the activity has a field for it, saved in a dedicated view field and given a
 * debouncing listener. Fourteen views get listeners, and nineteen activity fields are filled,
 * seven of them without a listener. unbind may run once: it nulls the nineteen fields, detaches
 * the fourteen listeners and throws if called again.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class AudioPlayActivity_ViewBinding<T extends AudioPlayActivity> implements Unbinder {
    /**
     * The bound activity. unbind nulls it last and uses that null to reject a second call.
     */
    protected T target;

    /**
     * One field per clickable view, held only so unbind can detach its listener after the local
     * view variable has moved on.
     */
    private View view2131296471;
    private View view2131296464;
    private View view2131296463;
    private View view2131296467;
    private View view2131296469;
    private View view2131296482;
    private View view2131296479;
    private View view2131296466;
    private View view2131296798;
    private View view2131296799;
    private View view2131296815;
    private View view2131296465;
    private View view2131296793;
    private View view2131296813;

    /**
     * target is final because every anonymous listener captures it. Each findRequiredView call
     * throws when source lacks the id, using the quoted text to name the missing field or method.
     */
    public AudioPlayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every clickable view. Each value is copied into its own field before the next
        // lookup overwrites it; otherwise unbind could not reach the earlier views.
        View view;
        // The back button is looked up, cast to ImageView for the field, stored, and then given
        // its listener; every clickable view below follows that same order.
        view = Utils.findRequiredView(source, R.id.audio_play_title_back, "field 'audioPlayTitleBack' and method 'onViewClicked'");
        target.audioPlayTitleBack = Utils.castView(view, R.id.audio_play_title_back, "field 'audioPlayTitleBack'", ImageView.class);
        this.view2131296471 = view;
        // The debouncing listener drops a click that arrives while another is still being handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, which is all onViewClicked
                // receives to tell the fourteen buttons apart.
                target.onViewClicked(p0);
            }
        });
        // These five display views take no clicks. They are bound with findRequiredViewAsType,
        // which looks up and casts in one call and needs no view field.
        target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
        target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", SimpleDraweeView.class);
        target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
        target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
        target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
        target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
        this.view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
        target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
        this.view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_last, "field 'audioPlayLast' and method 'onViewClicked'");
        target.audioPlayLast = Utils.castView(view, R.id.audio_play_last, "field 'audioPlayLast'", ImageView.class);
        this.view2131296467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_next, "field 'audioPlayNext' and method 'onViewClicked'");
        target.audioPlayNext = Utils.castView(view, R.id.audio_play_next, "field 'audioPlayNext'", ImageView.class);
        this.view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audioplay_single_loop, "field 'audioplaySingleLoop' and method 'onViewClicked'");
        target.audioplaySingleLoop = Utils.castView(view, R.id.audioplay_single_loop, "field 'audioplaySingleLoop'", ImageView.class);
        this.view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audioplay_list_loop, "field 'audioplayListLoop' and method 'onViewClicked'");
        target.audioplayListLoop = Utils.castView(view, R.id.audioplay_list_loop, "field 'audioplayListLoop'", ImageView.class);
        this.view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_directory, "field 'audioPlayDirectory' and method 'onViewClicked'");
        target.audioPlayDirectory = Utils.castView(view, R.id.audio_play_directory, "field 'audioPlayDirectory'", ImageView.class);
        this.view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain View field, with no cast and no listener.
        target.courseDetailDirectoryLine = Utils.findRequiredView(source, R.id.course_detail_directory_line, "field 'courseDetailDirectoryLine'");
        // The download, feedback and share buttons are cast to RadioButton; castView fails if the
        // layout holds another widget type under the id.
        view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryDownloadRbt = Utils.castView(view, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt'", RadioButton.class);
        this.view2131296798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryFeedbackRbt = Utils.castView(view, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt'", RadioButton.class);
        this.view2131296799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryShareRbt = Utils.castView(view, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt'", RadioButton.class);
        this.view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the image buttons, this clickable view is bound as a TextView.
        view = Utils.findRequiredView(source, R.id.audio_play_back_to_videoplay, "field 'audioPlayBackToVideoplay' and method 'onViewClicked'");
        target.audioPlayBackToVideoplay = Utils.castView(view, R.id.audio_play_back_to_videoplay, "field 'audioPlayBackToVideoplay'", TextView.class);
        this.view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.audio_play_line, "field 'line'");
        // The advisory and question views are click-only: the activity keeps no field for them, so
        // they live here only in view fields.
        view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
        this.view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_question_rbt, "method 'onViewClicked'");
        this.view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. Stopping here also keeps the code below from
        // calling setOnClickListener on view fields that were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all nineteen activity fields so the activity keeps no references into the view
        // tree after unbinding.
        target.audioPlayTitleBack = null;
        target.audioplayCourseName = null;
        target.audioplayCourseSimg = null;
        target.audioSeekBar = null;
        target.audioplayPlayingTime = null;
        target.audioplayAllTime = null;
        target.audioPlay = null;
        target.audioPause = null;
        target.audioPlayLast = null;
        target.audioPlayNext = null;
        target.audioplaySingleLoop = null;
        target.audioplayListLoop = null;
        target.audioPlayDirectory = null;
        target.courseDetailDirectoryLine = null;
        target.courseDetailDirectoryDownloadRbt = null;
        target.courseDetailDirectoryFeedbackRbt = null;
        target.courseDetailDirectoryShareRbt = null;
        target.audioPlayBackToVideoplay = null;
        target.line = null;

        // Each listener holds target, so removing it stops a view that outlives the activity from
        // keeping the activity reachable. The field is then dropped as well.
        this.view2131296471.setOnClickListener(null);
        this.view2131296471 = null;
        this.view2131296464.setOnClickListener(null);
        this.view2131296464 = null;
        this.view2131296463.setOnClickListener(null);
        this.view2131296463 = null;
        this.view2131296467.setOnClickListener(null);
        this.view2131296467 = null;
        this.view2131296469.setOnClickListener(null);
        this.view2131296469 = null;
        this.view2131296482.setOnClickListener(null);
        this.view2131296482 = null;
        this.view2131296479.setOnClickListener(null);
        this.view2131296479 = null;
        this.view2131296466.setOnClickListener(null);
        this.view2131296466 = null;
        this.view2131296798.setOnClickListener(null);
        this.view2131296798 = null;
        this.view2131296799.setOnClickListener(null);
        this.view2131296799 = null;
        this.view2131296815.setOnClickListener(null);
        this.view2131296815 = null;
        this.view2131296465.setOnClickListener(null);
        this.view2131296465 = null;
        this.view2131296793.setOnClickListener(null);
        this.view2131296793 = null;
        this.view2131296813.setOnClickListener(null);
        this.view2131296813 = null;

        // Set last so the null check above catches any later call.
        this.target = null;
    }
}
