/*
 * Easing curves: each method gives the value at time out of totaltime, starting at begin and
 * moving by change.
 */
package com.lantenix.bean.tiezhi;

/**
 * An easing curve: the value at time (of totaltime) going from begin by change.
 */
public interface Easing {

	double easeIn(double time, double begin, double change, double totaltime);

	double easeInOut(double time, double begin, double change, double totaltime);

	double easeOut(double time, double begin, double change, double totaltime);
}
