package com.syvezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The Days tab: its own list of the 30 days, then the exercises of the day picked.
 */
public class LevelSelectionActivity extends GroupActivity {

	public static LevelSelectionActivity group;

	/**
	 * The day picked last. DayGroupExerciseActivity reads it here, also when it is started again
	 * without extras.
	 */
	static int dayno;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;

		String arrday[] = new String[30];
		for (int i = 0; i < arrday.length; i++) {
			arrday[i] = getString(R.string.day_no, i + 1);
		}

		ListView list_day = new ListView(this);
		list_day.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrday));
		list_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dayno = position + 1;
				replaceView(getLocalActivityManager().startActivity("DayGroupActivity",
						new Intent(LevelSelectionActivity.this, DayGroupExerciseActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			}
		});
		replaceView(list_day);
	}
}
