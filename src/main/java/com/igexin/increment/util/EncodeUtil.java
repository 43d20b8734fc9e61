/*
 * Provides in-memory encoders. gzipCompress runs the input through a gzip stream into a byte
 * array. base64Encode pumps the input through Base64OutputStream in 1 KB chunks using copyStream.
 */
package com.igexin.increment.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class EncodeUtil
{
	private static final char[] ALPHABET = 
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	private static void copyStream(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[1024];

		while (true)
		{
			int bytesRead = in.read(buffer);
			if (bytesRead == -1)
				break;
			out.write(buffer, 0, bytesRead);
		}
	}

	public static byte[] gzipCompress(byte[] input)
	{
		byte[] out = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try
		{
			GZIPOutputStream gzip = new GZIPOutputStream(bos);
			gzip.write(input);
			gzip.close();
			out = bos.toByteArray();
			bos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// Returns null if compression throws an IOException.
		return out;
	}

	public static byte[] base64Encode(byte[] input)
	{
		ByteArrayInputStream in = new ByteArrayInputStream(input);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Base64OutputStream b64out;

		try
		{
			b64out = new Base64OutputStream(out);
			copyStream(in, b64out);
			// Flushes the one or two leftover bytes with '=' padding; without this call, a length
			// that is not a multiple of three would lose its tail. For example, 4 input bytes give
			// one full block plus one padded block, 8 characters in all.
			b64out.encodeBuffer();
		}
		catch (IOException e)
		{
			throw new RuntimeException("Unexpected I/O error", e);
		}
		finally
		{
			try { in.close(); } catch (Throwable e) { } 
			try { out.close(); } catch (Throwable e) { }
		}

		// Closing a ByteArrayOutputStream has no effect, so its contents can still be read here.
		return out.toByteArray();
	}
}
