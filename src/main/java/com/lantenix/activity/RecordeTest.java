/*
 * Test screen for recording and playing audio through the CacheManager singleton. Touches on the
 * record button go to RecordTouchListener, and a finished recording comes back through
 * onRecordFinish, which plays that file. Before each play the activity registers itself as the
 * listener, so progress and end-of-playback callbacks arrive here.
 */
package com.lantenix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.main.ReleaseCommentActivity;
import com.lantenix.util.Logger;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.RecordCallback;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RecordeTest  extends BaseActivity implements RecordCallback{
	
	private Button recordButton;
	/**
	 * Created along with the activity and attached to the record button in onCreate.
	 */
	private View.OnTouchListener touchListener = new RecordTouchListener(this);
	
	@OnClick({R.id.play, R.id.replay, R.id.pause })
	public void onClick(View v) {
		// The checks are separate ifs, but a view has one id, so at most one branch runs per
		// click.
		if (v.getId() == R.id.pause) {
			startActivity(new Intent(this,ReleaseCommentActivity.class));
		}
		if (v.getId() == R.id.replay) {
			CacheManager.getInstance().replay();
		}
		if (v.getId() == R.id.play) {
			CacheManager manager = CacheManager.getInstance();
			manager.setListener(this);
			// Plays a fixed file path rather than the latest recording.
			manager.play("/mnt/sdcard/lantenix/lantenix/amrdir/1395301901.amr");
		}
	}
	

	public void onRecordFinish(String amrName) {
		// Nothing is played when the name is empty.
		if(!StringUtils.isEmpty(amrName)){
			System.out.println("结束录音文件名："+amrName);
			CacheManager manager = CacheManager.getInstance();
			manager.setListener(this);
			manager.play(amrName);
		}
	}
	
	@Override
	public void onProgress(int total,int playback) {
		Logger.log("音频总时长：" + total);
		Logger.log("播放进度值：" + playback);
	}
	
	@Override
	public void onStateReset() {
		Logger.log("播放结束");
	}
	
	public void onVolumeChanged(int value) {
		System.out.println("分贝-----："+value);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.recordtest);
		recordButton = (Button) findViewById(R.id.record);
		recordButton.setOnTouchListener(touchListener);
	}
}
