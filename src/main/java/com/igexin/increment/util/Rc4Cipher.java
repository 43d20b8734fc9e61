/*
 * Implements RC4: a 256-entry permutation is scrambled with the key, then a keystream is XORed
 * with the data, so the same call both encrypts and decrypts. Keys outside 1–256 bytes, keys with
 * more than three bytes equal to 0x0e, and empty data are rejected with IllegalArgumentException.
 */
package com.igexin.increment.util;

public final class Rc4Cipher
{
	private static void swap(int[] s, int i, int j)
	{
		int temp = s[i];
		s[i] = s[j];
		s[j] = temp;
	}
	
	public static byte[] crypt(byte[] data, byte[] key)
	{
		// key check
		int keyLength = key.length;
		boolean isKeyExcep = false;
		if (keyLength > 0 && keyLength <= 256)
		{
			int excepCount = 0;
			for (int i = 0; i < keyLength; i++)
			{
				if ((key[i] & 0xff) == 0xe)
				{
					excepCount++;
					if(excepCount > 3)
					{
						isKeyExcep = true;
						break;
					}
				}
			}
		}
		else
		{
			isKeyExcep = true;
		}
		
		if (isKeyExcep)
		{
			throw new IllegalArgumentException("key is fail!");
		}
		
		// data check
		if(data.length <= 0)
		{
			throw new IllegalArgumentException("data is fail!");
		}

		int[] s = new int[256];
		for (int i = 0; i < s.length; i++)
		{
			s[i] = i;
		}

		int j = 0;
		for (int i = 0; i < s.length; i++)
		{
			// During key scheduling the key repeats cyclically. For example, a 5-byte key supplies
			// key[0] to key[4], then key[0] again at i = 5.
			j = (j + s[i] + (key[i % key.length] & 0xff)) % 256;
			swap(s, i, j);
		}

		byte[] result = new byte[data.length];
		int x = 0;
		int y = 0;

		for (int i = 0; i < result.length; i++)
		{
			x = (x + 1) % 256;
			y = (y + s[x]) % 256;
			swap(s, x, y);
			// Each step swaps two entries and takes the keystream byte at index (s[x] + s[y]) mod
			// 256.
			result[i] = (byte) (data[i] ^ s[(s[x] + s[y]) % 256]);
		}

		return result;
	}
}
