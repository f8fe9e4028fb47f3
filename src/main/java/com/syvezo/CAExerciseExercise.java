/*
 * Binds each list position to a row showing arrname[position] and arrimage[position]. The names
 * alone set the row count through the superclass, so images must be at least as long as names. A
 * row's tap starts ExerciseGroupExercisePoseActivity inside the Exercises tab's group, with the
 * name as the "exercise_name" extra. It then passes that activity's window view to the group's
 * replaceView, which needs ExerciseGroupActivity.onCreate to have run first.
 */
package com.syvezo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The exercise list's rows: a name with its image. Tapping a row opens that exercise's poses in
 * ExerciseGroupActivity.group.
 */
public class CAExerciseExercise extends ArrayAdapter<String>{

	Context context;
	int resource;
	String arrname[];
	int arrimage[];

	public CAExerciseExercise(Context context, int resource, String[] names, int[] images) {
		super(context, resource, names);
		this.context = context;
		this.resource = resource;
		this.arrname = names;
		this.arrimage = images;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated; a recycled row is rebound, and its listener is set again
		// so that it captures the new position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resource, parent, false);
		}
		((TextView)convertView.findViewById(R.id.tv_exercise)).setText(arrname[position]);
		((ImageView)convertView.findViewById(R.id.iv_exercise)).setImageResource(arrimage[position]);

		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				final View view = ExerciseGroupActivity.group.getLocalActivityManager()
						.startActivity("ExerciseGroupExercisePoseActivity",
								new Intent(context, ExerciseGroupExercisePoseActivity.class)
										.putExtra("exercise_name", arrname[position])
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				ExerciseGroupActivity.group.replaceView(view);
			}
		});
		return convertView;
	}
}
