/*
 * Keeps two parallel lists, the views and the ids of the activities that made them, and always
 * shows the last view; replaceView appends or truncates by id, and back pops the last entry.
 */
package com.syvezo;

import android.app.ActivityGroup;
import android.view.View;

import java.util.ArrayList;

/**
 * A tab's group of screens. It shows one view at a time and keeps the views before it.
 */
public class GroupActivity extends ActivityGroup {

	ArrayList<View> history = new ArrayList<View>();
	/** The id of the activity that made each view in history; null for the group's own view. */
	ArrayList<String> ids = new ArrayList<String>();

	/**
	 * Shows the view of the activity just started in this group. An activity started again under
	 * an id it already has takes back its place, and the views after it are dropped.
	 */
	public void replaceView(View v) {
		String id = getLocalActivityManager().getCurrentId();
		// Example: with ids [null, A, B], starting A again gives at = 1, so both lists are cut to
		// [null] and A is added back.
		int at = ids.indexOf(id);
		if (at < 0) {
			at = ids.size();
		}
		history.subList(at, history.size()).clear();
		ids.subList(at, ids.size()).clear();
		history.add(v);
		ids.add(id);
		setContentView(v);
	}

	/**
	 * Shows the view before the current one again.
	 */
	public void back() {
		// The first view is never removed, so back on a group's first screen does nothing.
		if (history.size() > 1) {
			history.remove(history.size() - 1);
			ids.remove(ids.size() - 1);
			setContentView(history.get(history.size() - 1));
		}
	}
}
