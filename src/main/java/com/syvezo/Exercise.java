/*
 * Plain holder for one exercise row: a day number, a completion id, exercise and pose strings, and
 * a completion value, each exposed through a getter and setter.
 */
package com.syvezo;

public class Exercise {

	int Day, complete_id, complete;
	
	String exercise, exercise_pose;
	
	public Exercise(int day, int complete_id,String exercise, String exercise_pose, int complete) {
		Day = day;
		this.complete_id = complete_id;
		this.exercise = exercise;
		this.exercise_pose = exercise_pose;
		this.complete = complete;
	}
	
	/**
	 * Leaves exercise and exercise_pose null and complete at 0, so only day and completion id
	 * carry values after this constructor.
	 */
	public Exercise(int day, int complete_id) {
		Day = day;
		this.complete_id = complete_id;
	}

	public int getDay() {
		return Day;
	}

	public void setDay(int day) {
		Day = day;
	}

	public int getComplete_id() {
		return complete_id;
	}

	public void setComplete_id(int complete_id) {
		this.complete_id = complete_id;
	}

	public String getExercise() {
		return exercise;
	}

	public void setExercise(String exercise) {
		this.exercise = exercise;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public String getExercise_pose() {
		return exercise_pose;
	}

	public void setExercise_pose(String exercise_pose) {
		this.exercise_pose = exercise_pose;
	}

	
	
}
