/*
 * Shows preset words grouped by type for the comment editor. initData fetches the word types, and
 * makeWordType builds one radio button per type in the bottom bar and checks the first.
 * initListData fetches one type's words, caches them in tabMap and refills the words list that
 * WordAdapter shows. Tapping a word appends its content to the host activity's editText.
 */
package com.lantenix.fragment.main.releasecomment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.WordAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.main.Word;
import com.lantenix.model.main.WordType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.AddFriendRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class WordFragment extends BaseFragment {

	private View view;
	ListView list;
	/**
	 * words is the list given to WordAdapter; each load refills this same instance in place.
	 */
	ArrayList<Word> words = null;
	/**
	 * 预留列表的hashmap存数据
	 */
	HashMap<String, ArrayList<Word>> tabMap = null;
	
	HashMap<Boolean, CompoundButton> selectMap = null;
	
	/**
	 * typeList holds the types in bottom-bar order, and each button's id is an index into it.
	 */
	ArrayList<WordType> typeList = null;
	WordAdapter adapter;
	private RadioGroup bottom_layout;
	private LayoutInflater mLayoutInflater;
	ProgressBar progressBar;
	
	final void initListData(final String type){
		NetRequest request = null;
		request=AddFriendRequest.getInstance().getWords(type,"1","5",
				new JsonResponseListener() {
					
					@Override
					public void didSuccess(String apiName, JSONObject data) {
						ArrayList<Word> parseArray = (ArrayList<Word>) JSON.parseArray(data
								.getString("data"), Word.class);
						// The parsed list is cached as it is, while words gets a copy of its
						// elements, so clearing words later does not empty the cache.
						tabMap.put(type, parseArray);
						// 设置其可见性
						progressBar.setVisibility(View.GONE);
						list.setVisibility(View.VISIBLE);
						// Clearing and refilling, rather than assigning a new list, keeps the
						// instance the adapter was built with.
						words.clear();
						words.addAll(parseArray);
						adapter.notifyDataSetChanged();
					}
					
					@Override
					public void didFail(String string, String error) {
						ToastUtils.show(error);
					}
				},(BaseActivity)getActivity());
		
		RequestManager.getInstance().addRequest(request);	
		
	}
	
	/**
	 * 从下面服务器取得，设置数据
	 */
	final void makeWordType(){
		// 填充数据
		if (!typeList.isEmpty()) {
			// With an empty typeList no buttons are built and nothing is selected.
			RadioButton radioButton = null;
			WordType wordType = null;
			// Each button's id is its index in typeList, and WordTypeCheckedListener maps back
			// with typeList.get(id). IDs match only while typeList holds exactly the entries the
			// buttons were built from.
			for (int i = 0,len = typeList.size(); i < len; i++) {
				wordType = typeList.get(i);
				radioButton = (RadioButton) mLayoutInflater.inflate(R.layout.layout_word_type_radio, null);
				radioButton.setText(wordType.getName());
				bottom_layout.addView(radioButton);
				radioButton.setId(i);
				radioButton.setTag(wordType);
				radioButton.setOnCheckedChangeListener(new WordTypeCheckedListener(this));
				//默认第一个选中
				if (i == 0) {
					// The listener is set just before, so checking the first button fires its
					// WordTypeCheckedListener.
					radioButton.setChecked(true);
				}
			}
		}
	}
	
	/**
	 * 下面选项栏目，目前选用动态创建方式
	 */
	public void initData() {
		NetRequest request = null;
		request=AddFriendRequest.getInstance().getWords("","","",
				new JsonResponseListener() {
					
					@Override
					public void didSuccess(String apiName, JSONObject data) {
						ArrayList<WordType> parseArray = (ArrayList<WordType>) JSON.parseArray(data
								.getString("data"), WordType.class);
						// typeList keeps its own references, so clearing the parsed list
						// afterwards leaves the types intact.
						typeList.addAll(parseArray);
						parseArray.clear();
						makeWordType();
					}
					
					@Override
					public void didFail(String string, String error) {
						ToastUtils.show(error);
					}
				},(BaseActivity)getActivity());
		
		RequestManager.getInstance().addRequest(request);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The collections and the inflater are created here because onCreate runs before
		// onCreateView, which starts initData, whose callbacks use them.
		tabMap = new HashMap<String, ArrayList<Word>>();
		typeList = new ArrayList<WordType>();
		words = new ArrayList<Word>();
		selectMap = new HashMap<Boolean, CompoundButton>();
		mLayoutInflater = LayoutInflater.from(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and initData runs only on that first inflation, so a recreated
		// view reuses the existing types and buttons.
		if (null == view) {
			view = inflater
					.inflate(R.layout.word_layout, container, false);
			list = (ListView) view.findViewById(R.id.list);
			bottom_layout = (RadioGroup) view.findViewById(R.id.bottom_layout);
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			adapter = new WordAdapter(getActivity(),words);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 拼接在文本框中
					 Word word = words.get(position);
					 ((BaseActivity)getActivity()).editText.append(word.getContent());
				}
				
			});
			initData();
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (null != parent)
			parent.removeView(view);
		return view;
	}
	

}
