/*
 * Binds topic comments into rows showing avatar, nickname, time, HTML-rendered content and a reply
 * button, plus a nested list of replies. When a comment has replies, a CommentAdapter is built
 * over a new list holding at most the first five replies, always followed by a synthetic footer
 * entry whose nickname carries the total reply count. Through OnReplyClickListener the host hears
 * about direct replies and about taps in the nested list, including whether the footer was tapped.
 * Both callbacks pass the parent comment's id as both reply target and parent id, together with
 * the outer row's adapter position.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.TopicDetailsEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

//话题评论的适配器
public class TopicDetailsListAdapter extends BaseQuickAdapter<TopicDetailsEntity.EntityBean.ListBean, BaseViewHolder> {
    /**
     * Optional; both callbacks check it for null, so taps on rows are ignored when no listener is
     * set.
     */
    private OnReplyClickListener onReplyClickListener;
    private final List<CommentListTextView.CommentInfo> mCommentInfos;

    public TopicDetailsListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // mContext is the base adapter's field. It is set here because convert builds the nested
        // LinearLayoutManager from it.
        this.mContext = context;
        mCommentInfos = new ArrayList<>();
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailsEntity.EntityBean.ListBean item) {
        if (mCommentInfos != null) {
            mCommentInfos.clear();
        }
        List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> leafList = item.getLeafList();
        //评论人头像
        SimpleDraweeView topic_comment_userAvatar = helper.getView(R.id.topic_comment_userAvatar);
        // The user's avatar path and Constant.ONLINEPIC are passed to UriUtils.getUri to build the
        // image URI.
        topic_comment_userAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar()));
        //用户名称
        helper.setText(R.id.topic_comment_userName, item.getUser().getNickname());
        //评论的时间
        helper.setText(R.id.topic_comment_date, item.getCreateTime());
        //评论的文本内容
        helper.setText(R.id.topic_comment_content, Html.fromHtml(item.getContent()));
        //进行回复 直接对评论进行回复
        helper.getView(R.id.reply_comment).setOnClickListener(v -> {
            if (onReplyClickListener != null) {
                // Sends the comment id as a string in both the target and parent slots.
                // getAdapterPosition is read at tap time, so it gives the row's current position
                // rather than its position at bind.
                onReplyClickListener.onReplyClick(String.valueOf(item.getId()), String.valueOf(item.getId()), helper.getAdapterPosition());
            }
        });
        //子评论列表
        if (leafList != null && leafList.size() > 0) {
            //假设有评论就显示该布局
            helper.setVisible(R.id.item_topic_comment_list_view, true);
            RecyclerView recyclerView = helper.getView(R.id.item_topic_comment_list_view);
            // Nested scrolling is turned off so scroll gestures in the reply list are left to the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CommentAdapter commentAdapter;
            //回复超过五条时只显示前五条，末尾再添加一条“查看全部评论”
            if (leafList.size() > 5) {
                // Worked case: 8 replies give indexes 0 to 4 plus the footer, 6 rows in all. The
                // footer text uses getLeafCount, not the list size, so it can report more replies
                // than were delivered.
                List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> mLeafListBeans=new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    mLeafListBeans.add(leafList.get(i));
                }
                // The footer is a new reply bean with only a user nickname set; CommentAdapter
                // treats it as an ordinary entry apart from dropping the colon.
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean leafListBean=new TopicDetailsEntity.EntityBean.ListBean.LeafListBean();

                TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean userBean=new TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean();
                userBean.setNickname("查看全部"+item.getLeafCount()+"条评论>");
                leafListBean.setUser(userBean);
                mLeafListBeans.add(leafListBean);
                commentAdapter = new CommentAdapter(mLeafListBeans);
            } else {
                // With five or fewer replies every reply is shown and the same footer is still
                // appended, so 3 replies give 4 rows.
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean leafListBean=new TopicDetailsEntity.EntityBean.ListBean.LeafListBean();
                TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean userBean=new TopicDetailsEntity.EntityBean.ListBean.LeafListBean.UserBean();
                userBean.setNickname("查看全部"+item.getLeafCount()+"条评论>");
                leafListBean.setUser(userBean);
                //复制一份，避免重复绑定时往原数据里反复追加
                List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> mLeafListBeans=new ArrayList<>(leafList);
                mLeafListBeans.add(leafListBean);
                commentAdapter = new CommentAdapter(mLeafListBeans);
            }
            commentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onReplyClickListener != null) {
                        // The tapped entry is the footer exactly when it is the last row, so
                        // position 5 of 6 rows gives true. Both branches send the parent comment
                        // id twice as longs.
                        if (adapter.getItemCount()==(position+1)){
                            //是最后一条
                            onReplyClickListener.onCommentClick(item.getId(), item.getId(), helper.getAdapterPosition(),true);
                        }else {
                            onReplyClickListener.onCommentClick(item.getId(), item.getId(), helper.getAdapterPosition(),false);
                        }
                    }
                }
            });
            // A fresh adapter on every bind means a recycled row never shows the previous
            // comment's replies.
            recyclerView.setAdapter(commentAdapter);
        } else {
            // In this library setVisible false makes the list invisible but keeps its space in the
            // layout.
            helper.setVisible(R.id.item_topic_comment_list_view, false);
        }

    }

    /**
     * 评论列表子评论适配器
     */
    static class CommentAdapter extends BaseQuickAdapter<TopicDetailsEntity.EntityBean.ListBean.LeafListBean, BaseViewHolder> {

        /**
         * Uses its own fixed row layout, and its data is the trimmed list built by the outer
         * adapter, footer included.
         */
        public CommentAdapter(List<TopicDetailsEntity.EntityBean.ListBean.LeafListBean> data) {
            super(R.layout.item_comment_layout, data);
        }

        /**
         * Every row except the last gets a full-width colon after the nickname, so a reply by name
         * shows as name：. The last row is the footer, so it shows its nickname alone.
         */
        @Override
        protected void convert(BaseViewHolder helper, TopicDetailsEntity.EntityBean.ListBean.LeafListBean item) {
            //判断是否是最后一条评论
            if (helper.getAdapterPosition()+1==getItemCount()){
                //对应是最后一条评论
                helper.setText(R.id.item_user_name, item.getUser().getNickname());
            }else {
                helper.setText(R.id.item_user_name, item.getUser().getNickname() + "：");
            }
            helper.setText(R.id.item_user_comment, item.getContent());
        }
    }

    public interface OnReplyClickListener {
        /**
         * Called for a direct reply to a comment, with ids as strings and the outer row position.
         */
        void onReplyClick(String replyTo, String parentId,int comeFrom);

        /**
         * Called for a tap in the nested reply list, with ids as longs and isAllComments true only
         * when the footer entry was tapped.
         */
        void onCommentClick(long replyTo, long parentId, int position,boolean isAllComments);
    }
}
