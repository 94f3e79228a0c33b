/*
 * Keeps at most one FAQ answer open: on each expansion it collapses the previously recorded group,
 * unless it is the same one, and then records the new position.
 */
package com.tg.indoremarathon.fragments;

import android.widget.ExpandableListView;

class FaqGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
	 /**
	  * -1 means no group has been expanded yet.
	  */
	 int expandedGroup=-1;
	 final FaqFragment faqFragment;
	 FaqGroupExpandListener(FaqFragment faqFragment){
		this.faqFragment=faqFragment;
	}
	 
	@Override
	public void onGroupExpand(int groupPosition) {
		if(groupPosition!=this.expandedGroup){
			faqFragment.listView.collapseGroup(this.expandedGroup);
		}
		this.expandedGroup=groupPosition;
	}
}
