/*
 * Robolectric tests that drive MainActivity as a user does, plus a shared open helper that the
 * other screen tests use to reach their screen through the menu. open builds the launcher activity
 * and clicks a menu row. It then builds a second activity from the intent that the click started
 * and returns that activity's controller, already set up.
 */
package com.tg.indoremarathon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tg.indoremarathon.R;
import com.tg.indoremarathon.fragments.AboutUsFragment;
import com.tg.indoremarathon.fragments.FaqFragment;
import com.tg.indoremarathon.fragments.FeedbackFragment;
import com.tg.indoremarathon.fragments.RaceTabsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the menu, and each screen opened from it as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Menu row positions, in SCREENS order.
	 */
	public static final int RACES = 0, FAQ = 1, FEEDBACK = 2, ABOUT_US = 3;

	/** Starts the launcher, taps the screen's label and starts the activity that the tap asks for. */
	public static ActivityController<MainActivity> open(int screen) {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// The menu ListView is the only child of the content frame.
		ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		shadowOf(list).performItemClick(screen);
		// getNextStartedActivity returns the intent that onItemClick passed to startActivity, with
		// the screen extra.
		return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	@Test
	public void menuOpensEachScreenInItsOwnActivity() {
		Class<?>[] screens = { RaceTabsFragment.class, FaqFragment.class, FeedbackFragment.class,
				AboutUsFragment.class };
		String[] labels = { "Races", "FAQ", "Feedback", "About Us" };
		for (int screen = 0; screen < screens.length; screen++) {
			MainActivity activity = open(screen).get();
			// Checks the label and the fragment together, so reordering R.array.screens or SCREENS
			// alone fails here.
			assertEquals(labels[screen], activity.getResources().getStringArray(R.array.screens)[screen]);
			assertEquals(screens[screen], activity.getSupportFragmentManager()
					.findFragmentById(android.R.id.content).getClass());
		}
	}

	@Test
	public void logoOpensTimingSiteOnFaqFeedbackAndRaces() {
		for (int screen : new int[] { RACES, FAQ, FEEDBACK }) {
			MainActivity activity = open(screen).get();
			// performClick returns true only when the view has a click listener.
			assertTrue(activity.findViewById(R.id.imageViewTimingLogo).performClick());
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://www.timingindia.com/", intent.getDataString());
		}
	}
}
