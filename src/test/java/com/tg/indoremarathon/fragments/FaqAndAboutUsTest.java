/*
 * Checks the two static screens. About Us shows a bundled HTML asset in a WebView and loads it
 * again on every start. FAQ lists its questions in an expandable list that keeps only one answer
 * open.
 */
package com.tg.indoremarathon.fragments;

import static com.tg.indoremarathon.activities.MainActivityTest.ABOUT_US;
import static com.tg.indoremarathon.activities.MainActivityTest.FAQ;
import static com.tg.indoremarathon.activities.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tg.indoremarathon.R;
import com.tg.indoremarathon.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FaqAndAboutUsTest {
	private static final String EXPO = "file:///android_asset/expo.html";

	@Test
	public void aboutUsLoadsTheExpoPageOnEveryStart() throws Exception {
		ActivityController<MainActivity> controller = open(ABOUT_US);
		WebView webView = (WebView) controller.get().findViewById(R.id.webView1);
		assertEquals(EXPO, shadowOf(webView).getLastLoadedUrl());
		// read returns the first byte, so a positive value shows the asset exists and is not
		// empty.
		assertTrue(controller.get().getAssets().open("expo.html").read() > 0);
		// Loading a blank page first means the later check passes only if the restart cycle itself
		// reloads the asset.
		webView.loadUrl("about:blank");
		controller.pause().stop().restart().start().resume();
		assertEquals(EXPO, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void faqShowsOneAnswerAtATime() {
		MainActivity activity = open(FAQ).get();
		TextView header = (TextView) activity.findViewById(R.id.textViewHeaderMenu);
		assertEquals("FAQ", header.getText().toString());
		// A typeface other than the default shows that the header was given its own font.
		assertNotEquals(Typeface.DEFAULT, header.getTypeface());
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(26, adapter.getGroupCount());
		assertEquals("Can I register online for the Riverbend Run?", adapter.getGroup(0));

		tapQuestion(list, 0);
		assertTrue(list.isGroupExpanded(0));
		// The 26 groups plus the one child of question 0 make 27 flat rows.
		assertEquals(27, list.getAdapter().getCount());
		assertTrue(adapter.getChild(0, 0).toString().startsWith("Yes, you can register online"));

		tapQuestion(list, 25);
		assertTrue(list.isGroupExpanded(25));
		assertFalse(list.isGroupExpanded(0));
		// Question 0 is closed and question 25 is open with four children: 26 + 4 = 30 rows, and
		// child 3 is its last.
		assertEquals(30, list.getAdapter().getCount());
		assertTrue(adapter.getChild(25, 3).toString().startsWith("While you finish the race"));
	}

	private static void tapQuestion(ExpandableListView list, int question) {
		// Converts a group index to its row in the flattened list, which shifts once groups above
		// it expand; the id passed is the group position, as getGroupId returns.
		int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(question));
		list.performItemClick(null, position, question);
	}
}
