package com.lantenix.fragment.expression;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

/**
 * 默认表情页: a grid of the smiley texts; a tap puts the smiley into the bound edit text at its
 * cursor.
 */
public class DefaultExpressionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	EditText editText;
	private GridView grid;
	private String[] smileys;

	public void bindEdtText(EditText editText) {
		this.editText = editText;
	}

	int smileyTexts() {
		return R.array.default_smiley_texts;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (grid == null) {
			smileys = getResources().getStringArray(smileyTexts());
			grid = new GridView(getActivity());
			grid.setNumColumns(7);
			grid.setGravity(Gravity.CENTER);
			grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, smileys));
			grid.setOnItemClickListener(this);
		}
		ViewGroup parent = (ViewGroup) grid.getParent();
		if (parent != null) {
			parent.removeView(grid);
		}
		return grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (editText == null) {
			return;
		}
		int start = Math.max(editText.getSelectionStart(), 0);
		editText.getText().insert(start, smileys[position]);
	}
}
