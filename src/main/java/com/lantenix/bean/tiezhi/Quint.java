/*
 * Quintic easing curves, built the same way as the quartic ones but with fifth powers; a totaltime
 * of zero gives infinite or NaN doubles, not an exception.
 */
package com.lantenix.bean.tiezhi;

public class Quint implements Easing {

	@Override
	public double easeIn(double time, double begin, double change,double totaltime) {
		return change * (time /= totaltime) * time * time * time * time + begin;
	}

	@Override
	public double easeInOut(double time, double begin, double change,double totaltime) {
		if ((time /= totaltime / 2) < 1)
			return change / 2 * time * time * time * time * time + begin;
		// Second half: time is shifted back by 2, so at time=totaltime it becomes 0 and the result
		// is exactly begin+change.
		return change / 2 * ((time -= 2) * time * time * time * time + 2)+ begin;
	}

	@Override
	public double easeOut(double time, double begin, double change,double totaltime) {
		return change * ((time = time / totaltime - 1) * time * time * time
				* time + 1) + begin;
	}

}
