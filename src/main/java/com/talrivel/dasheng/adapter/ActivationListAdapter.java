/*
 * Lists the courses of a package, each with a name and a check image, so the user can tick
 * optional courses while required ones stay ticked. The check state lives on each item through
 * setCheck, so whoever holds the data list reads the choices back from it. convert paints the
 * image from that state, and the click handler flips the image and the flag together.
 */
package com.talrivel.dasheng.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ActivationEntity;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.List;

public class ActivationListAdapter extends BaseQuickAdapter<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean, BaseViewHolder> {

    private OnSelectClickListener onSelectClickListener;


    public ActivationListAdapter(int layoutResId, List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean item) {
        helper.setText(R.id.name, item.getCourse().getCourseName());
        // The same ImageView is reused across binds, so its image is set on every bind, in both
        // branches.
        ImageView select = helper.getView(R.id.select);

        // A required course is forced checked on every bind; an optional course shows the check
        // flag it already holds.
        if (item.getRequired() == 1) {
            select.setImageResource(R.drawable.register_sel);
            item.setCheck(true);
        } else {
            select.setImageResource(item.isCheck() ? R.drawable.register_sel : R.drawable.register_sel_null);
        }
        // The handler swaps the image directly instead of rebinding, so the image and the flag are
        // changed in the same branch to keep them in step. Tapping a required course only shows a
        // toast and leaves its check in place.
        select.setOnClickListener(v -> {
            if (item.getRequired() == 1) {
                ToastUtil.showShort("该课程是必选项");
            } else {
                if (item.isCheck()) {
                    select.setImageResource(R.drawable.register_sel_null);
                    item.setCheck(false);
                } else {
                    select.setImageResource(R.drawable.register_sel);
                    item.setCheck(true);
                }
            }
        });
    }


    public interface OnSelectClickListener {
        void onSelectClick();
    }

    /**
     * Stores the callback for selection clicks; it replaces any earlier one.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
}
