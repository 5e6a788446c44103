/*
 * Lists breed names and shows a letter bar above a row whose key differs, ignoring case, from the
 * previous row's key. letters must be set before the first bind and match breeds index for index.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.my.BreedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Breeds with a letter header over the first breed of each key; letters holds one key per row.
 */
public class BreedAdapter extends BaseAdapter {

	ArrayList<BreedEntity> breeds;
	List<String> letters;
	LayoutInflater inflater;

	public BreedAdapter(Context context, ArrayList<BreedEntity> breeds) {
		this.breeds = breeds;
		this.inflater = LayoutInflater.from(context);
	}

	public void setLetters(List<String> letters) {
		this.letters = letters;
	}

	@Override
	public int getCount() {
		return breeds.size();
	}

	@Override
	public Object getItem(int position) {
		return breeds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_category_list_row, parent, false);
		}
		((TextView) convertView.findViewById(R.id.name_text_view)).setText(breeds.get(position).getPtname());
		// letters is null until setLetters is called. A letters list shorter than breeds throws
		// IndexOutOfBoundsException.
		String key = letters.get(position);
		View bar = convertView.findViewById(R.id.layout_bar);
		// Example: keys a, A, b give a bar "A" at row 0, no bar at row 1 because case is ignored,
		// and a bar "B" at row 2. Visibility is set both ways because rows are recycled.
		if (position == 0 || !key.equalsIgnoreCase(letters.get(position - 1))) {
			bar.setVisibility(View.VISIBLE);
			((TextView) convertView.findViewById(R.id.first_char_hint_text_view)).setText(key.toUpperCase());
		} else {
			bar.setVisibility(View.GONE);
		}
		return convertView;
	}
}
