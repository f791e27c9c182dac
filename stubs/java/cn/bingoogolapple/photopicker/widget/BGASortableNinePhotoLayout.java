// Stand-in for cn.bingoogolapple:bga-photopicker 1.2.x, which no registry here serves.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Editable grid of picked photos: each has a delete mark while editable, and a "+" cell follows
 * while fewer than maxItemCount are shown. Drag sorting is not offered.
 */
public class BGASortableNinePhotoLayout extends PhotoGrid {
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private int mMaxItemCount = 9;
    private boolean mEditable = true, mPlusEnable = true;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        refresh();
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        refresh();
    }

    public boolean isPlusEnable() {
        return mPlusEnable;
    }

    /**
     * Has no effect in this stub, so the order of photos only changes through setData, addMoreData
     * or removeItem; in the library this turns drag-to-reorder on or off.
     */
    public void setSortable(boolean sortable) {
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        refresh();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) mData.addAll(photos);
        refresh();
    }

    public void removeItem(int position) {
        mData.remove(position);
        refresh();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final String model = mData.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView iv = photo(model);
            iv.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickNinePhotoItem(this, v, position, model, mData);
            });
            cell.addView(iv, -1, -1);
            if (mEditable) {
                ImageView del = new ImageView(getContext());
                del.setImageResource(android.R.drawable.ic_delete);
                del.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onClickDeleteNinePhotoItem(this, v, position, model, mData);
                });
                cell.addView(del, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
            }
            addView(cell);
        }
        if (mEditable && mPlusEnable && mData.size() < mMaxItemCount) {
            ImageView plus = new ImageView(getContext());
            plus.setScaleType(ImageView.ScaleType.CENTER);
            plus.setImageResource(android.R.drawable.ic_input_add);
            plus.setBackgroundColor(Color.LTGRAY);
            plus.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickAddNinePhotoItem(this, v, mData.size(), mData);
            });
            addView(plus);
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }
}
