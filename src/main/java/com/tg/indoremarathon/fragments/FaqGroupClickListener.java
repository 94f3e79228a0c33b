/*
 * Group-click handler for the FAQ list; it stores the fragment and returns false, so the list
 * still expands or collapses the tapped group itself.
 */
package com.tg.indoremarathon.fragments;

import android.view.View;
import android.widget.ExpandableListView;

class FaqGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final FaqFragment faqFragment;
	FaqGroupClickListener(FaqFragment faqFragment){
		this.faqFragment=faqFragment;
		
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}
}
