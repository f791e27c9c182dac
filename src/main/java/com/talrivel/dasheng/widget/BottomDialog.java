/*
 * Adds nothing to ShareDialog; the constructor passes the link, title, description and image URL
 * straight through.
 */
package com.talrivel.dasheng.widget;

/**
 * 底部分享弹窗(微信、朋友圈、QQ、QQ空间)，show(activity, ShareDialog.NORMAL / INVITE_CARD)；
 * 分享和邀请卡的回调都由 ShareDialog 完成
 */
public class BottomDialog extends ShareDialog {

    public BottomDialog(String shareUrl, String title, String description, String imageUrl) {
        super(shareUrl, title, description, imageUrl);
    }
}
