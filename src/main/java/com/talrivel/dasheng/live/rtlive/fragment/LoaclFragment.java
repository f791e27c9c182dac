/*
 * Shows the local camera preview with a hang-up button. initView binds the views and, through
 * display, hands localVideoView to rtSdk as the local preview target. Touching the preview toggles
 * the hang-up button. Hang-up closes the camera and hides the activity's frag_loacl_live_window.
 * rtSdk must come from the one-argument constructor; without it display skips registration and
 * hang-up cannot close the camera.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gensee.room.RtSdk;
import com.gensee.view.LocalVideoViewEx;
import com.talrivel.dasheng.R;

public class LoaclFragment extends Fragment {
	private View inflate;
	private LocalVideoViewEx localVideoView;
	private RtSdk rtSdk;
	private ImageView hangupIamge;

	public LoaclFragment() {
	}

	public LoaclFragment(RtSdk rtSdk) {
		this.rtSdk = rtSdk;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflate = inflater.inflate(R.layout.fragment_loacl, container, false);
		initView();
		addOnClick();
		return inflate;
	}

	public void initView() {
		localVideoView = (LocalVideoViewEx) inflate.findViewById(R.id.locVideo);
		hangupIamge = (ImageView) inflate.findViewById(R.id.hangup);
		localVideoView.setOrientation(1);
		// Registration happens as soon as the view is bound, so preview frames have a target
		// before the fragment returns its view.
		display();
	}

	;

	public void addOnClick() {
		hangupIamge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("xuad", "hangupIamge click");
				// The camera is closed through the SDK first, then the hosting window is hidden.
				rtSdk.videoCloseCamera(null);
				getActivity().findViewById(R.id.frag_loacl_live_window).setVisibility(View.GONE);
			}
		});
		localVideoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN toggles, so one tap flips visibility once. Returning false
				// leaves the touch unconsumed for the view itself.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if(hangupIamge.getVisibility()==View.GONE){
						 hangupIamge.setVisibility(View.VISIBLE);
					}else {
						hangupIamge.setVisibility(View.GONE);
					}
				}
				return false;
			}
		});
	}

	public void display() {
		// Both conditions are needed: the view exists only after initView, and rtSdk only when it
		// came through the constructor.
		if (null != localVideoView && rtSdk != null) {
			rtSdk.setLocalVideoView(localVideoView);
		}

	}

}
