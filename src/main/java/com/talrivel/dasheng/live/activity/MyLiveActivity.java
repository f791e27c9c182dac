/*
 * Hosts three tabs (live now, upcoming, past review), each backed by its own fragment. All three
 * fragments sit in the same container at once, and switching tabs only shows one and hides the
 * other two. Each fragment is first looked up by its tag and created only if absent. A tab click
 * resets all headers with setDownLoadLayout, then highlights the chosen one and swaps fragment
 * visibility.
 */
package com.talrivel.dasheng.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.live.fragment.MyIsLiveFragment;
import com.talrivel.dasheng.live.fragment.MyLivePreviewFragment;
import com.talrivel.dasheng.live.fragment.MyToReviewFragment;

/**
 * 类说明:我的直播
 */
public class MyLiveActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout back_layout,is_live_layout,live_preview_layout,to_review_layout;
	private TextView title_text,is_live_text,live_preview_text,to_review_text;
	private ImageView is_live_image,live_preview_image,to_review_image;
	/**
	 * The three fragments are kept for the activity's lifetime, so switching tabs keeps each
	 * fragment's state instead of recreating it.
	 */
	private MyIsLiveFragment myIsLiveFragment;
	private MyLivePreviewFragment myLivePreviewFragment;
	private MyToReviewFragment myToReviewFragment;
	@Override
	public int getLayoutId() {
		return R.layout.activity_my_live;
	}

	@Override
	public void initView() {
		back_layout=(LinearLayout) findViewById(R.id.back_layout);//返回键
		title_text=(TextView) findViewById(R.id.title_text);
		title_text.setText(R.string.my_live);//标题
		is_live_layout=(LinearLayout) findViewById(R.id.is_live_layout);//正在直播
		live_preview_layout=(LinearLayout) findViewById(R.id.live_preview_layout);//直播预告
		to_review_layout=(LinearLayout) findViewById(R.id.to_review_layout);//往期回顾
		
		is_live_text=(TextView) findViewById(R.id.is_live_text);//正在直播
		live_preview_text=(TextView) findViewById(R.id.live_preview_text);//直播预告
		to_review_text=(TextView) findViewById(R.id.to_review_text);//往期回顾
		
		is_live_image=(ImageView) findViewById(R.id.is_live_image);
		live_preview_image=(ImageView) findViewById(R.id.live_preview_image);
		to_review_image=(ImageView) findViewById(R.id.to_review_image);
		
		// Looking up by tag first means fragments the fragment manager restored after the activity
		// was recreated are reused, so a second copy is not added to the container.
		myIsLiveFragment=(MyIsLiveFragment) getSupportFragmentManager().findFragmentByTag("my_is_live");
		myLivePreviewFragment=(MyLivePreviewFragment) getSupportFragmentManager().findFragmentByTag("my_live_preview");
		myToReviewFragment=(MyToReviewFragment) getSupportFragmentManager().findFragmentByTag("my_to_review");
		// Each missing fragment is added under the same tag used in the lookup above, so the next
		// lookup finds it.
		if(myIsLiveFragment==null){
			myIsLiveFragment=new MyIsLiveFragment();
			// All three fragments are added to the same R.id.my_live_fragmentLayout, so only the
			// show/hide calls decide which one is visible.
			getSupportFragmentManager().beginTransaction().add(R.id.my_live_fragmentLayout, myIsLiveFragment, "my_is_live").commit();
		}
		if(myLivePreviewFragment==null){
			myLivePreviewFragment=new MyLivePreviewFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.my_live_fragmentLayout, myLivePreviewFragment, "my_live_preview").commit();
		}
		if(myToReviewFragment==null){
			myToReviewFragment=new MyToReviewFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.my_live_fragmentLayout, myToReviewFragment, "my_to_review").commit();
		}
		// The starting tab is the live-now fragment, the same state the is_live_layout click
		// produces for the fragments.
		getSupportFragmentManager().beginTransaction().show(myIsLiveFragment).hide(myLivePreviewFragment).hide(myToReviewFragment).commit();
		
		// The back row and the three tab rows share this activity as listener, and onClick tells
		// them apart by view id.
		back_layout.setOnClickListener(this);
		is_live_layout.setOnClickListener(this);
		live_preview_layout.setOnClickListener(this);
		to_review_layout.setOnClickListener(this);
	}

	@Override
	public void setAdapter() {

	}

	@Override
	public void applyResult() {

	}

	@Override
	protected void reloadActivity() {

	}

	/**
	 * No target view is supplied for injection; the result is simply null.
	 */
	@Override
	protected View injectTarget() {
		return null;
	}

	@Override
	public void showDataSuccess(Object obj) {

	}

	@Override
	public void showDataError(String err) {

	}

	@Override
	protected void initData() {

	}
	@Override
	public void onClick(View v) {
		// Each tab branch follows the same order. It clears every header first, then highlights
		// its own text with color_33 and shows its indicator image, then shows its fragment and
		// hides the other two in one transaction.
		switch (v.getId()) {
		case R.id.back_layout:
			// The back row closes this screen.
			finish();
			break;
		case R.id.is_live_layout:
			setDownLoadLayout();
			is_live_text.setTextColor(getResources().getColor(R.color.color_33));
			is_live_image.setVisibility(View.VISIBLE);
			getSupportFragmentManager().beginTransaction().show(myIsLiveFragment).hide(myLivePreviewFragment).hide(myToReviewFragment).commit();
			break;
		case R.id.live_preview_layout:
			setDownLoadLayout();
			live_preview_text.setTextColor(getResources().getColor(R.color.color_33));
			live_preview_image.setVisibility(View.VISIBLE);
			getSupportFragmentManager().beginTransaction().show(myLivePreviewFragment).hide(myIsLiveFragment).hide(myToReviewFragment).commit();
			break;
		case R.id.to_review_layout:
			setDownLoadLayout();
			to_review_text.setTextColor(getResources().getColor(R.color.color_33));
			to_review_image.setVisibility(View.VISIBLE);
			getSupportFragmentManager().beginTransaction().show(myToReviewFragment).hide(myLivePreviewFragment).hide(myIsLiveFragment).commit();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置初始状态
	 */
	public void setDownLoadLayout(){
		// Greys every tab label to color_99 and removes every indicator image, leaving no tab
		// highlighted. Callers must highlight the selected tab afterwards.
		is_live_text.setTextColor(getResources().getColor(R.color.color_99));
        live_preview_text.setTextColor(getResources().getColor(R.color.color_99));
        to_review_text.setTextColor(getResources().getColor(R.color.color_99));
		is_live_image.setVisibility(View.GONE);
		live_preview_image.setVisibility(View.GONE);
		to_review_image.setVisibility(View.GONE);
	}
}
