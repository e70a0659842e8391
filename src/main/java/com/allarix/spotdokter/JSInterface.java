/*
 * Bridges the web page and native Android UI: the activity registers an instance under the name
 * "Android", so page scripts can call these methods to show a toast or a native list dialog. Each
 * dialog's click listener maps the tapped row's index to a JavaScript snippet and runs it in the
 * same WebView through loadUrl, so a choice flows back to page objects such as settings and share.
 * The activity and WebView are set once in the constructor and shared by every method.
 */
package com.allarix.spotdokter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Toast;

import org.apache.cordova.DroidGap;

public class JSInterface {
	/**
	 * WebView that receives every javascript: URL built from a dialog choice.
	 */
	private WebView mAppView;
	/**
	 * Hosting activity, used as the Context for toasts and dialog builders and for posting work
	 * with runOnUiThread.
	 */
	private DroidGap mGap;

	public JSInterface(DroidGap gap, WebView view) {
		mAppView = view;
		mGap = gap;
	}

	/**
	 * Shows the given text as a short toast; the update-check callback in the settings dialog
	 * reaches it through the page bridge.
	 */
	public void openToast(String text) {
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(mGap, text, duration);
		toast.show();
	}

	/**
	 * Shows the dialog at once on the calling thread and returns the AlertDialog as Object; the
	 * activity's menu handler calls it from the main thread.
	 */
	public Object openSettingsDialog() {
		final CharSequence[] items = {"Petunjuk penggunaan", "Pilihan kota", "Cek update", "Reset data"};

		AlertDialog.Builder builder = new AlertDialog.Builder(mGap);
		builder.setTitle("Pengaturan");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// item is the zero-based row index, so case order must match the items array.
				switch(item) {
					case 0:
						// Petunjuk penggunaan
						mAppView.loadUrl("javascript:$.mobile.changePage('about.html');");
						break;

					case 1:
						// Pilihan kota
						mAppView.loadUrl("javascript:Android.openCityDialog();");
						break;

					case 2:
						// Cek update
						mAppView.loadUrl("javascript:settings.check_update(function() { Android.openToast('Anda telah menggunakan versi terbaru.'); });");
						break;

					case 3:
						// Reset data
						mAppView.loadUrl("javascript:settings.reset_data();");
						break;
				}
			}
		});
		return builder.show();
	}

	/**
	 * Row i maps to a lowercase key for settings.change_city, e.g. row 3 "Yogyakarta" runs
	 * change_city('yogyakarta'); cases and array must stay aligned.
	 */
	public Object openCityDialog() {
		final CharSequence[] items = {"Jakarta", "Bandung", "Semarang", "Yogyakarta", "Surabaya", "Bali", "Lampung", "Palembang", "Padang", "Medan", "Makassar", "Lainnya"};

		// Declared final so the posted Runnable can capture it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(mGap);
		builder.setTitle("Pilihan kota");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch(item) {
					case 0:
						mAppView.loadUrl("javascript:settings.change_city('jakarta');");
						break;

					case 1:
						mAppView.loadUrl("javascript:settings.change_city('bandung');");
						break;

					case 2:
						mAppView.loadUrl("javascript:settings.change_city('semarang');");
						break;

					case 3:
						mAppView.loadUrl("javascript:settings.change_city('yogyakarta');");
						break;

					case 4:
						mAppView.loadUrl("javascript:settings.change_city('surabaya');");
						break;

					case 5:
						mAppView.loadUrl("javascript:settings.change_city('bali');");
						break;

					case 6:
						mAppView.loadUrl("javascript:settings.change_city('lampung');");
						break;

					case 7:
						mAppView.loadUrl("javascript:settings.change_city('palembang');");
						break;

					case 8:
						mAppView.loadUrl("javascript:settings.change_city('padang');");
						break;

					case 9:
						mAppView.loadUrl("javascript:settings.change_city('medan');");
						break;

					case 10:
						mAppView.loadUrl("javascript:settings.change_city('makassar');");
						break;

					case 11:
						mAppView.loadUrl("javascript:settings.change_city('lainnya');");
						break;
				}
			}
		});
		// The page calls this on the bridge thread, so the dialog is shown on the main thread.
		mGap.runOnUiThread(new Runnable() {
			public void run() {
				builder.show();
			}
		});
		// Returns before the dialog appears, so callers get null rather than the dialog.
		return null;
	}

	/**
	 * Row 0 calls share.twitter, 1 share.facebook and 2 share.others in the page.
	 */
	public Object openShareDialog() {
		final CharSequence[] items = {"Kirim ke Twitter", "Kirim ke Facebook", "Lainnya"};

		final AlertDialog.Builder builder = new AlertDialog.Builder(mGap);
		builder.setTitle("Share");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch(item) {
					case 0:
						mAppView.loadUrl("javascript:share.twitter();");
						break;

					case 1:
						mAppView.loadUrl("javascript:share.facebook();");
						break;

					case 2:
						mAppView.loadUrl("javascript:share.others();");
						break;
				}
			}
		});
		// The page calls this on the bridge thread, so the dialog is shown on the main thread.
		mGap.runOnUiThread(new Runnable() {
			public void run() {
				builder.show();
			}
		});
		return null;
	}
}
