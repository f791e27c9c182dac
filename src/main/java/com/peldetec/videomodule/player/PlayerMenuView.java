/*
 * A vertical side panel, hidden at first, that lists text options carrying values of type T.
 * setMenuData replaces the list and builds one row per entry. Tapping a row marks only that entry
 * selected, recolors the rows, hides the panel and reports the text and value to the listener.
 * Rows and menuData entries are paired by index.
 */
package com.peldetec.videomodule.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器右侧的选择菜单（倍速、清晰度），选中项高亮，点选后隐藏并回调
 */
public class PlayerMenuView<T> extends LinearLayout {
    private List<Menu<T>> menuData = new ArrayList<>();
    private OnMenuSelectedListener<T> listener;

    public PlayerMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setVisibility(GONE);
        // These layout params suit a FrameLayout parent: 160 dp wide, full height, on the end
        // edge.
        setLayoutParams(new FrameLayout.LayoutParams(dp(160), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which the cast
        // turns into 28.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public List<Menu<T>> getMenuData() {
        return menuData;
    }

    public void setMenuData(List<Menu<T>> data) {
        // The passed list is kept, not copied, and its selected flags set the first colors.
        menuData = data;
        removeAllViews();
        for (Menu<T> menu : data) {
            TextView item = new TextView(getContext());
            item.setText(menu.text);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(10), 0, dp(10));
            item.setOnClickListener(v -> select(menu));
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refreshColors();
    }

    private void select(Menu<T> selected) {
        for (Menu<T> menu : menuData) {
            // Compares by identity, so only the tapped entry stays selected.
            menu.selected = menu == selected;
        }
        refreshColors();
        // Hiding before the callback lets a listener show the panel again without it being undone.
        hide();
        if (listener != null) {
            listener.onMenuSelected(selected.text, selected.value);
        }
    }

    private void refreshColors() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(menuData.get(i).selected ? Color.parseColor("#3e83e5") : Color.WHITE);
        }
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public static class Menu<T> {
        boolean selected;
        final String text;
        final T value;

        public Menu(boolean selected, String text, T value) {
            this.selected = selected;
            this.text = text;
            this.value = value;
        }
    }

    public interface OnMenuSelectedListener<T> {
        void onMenuSelected(String text, T value);
    }
}
