/*
 * Before each test an ImServer starts on a Store seeded with three users, and it is stopped after
 * the test. Each Client opens a java.net.http WebSocket with its uid in the query string and sends
 * each command as one JSON text frame. It parses every frame it gets and queues it for next() to
 * pick from. The tests call next() in the order the server sends frames, because next() throws
 * away whatever it skips.
 */
package imserver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.Store;

/**
 * The chat server answers the commands that im/IMConnection and im/api send (JSON text frames) with
 * the {cmd, data} frames that the IMChat_* handlers parse.
 */
public class ImServerTest {
	ImServer server;
	Store store = new Store();

	@Before
	public void start() throws Exception {
		// The frames below expect these users to be uid 1, 2 and 3 in this order, as from_uid 1
		// coming back with the nickname 阿黄 shows.
		store.insert("users", "uid", new JSONObject().fluentPut("nickname", "阿黄").fluentPut("avatar", "a.jpg"));
		store.insert("users", "uid", new JSONObject().fluentPut("nickname", "小白").fluentPut("avatar", "b.jpg"));
		store.insert("users", "uid", new JSONObject().fluentPut("nickname", "花花").fluentPut("avatar", "c.jpg"));
		server = new ImServer(store).start(0);
	}

	@After
	public void stop() throws Exception {
		server.stop();
	}

	/** A plain WebSocket client that keeps the frames it gets. */
	public static class Client implements WebSocket.Listener {
		final BlockingQueue<JSONObject> got = new LinkedBlockingQueue<JSONObject>();
		final WebSocket ws;
		final String uid;
		/**
		 * Collects the pieces of one text message until the piece marked last arrives; only then
		 * is the whole message parsed and a fresh builder started.
		 */
		StringBuilder part = new StringBuilder();

		public Client(String url, String uid) {
			this.uid = uid;
			ws = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(url + "?uid=" + uid), this).join();
		}

		public CompletionStage<?> onText(WebSocket w, CharSequence data, boolean last) {
			part.append(data);
			if (last) {
				got.add(JSON.parseObject(part.toString()));
				part = new StringBuilder();
			}
			// java.net.http delivers the next message only after it is requested; without this
			// call the client would get one message and then nothing more.
			w.request(1);
			return null;
		}

		/**
		 * kv holds key and value in turn and is added after the fixed cmd and uid; an odd count
		 * throws. send("group_info", "group_id", "1") from uid 1 sends {cmd: group_info, uid: 1,
		 * group_id: 1}.
		 */
		public void send(String cmd, String... kv) {
			JSONObject o = new JSONObject().fluentPut("cmd", cmd).fluentPut("uid", uid);
			for (int i = 0; i < kv.length; i += 2) {
				o.put(kv[i], kv[i + 1]);
			}
			ws.sendText(o.toJSONString(), true).join();
		}

		/**
		 * Each poll waits up to five seconds, so this fails only after that long with no frame at
		 * all; frames of other commands are dropped on the way.
		 */
		public JSONObject next(String cmd) throws InterruptedException {
			for (JSONObject o; (o = got.poll(5, TimeUnit.SECONDS)) != null; ) {
				if (cmd.equals(o.getString("cmd"))) {
					return o;
				}
			}
			throw new AssertionError("no " + cmd);
		}
	}

	@Test
	public void oneToOneMessageReachesTheOtherSideAlsoAfterItConnects() throws Exception {
		Client one = new Client(server.url(), "1");
		one.send("chat_message", "session_id", "1_2", "message_type", "text", "message_content", "你好");
		assertEquals("你好", one.next("chat_message").getJSONArray("data").getJSONObject(0).getString("last_word"));

		Client two = new Client(server.url(), "2");
		// chat_init must be read first, because next() would drop it while looking for
		// chat_message_group.
		JSONObject list = two.next("chat_init").getJSONArray("data").getJSONObject(0);
		assertEquals("1_1 阿黄 1", list.getString("session_id") + " " + list.getString("show_name") + " " + list.getString("unread"));
		JSONObject msg = two.next("chat_message_group").getJSONObject("data");
		assertEquals("1 阿黄 1_1 你好", msg.getString("from_uid") + " " + msg.getString("nickname") + " "
				+ msg.getString("session_id") + " " + msg.getString("message_content"));
	}

	@Test
	public void groupCreateAddRemoveAndMessages() throws Exception {
		Client one = new Client(server.url(), "1"), two = new Client(server.url(), "2"), three = new Client(server.url(), "3");
		one.send("group_create", "users", "2", "message_type", "text");
		JSONObject created = one.next("group_create").getJSONObject("data");
		// The creator gets back the group's session id and a name that joins the nicknames of the
		// creator and the added member.
		assertEquals("2_1 阿黄、小白", created.getString("session_id") + " " + created.getString("group_name"));

		one.send("group_adduser", "group_id", "1", "users", "3");
		assertEquals("3", three.next("group_adduser").getJSONObject("data").getJSONObject("extend").getString("uid"));
		one.send("chat_message", "session_id", "2_1", "message_type", "text", "message_content", "大家好");
		assertEquals("大家好", three.next("chat_message_group").getJSONObject("data").getString("message_content"));

		two.send("group_deluser", "group_id", "1", "users", "3");
		// two, who did not create the group, is refused with an error frame; only one's removal
		// reaches three.
		assertEquals("error", two.next("error").getString("cmd"));
		one.send("group_deluser", "group_id", "1", "users", "3");
		assertEquals("3", three.next("group_unsetgroup").getJSONObject("data").getString("uid"));
		one.send("group_info", "group_id", "1");
		// Only one and two remain after three is removed.
		assertEquals(2, one.next("group_info").getJSONObject("data").getJSONArray("user_list").size());
	}
}
