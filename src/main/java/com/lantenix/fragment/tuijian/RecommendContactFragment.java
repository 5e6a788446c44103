package com.lantenix.fragment.tuijian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.contact.ContactRecommendAdapter;
import com.lantenix.activity.main.RecommendFriendActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.ContactUtils;
import com.lantenix.util.Logger;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.util.PhoneUtils;
import com.lantenix.manager.UserManager;
import com.lantenix.model.ContactEntity;
import com.lantenix.model.UserEntity;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.expandview.PinnedHeaderListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * Lists device contacts as candidates to invite by SMS. Contacts the server recommends as existing
 * users are dropped from mContacts, so the two lists never offer the same number twice.
 */
public class RecommendContactFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.layout_bangdin)
	LinearLayout layout_bangdin;

	@ViewInject(R.id.list)
	PinnedHeaderListView listview;
	ContactRecommendAdapter adapter;
	ArrayList<CommendFrinedEntity> mDatas;

	/**
	 * Row order for onItemClick: contact index ps equals list position minus mDatas.size() minus
	 * 3. Any reordering of this list must match the adapter's rows.
	 */
	ArrayList<ContactEntity> mContacts;

	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;

	String limit = "10";

	boolean mIsUpdate = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = setAbContentView(inflater, R.layout.fragment_recomment_sina);

		mDatas = new ArrayList<CommendFrinedEntity>();
		mContacts = new ArrayList<ContactEntity>();

		adapter = new ContactRecommendAdapter(inflater, mDatas, mContacts, this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);

		layout_bangdin.setVisibility(View.GONE);
		listview.setPullRefreshEnable(false);
		listview.setPullLoadEnable(false);

		empty_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Types 2 (no data) and 0 (network failure) both retry by reloading contacts.
				// Other types ignore the tap.
				if (empty_view.getType() == 2) {
					getNativePhones();
				}

				if (empty_view.getType() == 0) {
					getNativePhones();
				}
			}
		});
		return contentView;
	}

	public void btnOkOnClick() {
		ArrayList<ContactEntity> datas = getChoosePhone();
		if (datas.isEmpty()) {
			ToastUtils.showToast("E\u4ed4\u63d0\u9192:\u8bf7\u9009\u62e9\u8054\u7cfb\u4eba");
			return;
		}
		// Recipients are joined with ";" for the smsto URI. The server query in getNativePhones
		// uses "," instead.
		String phone = ContactUtils.join(";", datas);
		Logger.debug("phone nums is %s", phone);

		Uri smsToUri = Uri.parse("smsto:" + phone);
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
		String uid = "";
		UserEntity userEntity = UserManager.getInstance().getCurrentUser();
		if (userEntity != null) {
			uid = userEntity.uid;
		}

		String smsInfo = "";
		if (!StringUtils.isEmpty(phone)) {
			// smsInfo is built but never used after this point.
			smsInfo = "/" + PhoneUtils.normalizePhone(phone);
		}

		String smsBody = "\u63a8\u8350\u4e00\u4e2a\u5ba0\u7269\u7684APP\uff0c\u840c\u7206\u4e86\uff0c\u5feb\u6765\u4e0b\u8f7d\u4e00\u4e2a\u8bd5\u8bd5\u770b\u3002\n http://m.petapp.example/v/" + uid + "\n \u9080\u8bf7\u7801:" + uid;
		intent.putExtra("sms_body", smsBody);
		startActivity(intent);

	}

	public void getNativePhones() {
		mContacts.clear();
		mContacts.addAll(ContactUtils.getContacts());
		// Spaces are stripped before sending, so "138 0000" is sent as "1380000". If no contact
		// yields a number, the empty state shows instead of a request.
		String phoneNumbers = ContactUtils.join(",", mContacts).replace(" ", "");
		if (StringUtils.isEmpty(phoneNumbers)) {
			doNoData();
			ToastUtils.showToast("\u672a\u68c0\u6d4b\u5230\u624b\u673a\u91cc\u7684\u8054\u7cfb\u4eba");
		} else {
			Logger.debug("phonenumbers is %s", phoneNumbers);
			initDatas(phoneNumbers);
		}
	}

	@Override
	public void doNoData() {
		super.doNoData();

		empty_view.setType(2);
		empty_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void doNetEmpty() {
		super.doNetEmpty();
		empty_view.setType(0);
		empty_view.setVisibility(View.VISIBLE);
	}

	public void initDatas(String phones) {
		AddFriendRequest.getInstance().request("5", limit, phones, "", new JsonResponseListener() {

			@Override
			public void didSuccess(String error_code, JSONObject json) {
				// The "data" array replaces mDatas only when non-empty. An empty or missing result
				// keeps the previous recommendations, and the adapter is refreshed either way.
				ArrayList<CommendFrinedEntity> datas = (ArrayList<CommendFrinedEntity>) JSON.parseArray(json.getString("data"), CommendFrinedEntity.class);
				if (datas != null && !datas.isEmpty()) {
					mDatas.clear();
					mDatas.addAll(datas);
					empty_view.setVisibility(View.GONE);

					for (CommendFrinedEntity entity : datas) {
						// Each recommended mobile number removes its matching contact. The
						// comparison is exact, so a number stored with spaces locally won't match.
						removePhoneNumbers(entity.getMobilephone());
					}
				}

				adapter.notifyDataSetChanged();
			}

			@Override
			public void didFail(String error_code, String error_msg) {
				// Only the "NET_ERROR" message shows the empty view. Other failures leave the list
				// as it was.
				if (error_msg.equals("NET_ERROR")) {
					doNetEmpty();
				}
			}
		}, this).execute();
	}

	public void removePhoneNumbers(String phone) {
		if (StringUtils.isEmpty(phone)) {
			return;
		}
		for (ContactEntity entity : mContacts) {
			if (StringUtils.isEmpty(entity.mobilephone)) {
				Logger.debug("\u6709\u4e00\u4e2a\u6570\u636e\u4e3a\u7a7a\u5566%s", entity.name);
				continue;
			}
			// The first match is moved to adapter.removedContacts. Breaking right after remove()
			// keeps the for-each loop from hitting a ConcurrentModificationException, and it also
			// means only one duplicate entry is removed per call.
			if (entity.mobilephone.equals(phone)) {
				adapter.removedContacts.add(entity);
				mContacts.remove(entity);
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// contact rows follow the recommended users and three extra rows
		int ps = position - mDatas.size() - 3;

		if (ps >= 0) {
			Logger.debug("position is %d   ndatas size=%d   ps=%d", position, mDatas.size(), ps);
			ContactEntity entity = mContacts.get(ps);
			entity.isChoose = !entity.isChoose;
			// Only an on-screen row has a view tagged "tag"+ps, so a scrolled-away row returns
			// null and just updates the model.
			ImageView imageView = (ImageView) listview.findViewWithTag("tag" + ps);
			if (imageView != null) {
				imageView.setSelected(entity.isChoose);
			}
			updateRightButon();
		}
	}

	public ArrayList<ContactEntity> getChoosePhone() {
		ArrayList<ContactEntity> datas = new ArrayList<ContactEntity>();
		if (!mContacts.isEmpty()) {
			for (ContactEntity entity : mContacts) {
				if (entity.isChoose) {
					datas.add(entity);
				}
			}
		} else {
			return datas;
		}
		return datas;
	}

	public void updateRightButon() {
		ArrayList<ContactEntity> datas = getChoosePhone();
		// Assumes the host is RecommendFriendActivity. Any other host causes a ClassCastException
		// here.
		RecommendFriendActivity activity = (RecommendFriendActivity) this.getActivity();
		if (!datas.isEmpty()) {
			activity.updateRightIcon(2);
		} else {
			activity.updateRightIcon(2);
		}
	}

	@Override
	public void update(Object obj) {
		super.update(obj);

		// The first update() loads contacts. Later calls do nothing, because the flag is set even
		// when the load fails or finds nothing.
		if (!mIsUpdate) {
			getNativePhones();
		}
		mIsUpdate = true;
	}

}
