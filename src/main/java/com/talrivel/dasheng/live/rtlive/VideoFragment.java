/*
 * Shows a VOD player's video in a fragment and offers a button that hides a panel in the host
 * activity. onCreateView inflates the layout and initView finds the views. display attaches the
 * player to the video view only when both exist, so it does nothing before onCreateView has run.
 */
package com.talrivel.dasheng.live.rtlive;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gensee.media.VODPlayer;
import com.gensee.view.GSVideoView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.adapter.ReplayLiveActivity;

public class VideoFragment extends Fragment {

    private VODPlayer mGSOLPlayer;
    private GSVideoView videoView;
    private View inflate;
    private ImageView img_close;

    /**
     * With this constructor the player stays null, so display never attaches anything.
     */
    public VideoFragment() {
    }

    public VideoFragment(VODPlayer mGSOLPlayer) {
        this.mGSOLPlayer = mGSOLPlayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_video, container, false);
        initView();
        return inflate;
    }

    public void initView() {
        videoView = (GSVideoView) inflate.findViewById(R.id.videoView);
        img_close = (ImageView) inflate.findViewById(R.id.img_close);
        videoView.setBackgroundColor(getResources().getColor(R.color.vod_background));
        img_close.setOnClickListener(new View.OnClickListener() {
            // The cast requires the host activity to be a ReplayLiveActivity; any other host
            // throws ClassCastException on click.
            @Override
            public void onClick(View v) {
                // Hide the host activity's video panel
                ((ReplayLiveActivity) getActivity()).findViewById(R.id.ptt_layout).setVisibility(View.GONE);
            }
        });
    }

    public void display() {
        // Both null checks let display be called safely before the view exists or without a
        // player.
        if (videoView != null && mGSOLPlayer != null) {
            mGSOLPlayer.setGSVideoView(videoView);
        }
    }
}
