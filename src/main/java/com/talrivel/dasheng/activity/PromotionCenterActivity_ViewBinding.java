/*
 * Connects PromotionCenterActivity to its layout. Seven fields are looked up and cast by id, and
 * five clickable views get debouncing listeners that all call target.onViewClicked, which then
 * switches on the view id. The clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls the target's view fields, removes the listeners, and may be called only
 * once.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class PromotionCenterActivity_ViewBinding<T extends PromotionCenterActivity> implements Unbinder {
    /**
     * Cleared in unbind; a null value afterwards marks the binding as used up.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener; two of these (invite and rule) also back
     * fields on the target.
     */
    private View inviteFriendsView;
    private View ruleTvView;
    private View popularizeBackView;
    private View totalIncomeBtnView;
    private View popularizeUserBtnView;

    public PromotionCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.totalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
        target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
        target.clientNum = Utils.findRequiredViewAsType(source, R.id.client_num, "field 'clientNum'", TextView.class);
        target.popularizeOrder = Utils.findRequiredViewAsType(source, R.id.popularize_order, "field 'popularizeOrder'", TextView.class);
        target.popularizeUser = Utils.findRequiredViewAsType(source, R.id.popularize_user, "field 'popularizeUser'", TextView.class);
        target.popularizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularize_recyclerView, "field 'popularizeRecyclerView'", RecyclerView.class);
        target.popularizeRefresh = Utils.findRequiredViewAsType(source, R.id.popularize_refresh, "field 'popularizeRefresh'", BGARefreshLayout.class);
        // This view serves both as the inviteBtn field and as a click target, so it is found once,
        // cast separately, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.invite_friends_btn, "field 'inviteBtn' and method 'onViewClicked'");
        target.inviteBtn = Utils.castView(view, R.id.invite_friends_btn, "field 'inviteBtn'", LinearLayout.class);
        inviteFriendsView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = Utils.findRequiredView(source, R.id.rule_tv, "field 'rule_tv' and method 'onViewClicked'");
        target.rule_tv = Utils.castView(view, R.id.rule_tv, "field 'rule_tv'", TextView.class);
        ruleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        // The back, income and promoter-count views get only a listener; the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.popularize_back, "method 'onViewClicked'");
        popularizeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = Utils.findRequiredView(source, R.id.total_income_btn, "method 'onViewClicked'");
        totalIncomeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });

        view = Utils.findRequiredView(source, R.id.popularize_user_btn, "method 'onViewClicked'");
        popularizeUserBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.totalIncome = null;
        target.redPoint = null;
        target.clientNum = null;
        target.popularizeOrder = null;
        target.popularizeUser = null;
        target.popularizeRecyclerView = null;
        target.popularizeRefresh = null;
        target.inviteBtn = null;
        target.rule_tv = null;

        // Detaching the listeners drops the anonymous classes' references to target, so these
        // views no longer hold the activity.
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;
        ruleTvView.setOnClickListener(null);
        ruleTvView = null;
        popularizeBackView.setOnClickListener(null);
        popularizeBackView = null;
        totalIncomeBtnView.setOnClickListener(null);
        totalIncomeBtnView = null;
        popularizeUserBtnView.setOnClickListener(null);
        popularizeUserBtnView = null;

        this.target = null;
    }
}
