/*
 * Binds MyMsgActivity's views from the inflated layout and routes clicks on the back button, edit
 * button, select-all row and delete row to the activity's onViewClicked. Every lookup is required,
 * so a missing id or a wrong view type fails during construction instead of leaving a null field.
 * The four clicked views are kept here so that unbind can detach their listeners. unbind then
 * nulls the activity's fields and the target, and a second call throws.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View registerTitleBackView;
    private View msgEditBtnView;
    private View msgAllBtnView;
    private View msgDelView;

    public MyMsgActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and it appears in the failure
        // message if the view is missing.
        view = Utils.findRequiredView(source, R.id.register_title_back, "field 'registerTitleBack' and method 'onViewClicked'");
        target.registerTitleBack = Utils.castView(view, R.id.register_title_back, "field 'registerTitleBack'", ImageView.class);
        registerTitleBackView = view;
        // The debounced listener passes the clicked view on, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_edit_btn, "field 'msgEditBtn' and method 'onViewClicked'");
        target.msgEditBtn = Utils.castView(view, R.id.msg_edit_btn, "field 'msgEditBtn'", TextView.class);
        msgEditBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerView, "field 'msgRecyclerView'", RecyclerView.class);
        target.msgRefresh = Utils.findRequiredViewAsType(source, R.id.msg_refresh, "field 'msgRefresh'", BGARefreshLayout.class);
        target.msgCkb = Utils.findRequiredViewAsType(source, R.id.msg_ckb, "field 'msgCkb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.msg_all_btn, "field 'msgAllBtn' and method 'onViewClicked'");
        target.msgAllBtn = Utils.castView(view, R.id.msg_all_btn, "field 'msgAllBtn'", RelativeLayout.class);
        msgAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_del, "field 'msgDel' and method 'onViewClicked'");
        target.msgDel = Utils.castView(view, R.id.msg_del, "field 'msgDel'", RelativeLayout.class);
        msgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msgBotoom = Utils.findRequiredViewAsType(source, R.id.msg_botoom, "field 'msgBotoom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here rather than touching the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.registerTitleBack = null;
        target.msgEditBtn = null;
        target.msgRecyclerView = null;
        target.msgRefresh = null;
        target.msgCkb = null;
        target.msgAllBtn = null;
        target.msgDel = null;
        target.msgBotoom = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        registerTitleBackView.setOnClickListener(null);
        registerTitleBackView = null;
        msgEditBtnView.setOnClickListener(null);
        msgEditBtnView = null;
        msgAllBtnView.setOnClickListener(null);
        msgAllBtnView = null;
        msgDelView.setOnClickListener(null);
        msgDelView = null;

        this.target = null;
    }
}
