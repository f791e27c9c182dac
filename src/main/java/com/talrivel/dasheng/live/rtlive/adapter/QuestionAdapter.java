/*
 * Shows live questions as the groups of an ExpandableListView, with each question's answers as its
 * children. init loads the list from QuestionManager, expands every group present at that moment
 * and refreshes the view. The group and child callbacks then index into that list and into each
 * question's answer list. Rows are recycled through ViewParent and ViewChild holders kept in their
 * tags, and times are shown as a clock value shifted by eight hours.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;
import com.gensee.view.MyTextViewEx;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.manager.QuestionManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Empty until init runs, so the list view shows no groups before then.
	 */
	private List<QaQuestion> mList;
	private ExpandableListView mListView;

	public QuestionAdapter(Context context, ExpandableListView listView) {
		this.context = context;
		this.mListView = listView;
		mList = new ArrayList<QaQuestion>();
	}

	/**
	 * Expands only the indices 0 to size-1 that exist at call time; this call does not expand
	 * questions added to the manager's list later.
	 */
	public void init() {
		mList = QuestionManager.getIns().getMsgList();
		for (int i = 0; i < mList.size(); i++) {
			mListView.expandGroup(i);
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children are indexed within the question's answer list. That list must be non-null for
		// every question, because getChildrenCount and getChildView read it directly.
		return mList.get(groupPosition).getQaAnswerList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewChild viewChild;
		if (convertView == null) {
			viewChild = new ViewChild();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_list, null);

			viewChild.answer_user_name = (TextView) convertView.findViewById(R.id.answer_user_name);
			viewChild.answer_time = (TextView) convertView.findViewById(R.id.answer_time);
			viewChild.answer_content = (MyTextViewEx) convertView.findViewById(R.id.answer_content);
			convertView.setTag(viewChild);
		} else {
			viewChild = (ViewChild) convertView.getTag();
		}

		QaAnswer qaAnswer = mList.get(groupPosition).getQaAnswerList().get(childPosition);
		qaAnswer.getStrAnswerId();
		String strAnswerContent = qaAnswer.getStrAnswerContent();
		String strAnswerOwnerName = qaAnswer.getStrAnswerOwnerName();
		long dwAnswerTime = qaAnswer.getDwAnswerTime();
		viewChild.answer_user_name.setText(strAnswerOwnerName);
		viewChild.answer_content.setText(strAnswerContent);
		// The answer time is read as seconds, with the hour shifted by eight and wrapped at 24.
		// For 3725 s the hour is (1 + 8) % 24 = 9, the minute 2 and the second 5, shown as
		// 09:02:05.
		viewChild.answer_time.setText(String.format("%02d", (dwAnswerTime / 3600 % 24 + 8) % 24) + ":"
				+ String.format("%02d", (((dwAnswerTime % 3600))) / 60) + ":"
				+ String.format("%02d", (((dwAnswerTime % 3600) % 60))));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mList.get(groupPosition).getQaAnswerList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Position-based ids shift when questions are inserted, which matches hasStableIds
		// returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewParent viewParent;
		if (convertView == null) {
			viewParent = new ViewParent();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_question_list, null);

			viewParent.question_user_name = (TextView) convertView.findViewById(R.id.question_user_name);
			viewParent.question_time = (TextView) convertView.findViewById(R.id.question_time);
			viewParent.questiont_content = (MyTextViewEx) convertView.findViewById(R.id.questiont_content);
			convertView.setTag(viewParent);
		} else {
			viewParent = (ViewParent) convertView.getTag();
		}

		QaQuestion qaQuestion = mList.get(groupPosition);
		String strQuestionContent = qaQuestion.getStrQuestionContent();
		String strQuestionOwnerName = qaQuestion.getStrQuestionOwnerName();
		long dwQuestionTime = qaQuestion.getDwQuestionTime();
		viewParent.question_user_name.setText(strQuestionOwnerName);
		viewParent.questiont_content.setText(strQuestionContent);
		// Uses the same shifted clock as the answers. For example, 82800 s gives (23 + 8) % 24 =
		// 7, shown as 07:00:00.
		viewParent.question_time.setText(String.format("%02d", (dwQuestionTime / 3600 % 24 + 8) % 24) + ":"
				+ String.format("%02d", (((dwQuestionTime % 3600))) / 60) + ":"
				+ String.format("%02d", (((dwQuestionTime % 3600) % 60))));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Answer rows report themselves as selectable, so the list can deliver child clicks for
		// them.
		return true;
	}

	class ViewParent {
		TextView question_user_name;
		TextView question_time;
		MyTextViewEx questiont_content;
	}

	class ViewChild {
		TextView answer_user_name;
		TextView answer_time;
		MyTextViewEx answer_content;
	}

}
