/*
 * Adds the Days, Exercises and Info tabs in that order, so their indices are 0, 1 and 2. addTab
 * uses the label text as both the tab's tag and its indicator, and gives each tab an Intent for
 * its activity.
 */
package com.syvezo;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The start: three tabs, each running its screen or its group of screens.
 */
public class MainActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab(R.string.tab_days, LevelSelectionActivity.class);
		addTab(R.string.tab_exercises, ExerciseGroupActivity.class);
		addTab(R.string.tab_info, InfoActivity.class);
	}

	private void addTab(int label, Class<?> screen) {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(getString(label)).setIndicator(getString(label))
				.setContent(new Intent(this, screen)));
	}
}
