/*
 * Reads and writes the package-visible fields of a WordFragment: selectMap, tabMap, typeList,
 * words, adapter, progressBar and list.
 */
package com.lantenix.fragment.main.releasecomment;

import android.view.View;
import android.widget.CompoundButton;

import com.allavio.bonesocial.activity.R;

/**
 * A checked tab loads or shows its phrases, and text colour marks which tab is selected.
 */
class WordTypeCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * The listener keeps no state of its own; every change goes into this fragment's fields.
	 */
	final WordFragment fragment;

	WordTypeCheckedListener(WordFragment wordFragment)
	{
		fragment = wordFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton rb, boolean isChecked)
	{
		if( isChecked  ){
			// Every checked button is stored under the same key true.
			fragment.selectMap.put(true, rb);
			//根据ID索引，得到类型
			boolean containsKey = fragment.tabMap.containsKey(fragment.typeList.get(rb.getId()).getKey());
			// The first visit to a type fetches it, with the list hidden behind the progress bar
			// until the callback runs. Later visits copy from tabMap without a request.
			if (!containsKey) {
				// 这个类型的数据从网络中加载，否则直接显示数据
				fragment.progressBar.setVisibility(View.VISIBLE);
				fragment.list.setVisibility(View.INVISIBLE);
				// rb.getId() is the typeList index assigned in makeWordType.
				fragment.initListData(fragment.typeList.get(rb.getId()).getKey());
			}else {
				fragment.words.clear();
				// The words list is refilled in place rather than replaced, and the adapter is
				// then told to redraw.
				fragment.words.addAll(fragment.tabMap.get(fragment.typeList.get(rb.getId()).getKey()));
				fragment.adapter.notifyDataSetChanged();
				fragment.progressBar.setVisibility(View.GONE);
				fragment.list.setVisibility(View.VISIBLE);
			}
			// The checked tab's colour is set in both branches, so it turns yellow even while its
			// data is still loading.
			rb.setTextColor(fragment.getResources().getColor(R.color.font_color_yellow));
		}else {
			// The RadioGroup sends the previously checked button an unchecked event, which greys
			// it.
			rb.setTextColor(fragment.getResources().getColor(android.R.color.darker_gray));
		}
			
	}

}
