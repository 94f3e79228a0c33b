/*
 * Positive button of the feedback alert: it cancels the dialog and then finishes the activity that
 * hosts the feedback fragment.
 */
package com.tg.indoremarathon.fragments;

import android.content.DialogInterface;

class FeedbackDialogOkListener implements DialogInterface.OnClickListener {
	final FeedbackFragment feedbackFragment;
	FeedbackDialogOkListener(FeedbackFragment feedbackFragment) {
		this.feedbackFragment = feedbackFragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		feedbackFragment.getActivity().finish();
	}
}
