/*
 * Shows the tags under one group in a grid and lets the user toggle them, keeping the choice in
 * step with whichever screen opened it. The FROMACTIVITY extra picks the mode. In release mode the
 * selection lives in selectedTags, seeded from a JSON extra. In fenlei mode it lives in the cached
 * FindFenleiFragment, which is updated directly. loadTags fetches the group named by the tag_id
 * extra, markSelectedTags ticks loaded entries already chosen, and onItemClick flips one entry and
 * then syncs the active mode.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.TagAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.find.FindFenleiFragment;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.TagEntity;
import com.lantenix.model.find.FindTagGroup;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AddFriendRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AddTagActivity extends BaseActivity implements OnItemClickListener {
	
	ArrayList<TagEntity> tags;
	
	@ViewInject(R.id.gridView)
	GridView tagGrid;
	BaseAdapter adapter;
	
	String fromActivity;
	
	ImageView confirmButton;
	
	/**
	 * Null until markSelectedTags runs in release mode; while it is null, updateSelectedTags
	 * ignores every change.
	 */
	List<TagEntity> selectedTags;
	
	/**
	 * update selected selectedTags
	 * @param tagEntity
	 */
	private void updateSelectedTags(TagEntity tagEntity,int model)
	{
		System.out.println("----------:"+model);
		if( selectedTags!=null )
		{
			// Mode 0 removes the first entry with the same tag id. Breaking right after the remove
			// stops the for-each loop from continuing over the changed list.
			if( model == 0 )
			{
				for(TagEntity tag:selectedTags)
				{
					if( tagEntity.getTag_id().equals(tag.getTag_id()))
					{
						selectedTags.remove(tag);
						break;
					}
				}
			}
			else
			{
				// Any other mode appends without checking for an existing copy, so adding the same
				// tag twice leaves two entries.
				selectedTags.add(tagEntity);
			}
		}
	}
	
	/**
	 * mark selected tag
	 * @param entityList
	 */
	public void markSelectedTags(ArrayList<TagEntity> entityList)
	{
		if( "FROM_RELASE_ACTIVITY".equals(fromActivity) )
		{
			String json = getIntent().getStringExtra("entitys");
			if( !StringUtils.isEmpty(json) )
			{
				// The extra holds a JSON array of tags; a parse that yields null is replaced by an
				// empty list.
				selectedTags = JSON.parseArray(json, TagEntity.class);
				if( selectedTags == null ) selectedTags = new ArrayList<TagEntity>();
			}
			else
			{
				selectedTags = new ArrayList<TagEntity>();
			}
			// With nothing preselected there is nothing to mark.
			if( selectedTags==null || selectedTags.isEmpty() ) return;
			// Marks by matching ids: chosen ids 3 and 7 against loaded tags 3, 5 and 7 set
			// isSelected on 3 and 7 only. A match only ever sets the flag and never clears it.
			for(TagEntity entity:entityList)
			{
				for(TagEntity tag:selectedTags)
				{
					if( tag.getTag_id().equals(entity.getTag_id()))
					{
						entity.setIsSelected(true);
					}
				}
			}
		}
		else if( "FROM_FIND_FENLEI_ACTIVITY".equals(fromActivity))
		{
			// Fenlei mode reads the chosen tags from the cached fragment's data; if that fragment
			// is not cached, nothing is marked.
			FindFenleiFragment fragment = (FindFenleiFragment) FragmentCache.getInstance().getFragment(FindFenleiFragment.class);
			if( fragment!=null )
			{
				for(FindTagGroup group:fragment.mDatas)
				{
					for(TagEntity entity:entityList)
					{
						if( group.getTag_id().equals(entity.getTag_id()))
						{
							entity.setIsSelected(true);
						}
					}
				}
			}
		}
	}
	public void loadTags(String tag_id)
	{
		NetRequest request = AddFriendRequest.getInstance().requestTags(tag_id, null, new TagLoadCallback(this), this);
		// The request is queued with the request manager rather than executed directly.
		RequestManager.getInstance().addRequest(request);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_add_tag);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		Intent intent = getIntent();
		fromActivity = intent.getStringExtra("FROMACTIVITY");
		tags = new ArrayList<TagEntity>();
		adapter = new TagAdapter(this, tags);
		tagGrid.setAdapter(adapter);
		tagGrid.setOnItemClickListener(this);
		String tag_id = intent.getStringExtra("tag_id");
		String tag_name = intent.getStringExtra("tag_name");
		loadTags(tag_id);
		// The title is the tag_name extra.
		this.navBar.setTitleText(tag_name);
		confirmButton = addRightImageButton(R.drawable.drop_btn_ok);
		confirmButton.setOnClickListener(new TagConfirmClickListener(this));
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TagEntity entity = tags.get(position);
		entity.setIsSelected(!entity.getIsSelected());
		// toggle the check mark in place; refresh the whole grid when it is not found
		ImageView selItemImage = (ImageView)view.findViewWithTag("sel_item"+position);
		if( selItemImage != null )
		{
			if( entity.getIsSelected() )
			{
				selItemImage.setVisibility(View.VISIBLE);
			}
			else
			{
				selItemImage.setVisibility(View.GONE);
			}
		}
		else
		{
			adapter.notifyDataSetChanged();
		}
		// The entity's new state picks the mode: selected adds (1), cleared removes (0).
		if( "FROM_RELASE_ACTIVITY".equals(fromActivity))
		{
			if( entity.getIsSelected() )
		        updateSelectedTags(entity,1);
			else
				updateSelectedTags(entity,0);
		}
		else if( "FROM_FIND_FENLEI_ACTIVITY".equals(fromActivity))
		{
			FindFenleiFragment fragment = (FindFenleiFragment) FragmentCache.getInstance().getFragment(FindFenleiFragment.class);
			if( fragment!=null )
			{
				// Fenlei mode passes only the id; the fragment's method decides whether that means
				// add or remove.
				fragment.removeOrAddByTagId(entity.getTag_id());
			}
		}
	}
}
