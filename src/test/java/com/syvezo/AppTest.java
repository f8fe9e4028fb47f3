/*
 * Drives the real app under Robolectric: each test starts a fresh MainActivity, switches tab, then
 * reaches the shown screen of a tab's group through the static group fields and that group's
 * content view. Purchases are simulated by writing, before the start, the same shared-preference
 * flag the activities read. Banners load nothing, and an interstitial load only ever reports
 * failure.
 */
package com.syvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's jobs, each from its start: MainActivity and the groups of its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Each call builds a new MainActivity, whose group activities overwrite the static group
	 * fields, so later lookups reach the newest tabs; index 0 is Days, 1 is Exercises, 2 is Info.
	 */
	static MainActivity start(int tab) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.getTabHost().setCurrentTab(tab);
		return main;
	}

	/**
	 * commit writes at once, so a MainActivity started afterwards reads the flag as true; the file
	 * and key match the activities' constants.
	 */
	static void purchase() {
		RuntimeEnvironment.getApplication().getSharedPreferences("shared-pref-30day", Context.MODE_PRIVATE)
				.edit().putBoolean("purchased", true).commit();
	}

	/** A view of the screen that a tab's group shows now: it stands in its own window. */
	static View find(GroupActivity group, int id) {
		// Returns null when the shown screen has no view with that id, which the tests use to tell
		// the pose screen from a list.
		return ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0).findViewById(id);
	}

	static void tapExercise(int position) {
		ListView list = (ListView) find(ExerciseGroupActivity.group, R.id.list_exercise);
		// The row's own click listener, not the list's item listener, opens the poses, so a
		// freshly built row is clicked directly.
		list.getAdapter().getView(position, null, list).performClick();
	}

	static ListView days() {
		return (ListView) find(LevelSelectionActivity.group, R.id.list_exercise);
	}

	static void pickDay(int position) {
		// Passing a null view still reaches the list's item click listener with the position; the
		// id is passed equal to it.
		days().performItemClick(null, position, position);
	}

	static int visibility(GroupActivity group, int id) {
		return find(group, id).getVisibility();
	}

	@Test
	public void opensOnThreeTabsEachShowingItsFirstScreen() {
		MainActivity main = start(0);
		TabWidget tabs = main.getTabWidget();
		assertEquals(3, tabs.getTabCount());
		String labels = "";
		for (int i = 0; i < 3; i++) {
			labels += ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText() + " ";
		}
		// The labels come from the tab_days, tab_exercises and tab_info strings, each followed by
		// a space.
		assertEquals("Days Exercises Info ", labels);
		assertEquals(30, days().getCount());
		main.getTabHost().setCurrentTab(1);
		assertNotNull(find(ExerciseGroupActivity.group, R.id.list_exercise));
		main.getTabHost().setCurrentTab(2);
		// Info is a plain activity, not a GroupActivity, so it is checked through the tab host's
		// activity manager.
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof InfoActivity);
	}

	@Test
	public void infoShowsTheBannerUnlessPurchasedAndBackLeaves() {
		MainActivity main = start(2);
		assertEquals(View.VISIBLE, main.getTabHost().getCurrentView().findViewById(R.id.relbottom).getVisibility());
		Activity info = main.getLocalActivityManager().getCurrentActivity();
		// A full back key press, down then up, must finish the Info activity.
		info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(info.isFinishing());
		purchase();
		// Started again so that the new activities read the flag in onCreate.
		main = start(2);
		assertEquals(View.GONE, main.getTabHost().getCurrentView().findViewById(R.id.relbottom).getVisibility());
		assertEquals(View.GONE, main.getTabHost().getCurrentView().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void exercisesTabListsTheFifteenWithThumbnails() {
		// Cleared first, so the check below shows that opening the tab creates the interstitial.
		ExerciseGroupExerciseActivity.mInterstitialAd = null;
		start(1);
		ListView list = (ListView) find(ExerciseGroupActivity.group, R.id.list_exercise);
		assertEquals(15, list.getCount());
		// Row 13 must be "Sit Up" with the sit_ups drawable; getView with a null convertView
		// inflates a new row.
		View row = list.getAdapter().getView(13, null, list);
		assertEquals("Sit Up", ((TextView) row.findViewById(R.id.tv_exercise)).getText());
		assertEquals(R.drawable.sit_ups, shadowOf(((ImageView) row.findViewById(R.id.iv_exercise)).getDrawable()).getCreatedFromResId());
		assertNotNull(ExerciseGroupExerciseActivity.mInterstitialAd);
	}

	@Test
	public void tappingAnExerciseShowsItsPoses() {
		start(1);
		tapExercise(0);
		ViewPager pager = (ViewPager) find(ExerciseGroupActivity.group, R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, 1);
		assertEquals(R.drawable.bicycle_2, shadowOf(page.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void poseButtonsFollowThePage() {
		start(1);
		tapExercise(0);
		ExerciseGroupActivity group = ExerciseGroupActivity.group;
		ViewPager pager = (ViewPager) find(group, R.id.pager);
		// On the first page the previous button is invisible; on the last page the next button is
		// gone and btn_next is disabled.
		assertEquals(View.INVISIBLE, visibility(group, R.id.btn_prev_original));
		find(group, R.id.btn_next).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, visibility(group, R.id.btn_prev_original));
		assertEquals(View.VISIBLE, visibility(group, R.id.btn_next_original));
		find(group, R.id.btn_next).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.GONE, visibility(group, R.id.btn_next_original));
		assertEquals(false, find(group, R.id.btn_next).isEnabled());
		find(group, R.id.btn_prev).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, visibility(group, R.id.btn_next_original));
		find(group, R.id.btn_prev).performClick();
		// After going back to page 0, a smooth scroll to page 1 must leave btn_prev enabled again.
		pager.setCurrentItem(1, true); // where a swipe forward ends
		assertTrue(find(group, R.id.btn_prev).isEnabled());

		// a one-page exercise replaces the first, and both buttons stay hidden
		group.back();
		tapExercise(9);
		pager = (ViewPager) find(group, R.id.pager);
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(View.INVISIBLE, visibility(group, R.id.btn_prev_original));
		assertEquals(View.INVISIBLE, visibility(group, R.id.btn_next_original));
	}

	@Test
	public void backFromPosesReturnsToTheListOnlineAndOffline() {
		MainActivity main = start(1);
		tapExercise(0);
		find(ExerciseGroupActivity.group, R.id.iv_back).performClick();
		assertNotNull(find(ExerciseGroupActivity.group, R.id.pager));
		// Back with ads on leaves the poses showing until the main looper runs its posted tasks;
		// only then is the list shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(find(ExerciseGroupActivity.group, R.id.pager));
		assertNotNull(find(ExerciseGroupActivity.group, R.id.list_exercise));

		// With no active network, back must return to the list at once, with no looper run.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tapExercise(1);
		find(ExerciseGroupActivity.group, R.id.iv_back).performClick();
		assertNull(find(ExerciseGroupActivity.group, R.id.pager));
	}

	@Test
	public void purchasedHidesTheBannersAndGoesStraightBack() {
		purchase();
		start(1);
		assertEquals(View.GONE, visibility(ExerciseGroupActivity.group, R.id.relbottom));
		tapExercise(0);
		assertEquals(View.GONE, visibility(ExerciseGroupActivity.group, R.id.relbottom));
		find(ExerciseGroupActivity.group, R.id.iv_back).performClick();
		assertNull(find(ExerciseGroupActivity.group, R.id.pager));
		// A new MainActivity in the same test still sees the purchase, since the preferences
		// persist.
		start(0);
		assertEquals(View.GONE, visibility(LevelSelectionActivity.group, R.id.relbottom));
		pickDay(0);
		assertEquals(View.GONE, visibility(LevelSelectionActivity.group, R.id.relbottom));
	}

	@Test
	public void daysTabListsTheThirtyDays() {
		start(0);
		assertEquals(30, days().getCount());
		assertEquals("Day 1", days().getItemAtPosition(0));
		assertEquals("Day 30", days().getItemAtPosition(29));
		assertEquals(View.VISIBLE, visibility(LevelSelectionActivity.group, R.id.relbottom));
	}

	@Test
	public void pickingADayShowsItsExercisesAndBackShowsTheDays() {
		start(0);
		pickDay(2);
		LevelSelectionActivity group = LevelSelectionActivity.group;
		assertEquals("Day 3", ((TextView) find(group, R.id.tv_day_no)).getText());
		ListView list = (ListView) find(group, R.id.list_exercise);
		assertEquals(15, list.getCount());
		assertEquals("Bicycle", list.getItemAtPosition(0));
		assertEquals(View.VISIBLE, visibility(group, R.id.relbottom));
		find(group, R.id.iv_back).performClick();
		assertEquals(30, days().getCount());
	}

	@Test
	public void dayPosesShowAndBackShowsTheSameDay() {
		start(0);
		pickDay(2);
		LevelSelectionActivity group = LevelSelectionActivity.group;
		ListView list = (ListView) find(group, R.id.list_exercise);
		// Row 13 of the day's list opens Sit Up's three poses; page 2 must be sit_ups_3.
		list.performItemClick(null, 13, 13);
		ViewPager pager = (ViewPager) find(group, R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, 2);
		assertEquals(R.drawable.sit_ups_3, shadowOf(page.getDrawable()).getCreatedFromResId());
		find(group, R.id.btn_next).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(find(group, R.id.btn_prev).isEnabled());
		find(group, R.id.btn_prev).performClick();
		pager.setCurrentItem(1, true); // where a swipe forward ends
		assertTrue(find(group, R.id.btn_prev).isEnabled());

		find(group, R.id.iv_back).performClick();
		assertEquals("Day 3", ((TextView) find(group, R.id.tv_day_no)).getText());
		assertNull(find(group, R.id.pager));
		// the restarted day takes back its place: its back image shows the days, not the poses
		find(group, R.id.iv_back).performClick();
		assertEquals(30, days().getCount());
	}
}
