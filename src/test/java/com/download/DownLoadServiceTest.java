/*
 * Checks the download service end to end against a local HTTP server. An HttpServer on a free port
 * serves 300 KB of zeros at /app.apk. The service is started with the URL, title and target-path
 * extras. The test then polls the notification's custom view until its text reads the completion
 * message. Finally it compares the saved file's length with the body's length.
 */
package com.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownLoadServiceTest {

	/** A started download saves the file and its notification tells that it is done. */
	@Test
	public void downloadsTheFileAndNotifies() throws Exception {
		final byte[] body = new byte[300 * 1024];
		// Port 0 lets the system pick a free port, read back through getAddress below; a backlog
		// of 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/app.apk", exchange -> {
			// The fixed length tells the client how many bytes to expect, and the final file size
			// is checked against it.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		Application app = RuntimeEnvironment.getApplication();
		File target = new File(app.getCacheDir(), "app.apk");
		Intent intent = new Intent(app, DownLoadService.class)
				.putExtra("DOWNLOADURL", "http://localhost:" + server.getAddress().getPort() + "/app.apk")
				.putExtra("DOWNLOADTITLE", "App").putExtra("DOWNLOADTARGET", target.getPath());
		// No start flags; start id 1.
		Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		String text = null;
		// Up to 600 polls of 50ms (30 seconds). In PAUSED looper mode nothing posted to the main
		// thread runs until idle is called, so each pass idles it before reading the notification.
		for (int i = 0; i < 600 && !"App下载完成，点击安装".equals(text); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			Notification n = shadowOf(nm).getNotification(0);
			// Applies the notification's RemoteViews into a throwaway FrameLayout to read the text
			// it would show; the notification is read under id 0.
			text = ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notifition_text)).getText().toString();
		}
		server.stop(0);
		assertEquals("App下载完成，点击安装", text);
		// A size equal to the served body shows that the whole stream was written to the target
		// path.
		assertEquals(body.length, target.length());
	}
}
