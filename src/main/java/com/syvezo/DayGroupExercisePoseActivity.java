/*
 * Shows an exercise's poses one per page in a ViewPager, built from a comma-separated string
 * passed in the launching intent, with paired previous/next buttons and a banner ad for users who
 * have not purchased. onCreate binds the views, builds the pose list and adapter, and wires the
 * listeners. getItem is the one place that computes a target index and updates the enabled state
 * of both button pairs: button taps call it with -1 or +1, and onPageSelected calls it with 0.
 * onPageSelected then sets the visibility of the imbtnprevoriginal and imbtnnextoriginal pair for
 * the first, last or a middle page.
 */
package com.syvezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class DayGroupExercisePoseActivity extends Activity{
	
	String exercise_pose;
	ViewPager viewPager;
	PagerAdapter adap;
	List<String> arrexercise;
	ImageButton imbtnprev,imbtnnext;
	ImageButton imbtnprevoriginal,imbtnnextoriginal;
	ImageView ivback;
	RelativeLayout relbottom;
	
	AdView mAdView;
	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
    public static String SHARED_PREF_PURCHASED = "purchased";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_pose);

		viewPager = (ViewPager)findViewById(R.id.pager);
		
		imbtnprev = (ImageButton)findViewById(R.id.btn_prev);
		imbtnnext = (ImageButton)findViewById(R.id.btn_next);
		
		imbtnprevoriginal = (ImageButton)findViewById(R.id.btn_prev_original);
		imbtnnextoriginal = (ImageButton)findViewById(R.id.btn_next_original);
		
		ivback = (ImageView)findViewById(R.id.iv_back);
		
		relbottom = (RelativeLayout)findViewById(R.id.relbottom);
		
		mAdView = (AdView)findViewById(R.id.adView);
		
		// The pager starts on page 0 and no page event fires for it, so the previous controls
		// start disabled and imbtnprevoriginal starts hidden.
		imbtnprev.setEnabled(false);
		imbtnprevoriginal.setEnabled(false);
		imbtnprevoriginal.setVisibility(View.INVISIBLE);
		
		// The intent must carry extras with "Exercise_pose". The split trims spaces around commas,
		// so "crunch , plank,cobra" gives three entries. An empty string gives one empty entry,
		// which then takes the single-pose branch below.
		exercise_pose = getIntent().getExtras().getString("Exercise_pose");
		arrexercise = Arrays.asList(exercise_pose.split("\\s*,\\s*"));
		adap = new ViewPagerAdapter(DayGroupExercisePoseActivity.this, arrexercise);
		viewPager.setAdapter(adap);
		// A single pose has no next page.
		if (arrexercise.size() == 1) {
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		}
		
		// Uses the same preference file and key as the other activities, so one purchased flag
		// controls every banner; a missing key reads as false and shows the ad.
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
		
		// Restarts DayGroupExerciseActivity with CLEAR_TOP through the local activity manager of
		// LevelSelectionActivity.group, then swaps the returned decor view into that group.
		ivback.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final View view = LevelSelectionActivity.group.getLocalActivityManager()
                        .startActivity("DayGroupActivity",
                                new Intent(DayGroupExercisePoseActivity.this, DayGroupExerciseActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
                LevelSelectionActivity.group.replaceView(view);
                
            }
        });
		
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
                getItem(0); // for the page reached, by a tap or a swipe
                if (viewPager.getCurrentItem() == 0){
               	 imbtnprevoriginal.setVisibility(View.GONE);
               	 imbtnnextoriginal.setVisibility(View.VISIBLE);
               }else if(viewPager.getCurrentItem() == arrexercise.size()-1){
               	 imbtnprevoriginal.setVisibility(View.VISIBLE);
               	 imbtnnextoriginal.setVisibility(View.GONE);
               }else{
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
	 * Returns the current index plus i with no clamping. The disabled states keep -1 off page 0
	 * and +1 off the last page. Example with three poses on page 1: getItem(+1) gives 2, enables
	 * previous, and disables next because 2 equals size-1, all before setCurrentItem moves there.
	 */
	private int getItem(final int i) {
		Log.e("i", ""+(viewPager.getCurrentItem() + i));
		
		if (viewPager.getCurrentItem() + i == 0) {
           imbtnprev.setEnabled(false);
           imbtnprevoriginal.setEnabled(false);
       }else{
           	imbtnprev.setEnabled(true);
           	imbtnprevoriginal.setEnabled(true);
            imbtnprevoriginal.setImageResource(R.drawable.icn_prev);
       }
        
       if (viewPager.getCurrentItem() + i == arrexercise.size()-1){
            imbtnnext.setEnabled(false);
            imbtnnextoriginal.setEnabled(false);
       }else{
           imbtnnext.setEnabled(true);
   		   imbtnnextoriginal.setEnabled(true);
           imbtnnextoriginal.setImageResource(R.drawable.icn_next);
       }
        
        return viewPager.getCurrentItem() + i;
    }
	
	/**
	 * Leaving this screen goes only through ivback.
	 */
	@Override
    public void onBackPressed() {
        // the back key is ignored here
    }
	
}
