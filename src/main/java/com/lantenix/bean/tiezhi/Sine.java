/*
 * Sinusoidal easing curves that map time/totaltime onto part of a sine or cosine wave, so each one
 * returns begin at time 0 and begin+change at time=totaltime.
 */
package com.lantenix.bean.tiezhi;

public class Sine implements Easing {

	@Override
	public double easeIn(double time, double begin, double change,double totaltime) {
		return -change * Math.cos(time / totaltime * (Math.PI / 2)) + change
				+ begin;
	}

	@Override
	public double easeInOut(double time, double begin, double change,double totaltime) {
		return -change / 2 * (Math.cos(Math.PI * time / totaltime) - 1)
				+ begin;
	}

	@Override
	public double easeOut(double time, double begin, double change,double totaltime) {
		return Math.sin(time / totaltime * (Math.PI / 2)) * change + begin;
	}

}
