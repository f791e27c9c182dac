/*
 * Cycles a list of strings through a TextSwitcher with a vertical slide, holding each one for a
 * fixed stay time. setText must come before setAnimTime, which installs the view factory and the
 * in and out animations. setTextStillTime must come before startAutoScroll, because start and stop
 * do nothing until the Handler exists. The Handler re-posts its own message after each change
 * until stopAutoScroll removes it, and a tap on the text reports the last chosen string.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {


    /**
     * 开始翻转
     */
    private static final int FLAG_START_AUTO_SCROLL = 0;
    /**
     * 停止翻转
     */
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private Context mContext;
    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    // 存放要滚动的文字
    private ArrayList<String> textList;
    //轮播所用下标
    private int currentId = -1;
    /**
     * Last string chosen by the handler; item clicks report it in full, even when the display
     * shows it shortened.
     */
    private String name;
    private Handler handler;

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();

    }

    /**
     * 设置textview的属性，大小，padding，颜色
     *
     * @param mTextSize
     * @param mtextPadding
     * @param mTextColor
     */
    public void setText(float mTextSize, int mtextPadding, int mTextColor) {
        // These values are read only by makeView, so this call must come before setAnimTime, whose
        // setFactory call builds both child TextViews at once.
        this.mTextSize = mTextSize;
        this.mPadding = mtextPadding;
        this.textColor = mTextColor;
    }

    public VerticalTextview(Context paramContext) {
        this(paramContext, null);
        this.mContext = paramContext;
    }

    /**
     * 设置动画时长
     *
     * @param animTime
     */
    public void setAnimTime(long animTime) {
        setFactory(this);
        // animTime is both the duration in ms and the slide distance in pixels: for example, 300
        // slides the new text in from 300 px below and the old text out to 300 px above, each over
        // 300 ms.
        TranslateAnimation localTranslateAnimation1 = new TranslateAnimation(0.0F, 0.0F, animTime, 0);
        localTranslateAnimation1.setDuration(animTime);
        localTranslateAnimation1.setInterpolator(new AccelerateInterpolator());

        TranslateAnimation localTranslateAnimation2 = new TranslateAnimation(0.0F, 0.0F, 0.0F, -animTime);
        localTranslateAnimation2.setDuration(animTime);
        localTranslateAnimation2.setInterpolator(new AccelerateInterpolator());
        setInAnimation(localTranslateAnimation1);
        setOutAnimation(localTranslateAnimation2);
    }

    /**
     * 设置文字停留的时间、
     *
     * @param textStillTime
     */
    public void setTextStillTime(final long textStillTime) {
        // 切换消息
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        // An empty list changes nothing but still schedules the next tick, so the
                        // loop keeps running until items arrive.
                        if (textList.size() > 0) {
                            currentId++;
                            name = textList.get(currentId % textList.size());
                            // Strings of 10 or more characters show their first 10 plus "...": a
                            // 12-character string shows 10 characters and the ellipsis, and a
                            // string of exactly 10 also gains "...".
                            if (name.length() >= 10) {
                                setText(name.substring(0, 10) + "...");

                            } else {
                                setText(name);
                            }

                        }
                        // 滚动完发送一个消息
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
                        break;
                    // Removing the pending start message breaks the self-rescheduling chain, which
                    // ends the loop.
                    case FLAG_STOP_AUTO_SCROLL:
                        // 停止滚动
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }

        };

    }

    /**
     * 设置滚动的文字列表
     *
     * @param titles
     */
    public void setTextList(ArrayList<String> titles) {
        // The titles are copied into the existing list, so later changes to the caller's list do
        // not affect what scrolls.
        this.textList.clear();
        this.textList.addAll(titles);
        // 设置滚动的索引为滚动列表集合的第一条
        currentId = -1;
    }


    /**
     * 开始向上或者向下滚动
     */
    public void startAutoScroll() {
        if (handler != null) {
            // Sends the first tick at once; every later tick is posted by the handler itself.
            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        }
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        if (handler != null) {
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    @Override
    public View makeView() {
        // 创建咧i表填充的子View
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setMaxLines(1);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setTextColor(textColor);
        textView.setTextSize(mTextSize);
        // Both views built by the factory get this listener, so a tap reports name whichever view
        // is showing.
        textView.setClickable(true);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(name);
                }
            }
        });
        return textView;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String course_name);
    }

}
