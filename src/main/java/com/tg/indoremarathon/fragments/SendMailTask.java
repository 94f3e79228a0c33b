package com.tg.indoremarathon.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tg.indoremarathon.baseclass.ProgressDialogs;
import com.tg.indoremarathon.utils.NetworkUtils;

import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.Timer;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Sends the feedback off the UI thread behind a progress dialog. Whatever the outcome, it shows
 * the result toast, clears the fields and finishes the activity if the fragment is still attached.
 */
class SendMailTask extends AsyncTask<Void, Void, String> {
	final FeedbackFragment feedbackFragment;
	String result = null;
	String errorMessage = null;
	Timer timer = new Timer();
	public ProgressDialog progressDialog;
	String subject, body;

	public SendMailTask(FeedbackFragment feedbackFragment,String subject, String body) {
		this.feedbackFragment=feedbackFragment;
		// The dialog is built in the constructor, so the fragment must be attached to an activity
		// when the task is created.
		progressDialog = ProgressDialogs.create(feedbackFragment.getActivity());
		this.subject = subject;
		this.body = body;
	}

	protected String sendInBackground(Void... params) {
		try {
			result = feedbackFragment.sendMail("sender.account",
					"YOUR_PASSWORD", "feedback.inbox@mail.example",
					"smtp.gmail.com", subject, body);

		} catch (UnknownHostException e) {
			e.printStackTrace();
			errorMessage = "Check your internet connection....";
		} catch (UnknownServiceException e) {
			errorMessage = "Server not found....Try again later";
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			errorMessage = "Connection time out....Try again later";
		}

		// sendMail's own message is used whenever it returns. errorMessage is used only when one
		// of the three caught exceptions occurs.
		return (result != null) ? result : errorMessage;
	}

	/**
	 * Runs on the UI thread after the send. If the fragment was detached meanwhile, as when the screen
	 * turns, its old activity has gone with the dialog's window, and there is no activity to finish.
	 */
	protected void showResult(String result) {
		super.onPostExecute(result);
		timer.cancel();
		if ((progressDialog != null) && progressDialog.isShowing() && feedbackFragment.isAdded()) {
			progressDialog.dismiss();
		}
		NetworkUtils.showToast(feedbackFragment.appContext, result);
		feedbackFragment.bodyField.setText("");
		feedbackFragment.subjectField.setText("");
		if (feedbackFragment.isAdded()) {
			feedbackFragment.getActivity().finish();
		}
	}

	@Override 
	protected String doInBackground(Void... params) {
		return sendInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
