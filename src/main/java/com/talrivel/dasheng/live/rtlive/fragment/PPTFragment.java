/*
 * Hosts the live-class document view: onCreateView inflates the layout, initView finds the doc
 * view and hands it to the RtSdk session, and addOnClick wires the close button and the doc view's
 * tap handlers. Taps and the close button toggle sibling views found through the host activity
 * (the live window container, the open button, the control and message bars), so the activity's
 * layout must hold those ids. switchScreen requests an orientation change, and
 * onConfigurationChanged then sets or clears full screen and resizes the doc view with
 * getVideoSizeParams. The static isDisplay flag records that the close button hid this panel.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;
import com.gensee.room.RtSdk;
import com.gensee.view.GSDocViewGx;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.GSLiveActivity;

/**
 * ppt的fragment
 */
public class PPTFragment extends Fragment {
    private GSDocViewGx docView;
    private View inflate;
    //控制ppt 还原的按钮
    private ImageView imageView;
    /**
     * Shared by every instance and readable without one; the close button sets it to false.
     */
    public static Boolean isDisplay = true;
    /**
     * Keeps the session so initView can attach the doc view once it exists; the no-argument
     * constructor leaves rtSdk null, and then initView attaches nothing.
     */
    public PPTFragment(RtSdk rtSdk) {
        this.rtSdk = rtSdk;
    }

    public PPTFragment() {
    }

    private RtSdk rtSdk;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_ppt, container, false);
        initView();
        addOnClick();
        return inflate;
    }

    public void initView() {
        // wm is assigned before docView, so the docView null check in onConfigurationChanged also
        // means wm is ready for getVideoSizeParams.
        wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        docView = (GSDocViewGx) inflate.findViewById(R.id.docView);
        docView.setBackgroundColor(getResources().getColor(R.color.live_background));
        docView.setTouchforbidden(true);
        imageView = (ImageView) inflate.findViewById(R.id.img_close);
        // Display type 0 hides the close button, so the panel cannot be closed from here.
        if (GSLiveActivity.displayType == 0) {
            imageView.setVisibility(View.GONE);
        }
        // Without a session nothing is bound here; display() binds the same view again later.
        if (rtSdk != null){
            rtSdk.setGSDocViewGx(docView);
        }

    }

    public void addOnClick() {
        //还原ppt 点击关闭按钮
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the whole live window container and turns the shared open button
                // into a "PPT" label so the user can bring the panel back.
                getActivity().findViewById(R.id.frag_live_window).setVisibility(View.GONE);
                TextView view = (TextView) getActivity().findViewById(R.id.open);
                view.setText("PPT");
                view.setVisibility(View.VISIBLE);
                isDisplay = false;
            }
        });
        //设置文档事件的显示，同时添加了点击ppt选项
        docView.setOnDocViewClickedListener(new OnDocViewEventListener() {
            @Override
            public boolean onDoubleClicked(IGSDocView view) {
                // 在适应模式与填充模式之间切换
                if (view.getShowMode() != 1) {
                    // Any show mode other than 1 switches to fill and mode 1 goes back to adapt;
                    // returning true marks the double tap as handled.
                    view.showFillView();
                } else {
                    view.showAdaptView();
                }
                return true;
            }

            @Override
            public boolean onEndHDirection(IGSDocView view,
                                           int state, int nOffset) {
                // Horizontal-edge events are left unhandled by returning false.
                return false;
            }

            @Override
            public boolean onSingleClicked(IGSDocView view) {

                // A tap brings back the control bar only when it is INVISIBLE; the message bar is
                // shown with it if the chat box already holds text, otherwise it is set to GONE.
                if (
                        getActivity().findViewById(R.id.control_layout).getVisibility()==View.INVISIBLE) {
                    String s = ((TextView) getActivity().findViewById(R.id.chat_edittext)).getText().toString();
                    if (TextUtils.isEmpty(s)) {

                        getActivity().findViewById(R.id.lin_message).setVisibility(View.GONE);
                    } else {

                        getActivity().findViewById(R.id.lin_message).setVisibility(View.VISIBLE);
                    }
                    getActivity().findViewById(R.id.control_layout).setVisibility(View.VISIBLE);
                }
                // When the other panel's flag says it was closed and the live window is INVISIBLE
                // (a GONE window does not match), the open button is relabelled "视频" and shown.
                if (!LiveFragment.isDisplay){
                    TextView open = (TextView) getActivity().findViewById(R.id.open);
                    if (getActivity().findViewById(R.id.frag_live_window).getVisibility() == View.INVISIBLE) {

                        open.setText("视频");
                        getActivity().findViewById(R.id.open).setVisibility(View.VISIBLE);

                    }

                }
                return true;
            }
        });
    }

    public void display(){
        // Binds the existing doc view to the session again; does nothing before onCreateView has
        // created the view.
        if (docView != null){
            rtSdk.setGSDocViewGx(docView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            WindowManager.LayoutParams attrs = getActivity().getWindow()
                    .getAttributes();
            // Clears just the full-screen bit with AND NOT, leaving the other window flags as they
            // were.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);

        }
        // Before onCreateView both docView and wm are still null, so resizing waits until the view
        // exists.
        if (docView != null) {
            docView.setLayoutParams(getVideoSizeParams());
        }
    }

    /**
     * Flips orientation: leaving landscape shows fragment_layout, leaving portrait hides it. The
     * doc view is resized in onConfigurationChanged once the new orientation applies.
     */
    public void switchScreen(){
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().findViewById(R.id.fragment_layout).setVisibility(View.VISIBLE);
        } else if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getActivity().findViewById(R.id.fragment_layout).setVisibility(View.GONE);

        }
    }
    private boolean isPortrait() {
        // Any orientation other than landscape, including undefined or square, counts as portrait.
        return getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * Scales the doc view's current size to fit a target box while keeping its aspect ratio, then
     * pins it to the parent's top. The box is the whole display in portrait, and display width by
     * 300 px in landscape; a zero width or height (view not yet laid out) is taken as 600 or 400.
     */
    private RelativeLayout.LayoutParams getVideoSizeParams() {
        int desireWidth_port = wm.getDefaultDisplay()
                .getWidth();
        int desireHeight_port = wm.getDefaultDisplay()
                .getHeight();
        int desireWidth_land = wm.getDefaultDisplay()
                .getWidth();
        int desireHeight_land = 300;
        int desireHeight = 0;
        int desireWidth = 0;
        if (!isPortrait()) {
            desireWidth = desireWidth_land;
            desireHeight = desireHeight_land;
        } else {
            desireWidth = desireWidth_port;
            desireHeight = desireHeight_port;
        }
        int width= 0;
        int height = 0;
        int videoWidth = docView.getWidth();
        int videoHeight = docView.getHeight();
        if (videoWidth == 0) {
            videoWidth = 600;
        }
        if (videoHeight == 0) {
            videoHeight = 400;
        }

        // Smaller in both dimensions: grow by the smaller ratio. Portrait display 1080x1920 with
        // the 600x400 default: rate = min(1.8, 4.8) = 1.8, giving 1080x720.
        if (videoWidth <= desireWidth && videoHeight <= desireHeight) {
            float rate = Math.min(desireWidth / (float) videoWidth, desireHeight / (float) videoHeight);
            width = (int) Math.ceil(videoWidth * rate);
            height = (int) Math.ceil(videoHeight * rate);
        } else {
            // Too big in either dimension: shrink by the larger ratio. Landscape 1920 wide, box
            // height 300, view 600x400: rate = max(0.3125, 1.333) = 1.333, giving 450x300;
            // Math.ceil keeps float error such as 449.99998 from losing a pixel.
            float rate = Math.max(videoWidth / (float) desireWidth, videoHeight / (float) desireHeight);
            width = (int) Math.ceil(videoWidth / rate);
            height = (int) Math.ceil(videoHeight / rate);
        }
        System.out.println("width:"+width +"    height:"+height);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(width
               , height);
        videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        return videoParams;
    }
    WindowManager wm;
}
