// Stand-in for com.flyco.tablayout:FlycoTabLayout_Lib, which no registry here serves.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page title of the pager's adapter, spread over the width; a tap switches the pager
 * and the current page's tab is shown bold, coloured and underlined.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Colours and styling are fixed here and the XML attributes are ignored, whereas the library
     * reads its colours, sizes and indicator settings from the layout's styled attributes.
     */
    private static final int SELECTED = 0xFFF44336, NORMAL = 0xFF666666;
    private final LinearLayout mTabs;
    private final Paint mIndicator = new Paint();
    private ViewPager mViewPager;
    private int mCurrent;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mIndicator.setColor(SELECTED);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /** The pager's adapter must be set before this call. */
    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        mTabs.removeAllViews();
        // A null adapter gives no tabs here, whereas the library throws IllegalStateException when
        // the ViewPager or its adapter is null.
        int count = vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = vp.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(dp(16), dp(10), dp(16), dp(10));
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mViewPager == vp) select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        mCurrent = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == position ? SELECTED : NORMAL);
            tab.getPaint().setFakeBoldText(i == position);
            tab.invalidate();
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrent);
        if (tab == null) return;
        canvas.drawRect(tab.getLeft() + dp(16), getHeight() - dp(2), tab.getRight() - dp(16), getHeight(), mIndicator);
    }
}
