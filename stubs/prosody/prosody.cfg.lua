-- Prosody for the app's XMPP chat (service/XmppChatService, Smack 3.2.1) on this machine only:
-- c2s on 127.0.0.1:5222, one VirtualHost "localhost", in-band registration open, plain text
-- (no TLS) on loopback, data in /tmp. .ci/run starts it with: prosody --config THIS_FILE
-- The app finds it through the system property lantenix.xmpp=localhost:5222.
run_as_root = true
pidfile = "/tmp/lantenix-prosody/prosody.pid"
data_path = "/tmp/lantenix-prosody"
certificates = "/tmp/lantenix-prosody"
log = { info = "/tmp/lantenix-prosody/prosody.log" }

modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "register"; "vcard"; "private"; "offline"; "posix" }
modules_disabled = { "s2s" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
allow_registration = true
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"

VirtualHost "localhost"
