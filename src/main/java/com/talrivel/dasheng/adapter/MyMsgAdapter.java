/*
 * Binds message rows and tracks which message ids are checked for a batch action. The setters only
 * change fields that convert reads, so the caller must rebind the rows before a change shows. ids
 * is filled by select-all binding and by the checkbox listener, and getCheckedItem joins it into a
 * comma-separated string.
 */
package com.talrivel.dasheng.adapter;

import android.animation.Animator;
import android.text.Html;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.MsgEntity;

import java.util.ArrayList;
import java.util.List;

import me.chensir.expandabletextview.ExpandableTextView;

public class MyMsgAdapter extends BaseQuickAdapter<MsgEntity.EntityBean.ListBean, BaseViewHolder> {
    private boolean isVisible;
    private boolean isAll;
    /**
     * ids holds the checked message ids as strings in the order they were added; the contains
     * checks before each add keep duplicates out.
     */
    private final ArrayList<String> ids = new ArrayList<>();
    private boolean isRead;
    private int pos;

    public MyMsgAdapter(int layoutId, List<MsgEntity.EntityBean.ListBean> datas) {
        super(layoutId, datas);
    }

    public void setCkVisable(boolean isVisable) {
        this.isVisible = isVisable;
    }

    /**
     * Turning select-all off clears every collected id, so each box binds unchecked. Turning it on
     * adds nothing by itself, because ids are added only as rows are bound, so rows not yet bound
     * are missing from ids.
     */
    public void setIsAll(boolean isAll) {
        if (!isAll) {
            ids.clear();
        }
        this.isAll = isAll;
    }

    /**
     * Only one position is held, and a later call replaces it. convert compares it with each
     * holder's adapter position.
     */
    public void setPosRead(int pos, boolean isRead) {
        this.pos = pos;
        this.isRead = isRead;
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Only the first ten rows are staggered, by 150 ms each; for example, index 3 waits 450
        // ms, and index 10 and above get no added delay.
        if (index < 10) {
            anim.setStartDelay(index * 150L);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.EntityBean.ListBean item) {
        // Message type 1 gets the admin label, and any other value gets the system label.
        if (item.getMsgType() == 1) {
            helper.setText(R.id.msg_type, "管理员消息");
        } else {
            helper.setText(R.id.msg_type, "系统消息");
        }
        // setGone shows the indicator for status 1 and removes it from the layout otherwise.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.msg_is_read, true);
        } else {
            helper.setGone(R.id.msg_is_read, false);
        }
        // The marked position's indicator becomes invisible while keeping its space, whatever its
        // status.
        if (isRead && helper.getAdapterPosition() == pos) {
            helper.setVisible(R.id.msg_is_read, false);
        }

        if (isVisible) {
            helper.setGone(R.id.item_msg_ckb, true);
        } else {

            helper.setGone(R.id.item_msg_ckb, false);
        }
        // Outside select-all mode, each bind shows the box checked only if its id was collected, so
        // earlier selections survive a rebind.
        helper.setOnCheckedChangeListener(R.id.item_msg_ckb, null);
        // The old listener is cleared just before, so setting the checked state here does not fire
        // a listener captured for the row this holder showed earlier.
        if (isAll) {
            helper.setChecked(R.id.item_msg_ckb, true);
            if (!ids.contains(String.valueOf(item.getId()))) {
                ids.add(String.valueOf(item.getId()));
            }
        } else {
            helper.setChecked(R.id.item_msg_ckb, ids.contains(String.valueOf(item.getId())));

        }
        ExpandableTextView view = helper.getView(R.id.expand_text_view);
        // The message content is rendered as HTML.
        view.setText(Html.fromHtml(item.getContext()));

        // Clicks on the text view go to the adapter's child-click listener, and the date is set on
        // every row.
        helper.addOnClickListener(R.id.expand_text_view)
                .setText(R.id.msg_date, item.getCreateTime())
                .setOnCheckedChangeListener(R.id.item_msg_ckb, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The listener captures this row's item, so toggling the box adds or
                        // removes only that message's id.
                        if (isChecked) {
                            if (!ids.contains(String.valueOf(item.getId()))) {
                                ids.add(String.valueOf(item.getId()));
                            }
                        } else {
                            if (ids.contains(String.valueOf(item.getId()))) {
                                ids.remove(String.valueOf(item.getId()));
                            }
                        }
                    }
                });
    }

    /**
     * Ids are joined in the list's order with commas between them; for example, ["12","7"] gives
     * "12,7", and an empty list gives an empty string.
     */
    public String getCheckedItem() {
        StringBuilder builder = new StringBuilder(new String());
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                builder.append(ids.get(i));
            } else {
                builder.append(ids.get(i) + ",");
            }
        }
        return builder.toString();
    }
}
