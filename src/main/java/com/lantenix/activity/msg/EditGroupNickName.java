/*
 * Lets the user edit a group name and sends it over IMConnection as a group_change message, with
 * the group_id taken from the launching intent, then closes. The right title-bar button that sends
 * is hidden at start and shown by the text watcher only once the text is long enough.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.im.IMConnection;
import com.lantenix.view.widget.EditText;

import java.util.HashMap;

public class EditGroupNickName extends BaseActivity {
	@Bind(R.id.edt_nickname)
	EditText edt_nickname;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this,R.layout.activity_edit_nick_name);
		setTabTitleTxt("修改昵称");
		getBtn_right().setVisibility(View.GONE);
		edt_nickname.addTextChangedListener(new textWatcher());
		getBtn_right().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HashMap<String, String> params=new HashMap<String, String>();
				params.put("group_id", getIntent().getStringExtra("group_id"));
				params.put("group_name",edt_nickname.getText().toString());
				IMConnection.getInstance().send("group_change", params);
				finish();
			}
		});
		showKeyWordAfterActivityInit(edt_nickname);
	}
	class textWatcher implements TextWatcher{

		public  textWatcher() {
			charMaxNum=100;
			charMinNum=2;
		}
		private CharSequence temp;//监听前的文本   
		private int editStart;//光标开始位置   
		private int editEnd;//光标结束位置   
		private final int charMaxNum,charMinNum;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			 temp = s;  
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = edt_nickname.getSelectionStart();  
		 	editEnd = edt_nickname.getSelectionEnd();  
		 	// temp holds the CharSequence last passed to beforeTextChanged, and its length must
		 	// exceed charMinNum: with a minimum of 2, three characters show the send button, two
		 	// or fewer hide it.
		 	if(temp.length()>charMinNum){
		 		getBtn_right().setVisibility(View.VISIBLE);
		 	}else{
		 		getBtn_right().setVisibility(View.GONE);
		 	}
		}
		
	}

}
