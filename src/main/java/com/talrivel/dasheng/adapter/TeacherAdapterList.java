/*
 * Lists teachers by name and highlights the one at the stored selection index in a fixed colour,
 * with all others in black. A tap anywhere on a row reports its position and teacher id to a
 * listener. Both the listener and the selection index are read only at bind time, so changes to
 * either appear only after rows are rebound, for example through refer.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;

import java.util.List;

public class TeacherAdapterList extends RecyclerView.Adapter<TeacherAdapterList.TeacherList> {
	private List<com.talrivel.dasheng.entity.TeacherList.EntityBean.ListBean> list;
	private Context context;
	/**
	 * Selected index, 0 until set, so the first teacher is highlighted by default.
	 */
	private int thisPosition;
	private TeacherAdapterList.OnItemClickListener onRecyclerViewItemClickListener;

	public int getthisPosition() {
		return thisPosition;
	}

	public void setThisPosition(int position) {
		thisPosition = position;
	}

	public void setOnRecyclerViewItemClickListener(TeacherAdapterList.OnItemClickListener listener) {
		this.onRecyclerViewItemClickListener = listener;
	}

	@Override
	public TeacherList onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_list_adapter, null, false);
		context = parent.getContext();
		return new TeacherList(view);
	}

	@Override
	public void onBindViewHolder(final TeacherList holder, final int position) {

		if (null != holder) {
			holder.teacher_text.setText(list.get(position).getTeacherName());
			//改变当前选中位置的文字颜色
			if (position == getthisPosition()) {
				holder.teacher_text.setTextColor(Color.parseColor("#15CFB7"));
			} else {
				// An explicit black reset is needed because recycled holders can still carry the
				// highlight colour.
				holder.teacher_text.setTextColor(Color.BLACK);
			}
		}
		// The click is wired to the whole item view, not just the name text. A row bound while no
		// listener is set gets no click handler.
		if (null != onRecyclerViewItemClickListener) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// Uses the position captured at bind time to look up the id in the current
					// list.
					onRecyclerViewItemClickListener.onClick(position,list.get(position).getId());
				}

			});
		}
		holder.teacher_text.setText(list.get(position).getTeacherName());
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Replaces the list reference and rebinds every row.
	 */
	public void refer(List<com.talrivel.dasheng.entity.TeacherList.EntityBean.ListBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public class TeacherList extends RecyclerView.ViewHolder {
		TextView teacher_text;
		public TeacherList(View itemView) {
			super(itemView);
			teacher_text = itemView.findViewById(R.id.teacher_text);
		}
	}
	public interface OnItemClickListener {
		void onClick(int pos,int id);
	}
}
