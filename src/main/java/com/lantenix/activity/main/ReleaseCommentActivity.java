package com.lantenix.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lantenix.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.main.releasecomment.ArwordFragment;
import com.lantenix.fragment.main.releasecomment.WordFragment;

/**
 * 发评论：输入框下面两个页签，常用语（WordFragment，点一句加进输入框）和打赏（ArwordFragment，选中的数量记在 commentFlag）
 */
public class ReleaseCommentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * 打赏的数量，0 为不打赏
	 */
	public int commentFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_release_comment);
		editText = (EditText) findViewById(R.id.comment_edit);
		RadioGroup tabs = (RadioGroup) findViewById(R.id.comment_tabs);
		tabs.setOnCheckedChangeListener(this);
		tabs.check(R.id.comment_word);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Fragment fragment = checkedId == R.id.comment_word ? new WordFragment() : new ArwordFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.comment_content, fragment).commit();
	}
}
