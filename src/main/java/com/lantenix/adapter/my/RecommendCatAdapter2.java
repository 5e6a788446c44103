/*
 * Adds selectedEntities, which refers to the same map object as selectedMap, because the field is
 * set after the superclass has built that map. Assigning a new map to selectedMap later would not
 * change this field.
 */
package com.lantenix.adapter.my;

import android.content.Context;

import com.lantenix.model.my.RecommendCatEntity;
import com.lantenix.model.my.RecommendEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The recommended pets by category, as RecommendCatAdapter shows them; the picked pets are read
 * here as selectedEntities, the same map as selectedMap.
 */
public class RecommendCatAdapter2 extends RecommendCatAdapter {

	public HashMap<String, RecommendEntity> selectedEntities = selectedMap;

	public RecommendCatAdapter2(ArrayList<RecommendCatEntity> categories, Context context) {
		super(categories, context);
	}
}
