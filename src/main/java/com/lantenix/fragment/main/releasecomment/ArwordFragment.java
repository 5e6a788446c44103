/*
 * Lets the user pick one of five reward amounts, 1 to 5, against a gold balance fetched from the
 * server, and writes the chosen amount to ReleaseCommentActivity.commentFlag. onCreate either
 * loads the balance or, with no current user, opens LoginActivity for result and loads it when
 * login returns result 1. RadioCheckListener on each check box keeps a single box selected through
 * selectMap and calls siteReword, which shows the remaining balance or rejects the choice.
 */
package com.lantenix.fragment.main.releasecomment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.main.ReleaseCommentActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.UserManager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AddFriendRequest;

import java.util.HashMap;
import java.util.Map;

public class ArwordFragment extends BaseFragment {

	private View view;

	/**
	 * Holds the currently selected box under the key true, so it holds at most one entry; an empty
	 * map means nothing is selected.
	 */
	Map<Boolean,CompoundButton> selectMap = new HashMap<Boolean,CompoundButton>();
	TextView num;
	ProgressBar progressbar;
	
	private CheckBox rewordOne,rewordTwo,rewordThree
	,rewordFour,rewordFive;
	
	/**
	 * allRewordNum is the balance parsed from "dsgold"; it stays 0 until the fetch succeeds, so
	 * every amount is rejected before then.
	 */
	int allRewordNum;
	
	private int getNum(int nowNum)
	{
		// For example, a balance of 3 with amount 2 gives 1, while amount 5 gives -2, which
		// becomes -1 and marks the choice as too large.
		int result = allRewordNum-nowNum;
		if (result < 0) {
			result = -1;
		}
		return result;
	}
	
	final void siteReword(int num,ReleaseCommentActivity releaseCommentActivity) {
		int result = getNum(num);
		if (result >= 0) {
			this.num.setText(result+"");
			releaseCommentActivity.commentFlag = num;
		}else {
			// Unchecking fires RadioCheckListener's unchecked branch, which restores the full
			// balance text; clearing the map then records that nothing is selected.
			selectMap.get(true).setChecked(false);
			selectMap.clear();
			ToastUtils.show("数量已经不够了！");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls and detached from any previous parent before
		// being returned, so the boxes and their listeners are created once.
		if (null == view) {
			view = inflater.inflate(R.layout.areword_layout, container, false);
			
			rewordOne = (CheckBox) view.findViewById(R.id.reword_one);
			rewordTwo = (CheckBox) view.findViewById(R.id.reword_two);
			rewordThree = (CheckBox) view.findViewById(R.id.reword_three);
			rewordFour = (CheckBox) view.findViewById(R.id.reword_four);
			rewordFive = (CheckBox) view.findViewById(R.id.reword_five);
			progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
			num = (TextView) view.findViewById(R.id.rm);
			
			
			rewordOne.setOnCheckedChangeListener(new RadioCheckListener(this));
			rewordTwo.setOnCheckedChangeListener(new RadioCheckListener(this));
			rewordThree.setOnCheckedChangeListener(new RadioCheckListener(this));
			rewordFour.setOnCheckedChangeListener(new RadioCheckListener(this));
			rewordFive.setOnCheckedChangeListener(new RadioCheckListener(this));
			
			
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (null != parent) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the login started in onCreate, and result code 1 from it triggers the
		// balance load.
		switch (requestCode) {
		case 0:
			switch (resultCode) {
			case 1:
				// 重新填充数据
				initData();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null == UserManager.getInstance().getCurrentUser()) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			intent.putExtra("type", "return");
			startActivityForResult(intent, 0);
		}else {
			initData();
		}
	}
	
	/**
	 * The balance is zeroed first, so a box that was checked fires the unchecked listener, which
	 * then shows 0 as the count.
	 */
	public void clear() {
		allRewordNum = 0;
		rewordOne.setChecked(false);
		rewordTwo.setChecked(false);
		rewordThree.setChecked(false);
		rewordFour.setChecked(false);
		rewordFive.setChecked(false);
		selectMap.clear();
	}
	
	public void initData() {
		NetRequest request = null;
		request = AddFriendRequest.getInstance().getGold(	
				new JsonResponseListener() {
					
					@Override
					public void didSuccess(String apiName, JSONObject data) {
						// The balance is the "dsgold" field of the JSON string under "data"; an
						// empty value leaves the progress bar showing, and a failed request
						// changes nothing.
						String gold = JSON.parseObject(data.getString("data")).getString("dsgold");
						if (!StringUtils.isEmpty(gold)) {
							num.setText(gold+"个");
							num.setVisibility(View.VISIBLE);
							progressbar.setVisibility(View.GONE);
							allRewordNum = Integer.parseInt(gold);
						}
						
					}
					
					@Override
					public void didFail(String string, String error) {
					}
				},(BaseActivity)getActivity());
		
		request.execute();
	}
	
}
