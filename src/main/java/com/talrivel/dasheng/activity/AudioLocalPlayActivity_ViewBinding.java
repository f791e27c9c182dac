/*
 * Wires the views of an AudioLocalPlayActivity layout into that activity's fields, routes their
 * clicks to its onViewClicked method, and undoes all of it in unbind. The constructor looks up
 * each required view in source and casts it where a typed field needs it. It attaches a debouncing
 * click listener to the eight clickable views and keeps each of those views in its own field.
 * unbind may run once: it clears the thirteen activity fields, detaches the eight listeners and
 * drops target, and a second call throws IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class AudioLocalPlayActivity_ViewBinding<T extends AudioLocalPlayActivity> implements Unbinder
{
	/**
	 * The bound activity. It is set in the constructor and cleared by unbind, which uses null to
	 * detect a repeated call.
	 */
	protected T target;

	/**
	 * Each of these holds one clickable view, kept only so unbind can remove its listener; views
	 * without a listener are not stored here.
	 */
	private View view2131296464;
	private View view2131296467;
	private View view2131296469;
	private View view2131296463;
	private View view2131296480;
	private View view2131296482;
	private View view2131296471;
	private View view2131296466;

	/**
	 * target is final because every anonymous listener below captures it. Each lookup throws if
	 * source lacks the view, and the quoted text names the field or method in that error.
	 */
	public AudioLocalPlayActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
		target.localAudioTitleName = Utils.findRequiredViewAsType(source, R.id.local_audio_titleName, "field 'localAudioTitleName'", TextView.class);
		target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", SimpleDraweeView.class);
		target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
		target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
		target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
		// The view is looked up once and stored so unbind can reach it, then cast to ImageView for
		// the field; castView fails if the layout holds another widget type under this id.
		view2131296464 = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
		target.audioPlay = Utils.castView(view2131296464, R.id.audio_play, "field 'audioPlay'", ImageView.class);
		// The debouncing listener drops a click that arrives while a previous one is still being
		// dispatched, so a fast double tap reaches onViewClicked once.
		view2131296464.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296467 = Utils.findRequiredView(source, R.id.audio_play_last, "field 'audioPlayLast' and method 'onViewClicked'");
		target.audioPlayLast = Utils.castView(view2131296467, R.id.audio_play_last, "field 'audioPlayLast'", ImageView.class);
		view2131296467.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296469 = Utils.findRequiredView(source, R.id.audio_play_next, "field 'audioPlayNext' and method 'onViewClicked'");
		target.audioPlayNext = Utils.castView(view2131296469, R.id.audio_play_next, "field 'audioPlayNext'", ImageView.class);
		view2131296469.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296463 = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
		target.audioPause = Utils.castView(view2131296463, R.id.audio_pause, "field 'audioPause'", ImageView.class);
		view2131296463.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296480 = Utils.findRequiredView(source, R.id.audioplay_loop, "field 'audioplayLoop' and method 'onViewClicked'");
		target.audioplayLoop = Utils.castView(view2131296480, R.id.audioplay_loop, "field 'audioplayLoop'", ImageView.class);
		view2131296480.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296482 = Utils.findRequiredView(source, R.id.audioplay_single_loop, "field 'audioplaySingleLoop' and method 'onViewClicked'");
		target.audioplaySingleLoop = Utils.castView(view2131296482, R.id.audioplay_single_loop, "field 'audioplaySingleLoop'", ImageView.class);
		view2131296482.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// line takes no clicks, so it gets no listener and no view field, and unbind only nulls
		// it.
		target.line = Utils.findRequiredView(source, R.id.audio_play_line, "field 'line'");
		// The back and directory views are bound for clicks only, with no activity field. All
		// eight listeners forward the clicked view to the same onViewClicked.
		view2131296471 = Utils.findRequiredView(source, R.id.audio_play_title_back, "method 'onViewClicked'");
		view2131296471.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296466 = Utils.findRequiredView(source, R.id.audio_play_directory, "method 'onViewClicked'");
		view2131296466.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A null target means unbind already ran. Stopping here also keeps the lines below from
		// calling setOnClickListener on view fields that were already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.audioplayCourseName = null;
		target.localAudioTitleName = null;
		target.audioplayCourseSimg = null;
		target.audioSeekBar = null;
		target.audioplayPlayingTime = null;
		target.audioplayAllTime = null;
		target.audioPlay = null;
		target.audioPlayLast = null;
		target.audioPlayNext = null;
		target.audioPause = null;
		target.audioplayLoop = null;
		target.audioplaySingleLoop = null;
		target.line = null;

		// Each listener references target, so removing it stops a view that outlives the activity
		// from keeping the activity reachable.
		view2131296464.setOnClickListener(null);
		view2131296464 = null;
		view2131296467.setOnClickListener(null);
		view2131296467 = null;
		view2131296469.setOnClickListener(null);
		view2131296469 = null;
		view2131296463.setOnClickListener(null);
		view2131296463 = null;
		view2131296480.setOnClickListener(null);
		view2131296480 = null;
		view2131296482.setOnClickListener(null);
		view2131296482 = null;
		view2131296471.setOnClickListener(null);
		view2131296471 = null;
		view2131296466.setOnClickListener(null);
		view2131296466 = null;

		// Cleared last, so any later call fails the null check above.
		this.target = null;
	}
}
