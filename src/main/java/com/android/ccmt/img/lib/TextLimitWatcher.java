/*
 * Text watcher for an EditText that trims the content back to maxLength after each change and
 * shows a toast stating the limit.
 */
package com.android.ccmt.img.lib;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps an input to at most maxLength characters, cutting what is typed beyond and saying so.
 */
public class TextLimitWatcher implements TextWatcher {
	private Context context;
	private int maxLength;
	private EditText editText;

	public TextLimitWatcher(Context context, int maxLength, EditText editText) {
		this.context = context;
		this.maxLength = maxLength;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: with maxLength 10 and 12 chars pasted, chars 10 and 11 are deleted and the
		// cursor moves to 10. Deleting inside afterTextChanged calls the watcher again, but that
		// second pass finds the text within the limit.
		if (s.length() > maxLength) {
			s.delete(maxLength, s.length());
			editText.setSelection(maxLength);
			Toast.makeText(context, "最多能输入" + maxLength + "个文字！", Toast.LENGTH_SHORT).show();
		}
	}
}
