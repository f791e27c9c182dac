/*
 * Binds one question reply per row: the replier's avatar, a display name, the date and the reply
 * text, plus an optional CommentListTextView that lists the nested child replies. convert builds a
 * CommentInfo for each child reply and hands the list to that view. It then forwards the view's
 * name clicks and its check-all click to the CommentClickListener stored by
 * setOnCommentClickListener. The callbacks call that listener directly, so it is expected to be
 * set before a user taps a name or the check-all link. Taps on replay_level_1 go through the base
 * adapter's child-click mechanism instead.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.QuestionListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseQuickAdapter<QuestionListEntity.EntityBean.ListBean, BaseViewHolder> {

    /**
     * Receives the name and check-all clicks from every row; it is replaced as a whole by
     * setOnCommentClickListener.
     */
    private CommentClickListener commentClickListener;

    public QuestionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * In each of these callbacks, parentId is the id of the row's top-level reply. The user ids
     * come from the clicked name's userMap or toUserMap, and are 0 when that map was absent.
     */
    public interface CommentClickListener {
        void onCheckAllCommentClick(String userName, String createTime, String avatarUrl, String replyContent, int parentId, int userId);

        void onNickNameClick(String nickName, int parentId, int userId);

        void onToNickNameClick(String toNickName, int parentId, int toUserId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionListEntity.EntityBean.ListBean item) {
        // Built fresh on every bind, so the child view gets a list matching the current item
        // rather than one left over from a recycled row.
        List<CommentListTextView.CommentInfo> mCommentList4 = new ArrayList<>();
        SimpleDraweeView userAvatar = helper.getView(R.id.question_list_userAvatar);

        final QuestionListEntity.EntityBean.ListBean.UserMapBean userMap = item.getUserMap();
        final List<QuestionListEntity.EntityBean.ListBean.ChildListBean> childList = item.getChildList();


        // A null or empty avatar selects the bundled default avatar. Any other value is loaded as
        // an online picture.
        if (userMap != null && !TextUtils.isEmpty(item.getUserMap().getAvatar())) {
            userAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, "" + item.getUserMap().getAvatar()));
        } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getAvatar())) {
            userAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }

        // The fallback order is nickname, then mobile, then email, then the fixed anonymous label;
        // a null userMap goes straight to that label. For example, with an empty nickname and
        // empty mobile but a non-empty email, the email becomes the shown name.
        String userName;
        if (userMap != null && !TextUtils.isEmpty(item.getUserMap().getNickname())) {
            userName = item.getUserMap().getNickname();
        } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getNickname()) && !TextUtils.isEmpty(item.getUserMap().getMobile())) {
            userName = item.getUserMap().getMobile();
        } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getNickname()) && TextUtils.isEmpty(item.getUserMap().getMobile()) && !TextUtils.isEmpty(item.getUserMap().getEmail())) {
            userName = item.getUserMap().getEmail();
        } else {
            userName = "匿名学员";
        }

        helper.setText(R.id.question_list_userName, userName)
                .setText(R.id.question_list_commnet_date, item.getCreateTime())
                .setText(R.id.question_list_commnet_content, item.getReplyContext());


        // Copied to a final local because the anonymous onCheckAllClick callback below reads it
        // after convert returns.
        final String finalUserName = userName;
        if (childList != null) {
            // With a true flag the view is made visible, so any non-null childList shows the list,
            // even an empty one; the else branch hides it again for recycled rows.
            helper.setGone(R.id.question_detail_child_list, true);
            CommentListTextView childlist = helper.getView(R.id.question_detail_child_list);
            childlist.setTag(helper.getAdapterPosition());

            // Collapses the list to two lines with the look_more text as its expander. It also
            // sets the colors used for names, comments and the "@" placed between speaker and
            // addressee.
            childlist.setMaxlines(2);
            childlist.setMoreStr(mContext.getResources().getString(R.string.look_more));
            childlist.setNameColor(mContext.getResources().getColor(R.color.col_999999));
            childlist.setCommentColor(mContext.getResources().getColor(R.color.black));
            childlist.setTalkStr("@");
            childlist.setTalkColor(mContext.getResources().getColor(R.color.main_color));

            // Reset at the top of each pass so that a child with no userMap or toUserMap reports
            // null names and id 0, not the previous child's values.
            String nickName = null;
            String toNickName = null;
            int userId = 0;
            int toUserId = 0;
            for (int i = 0; i < item.getChildList().size(); i++) {
                nickName = null;
                toNickName = null;
                userId = 0;
                toUserId = 0;
                // Each child name falls back from nickname to mobile to email. Unlike the row's
                // own name there is no anonymous label here, so the name can end up empty or null.
                if (item.getChildList().get(i).getUserMap() != null) {
                    userId = item.getChildList().get(i).getUserMap().getId();
                    if (TextUtils.isEmpty(item.getChildList().get(i).getUserMap().getNickname())) {
                        nickName = item.getChildList().get(i).getUserMap().getMobile();
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = item.getChildList().get(i).getUserMap().getEmail();
                        }
                    } else {
                        nickName = item.getChildList().get(i).getUserMap().getNickname();
                    }
                }
                if (item.getChildList().get(i).getToUserMap() != null) {
                    toUserId = item.getChildList().get(i).getToUserMap().getId();
                    if (TextUtils.isEmpty(item.getChildList().get(i).getToUserMap().getNickname())) {
                        toNickName = item.getChildList().get(i).getToUserMap().getMobile();
                        if (TextUtils.isEmpty(toNickName)) {
                            toNickName = item.getChildList().get(i).getToUserMap().getEmail();
                        }
                    } else {
                        toNickName = item.getChildList().get(i).getToUserMap().getNickname();
                    }
                }
                CommentListTextView.CommentInfo info4 = new CommentListTextView.CommentInfo();
                info4.setComment(item.getChildList().get(i).getReplyContext())
                        .setNickname(nickName)
                        .setTonickname(toNickName);
                info4.setNickNameId(userId);
                info4.setTonickNameId(toUserId);
                mCommentList4.add(info4);
            }

            childlist.setData(mCommentList4);
            // Body clicks and other clicks do nothing; only the two name clicks and check-all
            // reach commentClickListener.
            childlist.setonCommentListener(new CommentListTextView.onCommentListener() {
                @Override
                public void onCommentItemClick(int position, CommentListTextView.CommentInfo mInfo) {
                }

                @Override
                public void onNickNameClick(int position, CommentListTextView.CommentInfo mInfo) {
                    // Sends the row's reply id as parentId together with the clicked child's
                    // speaker id, not the child reply's own id.
                    commentClickListener.onNickNameClick(mInfo.getNickname(), item.getId(), mInfo.getNickNameId());
                }

                @Override
                public void onToNickNameClick(int position, CommentListTextView.CommentInfo mInfo) {
                    commentClickListener.onToNickNameClick(mInfo.getTonickname(), item.getId(), mInfo.getTonickNameId());
                }

                @Override
                public void onOtherClick() {

                }

                @Override
                public void onCheckAllClick() {
                    // The avatar is passed as is, or as "" when it is null or empty.
                    // With no userMap, nothing is reported.
                    if (userMap != null && !TextUtils.isEmpty(item.getUserMap().getAvatar())) {
                        commentClickListener.onCheckAllCommentClick(finalUserName, item.getCreateTime(), "" + item.getUserMap().getAvatar(), item.getReplyContext(), item.getId(), item.getUserMap().getId());
                    } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getAvatar())) {
                        commentClickListener.onCheckAllCommentClick(finalUserName, item.getCreateTime(), "", item.getReplyContext(), item.getId(), item.getUserMap().getId());
                    }
                }
            });
        } else {
            // Hides the list when the item has no child list, which also clears a list shown
            // earlier in a recycled row.
            helper.setGone(R.id.question_detail_child_list, false);
        }
        // Registered on every bind. Its clicks arrive through the base adapter's child click
        // listener, not through CommentClickListener.
        helper.addOnClickListener(R.id.replay_level_1);

    }

    /**
     * Stores one listener shared by all rows; a later call replaces the earlier one.
     */
    public void setOnCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;

    }
}
