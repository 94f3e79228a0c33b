/*
 * Feeds an ExpandableListView with FAQ entries: each question is a group row, and the lines stored
 * for it in the answers map are its child rows. Counts and items are looked up through the
 * question text, so every question must be a key in the map. Both row kinds share one view-filling
 * helper that reuses convert views.
 */
package com.tg.indoremarathon.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * The questions are the groups, in their order; a question's answer lines are its children.
 */
public class FaqExpandableAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<String> questions;
	private final HashMap<String, List<String>> answers;

	public FaqExpandableAdapter(Context context, List<String> questions,
			HashMap<String, List<String>> answers) {
		this.context = context;
		this.questions = questions;
		this.answers = answers;
	}

	@Override
	public int getGroupCount() {
		return questions.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Looks up the question's text in the map, so two equal questions share one answer list.
		return answers.get(questions.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return questions.get(groupPosition);
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		return answers.get(questions.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, since every group's first child has id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition),
				convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition),
				convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Inflates only when there is no view to recycle; both layouts carry a TextView with id text1,
	 * and that is the only view set.
	 */
	private View row(int layout, String text, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
		return convertView;
	}
}
