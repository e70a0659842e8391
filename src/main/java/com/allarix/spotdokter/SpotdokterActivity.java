/*
 * Hosts the app's HTML pages in a Cordova DroidGap WebView, chooses a splash image by screen
 * orientation and exposes JSInterface to page scripts as "Android". Menu choices become page
 * navigation in JavaScript or native dialogs. Order in onCreate matters: properties are set before
 * init, and the interface is added before index.html loads so the page can call it.
 */
package com.allarix.spotdokter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import org.apache.cordova.DroidGap;

public class SpotdokterActivity extends DroidGap {
	private JSInterface js;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setIntegerProperty("loadUrlTimeoutValue", 60000);

		/* Set properti splash screen berdasarkan orientasi device */
		int width = super.getWindowManager().getDefaultDisplay().getWidth();
		int height = super.getWindowManager().getDefaultDisplay().getHeight();
		// Wider than tall means landscape, e.g. 800x480 picks splash_landscape; a square screen
		// counts as portrait.
		if (width > height) {
			super.setIntegerProperty("splashscreen", R.drawable.splash_landscape);
		} else {
			super.setIntegerProperty("splashscreen", R.drawable.splash);
		}

		super.init();

		// appView only exists after init(), so this must follow it.
		js = new JSInterface(SpotdokterActivity.this, super.appView);
		appView.addJavascriptInterface(js, "Android");
		// Loads the start page bundled in the APK assets; the 20000 is a millisecond time passed
		// to DroidGap's loadUrl.
		super.loadUrl("file:///android_asset/www/index.html", 20000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu key-down is not passed on to DroidGap's handler.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			/* ignore */
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.spotdokter_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.home:
				appView.loadUrl("javascript:$.mobile.changePage('main.html');");
				break;

			case R.id.search:
				appView.loadUrl("javascript:search.reset();$.mobile.changePage('search.html');");
				break;

			case R.id.settings:
				js.openSettingsDialog();
				break;

			case R.id.about:
				appView.loadUrl("javascript:$.mobile.changePage('about.html');");
				break;

			case R.id.close:
				// Ends the whole process at once rather than finishing the activity.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;

			default:
				// Unknown ids fall back to the default handling; handled ids return true below.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
