/*
 * Renders one section per child subject, each with a header and a vertical nested RecyclerView of
 * that subject's selectable courses fed by a FicationAdapter. Each section has an empty-state view
 * that is shown when the subject has no courses and hidden otherwise. Tapping the header reports
 * the subject id to a listener. refer must supply the subject list before the outer RecyclerView
 * counts items.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DimensionalBean;

import java.util.List;

/**
 * 大二级目录适配器
 */
public class TeacherScalAdapter extends RecyclerView.Adapter<TeacherScalAdapter.TeacherScal> {
	private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList;
	/**
	 * Holds only the course list of the most recently bound row. It is overwritten on every bind
	 * and belongs to no fixed position.
	 */
	private List<DimensionalBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList;
	private Context context;
	/**
	 * Also replaced on every bind. Each nested list keeps its own instance through setAdapter, so
	 * this field refers only to the last one created.
	 */
	private FicationAdapter ficationAdapter;
	private TeacherScalAdapter.onClassify listener;

	public void setClassify(onClassify Listener) {
		listener = Listener;
	}

	@Override
	public TeacherScal onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fivation, null, false);
		context = parent.getContext();
		return new TeacherScal(view);
	}

	@Override
	public void onBindViewHolder(final TeacherScal holder, final int position) {
		// The layout manager and the nested adapter are both replaced on every bind, so a recycled
		// section never keeps the previous subject's courses or scroll position.
		LinearLayoutManager lay = new LinearLayoutManager(context);
		lay.setOrientation(OrientationHelper.VERTICAL);
		holder.fivation_recy.setLayoutManager(lay);
		// getSelectCourseList must return a non-null list, since its size is read directly.
		selectCourseListBeanList = childSubjectCourseBeanList.get(position).getSelectCourseList();
		// Any non-zero course count hides the empty-state view; a count of 0 shows it.
		if (selectCourseListBeanList.size()!=0){
			holder.date_finvation.setVisibility(View.GONE);
		} else {
			holder.date_finvation.setVisibility(View.VISIBLE);
		}
		//每一行使用各自的课程列表适配器
		ficationAdapter = new FicationAdapter();
		ficationAdapter.refer(selectCourseListBeanList);
		holder.fivation_recy.setAdapter(ficationAdapter);

		holder.fivation_text.setText(childSubjectCourseBeanList.get(position).getSubjectName());
		holder.fivation_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The id comes from the position captured at bind time.
					listener.OnListener(childSubjectCourseBeanList.get(position).getId());
				}
			}
		});
	}

	public void refer(List<DimensionalBean.EntityBean.ChildSubjectCourseBean> list) {
		this.childSubjectCourseBeanList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Reads the list directly, so it needs a prior refer call.
		return childSubjectCourseBeanList.size();
	}

	public class TeacherScal extends RecyclerView.ViewHolder {
		TextView fivation_text;
		RecyclerView fivation_recy;
		LinearLayout fivation_linear,date_finvation;

		public TeacherScal(View itemView) {
			super(itemView);
			fivation_text = itemView.findViewById(R.id.fivation_text);
			fivation_recy = itemView.findViewById(R.id.fivation_recy);
			fivation_linear = itemView.findViewById(R.id.fivation_linear);
			date_finvation=itemView.findViewById(R.id.date_finvation);
		}
	}

	public interface onClassify {
		void OnListener(int id);
	}
}
