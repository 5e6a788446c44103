/*
 * onCreate wires the tab group to onCheckedChanged and checks the word tab, which adds the first
 * fragment; each later switch detaches one tagged fragment and adds or attaches the other in
 * comment_content.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
		// check fires onCheckedChanged, so the word fragment is in place as soon as the screen is
		// created.
		tabs.check(R.id.comment_word);
	}

	/**
	 * 页签的页只挂上、摘下，不换掉：页里的请求回来时页还在
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		boolean word = checkedId == R.id.comment_word;
		FragmentManager fm = getSupportFragmentManager();
		// Runs queued transactions first so findFragmentByTag sees fragments from an earlier, not
		// yet executed commit; without it, a quick switch could add a second copy.
		fm.executePendingTransactions();
		FragmentTransaction ft = fm.beginTransaction();
		// The tags are "word" for WordFragment and "reword" for ArwordFragment; this looks up the
		// tab that was not chosen.
		Fragment other = fm.findFragmentByTag(word ? "reword" : "word");
		if (other != null) {
			ft.detach(other);
		}
		Fragment fragment = fm.findFragmentByTag(word ? "word" : "reword");
		if (fragment == null) {
			ft.add(R.id.comment_content, word ? new WordFragment() : new ArwordFragment(), word ? "word" : "reword");
		} else {
			ft.attach(fragment);
		}
		ft.commit();
	}
}
