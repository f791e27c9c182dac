// Stand-in for me.chensir:expandabletextview (not served): the text, cut to 3 lines, over a
// 展开/收起 toggle that appears only when the text is longer.
package me.chensir.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView text, toggle;
    private boolean expanded, relayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        text = new TextView(context);
        toggle = new TextView(context);
        toggle.setGravity(Gravity.END);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            text.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            toggle.setText(expanded ? "收起" : "展开");
        });
        addView(text);
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence s) {
        expanded = false;
        relayout = true;
        text.setText(s);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!relayout) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        relayout = false;
        toggle.setVisibility(GONE);
        text.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthSpec, heightSpec);
        if (text.getLineCount() <= COLLAPSED_LINES) return;
        text.setMaxLines(COLLAPSED_LINES);
        toggle.setText("展开");
        toggle.setVisibility(VISIBLE);
        super.onMeasure(widthSpec, heightSpec);
    }
}
