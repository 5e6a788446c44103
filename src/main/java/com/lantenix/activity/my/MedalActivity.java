/*
 * Lists the medals of the pet passed in the "petInfo" intent extra, under a titled nav bar.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.db.model.DBPetEntity;

public class MedalActivity extends BaseActivity {

	private ListView medalList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_medal_list);
		setupTitleBar();
		bindViews();
		loadMedals();

	}

	private void bindViews() {
		medalList = (ListView) findViewById(R.id.topic_list);
	}

	private void setupTitleBar() {
		navBar = setupNavBar();
		navBar.setTitleText("勋章介绍");
		navBar.setLogo(R.drawable.drop_back);
	}

	private void loadMedals() {
		// Requires a DBPetEntity in the "petInfo" extra; bindViews must run first so that
		// medalList is set.
		DBPetEntity petInfo = (DBPetEntity) getIntent().getSerializableExtra("petInfo");
		MedalAdapter adapter = new MedalAdapter(this, petInfo.getMedalEntities());
		medalList.setAdapter(adapter);
	}
}
