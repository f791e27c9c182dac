// Stand-in for com.zhy:flowlayout-lib (not served): a FlowLayout filled from a TagAdapter. Each tag sits
// in a checkable frame that a tap toggles (its child takes the checked state for selectors), then the
// click goes to the listener. onChanged() rebuilds the tags and so clears the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        onChanged();
    }

    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(this, i, adapter.getItem(i));
            TagView tag = new TagView(getContext());
            v.setDuplicateParentStateEnabled(true);
            tag.setLayoutParams(v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams());
            tag.addView(v, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int pos = i;
            tag.setOnClickListener(t -> {
                tag.toggle();
                if (listener != null) listener.onTagClick(tag, pos, TagFlowLayout.this);
            });
            addView(tag);
        }
    }

    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] s = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(s, CHECKED) : s;
        }

        @Override
        public void setChecked(boolean c) {
            if (checked != c) {
                checked = c;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
