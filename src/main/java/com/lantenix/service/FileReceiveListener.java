/*
 * Accepts every incoming file transfer and saves it in the service's cache directory; a failure to
 * accept is only logged.
 */
package com.lantenix.service;

import com.lantenix.util.Logger;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.filetransfer.FileTransferListener;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;

import java.io.File;

/**
 * 接受别人发来的文件，存到服务的缓存目录
 */
public class FileReceiveListener implements FileTransferListener {

    private final XmppChatService service;

    public FileReceiveListener(XmppChatService service) {
        this.service = service;
    }

    @Override
    public void fileTransferRequest(FileTransferRequest request) {
        try {
            // Only the last segment of the sender's file name is kept, so a name like a/b/c.jpg is
            // stored as c.jpg directly in the cache directory.
            request.accept().recieveFile(new File(service.getCacheDir(), new File(request.getFileName()).getName()));
        } catch (XMPPException e) {
            Logger.error("接收文件失败" + e.toString());
        }
    }
}
