/*
 * Sets the static group before starting the exercise list, whose rows reach the group through it,
 * then shows the list's window view as the first entry of the history.
 */
package com.syvezo;

import android.content.Intent;
import android.os.Bundle;

/**
 * The Exercises tab: the list of every exercise, then the poses picked from it.
 */
public class ExerciseGroupActivity extends GroupActivity {

	public static ExerciseGroupActivity group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		replaceView(getLocalActivityManager().startActivity("ExerciseGroupExerciseActivity",
				new Intent(this, ExerciseGroupExerciseActivity.class)).getDecorView());
	}
}
