/*
 * Turns received bytes into a PNG in the image cache, under a subfolder named by the task id taken
 * from the key. When a task group is stored under the key, its item at the given index supplies
 * the numeric file name and gets ".png" appended. A decoded image is written, recorded in
 * "table_image" and tracked as a success; otherwise a failure is tracked. The static downloading
 * flag holds the outcome of the latest response.
 */
package sdk.push.task.image;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.igexin.sdk.SdkMainService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sdk.common.lib.log.Logger;
import sdk.push.config.SdkConfig;
import sdk.model.ItemList;
import sdk.model.TaskGroup;
import sdk.push.core.client.net.packet.ReconnectEvent;

public final class ImageDownloadPlugin extends ReconnectEvent {
	public static boolean	downloading	= false;
	/**
	 * A value of -1 means the file name gets no "_suffix" part.
	 */
	private int	suffix	= -1;
	private int	index;
	private String	key;

	/**
	 * 图片下载
	 * 
	 * @param index 第几个
	 */
	public ImageDownloadPlugin(String name, int index, String key) {
		super(name);
		this.index = index;
		this.key = key;
	}

	/**
	 * 图片下载
	 * 
	 * @param index 第几个
	 * @param suffix 文件名后缀序号（-1表示无后缀）
	 */
	public ImageDownloadPlugin(String name, int index, String key, int suffix) {
		super(name);
		this.index = index;
		this.key = key;
		this.suffix = suffix;
	}

	@Override
	public final int getType() {
		return 0x10015;
	}

	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// Appending the separator stops a sibling such as "/cache2" from matching the base
		// "/cache" by prefix alone.
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	@Override
	public final void onResponse(byte[] data) throws IOException {
		FileOutputStream fos = null;
		downloading = false;

		if (SdkMainService.B.get(key) != null) {
			// The item name must parse as an integer, or NumberFormatException ends the call
			// before any file is touched.
			ItemList item = (ItemList) ((TaskGroup) SdkMainService.B.get(key)).getItems().get(index);
			index = Integer.parseInt(item.getName());
			item.setName(item.getName() + ".png");
		}

		// The key must hold at least one colon; for example "x:42" gives task id "42".
		String keys[] = key.split(":");
		String taskId = keys[1];

		File file = new File(SdkConfig.imageCacheDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		// Example: task "42", index 3 and suffix 2 give imageCacheDir + "42/3_2.png"; suffix -1
		// gives imageCacheDir + "42/3.png".
		String imgNames = SdkConfig.imageCacheDir + taskId + "/" + index
			+ (suffix == -1 ? "" : "_" + suffix) + ".png";
		// The check runs before the task subfolder is created, so a rejected name creates no
		// directories.
		if (!isInside(file, new File(imgNames))) {
			throw new IOException("image path outside cache directory: " + imgNames);
		}

		file = new File(SdkConfig.imageCacheDir + taskId + "/");
		if (!file.exists()) {
			file.mkdirs();
		}

		Logger.verbose("DownloadRealImageHttpPlugin", "imgNames = " + imgNames);

		fos = new FileOutputStream(imgNames);
		Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

		if (bitmap != null) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(format, 100, fos);
			fos.close();
			downloading = true;

			ContentValues coValues = new ContentValues();
			coValues.put("imageurl", getUrl());
			coValues.put("imagesrc", imgNames);
			coValues.put("taskid", taskId);
			coValues.put("createtime", System.currentTimeMillis());
			Logger.verbose("DownloadRealImageHttpPlugin", "getDownloadImgCache DownloadRealImageHttpPlugin coValues" + " = "
				+ coValues);

			SdkMainService.l().y.a("table_image", coValues);
			Logger.track("downloadpopupimg|" + key + "|" + this.getUrl() + "|success");
		} else {
			fos.close();
			downloading = false;
			Logger.track("downloadpopupimg|" + key + "|" + this.getUrl() + "|failed");
		}
	}
}
