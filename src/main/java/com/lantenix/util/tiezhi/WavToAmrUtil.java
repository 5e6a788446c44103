/*
 * Converts a WAV file to AMR with Android's AmrInputStream, writing the result beside the input
 * with ".wav" replaced by ".amr" and returning its absolute path.
 */
package com.lantenix.util.tiezhi;

import android.media.AmrInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WavToAmrUtil {
	
	public static String wav2amr(String sPath) throws IOException
	{
		FileInputStream fis = new FileInputStream(sPath);
		
		AmrInputStream ais = new AmrInputStream(fis);

		File amr_file = new File(sPath.replace(".wav", ".amr"));
		amr_file.createNewFile();
		OutputStream baos = new FileOutputStream(amr_file);
		
		byte[] buf = new byte[1024];
		// A fixed six-byte header is written first, ahead of any encoded frame data.
		baos.write(0x23);
		baos.write(0x21);
		baos.write(0x41);
		baos.write(0x4d);
		baos.write(0x52);
		baos.write(0xa);
		
		
		int read_count = 0;
		// Copies in 1024-byte chunks until read returns 0 or -1.
		do{
			read_count = ais.read(buf);
			if(read_count>0)
				baos.write(buf, 0, read_count);
		}while(read_count>0);
		baos.close();
		ais.close();
		
		
		return amr_file.getAbsolutePath();
	}

}
