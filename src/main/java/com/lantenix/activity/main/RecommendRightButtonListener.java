/*
 * Dispatches the right title button of RecommendFriendActivity by its currentType, which also
 * serves as an index into the fragments list.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.view.View;

import com.lantenix.activity.SearchAllPartnerActivity;
import com.lantenix.fragment.tuijian.RecommendContactFragment;
import com.lantenix.fragment.tuijian.RecommendSinaFragment;

/**
 * The right button searches partners on the star pet and nearby pages, and sends the invitations
 * chosen on the weibo and contacts pages.
 */
class RecommendRightButtonListener implements View.OnClickListener
{
	final RecommendFriendActivity activity;

	RecommendRightButtonListener(RecommendFriendActivity recommendFriendActivity)
	{
		activity = recommendFriendActivity;
	}

	@Override
	public void onClick(View v)
	{
		// Types 1 and 2 need the weibo and contacts fragments at those indexes; the casts throw if
		// that order changes.
		switch (activity.currentType) {
		case 1:
			((RecommendSinaFragment) activity.fragments.get(1)).btnOkOnClick();
			break;
		case 2:
			((RecommendContactFragment) activity.fragments.get(2)).btnOkOnClick();
			break;
		// Every other type opens the partner search.
		default:
			activity.startActivity(new Intent(activity, SearchAllPartnerActivity.class));
			break;
		}
	}

}
