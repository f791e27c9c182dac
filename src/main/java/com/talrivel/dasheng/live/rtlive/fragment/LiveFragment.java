/*
 * Renders remote video for a live session. The fragment registers itself on rtSdk for video,
 * screen-share and live-on-demand callbacks. Ordinary frames are drawn into videoView, and frames
 * whose user id equals LOD_ID switch the display to videoViewLod. The static isLive flag decides
 * whether videoView takes camera frames (true) or screen-share frames (false), and onAsBegin and
 * onAsEnd flip it. activeId keeps at most one remote user displayed at a time. Callbacks that
 * change view visibility hop to the UI thread, while frame delivery calls onReceiveFrame directly
 * on the callback thread.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gensee.callback.IAsCallBack;
import com.gensee.callback.ILodCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.room.RtSdk;
import com.gensee.routine.LiveodItem;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSVideoView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.GSLiveActivity;

public class LiveFragment extends Fragment implements IVideoCallBack,ILodCallBack,IAsCallBack {
	
	// user id under which the live-on-demand video stream arrives
	private static final long LOD_ID = 9151314442816847872L;
	/**
	 * Static, so these values are shared by every instance and survive fragment recreation.
	 * isDisplay turns false when the user closes the video window.
	 */
	public static Boolean isLive = true ,isDisplay = true ;
	private View inflate ;
	private GSVideoView videoView ;
	/**
	 * Static and set only through setSelf; onVideoCameraOpened does nothing until it is set.
	 */
	private static UserInfo self ;
	private ImageView imageView ;
	/**
	 * 0 means no remote user is currently displayed.
	 */
	private long activeId = 0l;
	private RtSdk rtSdk;
	public LiveFragment() {
	}

	public LiveFragment(RtSdk rtSdk) {
		this.rtSdk = rtSdk;
	}


	public void setSelf(UserInfo self) {
		LiveFragment.self = self;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		inflate = inflater.inflate(R.layout.fragment_live, container, false);
		initView();
		addOnClick();
		// Callbacks are registered only when rtSdk came through the constructor; the no-argument
		// constructor leaves the fragment receiving nothing.
		if (rtSdk != null) {
			rtSdk.setVideoCallBack(this);
			rtSdk.setAsCallBack(this);
			rtSdk.setLodCallBack(this);
		}
		return inflate ;
		
		
	};
	public void initView(){
		videoView = (GSVideoView) inflate.findViewById(R.id.videoView);
		videoViewLod = (GSVideoView) inflate.findViewById(R.id.videoViewLod);
		imageView= (ImageView) inflate.findViewById(R.id.img_close);
		this.videoView.setBackgroundColor(getResources().getColor(R.color.live_background));
		// When GSLiveActivity's displayType is 1, the close button is hidden, so the window cannot
		// be closed from here.
		if(GSLiveActivity.displayType==1 ){
			imageView.setVisibility(View.GONE);
		}
	};

	public void addOnClick(){
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing hides the activity's frag_live_window and reveals its "open" TextView
				// with the text set below.
				getActivity().findViewById(R.id.frag_live_window).setVisibility(View.GONE);
				TextView textView= (TextView) getActivity().findViewById(R.id.open);
				  textView.setText("视频");
				  textView.setVisibility(View.VISIBLE);
				isDisplay=false;
			}
		});

	}
	@Override
	public void onVideoActived(UserInfo user, boolean actived) {
		if (user == null) {
			return;
		}

		long userId = user.getId();
		if (actived) {
			if (activeId != 0) {
				rtSdk.unDisplayVideo(activeId, null);
			}
			activeId = userId;
			rtSdk.displayVideo(userId, null);
		} else {
			if (activeId == userId) {
				activeId = 0;
			}
			rtSdk.unDisplayVideo(userId, null);
		}
	}
	@Override
	public void onVideoCameraAvailiable(boolean available) {
		Log.i("video",available+"--------------------------------");
		
	}
	@Override
	public void onVideoCameraClosed() {
		Log.i("video","onVideoCameraClosed--------------------------------");
		rtSdk.videoCloseCamera(null);
		// The Thread object is only used as a Runnable here; it is never started, so run executes
		// on the UI thread.
		getActivity().runOnUiThread(new Thread(new Runnable() {
			@Override
			public void run() {
				getActivity().findViewById(R.id.frag_loacl_live_window).setVisibility(View.GONE);
			}
		}));
		
	}
	@Override
	public void onVideoCameraOpened() {
		Log.i("video","onVideoCameraOpened--------------------------------");
		if (self == null) {
			return;
		}
		// The own video is activated and the camera opened before the host activity is told. The
		// cast requires the host to be a GSLiveActivity.
		rtSdk.videoActive(self.getId(), true, null);
		rtSdk.videoOpenCamera(null);
		((GSLiveActivity) getActivity()).openCamera();
	}


	@Override
	public void onVideoDataRender(long userId, int width, int height,
			int frameFormat, float displayRatio, byte[] data) {
		// For on-demand frames, every frame re-applies visibility and re-requests display before
		// drawing. Other frames are drawn only while isLive is true, so they are dropped during
		// screen sharing.
		if (LOD_ID ==userId) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {

					videoViewLod.setVisibility(View.VISIBLE);
					videoView.setVisibility(View.GONE);
				}
			});
			rtSdk.displayVideo(userId, null);
			videoViewLod.onReceiveFrame(data, width, height);
		}else {
			if (isLive) {
				videoView.onReceiveFrame(data, width, height);	
			}
		}
			
		
	}
	@Override
	public void onVideoJoin(UserInfo user) {
		
		if (user == null) {
			return;
		}
		long userId = user.getId();
		if (LOD_ID == userId) {
			rtSdk.displayVideo(userId, null);
		}
	}
	@Override
	public void onVideoJoinConfirm(boolean confirm) {
	}
	@Override
	public void onVideoLeave(long userId) {
		// Any user leaving restores the main view, but only an on-demand leave stops that display.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				videoView.setVisibility(View.VISIBLE);
				videoViewLod.setVisibility(View.GONE);
			}
		});
		if (LOD_ID == userId) {
			rtSdk.unDisplayVideo(userId, null);
		}
	}
	@Override
	public void onVideoUndisplay(long userId) {
	}
	@Override
	public void onVideoDisplay(UserInfo user) {
	}
	GSVideoView videoViewLod;
	@Override
	public void onLodAdd(LiveodItem item) {
		Log.i("xuad","onLodAdd---------------------------");
	}
	@Override
	public void onLodFailed(String item) {
		Log.i("xuad","onLodFailed---------------------------");
	}
	@Override
	public void onLodPause(LiveodItem item) {
		Log.i("xuad","onLodPause---------------------------");
	}
	@Override
	public void onLodPlaying(LiveodItem item) {
		
	}
	@Override
	public void onLodRemove(String item) {
		
	}
	@Override
	public void onLodSkip(LiveodItem item) {
	}
	@Override
	public void onLodStart(LiveodItem item) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				videoViewLod.setVisibility(View.VISIBLE);
			}
		});
	}
	@Override
	public void onLodStop(LiveodItem item) {
		
	}
	@Override
	public void onAsBegin(long userId) {
		// Detaching the video callback stops camera frames, and isLive false lets onAsData draw
		// share frames into the same videoView.
		rtSdk.setVideoCallBack(null);
		rtSdk.setAsCallBack(this);
		isLive = false;
	}
	@Override
	public void onAsData(byte[] data, int width, int height) {
		Log.i("xua","1111111111111111111111111");
		if (!isLive) {
			videoView.onReceiveFrame(data, width, height);
		}
		
	}
	@Override
	public void onAsEnd() {
		// Re-attaches the video callback and sets isLive back, so camera frames resume in
		// videoView.
		rtSdk.setAsCallBack(this);
		rtSdk.setVideoCallBack(this);
		isLive = true ;
		
	}
	private Dialog dialog ;
	@Override
	public void onAsJoinConfirm(boolean confirm) {
		
	}
	/**
	 * Builds the dialog on first call and only re-shows it afterwards. It cannot be cancelled with
	 * back; only the cancel view dismisses it.
	 */
	public  void showDiaLog() {
			if (dialog != null) {
				dialog.show();
			}else{
				View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show, null);
				WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
				v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
				dialog = new Dialog(getActivity(),R.style.custom_dialog);
				dialog.setContentView(v);
				dialog.setCancelable(false);
				dialog.show();
				TextView title = (TextView) v.findViewById(R.id.texttitles);
				title.setText("是否退出观看 ?");
				LinearLayout sure = (LinearLayout) v.findViewById(R.id.dialog_linear_sure);
				sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				TextView cancle = (TextView) v.findViewById(R.id.dialogbtncancle);
				cancle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				Log.i("xuad", dialog.isShowing()+"----------------------------------------");
				
			}
		  
		 
	}
	public static interface OpenCameraCallBack {
		void openCamera();
	}
}
