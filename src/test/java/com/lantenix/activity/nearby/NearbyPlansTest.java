package com.lantenix.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.nearby.signup.BZSignUpOneActivity;
import com.lantenix.activity.nearby.signup.BZSignUpTwoActivity;
import com.lantenix.activity.nearby.signup.OtherSignUpActivity;
import com.lantenix.activity.nearby.signup.SignUpEndActivity;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainPhoto;
import com.lantenix.bean.nearby.plans.inner.MD_PlansMain;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** Events: list, detail and its sign-up button, sign-up forms, organiser request, the organiser's members and the user's own events. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlansTest extends NearbyTest {
	Activity home;
	JSONObject party;

	@Before
	public void party() {
		home = Robolectric.buildActivity(Activity.class).setup().get();
		party = api.store.get("parties", "1");
	}

	/** The detail answers the event's limits, views and picture (served, of the size sent); its sign-up button signs up, and the detail opens anew with the count, the cancel button and a message. */
	@Test
	public void listOpensTheDetailWhoseButtonSignsUp() throws Exception {
		party.fluentPut("max_user_num", "3").fluentPut("max_pet_num", "1");
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_list'}");
		NearbyPlansMainActivity list = opened(home);
		waitFor(() -> shows(list, "周末遛狗") && shows(list, "萌宠运动会"));
		clickRow(list, "周末遛狗");
		NearbyPlansInnerMainActivity detail = opened(list);
		waitFor(() -> shows(detail, "0人已报名"));
		MD_PlansMain main = detail.nearbyPlansMain;
		assertEquals("3 1 1", main.getOther().getMax_user_num() + " " + main.getOther().getMax_pet_num() + " " + main.getInfo().getHits());
		MD_NearbyPlansMainPhoto photo = main.getInfo().getPhotos().get(0);
		Bitmap picture = BitmapFactory.decodeStream(new URL(photo.getUrl()).openStream());
		assertEquals(photo.getSize(), picture.getWidth() + "X" + picture.getHeight());
		detail.findViewById(R.id.left_layout).performClick();
		NearbyPlansInnerMainActivity again = opened(detail);
		waitFor(() -> shows(again, "1人已报名") && shows(again, "取消报名"));
		assertEquals("报名成功", toast());
		assertTrue(detail.isFinishing());
		assertEquals("0", api.store.first("applies", "uid", user.getString("uid")).getString("status"));
	}

	/** A list whose answer brings two filters: the filter bar's third tab, which has none, opens nothing. */
	@Test
	public void filterBarWithTwoFilters() throws Exception {
		api.on("party", "list", c -> JSONObject.parseObject("{list:[],organiser:{status:''},title:'',select_info:["
				+ "{sel_type:'0',param:'city_name',selected:'',list:[{name:'全部城市',value:''}]},{sel_type:'0',param:'status',selected:'',list:[{name:'全部状态',value:''}]}]}"));
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_list'}");
		NearbyPlansMainActivity list = opened(home);
		waitFor(() -> shows(list, "全部城市") && shows(list, "全部状态"));
		list.findViewById(R.id.lay_3).performClick();
		assertTrue(shows(list, "全部城市"));
	}

	@Test
	public void signUpReachesTheServer() throws Exception {
		IntentPushUtil.pushToOtherSignUpActivity(home, "1", "2", "5", "", "[\"name\"]");
		OtherSignUpActivity form = opened(home);
		// the user's pets and the add cell side by side on the form's row
		waitFor(() -> ((ViewGroup) form.findViewById(R.id.pet_list_view)).getChildCount() == XUserMannager.getInstance().getUserInfo().getPets().size() + 1);
		ViewGroup pets = (ViewGroup) form.findViewById(R.id.pet_list_view);
		assertFalse(pets.getChildAt(pets.getChildCount() - 1).findViewById(R.id.image_selected).isShown()); // 添加宠物 (last) unmarked on opening
		clickRow(form, "旺财的狗"); // the chosen pet marked over its head
		waitFor(() -> pets.getChildAt(0).findViewById(R.id.image_selected).isShown() && pets.getChildAt(0).findViewById(R.id.image_selected).getWidth() > 0);
		assertFalse(pets.getChildAt(pets.getChildCount() - 1).findViewById(R.id.image_selected).isShown()); // nor after a pet is tapped
		form.getBtn_right_rv().performClick();
		assertEquals("请填写姓名", toast());
		((TextView) form.findViewById(R.id.txt_name)).setText("王小明");
		((TextView) form.findViewById(R.id.txt_user_num)).setText("2");
		form.getBtn_right_rv().performClick();
		SignUpEndActivity end = opened(form);
		JSONObject apply = api.store.first("applies", "uid", user.getString("uid"));
		assertEquals("王小明", apply.getString("name"));
		assertEquals("2", apply.getString("user_num"));
		assertTrue(end != null);
	}

	/** An event that sets no pet limit: a tapped pet is chosen. */
	@Test
	public void aPetIsChosenWhereTheEventSetsNoPetLimit() throws Exception {
		IntentPushUtil.pushToOtherSignUpActivity(home, "1", "", "5", "", "[\"pet\"]");
		OtherSignUpActivity form = opened(home);
		ViewGroup pets = (ViewGroup) form.findViewById(R.id.pet_list_view);
		waitFor(() -> pets.getChildCount() == XUserMannager.getInstance().getUserInfo().getPets().size() + 1);
		clickRow(form, "旺财的狗");
		waitFor(() -> pets.getChildAt(0).findViewById(R.id.image_selected).isShown());
	}

	/** The two-step sign-up: the next step needs a batch, chosen in the server's list under its day. */
	@Test
	public void batchSignUpNeedsABatch() throws Exception {
		JSONObject batch = api.store.insert("batches", "batch_id", new JSONObject().fluentPut("party_id", "2").fluentPut("name", "夜场").fluentPut("title", "夜场")
				.fluentPut("tips", "19:00").fluentPut("star_time", "2027-03-08 19:00").fluentPut("max_num", "10").fluentPut("status", "1"));
		IntentPushUtil.pushToBZSignUpOneActivity(home, "2", "");
		BZSignUpOneActivity one = opened(home);
		waitFor(() -> shows(one, "夜场"));
		assertEquals("3月 8", ((TextView) one.findViewById(R.id.txt_month)).getText() + " " + ((TextView) one.findViewById(R.id.txt_day)).getText());
		one.getBtn_right_rv().performClick();
		assertEquals("请选择场次", toast());
		clickRow(one, "夜场");
		one.getBtn_right_rv().performClick();
		BZSignUpTwoActivity two = opened(one);
		assertEquals(batch.getString("batch_id"), two.getIntent().getStringExtra("batch_id"));
		ViewGroup pets = (ViewGroup) two.findViewById(R.id.pet_list_view); // the pet page: the user's pets, then 添加宠物 unmarked
		waitFor(() -> pets.getChildCount() == XUserMannager.getInstance().getUserInfo().getPets().size() + 1);
		assertFalse(pets.getChildAt(pets.getChildCount() - 1).findViewById(R.id.image_selected).isShown());
	}

	@Test
	public void organiserRequest() throws Exception {
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_organiser'}");
		NearbyPlansApplyActivity form = opened(home);
		waitFor(() -> shows(form, "申请成为活动组织者"));
		form.getBtn_right_rv().performClick();
		assertEquals("信息不完整", toast());
		((TextView) form.findViewById(R.id.txt_name)).setText("王小明");
		((TextView) form.findViewById(R.id.txt_city)).setText("北京");
		((TextView) form.findViewById(R.id.txt_phone)).setText("13800000000");
		form.getBtn_right_rv().performClick();
		waitFor(() -> shows(form, "等待审核"));
		assertEquals("1", api.store.first("organisers", "uid", user.getString("uid")).getString("status"));
	}

	/** The list's left button once the organiser request is sent: under review, it still leads to the request, not to the organisers' entrance. */
	@Test
	public void aSentOrganiserRequestKeepsTheListsLeftButtonOnTheRequest() throws Exception {
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_list'}");
		NearbyPlansMainActivity list = opened(home);
		waitFor(() -> shows(list, "周末遛狗"));
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_organiser'}");
		NearbyPlansApplyActivity form = opened(home);
		waitFor(() -> shows(form, "申请成为活动组织者"));
		((TextView) form.findViewById(R.id.txt_name)).setText("王小明");
		((TextView) form.findViewById(R.id.txt_city)).setText("北京");
		((TextView) form.findViewById(R.id.txt_phone)).setText("13800000000");
		form.getBtn_right_rv().performClick();
		waitFor(() -> shows(list, "认证审核中"));
		list.findViewById(R.id.left_layout).performClick();
		assertEquals("您还不是发布者", toast());
	}

	/** The detail pulled anew once the user is signed up: the group chat button, hidden before, shows, and the carousel keeps one dot per photo. */
	@Test
	public void aRefreshedDetailShowsTheGroupChatAndOneDotPerPhoto() throws Exception {
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_detail',params:{id:'1'}}");
		NearbyPlansInnerMainActivity detail = opened(home);
		waitFor(() -> shows(detail, "0人已报名"));
		assertFalse(shows(detail, "群聊"));
		api.store.insert("applies", "apply_id", new JSONObject().fluentPut("party_id", "1").fluentPut("uid", user.getString("uid")).fluentPut("status", "0"));
		detail.sendNet();
		waitFor(() -> shows(detail, "1人已报名"));
		assertTrue(shows(detail, "群聊"));
		assertEquals(1, ((ViewGroup) detail.findViewById(R.id.dotLayout)).getChildCount());
	}

	/** An organiser who gave no phone: the detail's dial button opens nothing. */
	@Test
	public void theDialButtonOfAnOrganiserWithoutPhoneOpensNothing() throws Exception {
		party.put("uid", other.getString("uid"));
		api.store.insert("organisers", "id", new JSONObject().fluentPut("uid", other.getString("uid")).fluentPut("status", "2"));
		IntentUtil.starIntent(home, "{msg_type:'push',cmd:'party_detail',params:{id:'1'}}");
		NearbyPlansInnerMainActivity detail = opened(home);
		waitFor(() -> shows(detail, "0人已报名"));
		detail.findViewById(R.id.baoming_text).performClick();
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	/** The members screen's organiser with a phone: the phone button opens the dialer (a direct call needs a permission the app lacks). */
	@Test
	public void theOrganisersPhoneButtonOpensTheDialer() throws Exception {
		party.put("uid", user.getString("uid"));
		api.store.insert("organisers", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("phone", "13900000000"));
		IntentPushUtil.pushToNearbyPlansRegisterMemberActivity(home, "1");
		NearbyPlansRegisterMemberActivity members = opened(home);
		waitFor(() -> members.findViewById(R.id.phone_btn) != null);
		members.findViewById(R.id.phone_btn).performClick();
		Intent dial = shadowOf(members).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:13900000000", dial.getAction() + " " + dial.getData());
	}

	/** The organiser's own event: its applicants (with the times each was rejected and the pets chosen of theirs, in pictures), one passed from the members screen, and "my events". */
	@Test
	public void organiserManagesMembers() throws Exception {
		party.put("uid", user.getString("uid"));
		String chosen = api.store.find("pets", "uid", pet(other).getString("uid")).get(1).getString("pid");
		JSONObject apply = api.store.insert("applies", "apply_id", new JSONObject().fluentPut("party_id", "1").fluentPut("uid", other.getString("uid"))
				.fluentPut("name", "小白").fluentPut("phone", "13900000000").fluentPut("user_num", "1").fluentPut("pids", chosen).fluentPut("status", "0"));
		IntentPushUtil.pushToNearbyPlansRegisterMemberActivity(home, "1");
		NearbyPlansRegisterMemberActivity members = opened(home);
		waitFor(() -> shows(members, "旺财") && shows(members, "小白"));

		api.store.insert("applies", "apply_id", new JSONObject().fluentPut("party_id", "2").fluentPut("uid", other.getString("uid")).fluentPut("status", "2"));
		IntentPushUtil.star(home, JSONObject.parseObject("{cmd:'party_chengyuan',params:{id:'1'}}"));
		NearbyMemberManagementActivity manage = opened(home);
		waitFor(() -> shows(manage, "曾拒绝1次") && shows(manage, "等 1只宠物"));
		ViewGroup pets = (ViewGroup) manage.findViewById(R.id.pets_layout);
		assertTrue(pets.getChildAt(0).isShown() && chosen.equals(pets.getChildAt(0).getTag()));
		assertEquals("通过 拒绝", ((TextView) manage.findViewById(R.id.text_yes)).getText() + " " + ((TextView) manage.findViewById(R.id.text_no)).getText());
		manage.findViewById(R.id.text_yes).performClick();
		waitFor(() -> "1".equals(apply.getString("status")));

		IntentPushUtil.pushToNearbyMyPlansMainActivity(home, "", "2");
		NearbyMyPlansMainActivity mine = opened(home);
		waitFor(() -> shows(mine, "周末遛狗"));
	}
}
