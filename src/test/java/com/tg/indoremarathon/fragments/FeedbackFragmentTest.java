/*
 * Drives the feedback form against a GreenMail SMTP server and checks the mail, toasts, dialogs
 * and field states. The AsyncTask executor is paused, so a tap only queues the send. runAll
 * performs the send, and idling the main looper delivers its result on the UI thread. Each test
 * opens a new feedback activity through the menu with fill.
 */
package com.tg.indoremarathon.fragments;

import static com.tg.indoremarathon.activities.MainActivityTest.FEEDBACK;
import static com.tg.indoremarathon.activities.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.tg.indoremarathon.R;
import com.tg.indoremarathon.activities.MainActivity;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Feedback against GreenMail, listening where the hosts file points the task's SMTP server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(25, "127.0.0.1", "smtp"));
	private final PausedExecutorService executor = new PausedExecutorService();
	private MainActivity activity;

	@Before
	public void startMailServer() {
		// Routes every AsyncTask into the paused executor, so the tests choose when the background
		// work runs.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		// Registers the login that the send tests expect to succeed;
		// refusedLoginAsksToCheckCredentials replaces it to get a refusal.
		greenMail.setUser("sender.account", "sender.account", "YOUR_PASSWORD");
	}

	private ActivityController<MainActivity> fill(String subject, String body) {
		ActivityController<MainActivity> controller = open(FEEDBACK);
		activity = controller.get();
		field(R.id.editTextFeedBackFormSubject).setText(subject);
		field(R.id.editTextFeedBackFormBody).setText(body);
		return controller;
	}

	private EditText field(int id) {
		return (EditText) activity.findViewById(id);
	}

	/**
	 * Performs a tap, then all queued background work and all main-thread callbacks, so the result
	 * is visible when this returns.
	 */
	private void tap(int id) {
		activity.findViewById(id).performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sendMailsTheFeedbackAndClosesTheForm() throws Exception {
		// The mail body signs with this device account's name after From.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("runner@example.com", "com.google"));
		fill("Water stations", "More water at 15K");
		activity.findViewById(R.id.imageViewSend).performClick();
		// The progress dialog is up before any background work has run, since the executor still
		// holds the task.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("sender.account", mails[0].getFrom()[0].toString());
		assertEquals("feedback.inbox@mail.example", mails[0].getAllRecipients()[0].toString());
		assertEquals("Water stations", mails[0].getSubject());
		// The expected body is the typed text, a CRLF, a line holding one space, another CRLF,
		// then From : and the account name.
		assertEquals("More water at 15K\r\n \r\nFrom : runner@example.com", GreenMailUtil.getBody(mails[0]));
		assertEquals("Feedback sent successfully...", ShadowToast.getTextOfLatestToast());
		assertEquals("", field(R.id.editTextFeedBackFormSubject).getText().toString());
		assertEquals("", field(R.id.editTextFeedBackFormBody).getText().toString());
		// Success clears both fields and finishes the activity, which returns to the menu.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sendStillMailsWhenTheScreenTurnsMeanwhile() {
		ActivityController<MainActivity> controller = fill("Water stations", "More water at 15K");
		activity.findViewById(R.id.imageViewSend).performClick();
		// Recreating the activity while the send is queued checks that the mail still goes out and
		// the toast still appears.
		controller.recreate();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, greenMail.getReceivedMessages().length);
		assertEquals("Feedback sent successfully...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelEmptiesBothFields() {
		fill("Water stations", "More water at 15K");
		tap(R.id.imageViewCancel);
		assertEquals("", field(R.id.editTextFeedBackFormSubject).getText().toString());
		assertEquals("", field(R.id.editTextFeedBackFormBody).getText().toString());
	}

	@Test
	public void offlineFormAlertsAndOkClosesIt() {
		// A null active network makes NetworkUtils.isNetworkAvailable return false.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fill("Water stations", "More water at 15K");
		// The alert is already up after fill, so the network check runs when the form opens.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Requires internet connection, please check your settings",
				((TextView) shadowOf(alert).getView()).getText().toString());
		tap(R.id.imageViewSend);
		tap(R.id.imageViewCancel);
		// While offline, send and cancel do nothing: no toast appears, the fields keep their text
		// and the activity stays open.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("Water stations", field(R.id.editTextFeedBackFormSubject).getText().toString());
		assertFalse(activity.isFinishing());
		// Only the alert's positive button finishes the activity.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyOrOneSpaceFieldSendsNothing() {
		// Each pair blanks one field, with either an empty string or a single space, so both
		// checks and both fields are covered.
		String[][] forms = { { "", "More water" }, { "Water", "" }, { " ", "More water" }, { "Water", " " } };
		for (String[] form : forms) {
			fill(form[0], form[1]);
			tap(R.id.imageViewSend);
			assertEquals("No fields should be empty", ShadowToast.getTextOfLatestToast());
			assertFalse(activity.isFinishing());
		}
		// Nothing reaches the server across all four attempts.
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	public void refusedLoginAsksToCheckCredentials() {
		// Gives the server a different password for the same user, so the task's login is refused.
		greenMail.setUser("sender.account", "sender.account", "another password");
		fill("Water stations", "More water at 15K");
		tap(R.id.imageViewSend);
		assertEquals("Check your username and password...", ShadowToast.getTextOfLatestToast());
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
