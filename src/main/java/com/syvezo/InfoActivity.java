/*
 * Shows an information screen, with a bottom bar and banner ad loaded only while the "purchased"
 * flag in the "shared-pref-30day" preferences is false or absent.
 */
package com.syvezo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoActivity extends Activity{

	RelativeLayout relbottom;
	
	AdView mAdView;
	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
    public static String SHARED_PREF_PURCHASED = "purchased";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		
		relbottom = (RelativeLayout)findViewById(R.id.relbottom);
		
		mAdView = (AdView)findViewById(R.id.adView);
		
		// A missing key reads as false, so a fresh install shows the ad. The exercise screens read
		// the same file and key, so one purchase hides the banners everywhere.
		sharedPref = getSharedPreferences(SHARED_PREF_CHECK_PRO, Context.MODE_PRIVATE);
		if (!sharedPref.getBoolean(SHARED_PREF_PURCHASED, false)) { 
			relbottom.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}else{
			relbottom.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
		}
	}
	
	@Override
    public void onBackPressed() {
        // the top screen of its tab: back closes it, and with it the tabs
        finish();
    }
}
