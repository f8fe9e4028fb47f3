/*
 * Builds the chosen day's list: it reads the day number from LevelSelectionActivity.dayno for the
 * header, pairs each exercise name with the pose entry at the same index, and shows the names. A
 * tapped row starts DayGroupExercisePoseActivity with that exercise's pose value as the
 * "Exercise_pose" extra. That start happens inside LevelSelectionActivity.group rather than a
 * group of its own, and the back image pops that group's history, so this activity expects to run
 * inside that group.
 */
package com.syvezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * The exercises of the day picked in LevelSelectionActivity, under the activity_exercise layout's
 * day header. Every day lists the exercises of R.array.Exercise_name.
 */
public class DayGroupExerciseActivity extends Activity{

	ListView list_exercise;
	ArrayList<Exercise> arrexercise;
	TextView tvdayno;
	RelativeLayout relbottom;
	ImageView ivback;

	AdView mAdView;
	SharedPreferences sharedPref;
	/**
	 * Same file and key as LevelSelectionActivity uses, so one stored flag hides both banners; a
	 * missing key reads as not purchased.
	 */
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_PURCHASED = "purchased";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise);

		tvdayno = (TextView)findViewById(R.id.tv_day_no);
		list_exercise = (ListView)findViewById(R.id.list_exercise);
		ivback = (ImageView)findViewById(R.id.iv_back);
		relbottom = (RelativeLayout)findViewById(R.id.relbottom);
		mAdView = (AdView)findViewById(R.id.adView);

		tvdayno.setText(getString(R.string.day_no, LevelSelectionActivity.dayno));

		String arrname[] = getResources().getStringArray(R.array.Exercise_name);
		String arrpose[] = getResources().getStringArray(R.array.Exercise_pose);
		arrexercise = new ArrayList<Exercise>();
		// arrpose is read at each name's index, so Exercise_pose needs at least as many entries as
		// Exercise_name, or this loop throws.
		for (int i = 0; i < arrname.length; i++) {
			arrexercise.add(new Exercise(LevelSelectionActivity.dayno, i, arrname[i], arrpose[i], 0));
		}
		// The adapter shows the same names array, so a row's position is also its index in
		// arrexercise, as the click handler assumes.
		list_exercise.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrname));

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

		list_exercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The fixed id lets the group's replaceView put a newly picked exercise's poses in
				// place of the earlier ones instead of stacking them.
				final View poseview = LevelSelectionActivity.group.getLocalActivityManager()
						.startActivity("DayGroupExercisePoseActivity",
								new Intent(DayGroupExerciseActivity.this, DayGroupExercisePoseActivity.class)
										.putExtra("Exercise_pose", arrexercise.get(position).getExercise_pose())
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				LevelSelectionActivity.group.replaceView(poseview);
			}
		});

		ivback.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				LevelSelectionActivity.group.back();
			}
		});
	}
}
