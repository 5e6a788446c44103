/*
 * Streams a file as an OkHttp request body while reporting upload progress. writeTo copies at most
 * 2048 bytes per step into the sink's buffer and flushes it. It then passes the running total and
 * the size from FileUtil.computeFileSize to the listener, on the thread OkHttp writes the request
 * on.
 */
package com.lantenix.net;

import com.lantenix.util.FileUtil;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.internal.Util;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 重写文件上传类 加入进度回调
 */
public class ProgressFileRequestBody extends RequestBody {
  
    private final File file;  
    private final String contentType;
    private UploadProgressListener listener;
    public ProgressFileRequestBody(File file, String contentType, UploadProgressListener listener) {
        this.file = file;  
        this.contentType = contentType;
        this.listener = listener;
     }  
       
    @Override public long contentLength() {  
        return file.length();  
    }  
      
    @Override public MediaType contentType() {  
    	
        return MediaType.parse(contentType);  
    }  
  
    @Override public void writeTo(BufferedSink sink) throws IOException {  
    	Source source = null;  
        try {  
            source = Okio.source(file); 
            long total = 0; 
            long size=FileUtil.computeFileSize(file);
            long read; 
            int MAX_BUFFER_SIZE = 2048;//1024 * 2;
            // For example, a 5000-byte file read in full chunks reports 2048, then 4096, then
            // 5000. Flushing each chunk makes the count follow what was handed to the connection.
            while ((read = source.read(sink.buffer(), MAX_BUFFER_SIZE)) != -1) {  
                total += read;  
                sink.flush();  
               listener.transferred(total, size);
             } 
           
       } finally {  
           Util.closeQuietly(source);  
      }  
    }  
}
