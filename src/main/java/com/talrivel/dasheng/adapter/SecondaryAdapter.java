/*
 * Shows one row per child subject of a live-course entity: an optional image loaded through
 * GlideUtil, the subject name, and a clickable container that reports the subject id to a
 * listener. refer must supply the list before the RecyclerView asks for a count, since
 * getItemCount reads it directly. Each refer replaces the whole list and rebinds every row.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.util.GlideUtil;

import java.util.List;

/**
 * 大二级目录适配器
 */
public class SecondaryAdapter extends RecyclerView.Adapter<SecondaryAdapter.Secondary> {
	/**
	 * Null until refer is called; both getItemCount and binding read it without a check.
	 */
	private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
	private Context context;
	private SecondaryAdapter.setOnClick listener;
	public void setListener(setOnClick Listener) {
		listener = Listener;
	}
	@Override
	public Secondary onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_secondary, null, false);
		// The context is taken from the parent each time a holder is created and is later used for
		// image loading in onBindViewHolder.
		context = parent.getContext();
		return new Secondary(view);
	}

	@Override
	public void onBindViewHolder(final Secondary holder, final int position) {
		// Image loading is skipped when the subject has no image map.
		if (courseBeanList.get(position).getImageMap()!=null){
			GlideUtil.loadMainTypeBg(context, courseBeanList.get(position).getImageMap().getUrl(), holder.second_icon);
		}
		holder.second_title.setText(courseBeanList.get(position).getSubjectName());
		holder.secondar_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The position captured at bind time picks the id, so it comes from that index
					// of the list held when the tap happens.
					listener.OnListener(courseBeanList.get(position).getId());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return courseBeanList.size();
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy, then redraws all rows via
	 * notifyDataSetChanged.
	 */
	public void refer(List<LiveCourBean.EntityBean.ChildSubjectCourseBean> courseBeanList) {
		this.courseBeanList = courseBeanList;
		notifyDataSetChanged();
	}

	public class Secondary extends RecyclerView.ViewHolder {
		ImageView second_icon;
		TextView second_title;
		LinearLayout secondar_linear;

		public Secondary(View itemView) {
			super(itemView);
			second_icon = itemView.findViewById(R.id.second_icon);
			second_title = itemView.findViewById(R.id.second_title);
			secondar_linear=itemView.findViewById(R.id.secondar_linear);
		}
	}
	public interface setOnClick {
		void OnListener(int id);
	}

}
