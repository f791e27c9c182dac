/*
 * A FrameLayout that lets the user drag one of two child windows, the local window and the live
 * window, by rewriting that child's margins, clamped to this layout's size. The first ACTION_DOWN
 * in onInterceptTouchEvent looks up the children and records the drag bounds, and onTouchEvent
 * depends on that having happened. A press on the close or hangup image is intercepted; a press
 * inside either window starts a drag. A press released before the tap timeout, with no move beyond
 * 10 px, counts as a click and is reported through DragImageClickListener.
 */
package com.talrivel.dasheng.live.rtlive.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrivel.dasheng.R;

import java.util.ArrayList;
import java.util.List;

public class DragFrameLayout extends FrameLayout {

	private DragImageClickListener dragImageListener;

	public DragImageClickListener getDragImageListener() {
		return dragImageListener;
	}

	public void setDragImageListener(DragImageClickListener dragImageListener) {
		this.dragImageListener = dragImageListener;
	}

	private View liveAndPPT, localView;
	private ImageView image, hangup;
	private Rect localViewRectF;

	private Rect frame1;

	private int screenHei, screenWid;

	private boolean isClickDrag = false;
	private boolean isTouchDrag = false;

	private CheckClick checkClick = new CheckClick();
	private float startX;
	private float startY;

	private static final int LEFT = 1;
	private static final int RIGHT = 2;
	private static final int TOP = 3;
	private static final int BOTTOM = 4;

	private List<RectF> moveViewList = new ArrayList<RectF>();

	public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	public DragFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public void dragInit(View v) {
		// Records this layout's current size as the bounds that move clamps against. The argument
		// is not used.
		screenWid = getWidth();
		screenHei = getHeight();

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			float x = ev.getX();
			float y = ev.getY();
			Rect liveAndPPTRect = new Rect();
			Rect localViewRectF = new Rect();
			this.localViewRectF = new Rect();
			// Runs once: ViewGroup calls onInterceptTouchEvent before onTouchEvent for every
			// ACTION_DOWN, so the views are found before onTouchEvent dereferences them.
			if (null == liveAndPPT) {

				localView = findViewById(R.id.frag_loacl_live_window);
				liveAndPPT = findViewById(R.id.frag_live_window);
				image = (ImageView) findViewById(R.id.img_close);
				hangup = (ImageView) findViewById(R.id.hangup);

				dragInit(liveAndPPT);
			}

            image.getHitRect(liveAndPPTRect);
            hangup.getHitRect(this.localViewRectF);

			Log.i("xuad", "-=-=fsdfsdfsdf=-=-=-=-");
			// The close-image and hangup-image hit rects decide interception. Returning true sends
			// this event and the rest of the gesture to onTouchEvent instead of the children.
			if (this.localViewRectF.contains((int) x, (int) y) || liveAndPPTRect.contains((int) x, (int) y)) {
				Log.i("xuad", "-=-=-=-=-=-=-");
				isTouchDrag = true;
				this.startX = x;
				this.startY = y;
				return true;
			}

		}
		// Any other press, and any event that is not ACTION_DOWN, is left to the children.
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		float x = event.getX(), y = event.getY();
		Rect liveAndPPTRect = new Rect();
		// A fresh rect is made on every event. move relies on the copy filled during ACTION_MOVE.
		localViewRectF = new Rect();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			liveAndPPT.getHitRect(liveAndPPTRect);
			localView.getHitRect(localViewRectF);

			// The drag starts only inside one of the two windows. Returning false here means this
			// view gets no further events for the gesture.
			if (liveAndPPTRect.contains((int) x, (int) y) || localViewRectF.contains((int) x, (int) y)) {
				startX = x;
				startY = y;
				isTouchDrag = true;
				isClickDrag = true;
				// If the finger stays down past the tap timeout, CheckClick clears the click flag,
				// so the release is not treated as a click.
				this.postDelayed(checkClick, ViewConfiguration.getTapTimeout());
			} else {

			    return false;
            }
			break;
		case MotionEvent.ACTION_UP:
			// A click is reported only if neither the tap timeout nor a move of more than 10 px
			// cleared the flag.
			if (isClickDrag && dragImageListener != null) {
				dragImageListener.onClick();
			}
			isClickDrag = false;
			isTouchDrag = false;
			Log.i("xuad", "MotionEvent.ACTION_UP" + x + "    " + y);
			break;
		case MotionEvent.ACTION_MOVE:
			// Refreshed here so that move picks the local window while the finger is over it, and
			// the live window otherwise.
			localView.getHitRect(localViewRectF);
			float d2 = Math.abs(x - startX);
			float d3 = Math.abs(y - startY);
			double distance = Math.sqrt(d2 * d2 + d3 * d3);

			// The distance is measured from the ACTION_DOWN point. For example, a move of (6, 8)
			// gives exactly 10 and still counts as a click, while (9, 9) gives about 12.7 and
			// cancels it.
			if (distance > 10) {
				isClickDrag = false;
			}
			// move runs on every ACTION_MOVE, even below the 10 px threshold.
			move(x, y);
			break;
		case MotionEvent.ACTION_CANCEL:
			isClickDrag = false;
			isTouchDrag = false;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			isClickDrag = false;
			isTouchDrag = false;

			break;
		}
		return true;
	}

	// Returns the screen edge nearest to the given point
	private int minDIstance(float x, float y) {
		Log.i("tags", "x=" + x + "==y=" + y);
		// A tie at the midline counts as left or top, and within a quadrant a tie favours LEFT or
		// RIGHT. For example, with a 1080x1920 layout, the point (100, 1800) is in the lower left,
		// and 100 <= 120 gives LEFT.
		boolean isLeft = x <= screenWid - x;
		boolean isTop = y <= screenHei - y;
		if (isLeft) {
			if (isTop) {
				// 如果是再左上
				if (x <= y) {
					return DragFrameLayout.LEFT;
				} else {
					return DragFrameLayout.TOP;
				}

			} else {
				// 在左下
				if (x <= screenHei - y) {
					return DragFrameLayout.LEFT;
				} else {
					return DragFrameLayout.BOTTOM;
				}
			}
		} else {
			// 在右
			if (isTop) {
				// 上
				if (screenWid - x <= y) {
					return DragFrameLayout.RIGHT;
				} else {
					return DragFrameLayout.TOP;
				}
			} else {
				// 下
				if (screenWid - x <= screenHei - y) {
					return DragFrameLayout.RIGHT;
				} else {
					return DragFrameLayout.BOTTOM;
				}
			}
		}

	}

	private void move(float x, float y) {
		View shouldMoveView;
		int width = 0, height = 0, left, topMargin;
		if (localViewRectF.contains((int) x, (int) y)) {
			shouldMoveView = localView;
			width = localView.getWidth();
			height = localView.getHeight();
		} else {
			shouldMoveView = liveAndPPT;
			width = liveAndPPT.getWidth();
			height = liveAndPPT.getHeight();
		}

		// Centres the view on the finger, then clamps it inside the layout. With width 200 and
		// screenWid 1080, x=50 gives -50, clamped to 0; x=1050 gives 950, clamped to 880.
		left = (int) (x - width / 2);
		if (left <= 0) {
			left = 0;
		}
		topMargin = (int) (y - height / 2);
		if (topMargin <= 0) {
			topMargin = 0;
		}
		if (left > screenWid - width) {
			left = screenWid - width;
		}
		if (topMargin > screenHei - height) {
			topMargin = screenHei - height;
		}
		LayoutParams layoutParams = (LayoutParams) shouldMoveView.getLayoutParams();
		// All four margins are set, so the right and bottom margins fill the space left after left
		// plus width and top plus height. In the example above, left 880 gives a right margin of
		// 0.
		layoutParams.setMargins(left, topMargin, screenWid - left - width, screenHei - topMargin - height);
		shouldMoveView.setLayoutParams(layoutParams);
		requestLayout();
	}

	/**
	 * Location.distanceBetween writes the distance in metres between the two latitude/longitude
	 * points into f[0], which is returned.
	 */
	public double getDistance(double lat1, double lon1, double lat2, double lon2) {
		float[] f = new float[1];
		Location.distanceBetween(lat1, lon1, lat2, lon2, f);
		return f[0];
	}

	/**
	 * Posted on each in-window ACTION_DOWN with the tap timeout as its delay. When it fires, it
	 * ends the chance of a click for that press.
	 */
	private class CheckClick implements Runnable {

		@Override
		public void run() {
			isClickDrag = false;
			Log.i("drag", "=====checkTap====");
		}

	}

	public interface DragImageClickListener {

		public void onClick();
	}
}
