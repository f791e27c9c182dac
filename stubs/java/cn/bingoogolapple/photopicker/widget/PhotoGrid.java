// Stand-in for cn.bingoogolapple:bga-photopicker 1.2.x, which no registry here serves.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Lays its children out as square cells, three to a row. */
abstract class PhotoGrid extends ViewGroup {
    private final int mGap;

    PhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(4);
    }

    int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    ImageView photo(String path) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(path).into(iv);
        return iv;
    }

    private int cell(int width) {
        return (width - 2 * mGap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? dp(300) : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(w), n = getChildCount(), rows = (n + 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(w, rows == 0 ? 0 : rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % 3) * (cell + mGap), y = (i / 3) * (cell + mGap);
            View c = getChildAt(i);
            c.layout(x, y, x + cell, y + cell);
        }
    }
}
