/*
 * Bottom-sheet share dialog that sends a web page link (title, text, URL and image URL from the
 * constructor) to WeChat, WeChat Moments, QQ or QZone through ShareSDK, plus a fifth button whose
 * label depends on the share type. show builds the dialog once and re-shows it until a button
 * dismisses it; dismissing clears the reference, so the next show rebuilds it with a fresh
 * ShareParams. Share results come back through the PlatformActionListener callbacks, which wrap
 * them in Messages and post them via UIHandler to handleMessage, with arg1 telling success, error
 * and cancel apart.
 */
package com.talrivel.dasheng.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.HashMap;

/**
 * 分享弹窗
 */
public class ShareDialog implements PlatformActionListener, Handler.Callback {

    private Dialog dialog;
    /**
     * Share parameters reused by all four platform buttons of one built dialog; each click
     * overwrites the fields it needs before sharing.
     */
    private Platform.ShareParams sp;
    private static final int MSG_TOAST = 1;
    /**
     * Value of msg.what for every result message posted by onComplete, onError and onCancel;
     * MSG_TOAST and MSG_CANCEL_NOTIFY are used as arg1 values within it.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;
    private String shareUrl;
    private String title;
    private String info;
    private String shareImageUrl;
    private OnShareClickListener onShareClickListener;

    /**
     * Values for show's shareType: NORMAL hides the fifth button, SCREENSHOT relabels it and swaps
     * its top icon, and INVITE_CARD leaves it as inflated.
     */
    public static final int NORMAL = 0; //普通
    public static final int INVITE_CARD = 1; //邀请卡
    public static final int SCREENSHOT = 2; //截屏分享

    /**
     * With this constructor the share fields stay null and are passed to ShareParams as null.
     */
    public ShareDialog() {
    }

    public ShareDialog(String shareUrl, String title, String info, String shareImageUrl) {
        this.shareUrl = shareUrl;
        this.title = title;
        this.info = info;
        this.shareImageUrl = shareImageUrl;
    }

    public void show(final Context context,int shareType) {
        // A dialog still held from an earlier show is only shown again, so a different shareType
        // is ignored until a button click has dismissed and cleared it.
        if (dialog == null) {
            sp = new Platform.ShareParams();
            dialog = new Dialog(context, R.style.bottom_dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_layout, null);
            TextView wechat = contentView.findViewById(R.id.wechat);
            TextView friendsZone = contentView.findViewById(R.id.friends_zone);
            TextView qq = contentView.findViewById(R.id.qq);
            TextView qZone = contentView.findViewById(R.id.q_zone);
            TextView inviteCard = contentView.findViewById(R.id.invite_card);
            if(shareType == NORMAL) { //普通的分享
                // INVISIBLE rather than GONE keeps the space the button takes in the layout.
                inviteCard.setVisibility(View.INVISIBLE);
            }else if(shareType == INVITE_CARD) { //邀请卡的分享


            }else if(shareType == SCREENSHOT) { //截屏分享

                inviteCard.setText("生成长图片");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.screen_shot);
                // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is
                // used; it is placed in the top slot, above the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                inviteCard.setCompoundDrawables(null, drawable, null, null);
            }


            // Pins the dialog to the bottom, removes the decor padding and stretches it to full
            // width, with height fitted to the content.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);//设置靠底部对齐
            window.setWindowAnimations(R.style.dialogStyle); //添加动画
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            dialog.setContentView(contentView);
            dialog.show();

            // Each platform button shares only when ShareSDK reports a valid client and otherwise
            // shows an install toast; in both cases the dialog is dismissed afterwards.
            wechat.setOnClickListener(v -> {
                //微信
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                    wx.setPlatformActionListener(this);
                    wx.share(sp);
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
                dismissDialog();
            });
            friendsZone.setOnClickListener(v -> {
                //微信朋友圈
                if (ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
                    wx.setPlatformActionListener(this);
                    wx.share(sp);
                } else {
                    ToastUtil.showShort("请安装微信客户端");
                }
                dismissDialog();
            });
            // QQ and QZone take the link through setTitleUrl, while the two WeChat buttons use
            // setUrl.
            qq.setOnClickListener(v -> {
                //QQ
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setTitleUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                    qqPlatform.setPlatformActionListener(this); // 设置分享事件回调
                    // 执行图文分享
                    qqPlatform.share(sp);
                } else {
                    ToastUtil.showShort("请安装QQ客户端");
                }
                dismissDialog();
            });
            qZone.setOnClickListener(v -> {
                //QQ 空间
                if (ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(title);
                    sp.setTitleUrl(shareUrl);
                    sp.setText(info);
                    sp.setImageUrl(shareImageUrl);
                    Platform qz = ShareSDK.getPlatform(QZone.NAME);
                    qz.setPlatformActionListener(this); // 设置分享事件回调
                    // 执行图文分享
                    qz.share(sp);
                } else {
                    ToastUtil.showShort("请安装QQ客户端");
                }
                dismissDialog();
            });
            // Without a listener the click does nothing and the dialog stays open.
            inviteCard.setOnClickListener(v -> {
                //邀请卡
                if (onShareClickListener != null) {
                    onShareClickListener.onInviteClick();
                    dismissDialog();
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * Clearing the field is what makes the next show rebuild the layout instead of re-showing a
     * dismissed dialog.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Receives the result messages posted through UIHandler; arg1 holds the outcome code set by
     * the callback that posted it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int arg1 = msg.arg1;
        return false;
    }

    // 分享成功，回调回来的方法
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Each callback packs its outcome into a Message and hands it to UIHandler with this
        // object as the callback: what marks a share result, arg1 the outcome, arg2 the platform
        // action and obj the platform.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = MSG_TOAST;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        // On error, obj carries the Throwable instead of the platform, so a handler has to check
        // arg1 before casting obj.
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = MSG_CANCEL_NOTIFY;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        onShareClickListener = listener;
    }

    public interface OnShareClickListener {
        void onInviteClick();
    }
}
