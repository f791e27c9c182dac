/*
 * Builds one SpannableStringBuilder from a list of comments, giving each name, reply word and
 * comment its own colored span and click action. LinkMovementMethod dispatches taps on spans, and
 * the spanClicked flag lets the view's own click handler tell a tap on text from a tap elsewhere.
 * Rows are capped at maxlines, and a longer list gets a trailing more link. Styles and strings are
 * read only while setData builds the text, so changing them later leaves the shown text as it is.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 回复列表：每行“昵称[@被回复人]：内容”，昵称可点；超过 maxlines 行时末尾显示“查看更多”。
 * 颜色和文字的设置要在 setData 之前。
 */
public class CommentListTextView extends AppCompatTextView {
    /**
     * Integer.MAX_VALUE means no row cap.
     */
    private int maxlines = Integer.MAX_VALUE;
    private String moreStr = "查看更多";
    private String talkStr = "回复";
    private int nameColor = Color.GRAY, commentColor = Color.BLACK, talkColor = Color.GRAY;
    private onCommentListener listener;
    /** 点在昵称等可点文字上时，不再算作点了别处 */
    private boolean spanClicked;

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // 文字的点击先于 View 的点击(后者是 post 出来的)
        setOnClickListener(v -> {
            // The flag is cleared after every click, so the next tap counts as an other tap unless
            // a span sets it again.
            if (!spanClicked && listener != null) listener.onOtherClick();
            spanClicked = false;
        });
    }

    public void setData(List<CommentInfo> data) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // With maxlines 2 and 5 items, rows 0 and 1 are built and the more link is added; with 2
        // items no link is added.
        for (int i = 0; i < data.size() && i < maxlines; i++) {
            final int position = i;
            final CommentInfo info = data.get(i);
            if (i > 0) text.append('\n');
            // These lambdas call listener without a null check; append runs them only when a
            // listener is set.
            append(text, info.getNickname(), nameColor, () -> listener.onNickNameClick(position, info));
            if (!TextUtils.isEmpty(info.getTonickname())) {
                append(text, talkStr, talkColor, null);
                append(text, info.getTonickname(), nameColor, () -> listener.onToNickNameClick(position, info));
            }
            append(text, "：" + info.comment, commentColor, () -> listener.onCommentItemClick(position, info));
        }
        if (data.size() > maxlines) {
            text.append('\n');
            append(text, moreStr, talkColor, () -> listener.onCheckAllClick());
        }
        setText(text);
    }

    private void append(SpannableStringBuilder text, String part, int color, Runnable click) {
        int start = text.length();
        text.append(part == null ? "" : part);
        // Every part gets a ClickableSpan so it is colored, even the reply word with a null click;
        // that span returns early without setting spanClicked, so a tap on it reaches
        // onOtherClick.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (click == null) return;
                spanClicked = true;
                if (listener != null) click.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default link color and underline, so the
                // text shows only in the given color.
                ds.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setMaxlines(int maxlines) {
        this.maxlines = maxlines;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    public void setTalkStr(String talkStr) {
        this.talkStr = talkStr;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setCommentColor(int commentColor) {
        this.commentColor = commentColor;
    }

    public void setTalkColor(int talkColor) {
        this.talkColor = talkColor;
    }

    public void setonCommentListener(onCommentListener listener) {
        this.listener = listener;
    }

    public interface onCommentListener {
        void onCommentItemClick(int position, CommentInfo mInfo);

        void onNickNameClick(int position, CommentInfo mInfo);

        void onToNickNameClick(int position, CommentInfo mInfo);

        void onOtherClick();

        void onCheckAllClick();
    }

    /**
     * The text setters return this for chaining; the id setters return nothing.
     */
    public static class CommentInfo {
        private int nickNameId, tonickNameId;
        private String nickname, tonickname, comment;

        public CommentInfo setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CommentInfo setTonickname(String tonickname) {
            this.tonickname = tonickname;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTonickname() {
            return tonickname;
        }

        public int getNickNameId() {
            return nickNameId;
        }

        public void setNickNameId(int nickNameId) {
            this.nickNameId = nickNameId;
        }

        public int getTonickNameId() {
            return tonickNameId;
        }

        public void setTonickNameId(int tonickNameId) {
            this.tonickNameId = tonickNameId;
        }
    }
}
