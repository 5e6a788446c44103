/*
 * Lets the user enter a caption of up to 30 characters and returns it to the launching activity as
 * a result. The field starts with any "text" extra and is watched by a TextLimitWatcher set to 30.
 * Tapping the empty area or pressing back returns result code 1 with no data. The update button
 * returns code 0 with the text and the caller's "hashcode" extra.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.ccmt.img.lib.util.StringUtils;

/**
 * 添加文字Activity
 */
public class AddTextActivity extends Activity implements View.OnClickListener {

	private EditText contentEdit;
	private Button updateButton;
	private View emptyView;

	private void initViews() {

		contentEdit = (EditText) findViewById(R.id.content_txt);
		updateButton = (Button) findViewById(R.id.update_txt_btn);
		emptyView = findViewById(R.id.empty);
		String content = this.getIntent().getStringExtra("text");
		if (!StringUtils.isEmpty(content)) {
			contentEdit.append(content);
		}

		updateButton.setOnClickListener(this);
		emptyView.setOnClickListener(this);
		// The watcher limit matches the 30-character check in onClick.
		contentEdit.addTextChangedListener(new TextLimitWatcher(this, 30, contentEdit));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.empty) {
			setResult(1, null);
			this.finish();
		} else if (v.getId() == R.id.update_txt_btn) {
			String content = contentEdit.getText().toString();
			if (StringUtils.isEmpty(content)) {
				Toast.makeText(this, "请输入文字！", Toast.LENGTH_LONG).show();
			} else {

				// Text over 30 characters is not returned: the activity closes after the toast
				// without calling setResult.
				if (content.length() > 30) {
					Toast.makeText(this, "最多能输入30个文字！", Toast.LENGTH_LONG).show();
					this.finish();
					return;
				}

				Intent intent = new Intent();
				// Passed back unchanged from the launching intent, so the result carries the same
				// value the caller sent.
				String hashcode = this.getIntent().getStringExtra("hashcode");

				intent.putExtra("text", content);
				intent.putExtra("hashcode", hashcode);
				this.setResult(0, intent);
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_add_text);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(1, null);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
