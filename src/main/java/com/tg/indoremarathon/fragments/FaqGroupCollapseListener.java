/*
 * Collapse listener for the FAQ list that holds the fragment and takes no action when a group
 * closes.
 */
package com.tg.indoremarathon.fragments;

import android.widget.ExpandableListView;

class FaqGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
	final FaqFragment faqFragment;
	FaqGroupCollapseListener(FaqFragment faqFragment){
		this.faqFragment=faqFragment;
	}
	@Override
	public void onGroupCollapse(int groupPosition) {
	}
}
