/*
 * One-method callback that receives the picked date as a single string.
 */
package com.lantenix.interfase;

/**
 * Told the date chosen on the wheel date picker.
 */
public interface WheelViewDatePikerListener {

	void complate(String date);
}
