/*
 * Fragment that inflates the playback document view and, when display() is called, attaches it to
 * the VODPlayer given at construction. The view exists only between onCreateView and
 * onDestroyView, so display() has an effect only inside that window. The no-argument constructor
 * leaves the player null, so a fragment made that way, including one the system recreates, never
 * attaches its view.
 */
package com.talrivel.dasheng.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gensee.media.VODPlayer;
import com.gensee.view.GSDocViewGx;
import com.talrivel.dasheng.R;

/**
 * 回放的文档：display() 把文档视图交给构造时传入的 VODPlayer
 */
public class DocFragment extends Fragment {
    private final VODPlayer mPlayer;
    private GSDocViewGx mDocView;

    public DocFragment() {
        this(null);
    }

    public DocFragment(VODPlayer player) {
        this.mPlayer = player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vod_doc, container, false);
        mDocView = view.findViewById(R.id.imGlDocView);
        return view;
    }

    /**
     * 视图创建前调用不做任何事
     */
    public void display() {
        if (mDocView != null && mPlayer != null) {
            mPlayer.setGSDocViewGx(mDocView);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying the doc view releases its own resources. Nulling the field makes a later
        // display() skip it as well.
        if (mDocView != null) mDocView.destroy();
        mDocView = null;
        super.onDestroyView();
    }
}
