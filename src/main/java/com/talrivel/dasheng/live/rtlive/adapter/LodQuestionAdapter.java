/*
 * Lists recorded questions from the caller's QAMsg list. Each row shows the asker, a clock time
 * and the question, plus an answer block when the question has an answer owner. Rows are recycled
 * through a ViewParent holder kept in the row tag.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gensee.entity.QAMsg;
import com.gensee.view.MyTextViewEx;
import com.talrivel.dasheng.R;

import java.util.List;

public class LodQuestionAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds the caller's list itself, not a copy. It must be non-null, because getCount calls size
	 * on it directly.
	 */
	public List<QAMsg> qaMsgs;

	public LodQuestionAdapter(Context context, List<QAMsg> qaMsgs) {
		this.context = context;
		this.qaMsgs = qaMsgs;
	}

	@Override
	public int getCount() {
		return qaMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewParent holder;
		if (convertView == null) {
			holder = new ViewParent();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lod_question_list, null);

			holder.question_user_name = (TextView) convertView.findViewById(R.id.question_lod_name);
			holder.question_time = (TextView) convertView.findViewById(R.id.question_time);
			holder.questiont_content = (MyTextViewEx) convertView.findViewById(R.id.questiont_content);
			holder.answer_layout = (RelativeLayout) convertView.findViewById(R.id.answer_layout);
			holder.answer_user_name = (TextView) convertView.findViewById(R.id.answer_user_name);
			holder.answer_content = (TextView) convertView.findViewById(R.id.answer_content);
			holder.answer_time = (TextView) convertView.findViewById(R.id.answer_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewParent) convertView.getTag();
		}

		if (qaMsgs.size() > 0) {
			long secOfTime = qaMsgs.get(position).getQuestTimgstamp();
			holder.question_user_name.setText(qaMsgs.get(position).getQuestOwnerName());
			// Timestamps are taken as seconds, and the hour is shifted forward eight hours and
			// wrapped at 24. For 72125 s: 72125/3600 is 20, (20 % 24 + 8) % 24 is 4, the remaining
			// 125 s give 2 minutes and 5 seconds, so the row shows 04:02:05.
			holder.question_time.setText(String.format("%02d", (secOfTime / 3600 % 24 + 8) % 24) + ":"
					+ String.format("%02d", (((secOfTime % 3600))) / 60) + ":"
					+ String.format("%02d", (((secOfTime % 3600) % 60))));
			holder.questiont_content.setText(qaMsgs.get(position).getQuestion());
			// A null or empty answer owner means there is no answer. The layout is hidden
			// explicitly in that case because a recycled row may still have it visible.
			if (!TextUtils.isEmpty(qaMsgs.get(position).getAnswerOwner())) {
				holder.answer_layout.setVisibility(View.VISIBLE);
				holder.answer_user_name.setText(qaMsgs.get(position).getAnswerOwner());
				holder.answer_content.setText(qaMsgs.get(position).getAnswer());
				long secOfTime2 = qaMsgs.get(position).getAnswerTimestamp();
				holder.answer_time.setText(String.format("%02d", (secOfTime2 / 3600 % 24 + 8) % 24) + ":"
						+ String.format("%02d", (((secOfTime2 % 3600))) / 60) + ":"
						+ String.format("%02d", (((secOfTime2 % 3600) % 60))));
			} else {
				holder.answer_layout.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Keeps one row's widgets so a recycled row can skip the findViewById lookups.
	 */
	class ViewParent {
		TextView question_user_name;
		TextView question_time;
		MyTextViewEx questiont_content;
		RelativeLayout answer_layout;
		TextView answer_user_name;
		TextView answer_content;
		TextView answer_time;
	}
}
