/*
 * The default smiley page: a 7-column grid of the smiley texts from a string array, each cell
 * drawn through ContentParseUtil.parseEmoji so it shows the picture a sent message would. Tapping
 * a cell inserts that smiley's text into the EditText given by bindEdtText, at its cursor.
 * Subclasses change only the array, through smileyTexts.
 */
package com.lantenix.fragment.expression;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.util.ContentParseUtil;

/**
 * 默认表情页: a grid of the smileys, each cell showing its picture as a sent message shows it; a tap
 * puts the smiley's text into the bound edit text at its cursor.
 */
public class DefaultExpressionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	EditText editText;
	private GridView grid;
	private String[] smileys;

	public void bindEdtText(EditText editText) {
		this.editText = editText;
	}

	/**
	 * The string array resource holding the smiley texts; subclasses override this to show a
	 * different set.
	 */
	int smileyTexts() {
		return R.array.default_smiley_texts;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The grid is built once and reused when the view is created again, so the adapter and
		// click listener stay the same.
		if (grid == null) {
			smileys = getResources().getStringArray(smileyTexts());
			grid = new GridView(getActivity());
			grid.setNumColumns(7);
			grid.setGravity(Gravity.CENTER);
			grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, smileys) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView cell = (TextView) super.getView(position, convertView, parent);
					cell.setText(ContentParseUtil.getIntence(getContext()).parseEmoji(new SpannableStringBuilder(smileys[position])));
					return cell;
				}
			});
			grid.setOnItemClickListener(this);
		}
		// A view can belong to only one parent, so the reused grid is detached from its old
		// container before being returned.
		ViewGroup parent = (ViewGroup) grid.getParent();
		if (parent != null) {
			parent.removeView(grid);
		}
		return grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored until bindEdtText has been called.
		if (editText == null) {
			return;
		}
		// getSelectionStart is -1 when there is no cursor, so the insert then goes at position 0.
		int start = Math.max(editText.getSelectionStart(), 0);
		editText.getText().insert(start, smileys[position]);
	}
}
