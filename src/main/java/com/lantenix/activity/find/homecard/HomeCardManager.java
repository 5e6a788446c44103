/*
 * Lists the user's home cards under a banner. onCreate wires an adapter to the cards list and
 * requests the cards from HomeCardApi, with the result going to MyCardsCallback. The overridden
 * data-state hooks show the empty view, with type 0 after loading and type 2 on refresh. A click
 * listener is attached to the empty view.
 */
package com.lantenix.activity.find.homecard;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.homecard.CardAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.find.homecard.MyHomeCard;
import com.lantenix.net.api.HomeCardApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.CCSlidingPlayView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 回家卡管理
 */
public class HomeCardManager extends BaseActivity {

	@ViewInject(R.id.list_manager) ListView listView;
	@ViewInject(R.id.empty_view) CCEmptyView emptyView;
	@ViewInject(R.id.view_pager) CCSlidingPlayView slidingPlayView;
	/**
	 * This is the adapter's backing list, so loaded cards must be added to this instance.
	 */
	ArrayList<MyHomeCard> cards;
	CardAdapter cardAdapter;

	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		// After the base handling runs, the empty view is shown with type 0.
		emptyView.setType(0);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		// The refresh hook shows the empty view with type 2 instead.
		emptyView.setType(2);
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载回家卡列表
	 */
	public void loadCards() {
		HomeCardApi.getInstance().getMyCards(new MyCardsCallback(this), this).send();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_homecard_manager);
		navBar = super.setupNavBar();
		navBar.setTitleText("管理回家卡");
		navBar.setLogo(R.drawable.drop_back);
		cards = new ArrayList<MyHomeCard>();
		cardAdapter = new CardAdapter(HomeCardManager.this, cards);
		listView.setAdapter(cardAdapter);
		loadSlidingImages("homecard", slidingPlayView, false, 0);
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
		// Cards are requested only once, in onCreate, and never again on resume.
		loadCards();// 加载回家卡信息
	}
}
