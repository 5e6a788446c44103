/*
 * Lists the current user's upload batches from the local database and tracks their uploads live
 * through the UploadCallback that it installs on UpLoadTaskQueue. Each batch becomes a flat run of
 * rows: a header tagged with the batch id, one child row per image path, and a divider. Progress
 * callbacks find the row by its view tag and update its seek bar and title, while success and
 * failure mark the child and recount the batch header from the database. The right button wipes
 * the whole queue after confirmation.
 */
package com.lantenix.activity.interpret;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.StoryUploadQunAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.release.MD_Driver;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_UploadBean;
import com.lantenix.bean.release.MD_UploadChild;
import com.lantenix.bean.release.MD_UploadRoot;
import com.lantenix.db.DhDB;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.task.UpLoadTaskQueue;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.CCSeekBar;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DraftBoxActivity extends BaseActivity implements UploadCallback {

	/**
	 * title, sbar and view cache the views of the row that is currently uploading; setState resets
	 * them so the next progress callback looks them up again.
	 */
	TextView title;
	@Bind(R.id.listView)
	RecyclerView listView;
	ArrayList<BaseBean> boxList = null;
	
	StoryUploadQunAdapter adapter;
	private View view;
	private CCSeekBar sbar;//改变view
	private String tag;

	/**
	 * msg.what carries the percentage, so the progress text is posted through this handler instead
	 * of being set in the callback.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String percent = msg.what+"%正在上传...";
			if(title != null){
				title.setText(percent);
			}

		}

	};
	/**
	 * Recounts the batch named by the oid in data: the current count is its items whose
	 * upload_state is not 4, and the fail count is those with state 3. pos counts every entry of
	 * boxList, not only headers, so it equals the header's adapter position; a second header that
	 * follows a batch of two images sits at 4.
	 */
	private void changeRootData(JSONObject data) {
		DhDB dhdb = IocContainer.getShare().get(DhDB.class);

		long oid = data.getLong("oid");
		ArrayList<MD_GridItem> total_items = (ArrayList<MD_GridItem>) dhdb.queryList(MD_GridItem.class,
				":oid=? and upload_state != 4 ", oid);
		ArrayList<MD_GridItem> fail_items = (ArrayList<MD_GridItem>) dhdb.queryList(MD_GridItem.class,
				":oid=? and upload_state = 3 ", oid);
		int totalSize = total_items.size();
		int failSize = fail_items.size();
		int pos = 0;


		for (BaseBean bean : boxList) {
			if(bean instanceof MD_UploadRoot){
				MD_UploadRoot root = (MD_UploadRoot) bean;
				if(String.valueOf(oid).equals(root.getTag())){
					root.setCurrentNum("" + totalSize);
					root.setFailNum("" + failSize);
					adapter.notifyItemChanged(pos);
					return;
				}
			}
			pos++;
		}
	}
	private void initData() {
		boxList = new ArrayList<BaseBean>();
		DhDB dhDB = IocContainer.getShare().get(DhDB.class);

		List<MD_UploadBean> uploadbeens = dhDB.queryList(MD_UploadBean.class, ":uid=?",XUserMannager.getInstance().getUserInfo().getUid());
		// With no batches the method returns before an adapter is created; boxList is then empty,
		// so the clear button stops at its empty check and never reaches the adapter.
		if(uploadbeens == null || uploadbeens.isEmpty()) return;

		Collections.reverse(uploadbeens);
		for (MD_UploadBean bean : uploadbeens) {
			MD_UploadRoot uploadRoot = new MD_UploadRoot();
			uploadRoot.setTime(bean.getTime());
			// Cell types 1, 2 and 3 mark header, image and divider rows for the adapter.
			uploadRoot.setDataCellType(1);
			uploadRoot.setTitle(bean.getTitle());

			// The header tag is the batch id as text, which changeRootData compares with the oid
			// of an upload response.
			uploadRoot.setTag(String.valueOf(bean.getId()));
			uploadRoot.setType(bean.getType());
			ArrayList<MD_GridItem> items = (ArrayList<MD_GridItem>) dhDB.queryList(MD_GridItem.class, ":oid=?", bean.getId());
			uploadRoot.setTotal(items.size());
			boxList.add(uploadRoot);
			for (MD_GridItem item : items) {
				MD_UploadChild child = new MD_UploadChild();
				child.setState(item.getUploadState());
				child.setDataCellType(2);
				child.setPath(item.getPath());
				boxList.add(child);
			}
			MD_Driver driver = new MD_Driver();
			driver.setDataCellType(3);
			boxList.add(driver);
		}


		adapter = new StoryUploadQunAdapter(boxList,DraftBoxActivity.this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(DraftBoxActivity.this, R.layout.activity_draft_box);
		setTabTitleTxt(getResources().getString(R.string.release_xc_upload_progress));
		setTabRightBtnTxt("清空队列");
		listView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));		
		UpLoadTaskQueue.getInstance().setQuequeCallBack(DraftBoxActivity.this);
		initData();
		getBtn_right().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(boxList.isEmpty()){
					ToastUtil.getInstance().showToast(DraftBoxActivity.this, "上传队列没有可以清空的数据！");
					return;
				}
				IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(DraftBoxActivity.this,
						"清空上传队列", "是否清空上传队列里面的数据", "清空", "取消", new DialogClickListener() {
							@Override
							public void onClick(int which) {
								switch (which) {
								case Dialog.BUTTON_POSITIVE:
									DhDB db = IocContainer.getShare().get(DhDB.class);
									// Deletes every stored item and batch row regardless of uid,
									// then empties the list and posts an UploadToastEvent with
									// count 0.
									db.deleteAll(MD_GridItem.class);
									db.deleteAll(MD_UploadBean.class);
									boxList.clear();
									adapter.notifyDataSetChanged();
									BusProvider.getInstance().post(new UploadToastEvent(0));

									break;
								default:
									break;
								}

							}
						});



				
			}
		});
	}


	@Override
	public void uploadProgress(String uploadTag,CookieRequest client, long written, long totalLength) {
		// The tag is kept because the success and failure callbacks carry no tag and rely on the
		// one from the last progress call.
		tag = uploadTag;
		view = listView.findViewWithTag(uploadTag);
		if(view != null){
			if(sbar == null){
				sbar = (CCSeekBar) view.findViewById(R.id.sBar);
			}
			if(title == null){
				title = (TextView) view.findViewById(R.id.title);
			}


			// For 512 of 2048 bytes the percent is 25; float division avoids an integer result of
			// 0, and 0 of 0 gives NaN, which casts to 0.
			if(written <= totalLength){
				int percent = (int) (((float)written/totalLength)*100);//百分比
				sbar.setProgress(percent);
				mHandler.sendEmptyMessage(percent);
			}
		}
	}

	@Override
	public void uploadSucess(CookieRequest client, final JSONObject data) {
		setState(2, tag);
		changeRootData(data);
	}

	private void setState(int status, String tag) {
		for (BaseBean bean : boxList) {
			if(bean instanceof MD_UploadChild){
				// Cached row views are dropped so that the next upload's progress looks up its own
				// row.
				view = null;
				sbar = null;
				title = null;
				MD_UploadChild child = (MD_UploadChild) bean;
				// Child rows are matched by image path against the upload tag.
				if(child.getPath().equals(tag)){
					child.setState(status);
				}
				String str = "上传成功!";
				if(status == 3){
					str = "上传失败!";
				}
				View v = listView.findViewWithTag(tag);
				if(v != null){
					TextView tv = (TextView) v.findViewById(R.id.title);
					tv.setText(str);
				}
			}

		}
	}

	@Override
	public void uploadFail(CookieRequest client,JSONObject data) {
		setState(3, tag);
		changeRootData(data);
	}

	@Override
	public void allUploadComplate(int uploadCount) {
		
	}

	@Override
	protected void onDestroy() {
		// Detaching the queue callback stops upload events from reaching this activity once it is
		// destroyed.
		UpLoadTaskQueue.getInstance().setQuequeCallBack(null);
		super.onDestroy();
	}


}
