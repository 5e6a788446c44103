/*
 * Lists pet breeds for the type in the pttype extra, next to a letter sidebar for jumping through
 * the list. A small text view is added straight to the window manager as an overlay that shows the
 * current letter. The sidebar listener and a delayed hide runnable, both given this activity,
 * drive that overlay through handler. The overlay must be removed in onDestroy, because views
 * added this way are not part of the activity's own layout.
 */
package com.lantenix.activity.my;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.BreedAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.my.BreedEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.widget.LetterListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: BreedActivity
 * @Description: 宠物品种的聚合显示
 */
public class BreedActivity extends BaseActivity {
	
	private WindowManager windowManager; 
	   
    ListView petList;  
    ArrayList<BreedEntity> breeds;
    
    Handler handler;  
    TextView hintView;  
    HideHintRunnable hideHintRunnable;  
    BreedAdapter breedAdapter;  

    int selectedIndex;  
    
    List<String> letters = null;  
    private void loadBreeds() {
    	// A missing extra gives a null pttype, which is passed on as is.
    	String pttype = this.getIntent().getStringExtra("pttype");
    	NetRequest request = ApiClient.getInstance().requestBreeds(pttype, new BreedLoadCallback(this), this);
    	RequestManager.getInstance().addRequest(request);
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses setContentView rather than setContentLayout, so this screen has no nav bar and
		// supplies its own back button.
		setContentView(R.layout.layout_breed_child);
		// 文本提示框(显示当前选中的字母)
		hintView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.list_popup_char_hint, null);
		// The overlay can take neither focus nor touches, so taps pass through to the list and
		// sidebar beneath it.
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(hintView, param);
		// Hidden until a letter is touched.
		hintView.setVisibility(View.INVISIBLE);

		handler = new Handler();
		hideHintRunnable = new HideHintRunnable(this);
		breeds = new ArrayList<BreedEntity>();
		letters = new ArrayList<String>();
		petList = (ListView) findViewById(R.id.pet_list);
		LetterListView letterListView = (LetterListView) findViewById(R.id.listview_letter);
		ImageView backBtn = (ImageView) findViewById(R.id.canle_btn);

		breedAdapter = new BreedAdapter(this, breeds);
		breedAdapter.setLetters(letters);
		petList.setAdapter(breedAdapter);

		letterListView.setOnTouchLetterChangeLister(new LetterChangeListener(
				this));
		petList.setOnItemClickListener(new BreedItemClickListener(this));
		backBtn.setOnClickListener(new BreedCancelClickListener(this));
		loadBreeds();
	}
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addView in onCreate; without it the window manager keeps the view after the
		// activity is gone.
		windowManager.removeView(hintView);
	}
}
