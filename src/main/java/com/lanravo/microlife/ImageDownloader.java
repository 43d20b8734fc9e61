/*
 * Downloads an image over HTTP into a local file unless a file with that name already exists.
 * downloadImage checks FileUtil for path plus name and opens a stream with openStream. It then
 * hands the stream to FileUtil.saveStream and closes it in the finally block.
 */
package com.lanravo.microlife;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageDownloader {
	private URL url = null;

	/**
	 * 打开连接,读取字节
	 */
	private InputStream openStream(String urlString) {
		InputStream inputStream = null;
		try {
			url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			inputStream = conn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * 保存网络图片到本地
	 * 
	 * @return 0 下载成功 1 图片已经存在 -1 下载失败或异常
	 */
	public final int downloadImage(String url, String path, String name, String format) {
		System.out.println("开始下载图片");
		InputStream inputStream = null;
		String filename ="";
		try {
			new FileUtil();
			// path and name are joined with no separator, so path must end with one. For example,
			// path /sdcard/img/ and name a.jpg give /sdcard/img/a.jpg.
			filename = path + name;
			boolean bo = FileUtil.fileExists(filename);
			if (bo) {
				System.out.println("图片存在");
				return 1;
			}
			inputStream = openStream(url);

			if (null == inputStream)
				return -1;
			java.io.File saved = FileUtil.saveStream(path, name, inputStream, format);
			if (null == saved)
				return -1;
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;
	}
}
