/*
 * Tests the race tabs against a local HttpServer that serves the app's logo image only at the half
 * marathon photo's path, so downloads for the other pages fail. An AsyncTask executor that waits
 * for runAll lets each test decide when the photo downloads run. drag builds a swipe or a tap from
 * raw touch events.
 */
package com.tg.indoremarathon.fragments;

import static com.tg.indoremarathon.activities.MainActivityTest.RACES;
import static com.tg.indoremarathon.activities.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tg.indoremarathon.R;
import com.tg.indoremarathon.activities.MainActivity;
import com.tg.indoremarathon.baseclass.NonSwipeableViewPager;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The race pages, with their photos from an HTTP server where the hosts file points their host. */
@RunWith(RobolectricTestRunner.class)
public class RaceTabsFragmentTest {
	private final PausedExecutorService executor = new PausedExecutorService();
	private HttpServer server;
	private byte[] photo;

	@Before
	public void startImageServer() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(executor);
		// The relative path resolves against the working directory, which must be the module root.
		photo = Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// Only this path is answered; HttpServer sends a 404 for any other path, which makes the
		// download throw.
		server.createContext("/half_marathon.png", exchange -> {
			// The length is sent up front, so the client reads exactly the photo's bytes.
			exchange.sendResponseHeaders(200, photo.length);
			exchange.getResponseBody().write(photo);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopImageServer() {
		// Stopping with a delay of 0 frees port 80 at once for the next test's server.
		server.stop(0);
	}

	/**
	 * Sends a down, ten evenly spaced moves 10 ms apart and an up 110 ms after the down, all at y
	 * = 10; with fromX 90 and toX 10, the fifth move lands at 50.
	 */
	private static void drag(View view, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 10, 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, toX, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void threeTitledPagesTurnByTabNotBySwipe() {
		MainActivity activity = open(RACES).get();
		NonSwipeableViewPager pager = (NonSwipeableViewPager) activity.findViewById(R.id.viewPager);
		PagerAdapter adapter = pager.getAdapter();
		assertEquals(3, adapter.getCount());
		assertEquals("Half Marathon", adapter.getPageTitle(0));
		assertEquals("10k RUN", adapter.getPageTitle(1));
		assertEquals("5k Run", adapter.getPageTitle(2));
		PagerTabStrip strip = (PagerTabStrip) activity.findViewById(R.id.pagerTabStrip);
		assertEquals(Color.parseColor("#a6ce39"), strip.getTabIndicatorColor());

		int width = pager.getWidth();
		// Makes a swipe of nearly the full width from right to left, which a normal ViewPager
		// would turn into page 1.
		drag(pager, width - 10, 10);
		assertEquals(0, pager.getCurrentItem());
		// A zero-length drag is a tap near the strip's right edge, which PagerTabStrip treats as a
		// request for the next page.
		drag(strip, width - 5, width - 5);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void racePhotoShowsAndAFailedDownloadKeepsIt() {
		MainActivity activity = open(RACES).get();
		// Runs the queued downloads, then their main-thread results.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		RaceTabsFragment races = (RaceTabsFragment) activity.getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		PhotoFragment halfMarathon = (PhotoFragment) races.getChildFragmentManager().getFragments().get(0);
		Drawable shown = halfMarathon.imageView.getDrawable();
		// 160 is the width in pixels of the served file, so this shows that the downloaded bitmap
		// is the one displayed.
		assertEquals(160, ((BitmapDrawable) shown).getBitmap().getWidth());
		PhotoFragment tenK = (PhotoFragment) races.getChildFragmentManager().getFragments().get(1);
		// Page 1's photo path is not served, so its download failed and left no image.
		assertNull(tenK.imageView.getDrawable());

		// A second load into the half marathon page, from an address the server does not serve,
		// must leave the old drawable in place.
		new ImageLoadTask(halfMarathon).execute("http://races.example/10k_run.png");
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, halfMarathon.imageView.getDrawable());
	}
}
