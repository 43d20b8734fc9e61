/*
 * Computes MD5 digests and renders bytes as lowercase hex. md5Hex hashes a string's bytes in the
 * platform default charset and returns 32 hex characters. md5 returns the raw 16-byte digest. Both
 * return null if MD5 is unavailable.
 */
package com.igexin.increment.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util
{
	public static String md5Hex(String password)
	{
		byte[] unencodedPasswordBytes = password.getBytes();
		MessageDigest md = null;
		
		try
		{
			md = MessageDigest.getInstance("MD5");
		}
		catch (NoSuchAlgorithmException e)
		{
		}
		
		if (md != null)
		{
			md.update(unencodedPasswordBytes);
			byte[] encodedPasswordBytes = md.digest();
			// An MD5 digest is 16 bytes, and each byte becomes two hex characters.
			final int size = 32;
			final char[] hexAry = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
			final char[] ret = new char[size];
			int j = 0;
			
			for (int i = 0; i < encodedPasswordBytes.length; i++)
			{
				final byte b = encodedPasswordBytes[i];
				// The mask drops the sign bits that the shift carries in. For example, byte 0xA7
				// (-89) gives high nibble 10 ('a') and low nibble 7 ('7').
				ret[j++] = hexAry[(b >>> 4) & 0x0F];
				ret[j++] = hexAry[b & 0x0F];
			}
			
			return new String(ret);
		}
		else
		{
			return null;
		}
	}
	
	public static String toHex(byte[] b, int start)
	{
        StringBuilder sb = new StringBuilder();
        // Formats the first start bytes of b, not the bytes from start onward. fileMd5 passes the
        // full digest length.
        for (int i = 0; i < start + 0; ++i) 
        {
            sb.append(String.format("%02x", b[i]));
        }
        
        return sb.toString();
    }
	
	public static byte[] md5(byte[] data)
	{
		MessageDigest md = null;
		byte[] digest = null;

		try
		{
			md = MessageDigest.getInstance("MD5");
		}
		catch (NoSuchAlgorithmException e)
		{
		}

		if (md != null)
		{
			md.update(data);
			digest = md.digest();
		}
		
		return digest;
	}
}
