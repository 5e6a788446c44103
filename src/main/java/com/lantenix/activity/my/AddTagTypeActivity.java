/*
 * Shows the top-level tag types in a grid, loaded by a tag request with no tag id. Item taps go to
 * a listener given this activity. When a screen it started with request code 0 returns RESULT_OK,
 * this activity passes that result Intent straight back to its own caller and closes. The picked
 * result therefore travels up two levels unchanged.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.TagTypeAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.TagEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.view.CCGridView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class AddTagTypeActivity extends BaseActivity {
	@ViewInject(R.id.gridView)
	CCGridView tagGrid;
	BaseAdapter adapter;
	ArrayList<TagEntity> tags;
	
	/**
	 * The default is overwritten from the FROMACTIVITY extra whenever an Intent is present, and
	 * that extra reads as null if it is absent.
	 */
	String fromActivity= "FROM_RELASE_ACTIVITY";
	
	public void loadTagTypes()
	{
		NetRequest request = AddFriendRequest.getInstance().requestTags(null, null, new TagTypeLoadCallback(this), this);
		RequestManager.getInstance().addRequest(request);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if( resultCode ==  RESULT_OK )
			{
				String str = data.getStringExtra("json");
				System.out.println("str:"+str);
				// The child's data Intent is reused as-is for this activity's own result.
				setResult(RESULT_OK,data);
				finish();
			}
			break;
		default:
			break;
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_add_tag_type);
		navBar = setupNavBar();
		navBar.setTitleText("添加标签");
		navBar.setLogo(R.drawable.drop_back);
		Intent intent = getIntent();
		if( intent != null )
		{
			fromActivity = intent.getStringExtra("FROMACTIVITY");
		}
		tags = new ArrayList<TagEntity>();
		adapter = new TagTypeAdapter(this, tags);
		tagGrid.setAdapter(adapter);
		tagGrid.setOnItemClickListener(new TagTypeItemClickListener(this));
		loadTagTypes();
	}

}
