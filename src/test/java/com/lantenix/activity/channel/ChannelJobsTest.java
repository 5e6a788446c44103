/*
 * Robolectric tests that drive the channel screens against an in-process server replacement
 * reached through api, whose store holds the tables that the server reads and writes. The @Before
 * method seeds a main pet and a type "5" topic channel with an uploaded background, two vote
 * options and one talk, then logs in. Each test opens screens from the intents the app itself
 * starts, using the inherited open and started. It then polls with waitFor until the screen or the
 * store shows the expected result. Helpers at the end find list rows, labels and cell indexes,
 * read a Fresco view's request and write blank photos.
 */
package com.lantenix.activity.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lantenix.R;
import com.lantenix.activity.channel.facialexpression.FaciaExpressionEditActivity;
import com.lantenix.activity.channel.facialexpression.FaciaExpressionListActivity;
import com.lantenix.activity.channel.tiezhi.TieZhiActivity;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.activity.main.ChannelEstablishActivity;
import com.lantenix.activity.main.FollowChannelActivity;
import com.lantenix.activity.channel.story.StoryAddItemActivity;
import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.activity.story.StoryDetailActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.mcb.MD_McbItem;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.start.ScreenTest;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.channel.faciexpression.LableView;
import com.lantenix.view.lantenix.main.cell.MainGZChannelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The channel part's screens against the server replacement, each opened by the intent the app
 * builds: a topic channel (its topics, vote and replies), a story made, published and read, a facial
 * expression and a sticker put on a photo and posted, with the checks the editors make before they
 * go on; the seeded topics and mcb channels opened from the channel list, the mcb page's head, issues
 * and ranked posts, a seeded background shown on a channel's page and one picked on the channel form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelJobsTest extends ScreenTest {
	/**
	 * The seeded topic channel as insert returned it; most tests read its channel_id, and several
	 * reuse its background URL as a post's photo.
	 */
	JSONObject channel;
	/**
	 * The activity that login returned, from which tests push the intents that start the channel
	 * screens.
	 */
	Activity home;

	@Before
	public void channel() throws Exception {
		// Every row is inserted before login, so the screens the tests open find the pet and the
		// channel already in the store.
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "豆豆").fluentPut("photo", "").fluentPut("is_main", 1));
		// The background is a URL under the server's upload path, naming a file saved in the store
		// from the bytes of the 40 by 30 JPEG that pictures(1) writes.
		channel = api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "猫狗之争").fluentPut("type", "5")
				.fluentPut("uid", user.getString("uid")).fluentPut("description", "").fluentPut("status", "0")
				.fluentPut("background", api.baseUrl() + "upload/" + api.store.saveFile(Files.readAllBytes(Paths.get(pictures(1).get(0))))));
		// Two options give the channel's vote cell choices; the vote test votes on the cell's
		// position, not on a particular option.
		for (String option : new String[] { "猫", "狗" })
			api.store.insert("options", "option_id", new JSONObject().fluentPut("channel_id", channel.getString("channel_id")).fluentPut("option", option)
					.fluentPut("option_color", "#ff8800"));
		api.store.insert("talks", "list_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("channel_id", channel.getString("channel_id"))
				.fluentPut("photo_des", "猫好").fluentPut("photo_address", "北京").fluentPut("photo", new JSONArray()).fluentPut("add_time", "2026-01-01"));
		home = login();
	}

	@Test
	public void topicChannelShowsTopicsTakesOneVoteAndAReply() throws Exception {
		// pushToChannel starts a screen chosen by the channel type; the started intent is then
		// opened, and for type "5" it is cast to ChannelSubjectActivity.
		IntentPushUtil.pushToChannel(home, channel.getString("channel_id"), "5");
		ChannelSubjectActivity subject = open(started(home));
		// The person cell appears only once the page's data has loaded, so the index lookups below
		// find their cells.
		waitFor(() -> index(subject, Enum_ChannelSubjectDataType.CELL_PERSON) >= 0);

		int vote = index(subject, Enum_ChannelSubjectDataType.CELL_VOTE);
		// The listener is called directly, with null views and the vote cell's position; the
		// position is what the listener is given to act on.
		new VoteItemClickListener(subject).onItemClick(null, null, vote, 0);
		waitFor(() -> api.store.table("optionvotes").size() == 1);
		// The second click is made only after the cell is marked voted (is_tou 1), so that it
		// meets the already-voted state and gets the toast.
		waitFor(() -> ((com.lantenix.bean.channel.subject.MD_Opition) subject.mDatas.get(vote)).getIs_tou() == 1);
		new VoteItemClickListener(subject).onItemClick(null, null, vote, 0);
		assertEquals("您已经投过票", ShadowToast.getTextOfLatestToast());

		int location = index(subject, Enum_ChannelSubjectDataType.CELL_LOCATION);
		// An otto comment event carrying the location cell's index chooses what the reply is for,
		// before the text is typed into edt_pinlun and sent.
		subject.ottoOnItemClick(new com.lantenix.ottoevent.CommentOnItemClickEvent(1, location));
		((TextView) subject.findViewById(R.id.edt_pinlun)).setText("狗也好");
		subject.findViewById(R.id.btn_send).performClick();
		// The reply is checked twice: first stored as one talkreplies row, then shown as a text
		// comment cell on the page.
		waitFor(() -> api.store.table("talkreplies").size() == 1);
		waitFor(() -> index(subject, Enum_ChannelSubjectDataType.CELL_COMMENT_TXT) >= 0);
	}

	@Test
	public void storyIsMadePublishedAndRead() throws Exception {
		// Five picture paths and the channel id, in the extras a picker would pass.
		StoryAddItemActivity add = open(new Intent(home, StoryAddItemActivity.class).putStringArrayListExtra("urls", pictures(5))
				.putExtra("id", channel.getString("channel_id")));
		add.findViewById(R.id.btn_right).performClick();
		// Saving without a story title is refused with this toast.
		assertEquals("请添加故事标题!", ShadowToast.getTextOfLatestToast());

		((TextView) add.findViewById(R.id.story_theme)).setText("豆豆的一天");
		add.findViewById(R.id.btn_right).performClick();
		// The page that saving started is opened, and its right button publishes the story.
		Activity page = open(started(add));
		page.findViewById(R.id.btn_right).performClick();
		// The story lands in the photos table under its title, and its channel_id shows it was
		// tied to the seeded channel.
		waitFor(() -> api.store.find("photos", "title", "豆豆的一天").size() == 1);
		JSONObject story = api.store.find("photos", "title", "豆豆的一天").get(0);
		assertEquals(channel.getString("channel_id"), story.getString("channel_id"));

		StoryDetailActivity detail = open(new Intent(home, StoryDetailActivity.class).putExtra("id", story.getString("ppid")));
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.listView);
		// The wait passes only once the reader's list has more rows than the five pictures the
		// story was made from.
		waitFor(() -> list.getAdapter().getItemCount() > 5);
	}

	@Test
	public void expressionIsMadeOnAPhotoAndPosted() throws Exception {
		// The editor is given one blank picture and the channel id.
		FaciaExpressionEditActivity edit = open(new Intent(home, FaciaExpressionEditActivity.class).putExtra("imagePath", pictures(1).get(0))
				.putExtra("id", channel.getString("channel_id")));
		edit.findViewById(R.id.btn_right).performClick();
		assertEquals("请添加表情文哟!", ShadowToast.getTextOfLatestToast());

		edit.findViewById(R.id.add_face).performClick();
		// The started intent is kept, because receiveResult below must be given the same request
		// that the add button started.
		Intent asked = started(edit);
		FaciaExpressionListActivity text = open(asked);
		text.findViewById(R.id.btn_right).performClick();
		assertEquals("请添加表情文描述!", ShadowToast.getTextOfLatestToast());
		((TextView) text.findViewById(R.id.text)).setText("我饿了");
		text.findViewById(R.id.btn_right).performClick();
		// Robolectric does not pass results between activities on its own; receiveResult hands the
		// text screen's result intent back to the editor as if the text screen had finished.
		shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(text).getResultIntent());

		edit.findViewById(R.id.btn_right).performClick();
		Intent release = started(edit);
		// With text added, the editor's right button hands on to BasicReleaseActivity, carrying
		// the text in the "extra" string.
		assertEquals(BasicReleaseActivity.class.getName(), release.getComponent().getClassName());
		assertTrue(release.getStringExtra("extra").contains("我饿了"));
		post(release);
		waitFor(() -> api.store.find("photos", "uid", user.getString("uid")).size() == 1);
		// The posted row keeps the expression text in its extra field.
		assertTrue(api.store.find("photos", "uid", user.getString("uid")).get(0).getString("extra").contains("我饿了"));
	}

	@Test
	public void stickerIsPutOnAPhotoAndPosted() throws Exception {
		TieZhiActivity tie = open(new Intent(home, TieZhiActivity.class).putExtra("imagePath", pictures(1).get(0))
				.putExtra("id", channel.getString("channel_id")));
		tie.findViewById(R.id.btn_right).performClick();
		// Going on without a sticker is refused with this toast.
		assertEquals("请选择贴纸", ShadowToast.getTextOfLatestToast());

		RecyclerView list = (RecyclerView) tie.findViewById(R.id.list);
		// The sticker rows arrive from the server, so the test waits for the first child before
		// reading it.
		waitFor(() -> list.getChildCount() > 0);
		ImageView first = (ImageView) list.getChildAt(0).findViewById(R.id.img); // the seeded row's own picture
		// The first row of the stickers table, read from the store's file, to compare with what
		// the list shows.
		byte[] icon = api.store.file(api.store.table("stickers").values().iterator().next().getString("icon"));
		// The first row's picture is checked by its corner pixel against the decoded icon, so the
		// row is known to show the sticker's own image and not a placeholder.
		waitFor(() -> first.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(0, 0) == BitmapFactory.decodeByteArray(icon, 0, icon.length).getPixel(0, 0));
		list.getChildAt(0).findViewById(R.id.img_layout).performClick();
		assertTrue(ShadowDialog.getLatestDialog().getWindow().isFloating()); // the preview opens in its dialog theme, over the photo
		// use_btn in the preview dialog applies the sticker to the photo before the right button
		// goes on.
		ShadowDialog.getLatestDialog().findViewById(R.id.use_btn).performClick();
		tie.findViewById(R.id.btn_right).performClick();
		Intent release = started(tie);
		assertEquals(BasicReleaseActivity.class.getName(), release.getComponent().getClassName());
		// tiezhi_ids carries exactly the applied sticker's id.
		assertEquals(api.store.table("stickers").values().iterator().next().getString("id"), release.getStringExtra("tiezhi_ids"));
		post(release);
		waitFor(() -> api.store.find("photos", "uid", user.getString("uid")).size() == 1);
		String url = api.store.find("photos", "uid", user.getString("uid")).get(0).getJSONArray("photo").getJSONObject(0).getString("url");
		// The stored photo's URL ends in the file name under which the store saved it, so the text
		// after the last slash reads the file back.
		byte[] stored = api.store.file(url.substring(url.lastIndexOf('/') + 1));
		Bitmap posted = BitmapFactory.decodeByteArray(stored, 0, stored.length); // the black photo, the sticker put at its centre
		int colour = BitmapFactory.decodeByteArray(icon, 0, icon.length).getPixel(0, 0), shown = posted.getPixel(posted.getWidth() / 2, posted.getHeight() / 2);
		// Shifts 0, 8 and 16 pick the blue, green and red bytes, each allowed to differ by 12 for
		// JPEG's colour loss, while alpha at shift 24 is left out; for example a sticker colour of
		// 0xFF3366CC with a centre byte of 0x62 at shift 8 passes, since 0x66 is 102 and 0x62 is
		// 98.
		for (int shift = 0; shift < 24; shift += 8)
			assertEquals(colour >> shift & 0xff, shown >> shift & 0xff, 12);
	}

	@Test
	public void channelPageListsItsPostsOnOpening() throws Exception {
		JSONObject made = api.store.first("channels", "title", "萌宠PK"); // the seeded channel, on a chosen background
		// One post in that channel, whose single 40 by 30 photo reuses the setup channel's
		// background URL.
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "").fluentPut("channel_id", made.getString("channel_id"))
				.fluentPut("photo_des", "晒太阳").fluentPut("location", "").fluentPut("addtime", "2026-01-01 10:00:00")
				.fluentPut("photo", new JSONArray().fluentAdd(new JSONObject().fluentPut("url", channel.getString("background")).fluentPut("width", "40").fluentPut("height", "30"))));
		IntentPushUtil.pushToChannel(home, made.getString("channel_id"), made.getString("type"));
		ChannelDetailActivity detail;
		synchronized (api.store) { // the server (which answers under the store's lock) answers the page's info once the page stands
			detail = open(started(home));
		}
		// At most 1500 polls of 20 ms each, about 30 seconds, until the server's answer to the
		// page's info request has raised the channel's hits above 0.
		for (int i = 0; i < 1500 && api.store.get("channels", made.getString("channel_id")).getIntValue("hits") == 0; i++) // the info answered
			Thread.sleep(20);
		synchronized (api.store) { // the head takes it and asks for its background, whose file waits while a collection runs
			waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.txt_hits)).getText().toString()));
			// The garbage collection is forced while the lock still holds the server back, so it
			// runs before the background file can be answered.
			System.gc();
		}
		waitFor(() -> detail.mDatas.size() > 1 // the menu row, then the post
				&& ((ImageView) detail.findViewById(R.id.img_bg_blur)).getDrawable() != null); // and the blurred background
	}

	/** The topic page's 查看历史活动 opens the past activities, an activity's photo laid out in its row. */
	@Test
	public void pastActivitiesShowAnActivitysPhoto() throws Exception {
		// An activity of the topic channel with one photo, whose image is the seeded background
		// URL.
		api.store.insert("activities", "activity_id", new JSONObject().fluentPut("channel_id", channel.getString("channel_id")).fluentPut("title", "第一期 晒猫")
				.fluentPut("bianhao", "1").fluentPut("status", "4").fluentPut("photo", new JSONArray().fluentAdd(new JSONObject()
						.fluentPut("photo", channel.getString("background")).fluentPut("ppid", "1"))));
		IntentPushUtil.pushToChannel(home, channel.getString("channel_id"), "5");
		ChannelSubjectActivity subject = open(started(home));
		View past = subject.channelHeadCell.findViewById(R.id.channel_mainhead_gift_layout); // 查看历史活动
		// The entry is clicked only once it is visible, and the history screen is opened from the
		// intent the topic page started.
		waitFor(() -> past.getVisibility() == View.VISIBLE);
		past.performClick();
		HistoryExerciseActivity history = open(started(subject));
		View list = history.findViewById(R.id.recyclerview);
		// A width above zero shows that layout gave the row's image a real size, not just that the
		// view exists.
		waitFor(() -> list.findViewById(R.id.img) != null && list.findViewById(R.id.img).getWidth() > 0); // the photo laid out in its row
	}

	/** The channel's creator takes their own post (shown under an admin's person row) out of the channel page by its 移出频道. */
	@Test
	public void creatorTakesTheirOwnPostOutOfTheChannelPage() throws Exception {
		JSONObject made = api.store.first("channels", "title", "萌宠PK");
		api.store.insert("channel_fans", "fans_id", new JSONObject().fluentPut("channel_id", made.getString("channel_id")).fluentPut("uid", user.getString("uid"))
				.fluentPut("level", "3")); // its creator
		// The post is kept so that, after the removal, the test can check its row in the store.
		JSONObject post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "").fluentPut("channel_id", made.getString("channel_id"))
				.fluentPut("photo_des", "晒太阳").fluentPut("location", "").fluentPut("addtime", "2026-01-01 10:00:00")
				.fluentPut("photo", new JSONArray().fluentAdd(new JSONObject().fluentPut("url", channel.getString("background")).fluentPut("width", "40").fluentPut("height", "30"))));
		IntentPushUtil.pushToChannel(home, made.getString("channel_id"), made.getString("type"));
		ChannelDetailActivity detail = open(started(home));
		// A one-element array lets the waitFor lambda hand back the view it finds, since a lambda
		// can only read effectively final locals.
		View[] more = new View[1];
		waitFor(() -> { // the post's buttons, scrolled down to
			// Each poll scrolls 200 pixels further, until the post's more button has been bound
			// into the list.
			detail.listView.scrollBy(0, 200);
			return (more[0] = detail.listView.findViewById(R.id.rpv_btn_main_more)) != null;
		});
		more[0].performClick();
		TextView[] out = new TextView[1];
		waitFor(() -> ShadowDialog.getLatestDialog() != null && (out[0] = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn3)) != null);
		assertEquals("移出频道", out[0].getText().toString()); // the creator's action sheet
		out[0].performClick();
		waitFor(() -> detail.mDatas.size() == 1); // the menu row alone
		// The post stays in the photos table with its channel_id emptied, which shows that the
		// removal detaches it from the channel rather than deleting it.
		assertEquals("", api.store.get("photos", post.getString("ppid")).getString("channel_id"));
	}

	@Test
	public void theChannelListOpensTheSeededMcbAndTopicsChannels() throws Exception {
		IntentPushUtil.pushToChannelMore(home, ""); // as the banner 热门频道 opens it
		FollowChannelActivity list = open(started(home));
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listView);
		// Each row click starts the screen for that channel's type, checked only by the started
		// intent's class name, without opening it.
		row(rows, "萌宠榜").performClick();
		assertEquals(ChannelMcbActivity.class.getName(), started(list).getComponent().getClassName());
		row(rows, "宠物话题").performClick();
		assertEquals(ChannelSubjectActivity.class.getName(), started(list).getComponent().getClassName());
	}

	@Test
	public void mcbPageShowsItsHeadIssuesAndPostsMostLikedFirst() throws Exception {
		JSONObject mcb = api.store.first("channels", "title", "萌宠榜"); // seeded with its issues
		// The test relies on the store's order here, index 0 being the first issue and index 1 the
		// second.
		List<JSONObject> issues = api.store.find("activities", "channel_id", mcb.getString("channel_id")); // 第1期, 第2期
		JSONObject issue = issues.get(1);
		// A post in the second issue, with a freshly uploaded picture; it gets the only like
		// below.
		JSONObject liked = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "")
				.fluentPut("channel_id", mcb.getString("channel_id")).fluentPut("activity_id", issue.getString("activity_id")).fluentPut("photo_des", "晒太阳")
				.fluentPut("location", "").fluentPut("addtime", "2026-01-01 10:00:00").fluentPut("photo", new JSONArray().fluentAdd(new JSONObject()
						.fluentPut("url", api.baseUrl() + "upload/" + api.store.saveFile(Files.readAllBytes(Paths.get(pictures(1).get(0))))))));
		api.store.insert("photos", "ppid", liked.clone().fluentPut("photo_des", "打滚")); // newer, not liked
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", liked.getString("ppid")).fluentPut("uid", user.getString("uid")));
		// A copy placed in the first issue, which the page must leave out until that issue is
		// chosen.
		JSONObject earlier = api.store.insert("photos", "ppid", liked.clone().fluentPut("activity_id", issues.get(0).getString("activity_id")));
		IntentPushUtil.pushToChannel(home, mcb.getString("channel_id"), mcb.getString("type"));
		ChannelMcbActivity page = open(started(home));
		waitFor(() -> page.mDatas.size() == 4 && page.listView.getChildCount() > 1); // the latest issue's posts, each with its divider, the first shown under the head
		assertEquals("第2期", ((TextView) page.findViewById(R.id.add)).getText().toString());
		// Three is the number of posts inserted into this channel across both issues.
		assertEquals("3", ((TextView) page.findViewById(R.id.txt_pic_num)).getText().toString());
		// Four entries are two posts of the second issue, each followed by a divider: the liked
		// post at 0 with one like, its divider at 1, the unliked one at 2 with rank 2.
		assertEquals(liked.getString("ppid"), ((MD_McbItem) page.mDatas.get(0)).getPpid());
		assertEquals("1", ((MD_McbItem) page.mDatas.get(0)).getMengdu()); // its likes
		assertEquals(2, ((MD_McbItem) page.mDatas.get(2)).getRank());
		page.findViewById(R.id.add).performClick(); // the issues
		ViewGroup drawer = (ViewGroup) page.layout_drawer.findViewById(R.id.listView);
		waitFor(() -> drawer.getChildCount() > 1);
		// The drawer lists the issues newest first, the reverse of their order in the store.
		assertEquals("第2期", ((TextView) drawer.getChildAt(0).findViewById(R.id.txt_qishu)).getText().toString());
		assertEquals("第1期", ((TextView) drawer.getChildAt(1).findViewById(R.id.txt_qishu)).getText().toString());
		drawer.getChildAt(1).performClick();
		// Choosing the first issue leaves two entries, its one post and that post's divider.
		waitFor(() -> page.mDatas.size() == 2 && earlier.getString("ppid").equals(((MD_McbItem) page.mDatas.get(0)).getPpid()));
	}

	@Test
	public void anIssueWithoutPostsShowsNoneOfTheLatestIssuesPosts() throws Exception {
		JSONObject mcb = api.store.first("channels", "title", "萌宠榜");
		List<JSONObject> issues = api.store.find("activities", "channel_id", mcb.getString("channel_id")); // 第1期, 第2期
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "")
				.fluentPut("channel_id", mcb.getString("channel_id")).fluentPut("activity_id", issues.get(1).getString("activity_id")).fluentPut("photo_des", "晒太阳")
				.fluentPut("location", "").fluentPut("addtime", "2026-01-01 10:00:00").fluentPut("photo", new JSONArray().fluentAdd(new JSONObject()
						.fluentPut("url", channel.getString("background")))));
		IntentPushUtil.pushToChannel(home, mcb.getString("channel_id"), mcb.getString("type"));
		ChannelMcbActivity page = open(started(home));
		// Two entries: the second issue's one post and its divider.
		waitFor(() -> page.mDatas.size() == 2); // the latest issue's post and its divider
		page.findViewById(R.id.add).performClick();
		ViewGroup drawer = (ViewGroup) page.layout_drawer.findViewById(R.id.listView);
		waitFor(() -> drawer.getChildCount() > 1);
		drawer.getChildAt(1).performClick(); // 第1期, which has no posts
		// The empty issue clears the list and shows the empty view, rather than keeping the
		// previous issue's post.
		waitFor(() -> page.mDatas.isEmpty() && page.view_empty.getVisibility() == View.VISIBLE);
	}

	@Test
	public void aDeletedExpressionIsNotPosted() throws Exception {
		FaciaExpressionEditActivity edit = open(new Intent(home, FaciaExpressionEditActivity.class).putExtra("imagePath", pictures(1).get(0))
				.putExtra("id", channel.getString("channel_id")));
		edit.findViewById(R.id.add_face).performClick();
		Intent asked = started(edit);
		FaciaExpressionListActivity text = open(asked);
		((TextView) text.findViewById(R.id.text)).setText("我饿了");
		text.findViewById(R.id.btn_right).performClick();
		shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(text).getResultIntent());
		// After the text comes back, its label is found and removed through its pop-up menu's
		// delete item.
		label(edit.getWindow().getDecorView()).optionItem(R.id.del); // the delete of the label's pop-up menu
		edit.findViewById(R.id.btn_right).performClick();
		assertEquals("请添加表情文哟!", ShadowToast.getTextOfLatestToast());
		// The only earlier start was already taken by started(edit), so a null here means the
		// refused save started no screen.
		assertNull(shadowOf(edit).getNextStartedActivity());
	}

	@Test
	public void expressionGroupsShowOnePageAtATime() throws Exception {
		FaciaExpressionListActivity list = open(new Intent(home, FaciaExpressionListActivity.class).putExtra("id", channel.getString("channel_id")));
		RadioGroup tabs = (RadioGroup) list.findViewById(R.id.im_expression_tab);
		ViewGroup pages = (ViewGroup) list.findViewById(R.id.expression_detail_container);
		// Two tabs, with one page attached to the container at a time.
		waitFor(() -> tabs.getChildCount() == 2 && pages.getChildCount() == 1);
		tabs.getChildAt(1).performClick();
		// idle runs the main looper's pending work, so the tab switch's fragment change has been
		// applied before the pages are counted.
		idle();
		assertEquals(1, pages.getChildCount());
	}

	/** The shown group's page, recreated by the system (a rotation), still shows its expressions. */
	@Test
	public void expressionPageKeepsItsItemsWhenRecreated() throws Exception {
		FaciaExpressionListActivity first = open(new Intent(home, FaciaExpressionListActivity.class).putExtra("id", channel.getString("channel_id")));
		waitFor(() -> ((ViewGroup) first.findViewById(R.id.expression_detail_container)).getChildCount() == 1);
		// The controller of the last opened screen recreates the activity, as a rotation would,
		// and the new instance's container is read.
		ViewGroup pages = (ViewGroup) opened.get(opened.size() - 1).recreate().get().findViewById(R.id.expression_detail_container);
		// A grid with items shows that the recreated page took its items from its arguments.
		waitFor(() -> pages.getChildCount() == 1 && ((GridView) pages.getChildAt(0)).getAdapter().getCount() > 0);
	}

	/** The first expression label put on the photo (the placeholder label has no tag). */
	static LableView label(View view) {
		// Depth-first over the view tree, returning the first tagged LableView in child order, or
		// null when there is none.
		if (view instanceof LableView && view.getTag() != null)
			return (LableView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (label(((ViewGroup) view).getChildAt(i)) != null)
					return label(((ViewGroup) view).getChildAt(i));
		return null;
	}

	@Test
	public void aSeededBackgroundShowsOnTheChannelsPage() throws Exception {
		JSONObject topics = api.store.first("channels", "title", "宠物话题"); // on a seeded background
		IntentPushUtil.pushToChannel(home, topics.getString("channel_id"), topics.getString("type"));
		ChannelSubjectActivity page = open(started(home));
		ImageView blurred = (ImageView) page.findViewById(R.id.img_bg_blur);
		waitFor(() -> blurred.getDrawable() != null);
		// The background's icon file, reached through the topics channel's background_id.
		byte[] chosen = api.store.file(api.store.get("backgrounds", topics.getString("background_id")).getString("icon"));
		Bitmap shown = ((BitmapDrawable) blurred.getDrawable()).getBitmap();
		// The source's corner pixel is compared with the centre of the shown blurred bitmap, byte
		// by byte as in the sticker test.
		int colour = BitmapFactory.decodeByteArray(chosen, 0, chosen.length).getPixel(0, 0), blur = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		for (int shift = 0; shift < 24; shift += 8) // its colour, blurred and scaled up
			assertEquals(colour >> shift & 0xff, blur >> shift & 0xff, 12);
		View head = (View) blurred.getParent(); // covering the head, as the cover did
		// Equal width and height to the parent show that the blurred image fills the head.
		assertEquals(head.getWidth(), blurred.getWidth());
		assertEquals(head.getHeight(), blurred.getHeight());
	}

	/** The new channel form, as the followed channels' list opens it. */
	private ChannelEstablishActivity channelForm() throws Exception {
		// The followed channels' list is opened as the banner opens it, and its right button
		// starts the form.
		IntentPushUtil.pushToChannelMore(home, "");
		FollowChannelActivity list = open(started(home));
		list.getBtn_right().performClick();
		return open(started(list));
	}

	@Test
	public void aBackgroundPickedOnTheChannelFormIsPreviewedAndStored() throws Exception {
		ChannelEstablishActivity form = channelForm();
		SimpleDraweeView preview = (SimpleDraweeView) form.findViewById(R.id.channel_bg_image);
		// A controller appears only once the form has set a background on the preview.
		waitFor(() -> preview.getController() != null); // the first background, once the form's choices came
		form.findViewById(R.id.channel_bg2_image).performClick();
		JSONObject grass = api.store.first("backgrounds", "title", "草地");
		// The preview's request is read by shown, because Fresco's own fetch does not run here; it
		// must be the grass background's icon under the upload path.
		assertEquals(api.baseUrl() + "upload/" + grass.getString("icon"), shown(preview));
		((TextView) form.findViewById(R.id.channel_name_text)).setText("猫咪联盟");
		((TextView) form.findViewById(R.id.channel_introduction)).setText("喵");
		((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
		form.findViewById(R.id.layout_channeltype).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_channeltype_layout)).getChildAt(1).performClick();
		form.findViewById(R.id.layout_submit).performClick();
		// The form finishing is taken as the end of the submit; the store is checked only after
		// it.
		waitFor(form::isFinishing);
		// The new channel stores the picked background's id, not only its picture.
		assertEquals(grass.getString("id"), api.store.first("channels", "title", "猫咪联盟").getString("background_id"));
	}

	@Test
	public void aFormWithTwoBackgroundsShowsTheFirstAndItsEmptyTileKeepsIt() throws Exception {
		// Removing 沙滩 leaves two backgrounds, so the third tile has none to offer.
		api.store.table("backgrounds").values().remove(api.store.first("backgrounds", "title", "沙滩"));
		ChannelEstablishActivity form = channelForm();
		SimpleDraweeView preview = (SimpleDraweeView) form.findViewById(R.id.channel_bg_image);
		waitFor(() -> preview.getController() != null);
		form.findViewById(R.id.channel_bg3_image).performClick();
		// A click on the empty third tile keeps 蓝天, the first background, in the preview.
		assertEquals(api.baseUrl() + "upload/" + api.store.first("backgrounds", "title", "蓝天").getString("icon"), shown(preview));
	}

	@Test
	public void theFormsManualOpensOverHttpsWithTheAuthKey() throws Exception {
		ChannelEstablishActivity form = channelForm();
		form.findViewById(R.id.channel_manual2_text).performClick();
		String url = started(form).getStringExtra("url");
		// The URL itself is the failure message, so a failed check shows what was opened.
		assertTrue(url, url.startsWith("https://") && url.contains("authkey="));
	}

	@Test
	public void storyCollectSaysWhatTheServerDid() throws Exception {
		// A story not tied to any channel, with empty photo and content arrays, so the reader only
		// needs its collect button.
		JSONObject story = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "1")
				.fluentPut("title", "豆豆的一天").fluentPut("story_title", "豆豆的一天").fluentPut("channel_id", "").fluentPut("photo", new JSONArray())
				.fluentPut("content", new JSONArray()).fluentPut("addtime", "2026-01-01 10:00:00"));
		Activity reader = open(new Intent(home, StoryContentActivity.class).putExtra("ppid", story.getString("ppid")).putExtra("position", 0));
		reader.findViewById(R.id.coll_btn).performClick();
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		reader.findViewById(R.id.coll_btn).performClick();
		waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		// After collecting and then cancelling, the collects table is empty again, so the cancel
		// removed the row the first click added.
		assertTrue(api.store.table("collects").isEmpty());
	}

	/** Posts on the posting screen that the editor handed on to. */
	void post(Intent release) throws Exception {
		Activity post = open(release);
		// idle lets the posting screen finish its pending setup before its right button is
		// clicked.
		idle();
		post.findViewById(R.id.btn_right).performClick();
	}

	/** The picture that a Fresco view was last set to: its controller's image request (Fresco's own fetch needs its native
	 * memory library, which the host lacks). */
	public static String shown(SimpleDraweeView view) throws Exception {
		// The controller's private mDataSourceSupplier field holds the object that fetches the
		// image.
		Field supplier = PipelineDraweeController.class.getDeclaredField("mDataSourceSupplier");
		supplier.setAccessible(true);
		Object request = supplier.get(view.getController());
		// That supplier keeps its ImageRequest in a field named val$imageRequest, read with the
		// same reflection, whose source URI is returned.
		Field field = request.getClass().getDeclaredField("val$imageRequest");
		field.setAccessible(true);
		return ((ImageRequest) field.get(request)).getSourceUri().toString();
	}

	/** The channel list's row of the channel titled so, scrolled down to. */
	static View row(RecyclerView rows, String title) throws Exception {
		View[] row = new View[1];
		waitFor(() -> {
			rows.scrollBy(0, 200);
			// The loop stops at the first MainGZChannelView whose title matches, and the row's
			// layout_parent is returned as the part that takes clicks.
			for (int i = 0; i < rows.getChildCount() && row[0] == null; i++)
				if (rows.getChildAt(i) instanceof MainGZChannelView && title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString()))
					row[0] = rows.getChildAt(i).findViewById(R.id.layout_parent);
			return row[0] != null;
		});
		return row[0];
	}

	/**
	 * Returns the position of the first cell whose type matches the enum's ordinal, or -1 if there
	 * is none, which the callers' waits poll past until the cell loads.
	 */
	static int index(ChannelSubjectActivity subject, Enum_ChannelSubjectDataType type) {
		for (int i = 0; i < subject.mDatas.size(); i++) {
			BaseBean bean = subject.mDatas.get(i);
			if (bean.getDataCellType() == type.ordinal())
				return i;
		}
		return -1;
	}

	/** Photos on the device, as the picker hands them on. */
	static ArrayList<String> pictures(int n) throws Exception {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			// Files are named p0.jpg, p1.jpg and so on in the cache directory, so pictures(5)
			// writes p0 to p4, and each call rewrites the same names.
			File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			// A fresh 40 by 30 ARGB bitmap, stored as JPEG at quality 90; this is the black photo
			// the sticker test measures against.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			paths.add(file.getPath());
		}
		return paths;
	}
}
