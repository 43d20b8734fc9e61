/*
 * Encodes the bytes written to it as Base64 characters on the wrapped stream. write packs each
 * byte into a 24-bit buffer, and every third byte triggers encodeBuffer, which writes four
 * alphabet characters. A partial last block is only written when encodeBuffer or close is called,
 * and it is then padded with '='.
 */
package com.igexin.increment.util;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends OutputStream
{
	private OutputStream out = null;
	/**
	 * Holds up to three pending bytes, with the first byte in bits 16–23. count is the number of
	 * bytes filled, from 0 to 3.
	 */
	private int bits = 0;
	private int count = 0;
	private int lineCount = 0;
	private int maxLineLength = 0;
	private static final char[] ALPHABET = 
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	public Base64OutputStream(OutputStream output)
	{
		out = output;
		maxLineLength = 0;
	}
	
	protected final void encodeBuffer() throws IOException
	{
		if (count > 0)
		{
			// Wrapping applies only when maxLineLength is positive. The constructor sets it to 0,
			// so as built here no CRLF is ever written.
			if ((maxLineLength > 0) && (lineCount == maxLineLength))
			{
				out.write("\r\n".getBytes());
				lineCount = 0;
			}

			// split the 24-bit buffer into four 6-bit alphabet indices
			int bit0 = ALPHABET[bits << 8 >>> 26];

			int bit1 = ALPHABET[bits << 14 >>> 26];

			int bit2;
			// With one byte buffered, both trailing characters are '='. With two bytes buffered,
			// only the last one is.
			if (count < 2) // pad this as '='
				bit2 = '=';
			else
			{
				bit2 = ALPHABET[bits << 20 >>> 26];
			}

			int bit3;
			if (count < 3) // pad this as '='
				bit3 = '=';
			else
			{ // full 3-byte block
				bit3 = ALPHABET[bits << 26 >>> 26];
			}

			out.write(bit0);
			out.write(bit1);
			out.write(bit2);
			out.write(bit3);

			lineCount += 4;

			count = 0;
			bits = 0;
		}
	}
	
	@Override
	public final void close() throws IOException
	{
		encodeBuffer();
		out.close();
	}
	
	@Override
	public final void write(int b) throws IOException
	{
		// The byte goes to shift 16, 8 or 0 for count 0, 1 or 2. For example, 'M', 'a', 'n' fill
		// bits 23..16, 15..8 and 7..0 in that order.
		bits = bits | (b & 0xFF) << (16 - count * 8);		
		if (++count == 3)
			encodeBuffer();
	}
}
