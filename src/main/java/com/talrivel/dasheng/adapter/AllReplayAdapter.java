/*
 * Renders one reply per row: the replier's avatar, the replier's and the recipient's display
 * names, the time and the reply text. Each display name is the first non-empty value among
 * nickname, mobile and email, or a fixed anonymous label when all three are empty. A tap on either
 * name is passed to the listener set by setOnNickNameClickListener, together with the chosen name
 * and that user's id.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.AllReplyEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class AllReplayAdapter extends BaseQuickAdapter<AllReplyEntity.EntityBean.ListBean, BaseViewHolder> {

    /**
     * Receives name taps; the click handlers in convert call it without a null check, so it must
     * be set before a name can be tapped.
     */
    private OnNickNameClickListener listener;

    public AllReplayAdapter(int layoutResId, List<AllReplyEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllReplyEntity.EntityBean.ListBean item) {

        //用户头像
        SimpleDraweeView avatar = helper.getView(R.id.user_avatar);
        // A null or empty avatar falls back to the default avatar.
        if (item.getUserMap() != null && item.getUserMap().getAvatar() != null && !TextUtils.isEmpty(item.getUserMap().getAvatar() + "")) {
            avatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUserMap().getAvatar() + ""));
        } else if (item.getUserMap() != null) {
            avatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }

        //回复名
        String replyName;
        // TextUtils.isEmpty treats null and "" alike. For example, an empty nickname with a mobile
        // set yields the mobile, and all three empty yields the anonymous label.
        String nickname = item.getUserMap().getNickname();
        String mobile = item.getUserMap().getMobile();
        String email = item.getUserMap().getEmail();
        if (!TextUtils.isEmpty(nickname)) {
            replyName = nickname;
        } else if (TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(mobile)) {
            replyName = mobile;
        } else if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email)) {
            replyName = email;
        } else {
            replyName = "匿名学员";
        }

        //被回复名
        String replyToName;
        // The recipient's name follows the same nickname, mobile, email order with the same
        // fallback.
        String toNickname = item.getToUserMap().getNickname();
        String toMobile = item.getToUserMap().getMobile();
        String toEmail = item.getToUserMap().getEmail();
        if (!TextUtils.isEmpty(toNickname)) {
            replyToName = toNickname;
        } else if (TextUtils.isEmpty(toNickname) && !TextUtils.isEmpty(toMobile)) {
            replyToName = toMobile;
        } else if (TextUtils.isEmpty(toNickname) && TextUtils.isEmpty(toMobile) && !TextUtils.isEmpty(toEmail)) {
            replyToName = toEmail;
        } else {
            replyToName = "匿名学员";
        }
        helper.setText(R.id.all_reply_name, replyName)
                .setText(R.id.all_reply_to_name, replyToName)
                .setText(R.id.all_reply_date, item.getCreateTime())
                .setText(R.id.all_reply_content, item.getReplyContext())
                .addOnClickListener(R.id.all_reply_name)
                .addOnClickListener(R.id.all_reply_to_name);

        ((TextView) helper.getView(R.id.all_reply_name))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("zq", "点击第一个人名");
                        // replyName is assigned exactly once in each branch, which makes it
                        // effectively final and lets the anonymous class capture it.
                        listener.onNickNameClick(replyName, item.getUserMap().getId());
                    }
                });
        // The listener captures this copy, so the callback receives the name as displayed, which
        // may be a mobile or email rather than a nickname.
        String finalNameTwo = replyToName;
        ((TextView) helper.getView(R.id.all_reply_to_name))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("zq", "点击第2个人名");
                        listener.onToNickNameClick(finalNameTwo, item.getToUserMap().getId());
                    }
                });
    }

    /**
     * Each method receives the displayed name plus the id from the matching user map: the replier
     * for the first name, the recipient for the second.
     */
    public interface OnNickNameClickListener {
        void onNickNameClick(String nickName, int userId);

        void onToNickNameClick(String nickName, int toUserId);
    }

    public void setOnNickNameClickListener(OnNickNameClickListener listener) {
        this.listener = listener;
    }

}
