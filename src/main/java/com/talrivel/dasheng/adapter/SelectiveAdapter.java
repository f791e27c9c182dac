/*
 * Lists child subjects as tappable text items and highlights one selected index. The row whose
 * position equals the stored selection index gets a highlight colour, and every other row is
 * black. The colour is applied only while binding, so after setThisPosition the caller must
 * refresh the list for the change to show. A tap reports the position and subject id to one
 * listener, and a long press reports the position.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DimensionalBean;

import java.util.List;

/**
 * 直播课选择科目
 */
public class SelectiveAdapter extends RecyclerView.Adapter<SelectiveAdapter.Selective> {
	private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
	private Context context;
	/**
	 * Index of the highlighted item. It defaults to 0, so the first subject is highlighted until
	 * setThisPosition changes it.
	 */
	private int thisPosition;
	private SelectiveAdapter.OnItemClickListener onRecyclerViewItemClickListener;

	public int getthisPosition() {
		return thisPosition;
	}

	public void setThisPosition(int position) {
		thisPosition = position;
	}

	public void setOnRecyclerViewItemClickListener(SelectiveAdapter.OnItemClickListener listener) {
		this.onRecyclerViewItemClickListener = listener;
	}

	@Override
	public Selective onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selective, null, false);
		context = parent.getContext();
		return new Selective(view);
	}

	@Override
	public void onBindViewHolder(final Selective holder, final int position) {
		holder.selective_text.setText(courseBeanList.get(position).getSubjectName());
		if (null != holder) {
			holder.selective_text.setText(courseBeanList.get(position).getSubjectName());
			//改变当前选中位置的文字颜色
			if (position == getthisPosition()) {
				Log.e("aaaaaa", "aaaaaaaaa");
				holder.selective_text.setTextColor(Color.parseColor("#47D9C0"));
			} else {
				// Every non-selected row is reset to black explicitly because a recycled holder
				// may still carry the highlight colour from an earlier position.
				holder.selective_text.setTextColor(Color.BLACK);
			}
		}
		// Handlers are attached only if a listener was set before this bind. A listener set later
		// reaches only rows bound after that.
		if (null != onRecyclerViewItemClickListener) {
			holder.selective_text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					onRecyclerViewItemClickListener.onClicke(position,courseBeanList.get(position).getId());
				}
			});
			holder.selective_text.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					onRecyclerViewItemClickListener.onLongClick(position);
					// Returning false leaves the long press unconsumed, so the normal click
					// handler can also fire when the press is released.
					return false;
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		return courseBeanList.size();
	}

	/**
	 * Swaps in the caller's list by reference and rebinds every row; this is also how a new
	 * selection index becomes visible.
	 */
	public void refer(List<DimensionalBean.EntityBean.ChildSubjectCourseBean> list) {
		this.courseBeanList = list;
		notifyDataSetChanged();
	}

	public class Selective extends RecyclerView.ViewHolder {
		TextView selective_text;
		public Selective(View itemView) {
			super(itemView);
			selective_text = (TextView) itemView.findViewById(R.id.selective_text);
		}
	}
	public interface OnItemClickListener {
		void onClicke(int pos,int id);

		void onLongClick(int pos);
	}
}
