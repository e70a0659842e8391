/*
 * Stand-in for Apache Cordova's DroidGap, which no served Cordova has in a form that shows this
 * app's splash screen. It holds only the members that Spot Dokter calls.
 */
package org.apache.cordova;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

public class DroidGap extends Activity {
	protected WebView appView;
	private HashMap<String, Integer> properties = new HashMap<String, Integer>();

	public void setIntegerProperty(String name, int value) {
		properties.put(name, value);
	}

	public void init() {
		// Only a plain WebView with JavaScript and file access enabled, while Cordova's DroidGap
		// also attaches its own WebView clients and plugin handling here.
		appView = new WebView(this);
		appView.getSettings().setJavaScriptEnabled(true);
		// jQuery Mobile loads the other pages from file: URLs, which a target of 16 forbids by default.
		appView.getSettings().setAllowFileAccessFromFileURLs(true);
		setContentView(appView);
	}

	/** Shows the "splashscreen" drawable for time milliseconds while url loads. */
	public void loadUrl(String url, int time) {
		Integer splash = properties.get("splashscreen");
		if (splash != null) {
			final Dialog dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
			View view = new View(this);
			view.setBackgroundResource(splash);
			dialog.setContentView(view);
			dialog.show();
			new Handler().postDelayed(new Runnable() {
				public void run() {
					dialog.dismiss();
				}
			}, time);
		}
		appView.loadUrl(url);
	}
}
