/*
 * Writes a string to the file at a path, replacing any earlier contents because the stream is
 * opened without append.
 */
package com.lanravo.image;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public final class TextFileWriter {

	public static void writeText(String path, String str) {
		
		String pathMessage = "path" + path;
		String strMessage = "str" + str;
		PrintWriter  pw = null;
		// 初始化需要写入文件的输出流
		try {
			FileOutputStream fo = new FileOutputStream(path, false);
			 pw = new PrintWriter(fo);
			// 将字符串写入到新文件中
			pw.write(str);
			// 清楚输出流中的数据并强制写出
			pw.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// If the file could not be opened, pw is still null, and the exception from close is
			// caught and printed here.
			try {
				pw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
