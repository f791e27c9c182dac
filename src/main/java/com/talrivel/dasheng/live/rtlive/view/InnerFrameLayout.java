/*
 * A FrameLayout that, when constructed, inflates view_inner_fragment as an ImageView, adds it as a
 * child and pins it to the top-right corner.
 */
package com.talrivel.dasheng.live.rtlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrivel.dasheng.R;

public class InnerFrameLayout extends FrameLayout {

	public InnerFrameLayout(Context context) {
		this(context, null);
	}

	public InnerFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ImageView imageView = (ImageView) View.inflate(context, R.layout.view_inner_fragment, null);
		addView(imageView);
		// Inflating with a null parent leaves the view with no params, so addView assigns
		// FrameLayout defaults. That is why this cast succeeds before the gravity is set.
		FrameLayout.LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
		lp.gravity = Gravity.TOP | Gravity.RIGHT;
		imageView.setLayoutParams(lp);

	}

}
