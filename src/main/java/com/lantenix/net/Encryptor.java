/*
 * Encrypts strings with AES under a fixed key and returns the ciphertext as lowercase hex; used
 * for login credentials and the _gcode request stamp.
 */
package com.lantenix.net;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
	private static String strKey = "AES_KEY_16_BYTES";

	/**
	 * 加密
	 * 
	 * @param content
	 *            需要加密的内容
	 */
	public static String encrypt(String content) {
		String strRet = null;
		try {
			byte[] rawKey = strKey.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			// Any exception here or during key setup, including a null content, is printed and
			// encrypt returns null.
			byte[] encoded = cipher.doFinal(content.getBytes());
			strRet = toHex(encoded).toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strRet;
	}

	public static String toHex(byte[] buf) {
		String strRet = "";
		for (int i = 0; i < buf.length; i++) {
			// Masking with 0xFF turns a byte of -1 into 255, giving "ff"; a byte of 10 gives "a",
			// padded below to "0a".
			String strTmp = Integer.toHexString(buf[i] & 0xFF);
			if (strTmp.length() == 1) {
				// 如果该字节16进制后不足两，则添加0
				strRet += "0" + strTmp;
			} else {
				strRet += strTmp;
			}
		}
		return strRet.toUpperCase();
	}
}
