/*
 * Child-click handler for the FAQ list; it keeps a reference to the fragment but does nothing with
 * the click.
 */
package com.tg.indoremarathon.fragments;

import android.view.View;
import android.widget.ExpandableListView;

class FaqChildClickListener implements ExpandableListView.OnChildClickListener {
	final FaqFragment faqFragment;
	FaqChildClickListener(FaqFragment faqFragment){
		this.faqFragment=faqFragment;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returning false reports the child click as unhandled.
		return false;
	}
}
