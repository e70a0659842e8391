/*
 * Robolectric tests that build SpotdokterActivity and inspect its WebView, the bridge object
 * registered as "Android", its splash dialog, options menu and alert dialogs. Most checks read the
 * last URL loaded into the page, so a menu entry or dialog item is verified by the javascript: URL
 * it loads. start() runs before each test and again inside one, to rebuild the activity after a
 * qualifier change. Bridge calls that open dialogs go through fromPage, which runs them off the
 * main thread and then drains the main looper.
 */
package com.allarix.spotdokter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SpotdokterActivityTest {
	private SpotdokterActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(SpotdokterActivity.class).setup().get();
	}

	private ShadowWebView page() {
		// Assumes the WebView is the first child of the content frame, as DroidGap.init sets it as
		// the content view.
		return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	private JSInterface android() {
		return (JSInterface) page().getJavascriptInterface("Android");
	}

	private int splash() {
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		// Gives the resource id that the background of the splash dialog's view was created from.
		return shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId();
	}

	/** Checks the latest dialog's title, then what each item loads into the page. */
	private void assertDialog(String title, String... urls) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(title, dialog.getTitle());
		assertEquals(urls.length, dialog.getItems().length);
		// Items are clicked in order, so each URL must differ from the one before, or a dead item
		// would pass.
		for (int i = 0; i < urls.length; i++) {
			dialog.clickOnItem(i);
			assertEquals(urls[i], page().getLastLoadedUrl());
		}
	}

	/** Calls the bridge from another thread, as the page does, then runs what it posted. */
	private void fromPage(Runnable call) throws InterruptedException {
		Thread bridge = new Thread(call);
		bridge.start();
		// Join first, so everything the call posted is queued before idle runs it.
		bridge.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String select(Menu menu, int item) {
		activity.onOptionsItemSelected(menu.getItem(item));
		return page().getLastLoadedUrl();
	}

	@Test
	public void startLoadsIndexWithBridgeAndSplashForOrientation() {
		assertEquals("file:///android_asset/www/index.html", page().getLastLoadedUrl());
		assertNotNull(android());
		assertEquals(R.drawable.splash, splash());
		// A square 400x400 screen still expects the portrait splash; only "land" switches it.
		RuntimeEnvironment.setQualifiers("w400dp-h400dp");
		// Rebuilds the activity so the new qualifiers apply to its splash.
		start();
		assertEquals(R.drawable.splash, splash());
		RuntimeEnvironment.setQualifiers("land");
		start();
		assertEquals(R.drawable.splash_landscape, splash());
	}

	@Test
	public void menuKeyIsLeftToAndroid() {
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
	}

	@Test
	public void optionsMenuRunsEachItem() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		assertEquals("javascript:$.mobile.changePage('main.html');", select(menu, 0));
		assertEquals("javascript:search.reset();$.mobile.changePage('search.html');", select(menu, 1));
		assertEquals("javascript:$.mobile.changePage('about.html');", select(menu, 3));
		// Item 2 opens the settings dialog rather than loading a URL directly.
		select(menu, 2);
		assertDialog("Pengaturan", "javascript:$.mobile.changePage('about.html');", "javascript:Android.openCityDialog();",
				"javascript:settings.check_update(function() { Android.openToast('Anda telah menggunakan versi terbaru.'); });",
				"javascript:settings.reset_data();");
		select(menu, 4);
		// Item 4 is checked last because it kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void cityDialogPassesLowerCaseKeys() throws InterruptedException {
		fromPage(android()::openCityDialog);
		CharSequence[] cities = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		// Expects at least 12 cities, and assertDialog then requires exactly 12.
		String[] urls = new String[12];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = "javascript:settings.change_city('" + cities[i].toString().toLowerCase() + "');";
		}
		assertDialog("Pilihan kota", urls);
	}

	@Test
	public void shareDialogCallsShare() throws InterruptedException {
		fromPage(android()::openShareDialog);
		assertDialog("Share", "javascript:share.twitter();", "javascript:share.facebook();", "javascript:share.others();");
	}

	@Test
	public void openToastShowsShortToast() {
		// Called directly on the test thread, with no looper idle before the toast is read.
		android().openToast("Halo");
		assertEquals("Halo", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}
}
