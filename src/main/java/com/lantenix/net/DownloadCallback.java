/*
 * Receives the OkHttp result of one file download and writes the response body into a target file,
 * reporting back through NetManager.sendHandlerMessage so the listener runs on the handler's
 * thread. A success posts code 520 with the File. Every failure path deletes the target file and
 * then posts 519 with a message. The deletion matters because NetManager.download treats an
 * existing file at that path as already downloaded, so a partial file left behind would be
 * reported as complete.
 */
package com.lantenix.net;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback implements Callback {

    final NetManager netManager;
    final File targetFile;
    final NetRequest linker;

    DownloadCallback(NetManager netManager, File targetFile, NetRequest linker) {
        this.netManager = netManager;
        this.targetFile = targetFile;
        this.linker = linker;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        // Removes any partly written file so a later download() does not find it and report it as
        // cached.
        targetFile.delete();
        netManager.sendHandlerMessage(linker, "下载失败" + e.toString(), 519);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        if (!response.isSuccessful()) {
            try {
                // The body is closed unread to release the connection before the failure is
                // reported.
                response.body().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            targetFile.delete();
            netManager.sendHandlerMessage(linker, "下载失败" + "Unexpected code " + response, 519);
        } else {

            try {
                is = response.body().byteStream();
                fos = new FileOutputStream(targetFile);
                // Copies in 2048-byte chunks; len is the count actually read, so a short last
                // chunk writes only its valid bytes.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // 下载完成处理
                netManager.sendHandlerMessage(linker, targetFile, 520);

            } catch (IOException e) {
                targetFile.delete();
                netManager.sendHandlerMessage(linker, "文件流异常", 519);
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    targetFile.delete();
                    netManager.sendHandlerMessage(linker, "文件流异常", 519);
                }
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    targetFile.delete();
                    netManager.sendHandlerMessage(linker, "文件流异常", 519);
                }
            }
        }

    }
}
