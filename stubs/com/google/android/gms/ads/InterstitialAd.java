// Stand-in for the ad service's interstitial: there is no ad server, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/** Reports the failure on the main looper, to the listener set by then. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(3); // 3: no ad to show
				}
			}
		});
	}

	public boolean isLoaded() {
		return false;
	}

	/**
	 * Does nothing; the library's InterstitialAd shows the loaded ad full-screen.
	 */
	public void show() {
	}
}
