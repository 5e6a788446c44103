/*
 * Lists the time-line entries passed in the "timeList" extra and lets the user pick one through
 * TimeLineItemClickListener. onCreate sets up the views, then the data, then the listeners,
 * because the later two steps use timeListView. The cancel button closes this screen and sends
 * filterByDate("-1", "-1", tag) to the pet home page, which shows its time selector again without
 * reloading.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.TimeLineAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.ActivityManager;
import com.lantenix.model.my.PetHomeTimeLine;

import java.util.ArrayList;

/**
 * 按时间过滤界面
 */
public class PetHomeTimeLineActivity extends BaseActivity implements View.OnClickListener{
	
	private ListView timeListView;
	
	private TimeLineAdapter timeLineAdapter;
	
	ArrayList<PetHomeTimeLine> timeLines;
	
	/**
	 * 初始化UI
	 */
	private void initViews(){
		ImageView cancle = (ImageView) findViewById(R.id.cancle);
		timeListView = (ListView) findViewById(R.id.list);
		cancle.setOnClickListener(this);
	}
	
	/**
	 * 加载数据
	 */
	private void loadTimeLines(){
		// A missing extra gives an empty list. Each element is cast to PetHomeTimeLine, so any
		// other type throws ClassCastException.
		Object[] array = (Object[]) getIntent().getSerializableExtra("timeList");
		timeLines = new ArrayList<PetHomeTimeLine>();
		if(null!=array){
			for(int i=0;i<array.length;i++){
				PetHomeTimeLine timeLine = (PetHomeTimeLine) array[i];
				timeLines.add(timeLine);
			}
		}
		timeLineAdapter = new TimeLineAdapter(this, timeLines);
		timeListView.setAdapter(timeLineAdapter);
	}
	
	/**
	 * 监听事件
	 */
	private void setListeners(){
		timeListView.setOnItemClickListener(new TimeLineItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle:
			this.finish();
			// If no pet home page is registered, the screen simply closes. The "record" extra
			// carries the fragment tag that filterByDate uses to choose between records and
			// stories.
			PetHomePageActivity consActivity = (PetHomePageActivity) ActivityManager.getInstance().getActivity(PetHomePageActivity.class);
			if(consActivity!=null){
				consActivity.filterByDate("-1","-1",getIntent().getStringExtra("record"));
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pethome_timeline);
		initViews();
		loadTimeLines();
		setListeners();
	}
}
