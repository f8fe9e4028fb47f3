/*
 * Builds the day list in code from the shared activity_exercise layout, sets the ad banner from
 * the purchase flag, and makes the list the group's first view. Picking a day stores its number in
 * dayno and only then starts DayGroupExerciseActivity, which reads that field.
 */
package com.syvezo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The Days tab: its own list of the 30 days, then the exercises of the day picked. The list reuses
 * the activity_exercise layout and hides that layout's day header.
 */
public class LevelSelectionActivity extends GroupActivity {

	public static LevelSelectionActivity group;

	/**
	 * The day picked last. DayGroupExerciseActivity reads it here, also when it is started again
	 * without extras.
	 */
	static int dayno;

	AdView mAdView;
	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_PURCHASED = "purchased";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;

		View layout = getLayoutInflater().inflate(R.layout.activity_exercise, null);
		layout.findViewById(R.id.rel_day).setVisibility(View.GONE);
		layout.findViewById(R.id.lineday).setVisibility(View.GONE);
		View relbottom = layout.findViewById(R.id.relbottom);
		mAdView = (AdView)layout.findViewById(R.id.adView);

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

		// There are always 30 rows; the label for index i is day_no formatted with i + 1, so row 0
		// reads as day 1.
		String arrday[] = new String[30];
		for (int i = 0; i < arrday.length; i++) {
			arrday[i] = getString(R.string.day_no, i + 1);
		}

		ListView list_day = (ListView)layout.findViewById(R.id.list_exercise);
		list_day.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrday));
		list_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before startActivity, because the started activity's onCreate runs inside
				// that call and reads dayno; position 2 gives day 3.
				dayno = position + 1;
				// Under the fixed id, picking a day again after going back makes replaceView drop
				// the old day's views rather than stack them.
				replaceView(getLocalActivityManager().startActivity("DayGroupActivity",
						new Intent(LevelSelectionActivity.this, DayGroupExerciseActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			}
		});
		// No activity has been started yet, so the current id is null and the list takes index 0
		// of the history, which back never removes.
		replaceView(layout);
	}
}
