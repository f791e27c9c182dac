/*
 * Hosts a GenSee document view in a platform Fragment and hands that view to the Player given at
 * construction, so the player can draw documents into it. showView toggles the view's visibility,
 * and onDestroy releases it.
 */
package com.talrivel.dasheng.live.gensee.fragement;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.talrivel.dasheng.R;

public class DocFragment extends Fragment {
	
	private Player mPlayer;
	private View mView;
	private GSDocViewGx mGlDocView;
	
	public DocFragment() {
	}

	public DocFragment(Player player) {
		this.mPlayer = player;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.imdoc, null);
		mGlDocView = (GSDocViewGx) mView.findViewById(R.id.imGlDocView);
		// The no-argument constructor leaves mPlayer null, so no view gets attached.
		if (mPlayer != null)
			mPlayer.setGSDocViewGx(mGlDocView);
		return mView;
	}

	public void showView(boolean b) {
		if (mGlDocView != null) {
			mGlDocView.setVisibility(b ? View.VISIBLE : View.GONE);
		}
	}

	public void onDestroy() {
		super.onDestroy();
		// The null check covers destruction before onCreateView ran.
		if (mGlDocView != null)
			mGlDocView.destroy();
	}

}
