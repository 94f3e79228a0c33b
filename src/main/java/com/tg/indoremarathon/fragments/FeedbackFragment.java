/*
 * Collects a feedback subject and body and mails them over SMTP. onActivityCreated binds the
 * fields and wires the send and cancel buttons only when the network check passes; otherwise it
 * shows a non-cancelable alert whose Ok button finishes the activity. Send validates both fields,
 * hides the keyboard and starts SendMailTask, which calls sendMail off the UI thread and shows the
 * returned status.
 */
package com.tg.indoremarathon.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.indoremarathon.R;
import com.tg.indoremarathon.utils.NetworkUtils;

import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.http.conn.ConnectTimeoutException;

public class FeedbackFragment extends Fragment implements OnClickListener {
	EditText bodyField, subjectField;
	ImageView sendButton, cancelButton;
	Context appContext;
    ImageView logoView;
	/**
	 * The dialog cannot be dismissed by back or an outside tap, so Ok is the only way out, and Ok
	 * also finishes the host activity.
	 */
	private void showAlert(String s) {
		TextView myMsg = new TextView(appContext);
		Typeface regularFont = Typeface.createFromAsset(appContext.getAssets(),
				"fonts/ufonts.com_cuban-regular.ttf");
		myMsg.setTypeface(regularFont);
		myMsg.setText(s);
		myMsg.setPadding(10, 15, 10, 10);
		myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
		myMsg.setTextSize(18);
		myMsg.setTextColor(Color.BLACK);
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setView(myMsg);
		alert.setCancelable(false);
		alert.setPositiveButton("Ok",new FeedbackDialogOkListener(this));
		alert.create().show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.feedbackform, container, false);
	}

	@Override 
	public void onStart() {
		super.onStart();
	
		
	}

	/**
	 * Sends one plain-text message and returns a status string; mail errors become messages rather
	 * than exceptions, and the body is signed with the first Google account on the device.
	 */
	protected String sendMail(String username, String password,
			String destination, String mailServer,
			String emailSubject, String emailBody) throws UnknownHostException,
			UnknownServiceException, ConnectTimeoutException {
		// These are the JVM-wide system properties, so the SMTP settings written below remain set
		// after the call.
		Properties props = System.getProperties();

		String yourMail = "";
		AccountManager manager = AccountManager.get(appContext);
		Account[] accounts = manager.getAccountsByType("com.google");

		// Query sending email address
		if (accounts.length > 0) {
			// The first account is used when there are several; with none, yourMail keeps its
			// initial value.
			yourMail = accounts[0].name;
			Log.v("email fetched", "" + yourMail);
		}
		String result = "";
		props.setProperty("mail.smtp.host", mailServer);
		props.put("mail.smtp.starttls.enable", "true");
		props.put("mail.smtp.user", username);
		props.put("mail.smtp.password", password);
		props.put("mail.smtp.port", "25");
		props.put("mail.smtp.auth", "true");

		Session session = Session.getInstance(props, null);

		try {
			MimeMessage feedbackMail = new MimeMessage(session);
			feedbackMail.setFrom(new InternetAddress(username));
			feedbackMail.addRecipient(Message.RecipientType.TO, new InternetAddress(destination));
			feedbackMail.setSubject(emailSubject);

			feedbackMail.setText(emailBody + "\n \n" + "From : " + yourMail);
			Transport transport = session.getTransport("smtp");
			// connect is given the host and credentials but no port, so the port 25 property set
			// above applies.
			transport.connect(mailServer, username, password);
			// The inner finally closes the transport even when sendMessage fails; the outer
			// catches then turn the failure into a message.
			try {
				transport.sendMessage(feedbackMail, feedbackMail.getAllRecipients());
			} finally {
				transport.close();
			}
			result = "Feedback sent successfully...";
		} catch (AuthenticationFailedException e) {
			result = "Check your username and password...";
			e.printStackTrace();
		} catch (AddressException e) {
			result = "Check your to address...";
			e.printStackTrace();
		} catch (MessagingException e) {
			result = "Check your message format...";
			e.printStackTrace();
		}

		return result;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after onCreateView, so getView() already holds the inflated form.
		appContext = getActivity().getApplicationContext();
		bodyField = (EditText) getView().findViewById(
				R.id.editTextFeedBackFormBody);
		subjectField = (EditText) getView().findViewById(
				R.id.editTextFeedBackFormSubject);
		sendButton = (ImageView) getView().findViewById(R.id.imageViewSend);
		cancelButton = (ImageView) getView().findViewById(R.id.imageViewCancel);
		boolean isConnecting = NetworkUtils.isNetworkAvailable(appContext);

		// Without a connection the send and cancel buttons get no listener, so taps on them do
		// nothing; the logo below is wired either way.
		if (isConnecting) {
			sendButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);

		} else {
			showAlert("Requires internet connection, please check your settings");
		}
		logoView=(ImageView)getView().findViewById(R.id.imageViewTimingLogo);
		logoView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewCancel:
			subjectField.setText("");
			bodyField.setText("");
			break;
		case R.id.imageViewSend:
			String fbSubject = subjectField.getText().toString();
			String fbBody = bodyField.getText().toString();
			boolean isOk = true;

			// Rejects an empty field or one that is exactly a single space; a value of two spaces
			// passes.
			if (fbBody.length() == 0 || fbSubject.length() == 0
					|| fbSubject.equalsIgnoreCase(" ")
					|| fbBody.equalsIgnoreCase(" ")) {
				isOk = false;

				NetworkUtils.showToast(appContext, "No fields should be empty");
			}
			if (isOk) {
				// An exception while hiding the keyboard or starting the task is logged, not shown
				// to the user.
				try {
					InputMethodManager inputManager = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(
							bodyField.getWindowToken(), 0);
					// The task keeps this fragment and later uses its sendMail, its fields and
					// appContext.
					SendMailTask sendMailTask = new SendMailTask(this,fbSubject, fbBody);
					sendMailTask.execute();
				} catch (Exception e) {
				
					Log.e("SendMail", e.getMessage(), e);

				}
			}
			break;
		// Hands the page address to any app that handles ACTION_VIEW.
		case R.id.imageViewTimingLogo:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.timingindia.com/")));
			break;
		}
	
	}

	
}
