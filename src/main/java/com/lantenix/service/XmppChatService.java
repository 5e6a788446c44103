/*
 * Keeps one XMPP chat connection alive for the app through the Smack library. onCreate stores the
 * instance and starts a thread that runs connectRunnable. start() builds the connection from the
 * current user's settings or from SERVER, then connects and logs in. login() then sends presence
 * and calls registerListeners() to attach the chat and file-transfer listeners. The connection
 * field is the shared state: it is null until start() runs and becomes null again in disconnect(),
 * which both onDestroy and a conflict error call.
 */
package com.lantenix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.lantenix.chat.ChatHelper;
import com.lantenix.util.Logger;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.model.XmppEntity;

import java.util.Date;

import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.ServiceDiscoveryManager;
import org.jivesoftware.smackx.bytestreams.socks5.provider.BytestreamsProvider;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.filetransfer.FileTransferNegotiator;
import org.jivesoftware.smackx.packet.ChatStateExtension;
import org.jivesoftware.smackx.provider.AdHocCommandDataProvider;
import org.jivesoftware.smackx.provider.DataFormProvider;
import org.jivesoftware.smackx.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.provider.MUCAdminProvider;
import org.jivesoftware.smackx.provider.MUCOwnerProvider;
import org.jivesoftware.smackx.provider.MUCUserProvider;
import org.jivesoftware.smackx.provider.StreamInitiationProvider;
import org.jivesoftware.smackx.provider.VCardProvider;
import org.jivesoftware.smackx.provider.XHTMLExtensionProvider;

/**
 * Implements ConnectionListener so that start() can register the service on its own connection to
 * log closes and reconnections.
 */
public class XmppChatService extends Service implements
        ConnectionListener {

    /**
     * Null until start() creates it, and null again after disconnect(). start() rebuilds it
     * whenever it is null or not authenticated. login(), sendPresence() and disconnect() test it
     * first, while registerListeners() assumes it is set.
     */
    XMPPConnection connection = null;

    /**
     * One binder built with this service, which onBind returns to every client.
     */
    private ChatServiceBinder binder = new ChatServiceBinder(this);

    /**
     * Replaced on each registerListeners() call, so it belongs to the connection that logged in
     * last.
     */
    FileTransferManager fileTransferManager;

    ChatHelper chatHelper;
    /**
     * Runs connectRunnable; started in onCreate and interrupted in onDestroy.
     */
    private Thread thread;

    /**
     * 聊天服务器 host:port；系统属性 lantenix.xmpp 可指向另一个服务器
     */
    static final String[] SERVER = System.getProperty("lantenix.xmpp", "203.0.113.10:5222").split(":");

    /**
     * Set to the running service in onCreate.
     */
    private static XmppChatService instance;

    /**
     * Configure the ServiceDiscoveryManager
     */
    private void configureDiscovery(XMPPConnection connection) {
        ProviderManager pm = ProviderManager.getInstance();
        // These identity setters are static, so they apply to discovery answers beyond this one
        // connection.
        ServiceDiscoveryManager.setIdentityName("Android_IM");
        ServiceDiscoveryManager.setIdentityType("phone");
        ServiceDiscoveryManager sdm = ServiceDiscoveryManager
                .getInstanceFor(connection);
        // If the lookup finds no manager for this connection, one is constructed for it here.
        if (sdm == null)
            sdm = new ServiceDiscoveryManager(connection);

        // Every namespace added here is advertised in this client's discovery replies, which tells
        // peers it supports these protocols, including file transfer over SI, bytestreams and
        // in-band bytestreams.
        sdm.addFeature("http://jabber.org/protocol/disco#info");
        sdm.addFeature("http://jabber.org/protocol/caps");
        sdm.addFeature("urn:xmpp:avatar:metadata");
        sdm.addFeature("urn:xmpp:avatar:metadata+notify");
        sdm.addFeature("urn:xmpp:avatar:data");
        sdm.addFeature("http://jabber.org/protocol/nick");
        sdm.addFeature("http://jabber.org/protocol/nick+notify");
        sdm.addFeature("http://jabber.org/protocol/xhtml-im");
        sdm.addFeature("http://jabber.org/protocol/muc");
        sdm.addFeature("http://jabber.org/protocol/commands");
        sdm.addFeature("http://jabber.org/protocol/si/profile/file-transfer");
        sdm.addFeature("http://jabber.org/protocol/si");
        sdm.addFeature("http://jabber.org/protocol/bytestreams");
        sdm.addFeature("http://jabber.org/protocol/ibb");
        sdm.addFeature("http://jabber.org/protocol/feature-neg");
        sdm.addFeature("jabber:iq:privacy");
    }

    /**
     * Register the IQ and extension providers
     */
    private void registerProviders(ProviderManager pm) {
        // Each call maps an element name plus namespace to a parser. The manager is the global
        // singleton, so these registrations cover all connections and are repeated on every
        // start() that gets past its first check.
        pm.addIQProvider("query", "http://jabber.org/protocol/disco#items",
                new DiscoverItemsProvider());
        pm.addIQProvider("query", "http://jabber.org/protocol/disco#info",
                new DiscoverInfoProvider());
        pm.addIQProvider("query", "http://jabber.org/protocol/disco#items",
                new org.jivesoftware.smackx.provider.DiscoverItemsProvider());
        pm.addIQProvider("query", "http://jabber.org/protocol/disco#info",
                new org.jivesoftware.smackx.provider.DiscoverInfoProvider());
        pm.addIQProvider("offline", "http://jabber.org/protocol/offline",
                new org.jivesoftware.smackx.packet.OfflineMessageRequest.Provider());
        pm.addExtensionProvider("offline", "http://jabber.org/protocol/offline",
                new org.jivesoftware.smackx.packet.OfflineMessageInfo.Provider());
        pm.addIQProvider("vCard", "vcard-temp", new VCardProvider());
        pm.addIQProvider("si", "http://jabber.org/protocol/si",
                new StreamInitiationProvider());
        pm.addIQProvider("query", "http://jabber.org/protocol/bytestreams",
                new BytestreamsProvider());
        pm.addExtensionProvider("x", "jabber:x:data", new DataFormProvider());

        pm.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im",
                new XHTMLExtensionProvider());

        pm.addIQProvider("command", "http://jabber.org/protocol/commands",
                new AdHocCommandDataProvider());

        // One chat-state parser instance serves all five chat-state element names.
        ChatStateExtension.Provider provider = new ChatStateExtension.Provider();
        pm.addExtensionProvider("active", "http://jabber.org/protocol/chatstates",
                provider);
        pm.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates",
                provider);
        pm.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates",
                provider);
        pm.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates",
                provider);
        pm.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", provider);

        // Multi-user chat: the muc#user extension plus the admin and owner IQ queries.
        pm.addExtensionProvider("x", "http://jabber.org/protocol/muc#user",
                new MUCUserProvider());
        pm.addIQProvider("query", "http://jabber.org/protocol/muc#admin",
                new MUCAdminProvider());
        pm.addIQProvider("query", "http://jabber.org/protocol/muc#owner",
                new MUCOwnerProvider());
    }

    /**
     * Throws when connect() fails. login() catches its own errors, so start() returns normally
     * even when authentication fails.
     */
    public void start() throws XMPPException {
        // Skips all work while an authenticated connection exists, so repeated calls do not open a
        // second connection.
        if (connection == null || !connection.isAuthenticated()) {


            Logger.info("正在启动聊天服务器" + SERVER[0] + ":" + SERVER[1]);
            UserEntity entity = UserManager.getInstance().getCurrentUser();
            ConnectionConfiguration connectionConfig = null;
            // With no current user the host and port of the setting are used; a missing XMPP entry or a
            // non-numeric port falls back to the same address through the catch.
            if (entity == null) {
                // SERVER comes from splitting the lantenix.xmpp property on ':'. For example,
                // "h:5223" gives host "h" and port 5223.
                connectionConfig = new ConnectionConfiguration(
                        SERVER[0], Integer.parseInt(SERVER[1]));
            } else {
                XmppEntity xmpp = entity.getXmpp();
                try {
                    connectionConfig = new ConnectionConfiguration(
                            xmpp.getHost(),
                            Integer.parseInt(xmpp.getPort()));
                } catch (Exception e) {
                    connectionConfig = new ConnectionConfiguration(
                            SERVER[0], Integer.parseInt(SERVER[1]));
                }

            }
            registerProviders(ProviderManager.getInstance());
            try {
                // Loading the class runs its static initialization
                @SuppressWarnings("unused")
                Class<?> cls = Class
                        .forName("org.jivesoftware.smack.ReconnectionManager");
            } catch (Exception e) {

            }
            // Lets the library reconnect after an error; the reconnectingIn, reconnectionFailed
            // and reconnectionSuccessful callbacks below report its progress.
            connectionConfig.setReconnectionAllowed(true);

            // The field is assigned before connect(). If connect() throws, the field keeps an
            // unconnected object, which the check at the top rejects on the next call.
            connection = new XMPPConnection(connectionConfig);
            connection.connect();
            // The listener is added only after connect() returns, so a failure during the first
            // connect reaches the caller as an exception rather than through these callbacks.
            connection.addConnectionListener(this);

            // Discovery features are set up before login, so they are in place when the session
            // starts.
            configureDiscovery(connection);
            Logger.info("聊天服务器成功！ 正在登陆...");
            login("1", "1");
        }
    }

    /**
     * Does nothing unless the connection is connected. The resource is the current time as a
     * decimal millisecond count, so each login gets its own resource. Errors are logged and not
     * rethrown.
     */
    public void login(String username, String pwd) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.login(username, pwd, ""+new Date().getTime());
                Logger.info("聊天服务器登陆成功" + username);
                // Presence goes out first, then the listeners are attached. Neither step runs if
                // connection.login throws.
                sendPresence(Presence.Type.available);
                registerListeners();
            } catch (XMPPException e) {
                e.printStackTrace();
                Logger.error("聊天服务器登陆失败" + e.toString());
            }
        }
    }

    /**
     * 发送在线状态
     *
     * @param type 状态类型
     */
    public void sendPresence(Presence.Type type) {
        // Drops the presence without any error when there is no connected connection.
        if (connection != null && connection.isConnected()) {
            Presence presence = new Presence(type);
            connection.sendPacket(presence);
        }
    }

    /**
     * servcie中需要重写这个方法
     */
    @Override
    public IBinder onBind(Intent intent) {

        return binder;
    }

    /**
     * 关闭链接
     */
    public void disconnect() {
        // Clearing the field after disconnecting makes the next start() build a fresh connection.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // connectRunnable is a field initializer, so it already exists when onCreate runs.
        thread = new Thread(connectRunnable);
        thread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            // The connect thread is interrupted before disconnect().
            thread.interrupt();
        }
        disconnect();
    }

    /**
     * Built during construction with this service; onCreate runs it on its own thread.
     */
    Runnable connectRunnable = new ConnectRunnable(this);

    /**
     * Needs a non-null connection. It runs after each successful login, and every call adds
     * another incoming-chat listener and file-transfer listener and replaces fileTransferManager.
     */
    public void registerListeners() {
        ChatManager cm = connection.getChatManager();
        IncomingChatListener cl = new IncomingChatListener(this);
        cm.addChatListener(cl);

        ServiceDiscoveryManager sdm = ServiceDiscoveryManager
                .getInstanceFor(connection);
        if (sdm == null)
            sdm = new ServiceDiscoveryManager(connection);
        sdm.addFeature("http://jabber.org/protocol/disco#info");
        sdm.addFeature("jabber:iq:privacy");
        fileTransferManager = new FileTransferManager(connection);
        fileTransferManager.addFileTransferListener(new FileReceiveListener(
                this));
        // Turns on file-transfer negotiation for this connection so that incoming offers reach the
        // listener registered above.
        FileTransferNegotiator.setServiceEnabled(connection, true);
    }

    /**
     * Handler built with this service; its message handling is in ServiceHandler.
     */
    public Handler handler = new ServiceHandler(this);

    @Override
    public void connectionClosed() {
        Logger.info("聊天服务器正常关闭");
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        // 连接中断了
        if (e.getMessage().contains("conflict")) {
            // A close whose message contains "conflict" disconnects and clears the field, so a
            // later start() opens a new connection. Any other error is only logged.
            disconnect();
        } else if (e.getMessage().contains("Connection timed out")) {
        }
        Logger.error("来自连接监听,conn非正常关闭  " + e.toString());
    }

    @Override
    public void reconnectingIn(int seconds) {
        Logger.error("来自连接监听,conn重连中..." + seconds);
    }

    @Override
    public void reconnectionFailed(Exception e) {
        Logger.error("来自连接监听,conn失败：" + e.getMessage());
    }

    @Override
    public void reconnectionSuccessful() {
        Logger.info("重新连接成功");
        // Announces available presence again once the library has restored the connection.
        sendPresence(Presence.Type.available);
    }

}
