/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex digits, or null when the
 * input is null or MD5 is not available.
 */
package com.lanravo.microlife;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5校验工具
 */
public final class Md5Util {
	/**
	 * 计算字符串的MD5值
	 * @param text 待计算的字符串
	 * @return 十六进制的MD5值,text为null或计算失败时返回null
	 */
	public static String md5(String text) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			if (text != null) {
				try {
					digest.update(text.getBytes("UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Signum 1 reads the 16 digest bytes as unsigned, and toString(16) drops leading
				// zeros, so a digest starting with byte 0x0a gives 31 digits before padding.
				text = new BigInteger(1, digest.digest()).toString(16);
				
				// MD5的计算结果用32位十六进制字符串表示,位数不够时在前面补0
				while (text.length() < 32) {
					text = "0" + text;
				}
				return text;
			} else {
				return null;
			}
			
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
