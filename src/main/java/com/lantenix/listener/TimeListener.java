/*
 * One-method callback that receives the chosen date as one string, in the form yyyy-MM-dd when it
 * comes from BirthdayDateListener.
 */
package com.lantenix.listener;

/**
 * Told the date chosen for a record.
 */
public interface TimeListener {

	void onTimeChanged(String time);
}
