/*
 * Deferred task that calls update(null) on the given newest-posts fragment whenever it is run.
 */
package com.lantenix.activity.main;

import com.lantenix.fragment.find.FindNewFragment;

/**
 * Loads the newest posts once the home screen is up.
 */
class FindNewUpdateRunnable implements Runnable
{
	final MainActivity activity;
	final FindNewFragment fragment;

	FindNewUpdateRunnable(MainActivity mainActivity, FindNewFragment findNewFragment)
	{
		activity = mainActivity;
		fragment = findNewFragment;
	}

	@Override
	public void run()
	{
		fragment.update(null);
	}

}
