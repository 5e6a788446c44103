/*
 * Quartic easing curves: each method turns time into the fraction time/totaltime and adds change
 * times a fourth-power curve of it to begin.
 */
package com.lantenix.bean.tiezhi;

public class Quart implements Easing {

	@Override
	public double easeIn(double time, double begin, double change,double totaltime) {
		return change * (time /= totaltime) * time * time * time + begin;
	}

	@Override
	public double easeInOut(double time, double begin, double change,double totaltime) {
		// Splits at half of totaltime. For example, time=3 and totaltime=10 gives 0.6, which is
		// under 1, so the result is change/2*0.1296+begin.
		if ((time /= totaltime / 2) < 1)
			return change / 2 * time * time * time * time + begin;
		return -change / 2 * ((time -= 2) * time * time * time - 2) + begin;
	}

	@Override
	public double easeOut(double time, double begin, double change,double totaltime) {
		return -change * ((time = time / totaltime - 1) * time * time * time - 1)+ begin;
	}

}
