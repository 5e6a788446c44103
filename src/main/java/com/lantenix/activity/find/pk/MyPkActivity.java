/*
 * Lists the user's own poll entries and offers sign-up and sharing. loadData queues one request
 * whose MyPkListCallback gets the activity; pkList is the same list the adapter shows. Sign-up
 * needs a current pet. Sharing reads the applyStatus and pkType fields and uses the first list
 * entry. setVoteText colors a prefix black and the rest yellow.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.find.pk.MyPkAdapter;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.ShareManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.PkApi;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的pk 已经报名的pk参赛
 */
public class MyPkActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.list)
	ListView listView;
	@ViewInject(R.id.now_sign_up_layout)
	LinearLayout signUpLayout;
	@ViewInject(R.id.vote_raiders)
	TextView voteRaidersText;
	@ViewInject(R.id.txt)
	TextView infoText;
	@ViewInject(R.id.sign_up_btn)
	Button signUpButton;
	@ViewInject(R.id.go_lapiao)
	Button goLapiaoButton;

	MyPkAdapter adapter;
	ArrayList<MyPkListEntity> pkList;
	/**
	 * Sharing is enabled only while this equals "1"; any other value, including null, makes the
	 * share button do nothing.
	 */
	String applyStatus;
	String pkType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_my_pk);
		navBar = setupNavBar();
		navBar.setTitleText("我的PK");
		navBar.setLogo(R.drawable.drop_back);

		initAdapter();
		loadData();
		setListeners();
	}

	private void setListeners() {
		signUpButton.setOnClickListener(this);
		goLapiaoButton.setOnClickListener(this);
		listView.setOnItemClickListener(new MyPkItemClickListener(this));
	}

	/**
	 * The length of formatString is where the two colors split. For "Votes: 12" with the prefix
	 * "Votes: " (7 chars), characters 0–7 are black and 7–9 are yellow. The prefix must not be
	 * longer than voteNumbers, or setSpan throws.
	 */
	final void setVoteText(String voteNumbers, String formatString, String rankNumber) {
		SpannableStringBuilder builder = new SpannableStringBuilder(voteNumbers);
		// 后一段 字体为黄色(第formatString.length()位到结尾)
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_color_yellow)),
				formatString.length(), voteNumbers.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// 前一段 字体为黑色(第0位到第formatString.length()个)
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_color_black)), 0,
				formatString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		voteRaidersText.setText(builder);
	}

	private void initAdapter() {
		pkList = new ArrayList<MyPkListEntity>();
		adapter = new MyPkAdapter(this, pkList);
		listView.setAdapter(adapter);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		NetRequest request = PkApi.getInstance().getMyPkList(new MyPkListCallback(this), this);
		RequestManager.getInstance().addRequest(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sign_up_btn:
				// Without a current pet the sign-up screen is not opened; a message is shown
				// instead.
				if (UserManager.getInstance().getCurrentPet() == null) {
					ToastUtils.show("对不起！你还没有添加宠物哟！");
				} else {
					startActivity(new Intent(this, IWantSignupActivity.class));
				}
				break;
			case R.id.go_lapiao:
				if ("1".equals(applyStatus)) {
					// The share data all comes from pkList.get(0), so at least one entry must have
					// loaded before this runs.
					ShareManager.getInstance().share(this, pkList.get(0).getPpid(), pkType, pkList.get(0).getAvatar(),
							pkList.get(0).getTitle(), "", pkList.get(0).getDisname());
				}
				break;
			default:
				break;
		}
	}
}
