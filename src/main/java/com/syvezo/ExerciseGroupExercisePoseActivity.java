/*
 * Shows the step-by-step pose images for one named exercise in a ViewPager, with previous/next
 * button pairs, plus a banner ad and an interstitial on leaving for users who have not purchased.
 * onCreate maps the "exercise_name" extra, compared ignoring case, to a fixed list of pose names,
 * hands it to the adapter and wires the listeners. getItem computes each target index and updates
 * both button pairs: taps call it with -1 or +1, and onPageSelected calls it with 0. The back icon
 * goes through the interstitial when the device is online and the user has not purchased.
 * ExerciseGroupActivity.group.back() runs after the ad closes, when it fails to load, or straight
 * away otherwise.
 */
package com.syvezo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ExerciseGroupExercisePoseActivity extends Activity {

	String exercisename;

	ViewPager viewPager;
	PagerAdapter adap;

	ArrayList<String> arrexercise;
	ImageButton imbtnprev, imbtnnext;
	ImageButton imbtnprevoriginal, imbtnnextoriginal;
	ImageView ivback;

	RelativeLayout relbottom;

	AdView mAdView;
	/**
	 * Built once in onCreate and reused by every tap on the back icon.
	 */
	private InterstitialAd mInterstitialAd;
	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_PURCHASED = "purchased";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_pose);

		viewPager = (ViewPager) findViewById(R.id.pager);

		imbtnprev = (ImageButton) findViewById(R.id.btn_prev);
		imbtnnext = (ImageButton) findViewById(R.id.btn_next);

		imbtnprevoriginal = (ImageButton) findViewById(R.id.btn_prev_original);
		imbtnnextoriginal = (ImageButton) findViewById(R.id.btn_next_original);

		ivback = (ImageView) findViewById(R.id.iv_back);

		relbottom = (RelativeLayout) findViewById(R.id.relbottom);

		mAdView = (AdView) findViewById(R.id.adView);

		// The unit id must be set before any loadAd, and only the back listener calls loadAd.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getApplicationContext().getString(
				R.string.interstitial_second_ad_unit_id));

		sharedPref = getSharedPreferences(SHARED_PREF_CHECK_PRO,
				Context.MODE_PRIVATE);
		// Same preference file and key as the back listener reads, so a purchase hides both the
		// banner and the interstitial.
		if (!sharedPref.getBoolean(SHARED_PREF_PURCHASED, false)) {
			relbottom.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			relbottom.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
		}

		// Page 0 is shown first, so previous starts disabled and hidden.
		imbtnprev.setEnabled(false);
		imbtnprevoriginal.setEnabled(false);
		imbtnprevoriginal.setVisibility(View.INVISIBLE);

		// Defaults to an empty string when the extra is absent, and that matches no branch.
		// arrexercise is assigned only when the name equals one of these labels ignoring case,
		// such as "plank" matching "Plank".
		exercisename = getIntent().getExtras().getString("exercise_name", "");
		if (exercisename.equalsIgnoreCase("Bicycle")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("bicycle_1");
			arrexercise.add("bicycle_2");
			arrexercise.add("bicycle_3");
		} else if (exercisename.equalsIgnoreCase("Ballet Twists")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("ballet_twists1");
			arrexercise.add("ballet_twists2");
			arrexercise.add("ballet_twists3");
		} else if (exercisename.equalsIgnoreCase("Cobra")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("cobra1");
			arrexercise.add("cobra2");
		} else if (exercisename.equalsIgnoreCase("Crunch")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("crunch_1");
			arrexercise.add("crunch_2");
		} else if (exercisename.equalsIgnoreCase("Heel Push Crunch")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("heel_push_crunch1");
			arrexercise.add("heel_push_crunch2");
		} else if (exercisename.equalsIgnoreCase("Knee Up Crunches")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("knee_up_crunches");
			// A single-pose exercise disables and hides both pairs here, because with one page no
			// page change ever fires to set them.
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		} else if (exercisename.equalsIgnoreCase("Leg Raises")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("leg_rise_1");
			arrexercise.add("leg_rise_2");
		} else if (exercisename.equalsIgnoreCase("Long Arm Crunch")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("long_arm_crunch1");
			arrexercise.add("long_arm_crunch2");
		} else if (exercisename.equalsIgnoreCase("Opposite Arm & Leg Raises")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("opposite_arm_and_leg_raises1");
			arrexercise.add("opposite_arm_and_leg_raises2");
			arrexercise.add("opposite_arm_and_leg_raises3");
		} else if (exercisename.equalsIgnoreCase("Plank")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("plank");
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		} else if (exercisename.equalsIgnoreCase("Russian Twist With Leg Cycle")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("russian_twist_leg_cycle1");
			arrexercise.add("russian_twist_leg_cycle2");
		} else if (exercisename.equalsIgnoreCase("Side Crunch")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("side_crunch1");
			arrexercise.add("side_crunch2");
		} else if (exercisename.equalsIgnoreCase("Side Planks")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("side_planks");
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		} else if (exercisename.equalsIgnoreCase("Sit Up")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("sit_ups_1");
			arrexercise.add("sit_ups_2");
			arrexercise.add("sit_ups_3");
		} else if (exercisename.equalsIgnoreCase("Vertical Leg Crunch")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("vertical_leg_crunch");
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		}

		// getItem and onPageSelected read the size of this same list for their last-page checks.
		adap = new ViewPagerAdapter(ExerciseGroupExercisePoseActivity.this,
				arrexercise);
		viewPager.setAdapter(adap);

		ivback.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {

				// non-purchasers with a connection see an interstitial before going back
				if(isNetworkAvailable() && !sharedPref.getBoolean(SHARED_PREF_PURCHASED, false)){
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd.loadAd(adRequest);
					
					// Each outcome leads back. A loaded ad is shown and back() runs when it
					// closes, and a failed load calls back() at once, so the tap always leaves the
					// screen once the request resolves.
					mInterstitialAd.setAdListener(new AdListener() {
						public void onAdLoaded() {
							mInterstitialAd.show();
						}
	
						@Override
						public void onAdClosed() {
							ExerciseGroupActivity.group.back();
						}
	
						@Override
						public void onAdFailedToLoad(int errorCode) {
							ExerciseGroupActivity.group.back();
						}
					});
				}else{
					ExerciseGroupActivity.group.back();
				}
				
			}
		});

		// Moves with smooth scrolling. getItem has already updated the buttons for the target, and
		// onPageSelected updates them again for the page actually reached.
		imbtnprev.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				viewPager.setCurrentItem(getItem(-1), true);
			}
		});

		imbtnnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				viewPager.setCurrentItem(getItem(+1), true);
			}
		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				getItem(0); // the enabled states for the page reached, by a tap or a swipe
				// The first page hides previous entirely (GONE) and the last page hides next. With
				// three poses, index 1 shows both.
				if (viewPager.getCurrentItem() == 0) {
					imbtnprevoriginal.setVisibility(View.GONE);
					imbtnnextoriginal.setVisibility(View.VISIBLE);
				} else if (viewPager.getCurrentItem() == arrexercise.size() - 1) {
					imbtnprevoriginal.setVisibility(View.VISIBLE);
					imbtnnextoriginal.setVisibility(View.GONE);
				} else {
					imbtnprevoriginal.setVisibility(View.VISIBLE);
					imbtnnextoriginal.setVisibility(View.VISIBLE);

				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Returns the current index plus i with no clamping, and also sets the visibility of
	 * imbtnprevoriginal and imbtnnextoriginal, so a tap updates them before the page changes.
	 * Example with two poses on page 0: getItem(+1) gives 1, shows previous, and since 1 equals
	 * size-1 disables next and hides imbtnnextoriginal.
	 */
	private int getItem(final int i) {
		Log.e("i", "" + (viewPager.getCurrentItem() + i));

		if (viewPager.getCurrentItem() + i == 0) {
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
		} else {
			imbtnprev.setEnabled(true);
			imbtnprevoriginal.setEnabled(true);
			imbtnprevoriginal.setVisibility(View.VISIBLE);
			imbtnprevoriginal.setImageResource(R.drawable.icn_prev);
		}

		if (viewPager.getCurrentItem() + i == arrexercise.size() - 1) {
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		} else {
			imbtnnext.setEnabled(true);
			imbtnnextoriginal.setEnabled(true);
			imbtnnextoriginal.setVisibility(View.VISIBLE);
			imbtnnextoriginal.setImageResource(R.drawable.icn_next);
		}

		return viewPager.getCurrentItem() + i;
	}

	/**
	 * Leaving goes only through ivback, which may show an interstitial first.
	 */
	@Override
    public void onBackPressed() {
        // the back key is ignored here
    }
	
	/**
	 * getActiveNetworkInfo returns null when no network is active, so this is false offline and
	 * also while a network is still connecting.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
