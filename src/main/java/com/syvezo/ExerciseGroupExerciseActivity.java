/*
 * Lists every exercise with its image in a ListView and hides the day header and back icons in the
 * layout. It shows a banner ad unless the purchase flag is set. On each resume it creates and
 * loads a new interstitial into a static field.
 */
package com.syvezo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ExerciseGroupExerciseActivity extends Activity{
	
	/**
	 * Static, so it refers to the list of the most recently created instance.
	 */
	static ListView list_exercise;
	String arrlistexercise[];
	/**
	 * Fifteen drawable ids, handed to the list adapter together with the Exercise_name string
	 * array.
	 */
	int arrexerimage[] = {R.drawable.bicycle, R.drawable.ballet_twists, R.drawable.cobra, R.drawable.crunch, 
			 R.drawable.heel_push_crunch, R.drawable.exer_knee_up_crunches, R.drawable.leg_rise, 
			 R.drawable.long_arm_crunch, R.drawable.opposite_arm_and_leg_raises,
			 R.drawable.exer_plank, R.drawable.russian_twist_leg_cycle,
			 R.drawable.side_crunch, R.drawable.side_plank, R.drawable.sit_ups, 
			 R.drawable.exer_vertical_leg_crunch};
	
	int dayno;
	TextView tvdayno;
	View line_day;
	RelativeLayout relday, relbottom;
	
	ImageView ivback, ivbackoriginal;
	
	AdView mAdView;
	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
    public static String SHARED_PREF_PURCHASED = "purchased";
    
    /**
     * Static and replaced in each onResume, so anything reading this field gets the ad object from
     * the latest resume.
     */
    public static InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise);
		
		tvdayno = (TextView)findViewById(R.id.tv_day_no);
		
		relday = (RelativeLayout)findViewById(R.id.rel_day);
		
		list_exercise = (ListView)findViewById(R.id.list_exercise);
		
		line_day = findViewById(R.id.lineday);
		
		ivback = (ImageView)findViewById(R.id.iv_back);
		ivbackoriginal = (ImageView)findViewById(R.id.iv_back_original);
		
		mAdView = (AdView)findViewById(R.id.adView);
		
		// No day header or back icon shows on this screen, so all four views are hidden, including
		// ivback, whose listener is set below.
		relday.setVisibility(View.GONE);
		line_day.setVisibility(View.GONE);
		ivback.setVisibility(View.GONE);
		ivbackoriginal.setVisibility(View.GONE);
		
		arrlistexercise = getResources().getStringArray(R.array.Exercise_name);
		
		relbottom = (RelativeLayout)findViewById(R.id.relbottom);
		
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
		
		list_exercise.setAdapter(new CAExerciseExercise(ExerciseGroupExerciseActivity.this, R.layout.row_activity_exercise, arrlistexercise, arrexerimage));
		
		ivback.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
            	ExerciseGroupActivity.group.back();
            }
        });
		
	}
	
	/**
	 * Requires mInterstitialAd to be assigned, which onResume does first. The listener's
	 * onAdLoaded is empty, so a loaded ad simply stays in the field.
	 */
	public void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// A fresh ad object is made on each resume, and its unit id must be set before
		// loadInterstitial calls loadAd.
		mInterstitialAd = new InterstitialAd(ExerciseGroupExerciseActivity.this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			loadInterstitial();
		} else{
			loadInterstitial();
		}
	}
}
