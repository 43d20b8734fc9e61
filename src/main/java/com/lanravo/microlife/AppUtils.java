package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.location.BDLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared helpers: network state, sizes, bitmaps, versions, times and baby ages, device data,
 * files, the saved cookie store and the place of a location fix.
 */
public final class AppUtils {
	private static final long DAY = 24L * 60 * 60 * 1000;
	private static final String COOKIE_PREFS = "cookie_store";

	// ---- network

	public static boolean isNetworkAvailable(Context context) throws SocketException {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean checkNetwork(Context context) throws SocketException {
		return isNetworkAvailable(context);
	}

	public static boolean isWifi(Context context) throws SocketException {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	// ---- sizes

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dip) {
		return dipToPx(context, dip);
	}

	public static int dpToPx(Context context, float dip) {
		return dipToPx(context, dip);
	}

	public static int dp2px(Context context, float dip) {
		return dipToPx(context, dip);
	}

	// ---- bitmaps

	/** Centre-crops and scales the bitmap to exactly width by height. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return ThumbnailUtils.extractThumbnail(bitmap, width, height);
	}

	/** Scales the bitmap to the given width, keeping its proportions. */
	public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
		int height = bitmap.getHeight() * width / bitmap.getWidth();
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap toBackgroundBitmap(Bitmap bitmap) {
		return bitmap;
	}

	public static Bitmap prepareBackground(Bitmap bitmap) {
		return toBackgroundBitmap(bitmap);
	}

	/** The power-of-two sample size that brings width by height within reqWidth by reqHeight. */
	public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int sample = 1;
		while (width / sample > reqWidth || height / sample > reqHeight) {
			sample *= 2;
		}
		return sample;
	}

	public static int computeSampleSize(int width, int height, int reqWidth, int reqHeight) {
		return calculateInSampleSize(width, height, reqWidth, reqHeight);
	}

	public static int computeScale(int width, int height, int reqWidth, int reqHeight) {
		return calculateInSampleSize(width, height, reqWidth, reqHeight);
	}

	public static int getScaleFactor(int width, int height, int reqWidth, int reqHeight) {
		return calculateInSampleSize(width, height, reqWidth, reqHeight);
	}

	/** Decodes the image file sampled down to about 480 by 800; null if it does not decode. */
	public static Bitmap decodeFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, 480, 800);
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeBitmap(String path) {
		return decodeFile(path);
	}

	/** Decodes a drawable resource as a square icon of sizeDip. */
	public static Bitmap decodeResource(Resources resources, int resId, int sizeDip) {
		int px = (int) (sizeDip * resources.getDisplayMetrics().density + 0.5f);
		Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
		return Bitmap.createScaledBitmap(bitmap, px, px, true);
	}

	/** Rotates the image file in place by the given degrees. */
	public static void rotateImage(String path, int degrees) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		writeJpeg(rotated, path);
	}

	/**
	 * Copies the picked image behind uri to path as a JPEG of at most 1024 by 1024; returns path,
	 * or null when it cannot be read.
	 */
	public static String copyImageFromUri(Context context, String path, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inJustDecodeBounds = false;
			options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, 1024, 1024);
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap != null && writeJpeg(bitmap, path) ? path : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String saveImageFromUri(Context context, String path, Uri uri) {
		return copyImageFromUri(context, path, uri);
	}

	public static String getImagePath(Context context, String path, Uri uri) {
		return copyImageFromUri(context, path, uri);
	}

	/**
	 * Makes the photo the camera wrote to path at most 1024 by 1024; returns path, or null when
	 * there is no image there.
	 */
	public static String prepareImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, 1024, 1024);
		if (options.inSampleSize == 1) {
			return path;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		return bitmap != null && writeJpeg(bitmap, path) ? path : null;
	}

	public static String resolveImagePath(String path) {
		return prepareImage(path);
	}

	public static String checkFilePath(String path) {
		return prepareImage(path);
	}

	private static boolean writeJpeg(Bitmap bitmap, String path) {
		try {
			File file = new File(path);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			OutputStream out = new FileOutputStream(file);
			boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return ok;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// ---- files

	public static File findFile(String path) {
		File file = new File(path);
		return file.exists() ? file : null;
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void copyFile(File from, File to) {
		try {
			InputStream in = new FileInputStream(from);
			OutputStream out = new FileOutputStream(to);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Deletes the folder and all it holds; true when it is gone. */
	public static boolean deleteFolder(String path) {
		deleteTree(new File(path));
		return !new File(path).exists();
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}

	/** Size in bytes of the file, or of all files under the folder. */
	public static long getDirSize(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getDirSize(child);
		}
		return size;
	}

	public static long getFileSize(File file) {
		return getDirSize(file);
	}

	// ---- versions and device

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getClientVersion(Context context) {
		return getVersionName(context);
	}

	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	public static String getVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return String.valueOf(info.versionCode);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			// Reading the IMEI needs a permission newer systems no longer grant.
			return "";
		}
	}

	public static String getDeviceId(Context context) {
		return getImei(context);
	}

	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String mac = info == null ? null : info.getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	// ---- times (server times come in seconds, chat times in milliseconds)

	private static long toMillis(long time) {
		return time < 100000000000L ? time * 1000 : time;
	}

	/** "刚刚", "5分钟前", "3小时前", or the date and time. */
	public static String formatTime(long time) {
		long ms = toMillis(time);
		long diff = System.currentTimeMillis() - ms;
		if (diff < 60 * 1000L) {
			return "刚刚";
		}
		if (diff < 60 * 60 * 1000L) {
			return diff / (60 * 1000L) + "分钟前";
		}
		if (diff < DAY) {
			return diff / (60 * 60 * 1000L) + "小时前";
		}
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(ms);
		String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
				? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
		return new SimpleDateFormat(pattern).format(new Date(ms));
	}

	public static String formatDateline(long time) {
		return formatTime(time);
	}

	/** "yyyy-MM-dd". */
	public static String formatDate(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(toMillis(time)));
	}

	public static String formatBirthday(long time) {
		return formatDate(time);
	}

	/** Whole days from now to the date (negative once it is past). */
	public static int getDays(long time) {
		return (int) ((toMillis(time) - System.currentTimeMillis()) / DAY);
	}

	/** Milliseconds as "mm:ss". */
	public static String secondsToString(long ms) {
		long seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static String formatDuration(long ms) {
		return secondsToString(ms);
	}

	/** A baby's age from its birthday: "1岁2个月", "3个月5天", "12天". */
	public static String formatBabyAge(long birthday) {
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(toMillis(birthday));
		Calendar now = Calendar.getInstance();
		if (now.before(birth)) {
			return "0天";
		}
		int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
				+ now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
		int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
		if (days < 0) {
			months--;
			Calendar previous = (Calendar) now.clone();
			previous.add(Calendar.MONTH, -1);
			days += previous.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		if (months >= 12) {
			return months / 12 + "岁" + (months % 12 > 0 ? months % 12 + "个月" : "");
		}
		if (months > 0) {
			return months + "个月" + (days > 0 ? days + "天" : "");
		}
		return days + "天";
	}

	public static String getBabyAge(long birthday) {
		return formatBabyAge(birthday);
	}

	public static String getBabyAgeText(long birthday) {
		return formatBabyAge(birthday);
	}

	public static String formatAge(long birthday) {
		return formatBabyAge(birthday);
	}

	public static String e(long birthday) {
		return formatBabyAge(birthday);
	}

	private static int pregnancyDays(long dueDate) {
		int days = 280 - (int) Math.ceil((toMillis(dueDate) - System.currentTimeMillis()) / (double) DAY);
		return days < 0 ? 0 : days;
	}

	/** How far a pregnancy is from its due date: "12周3天". */
	public static String formatPregnancyWeeks(long dueDate) {
		int days = pregnancyDays(dueDate);
		return days / 7 + "周" + (days % 7 > 0 ? days % 7 + "天" : "");
	}

	public static String formatPregnancyWeek(long dueDate) {
		return formatPregnancyWeeks(dueDate);
	}

	public static String formatPregnancyAge(long dueDate) {
		return formatPregnancyWeeks(dueDate);
	}

	public static String formatPregnancyTime(long dueDate) {
		return formatPregnancyWeeks(dueDate);
	}

	public static String getPregnancyTime(long dueDate) {
		return formatPregnancyWeeks(dueDate);
	}

	public static String getPregnancyText(long dueDate) {
		return formatPregnancyWeeks(dueDate);
	}

	public static String g(long dueDate) {
		return formatPregnancyWeeks(dueDate);
	}

	/** The trimester of a pregnancy from its due date: 0, 1 or 2. */
	public static int getBadgeIndex(long dueDate) {
		int weeks = pregnancyDays(dueDate) / 7;
		return weeks < 13 ? 0 : weeks < 28 ? 1 : 2;
	}

	// ---- input

	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideSoftKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	public static boolean isValidEmail(String email) {
		return email != null
				&& Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
	}

	// ---- the signed-in session's cookies, kept across starts

	public static void saveCookieStore(Context context, CookieStore store) {
		JSONArray array = new JSONArray();
		if (store != null) {
			try {
				for (Cookie cookie : store.getCookies()) {
					JSONObject item = new JSONObject();
					item.put("name", cookie.getName());
					item.put("value", cookie.getValue());
					item.put("domain", cookie.getDomain());
					item.put("path", cookie.getPath());
					item.put("version", cookie.getVersion());
					item.put("secure", cookie.isSecure());
					if (cookie.getExpiryDate() != null) {
						item.put("expiry", cookie.getExpiryDate().getTime());
					}
					array.put(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).edit()
				.putString("cookies", array.toString()).commit();
	}

	public static CookieStore getCookieStore(Context context) {
		BasicCookieStore store = new BasicCookieStore();
		String saved = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
				.getString("cookies", null);
		if (saved == null) {
			return store;
		}
		try {
			JSONArray array = new JSONArray(saved);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				BasicClientCookie cookie = new BasicClientCookie(item.getString("name"),
						item.optString("value", null));
				cookie.setDomain(item.optString("domain", null));
				// as the server set it (Domain=...), so the cookie goes to the hosts under that domain again
				cookie.setAttribute(ClientCookie.DOMAIN_ATTR, cookie.getDomain());
				cookie.setPath(item.optString("path", null));
				cookie.setVersion(item.optInt("version"));
				cookie.setSecure(item.optBoolean("secure"));
				if (item.has("expiry")) {
					cookie.setExpiryDate(new Date(item.getLong("expiry")));
				}
				store.addCookie(cookie);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return store;
	}

	/** Forgets the saved cookies and stops signing in by itself on the next start. */
	public static void clearLoginState(Context context) {
		context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).edit().clear().commit();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("isNeedAutoLogin", false);
		editor.commit();
	}

	// ---- places and distances

	/**
	 * "province,city" of the fix, from the map service's reverse geocoder; null without a fix
	 * or an answer. Blocks on the network.
	 */
	public static String getPlaceName(Context context, BDLocation location) {
		if (location == null) {
			return null;
		}
		// Latitude first, as the geocoder takes it (and as SelectCity's request comes out).
		String url = "http://api.map.baidu.com/geocoder?location=" + location.getLatitude() + ","
				+ location.getLongitude() + "&output=json&key=YOUR_BAIDU_MAP_KEY";
		DefaultHttpClient client = HttpClientFactory.createClient();
		try {
			String text = EntityUtils.toString(client.execute(new HttpGet(url)).getEntity(), "UTF-8");
			JSONObject root = new JSONObject(text);
			if (!"OK".equalsIgnoreCase(root.optString("status"))) {
				return null;
			}
			JSONObject address = root.getJSONObject("result").getJSONObject("addressComponent");
			return address.getString("province") + "," + address.getString("city");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getPlace(Context context, BDLocation location) {
		return getPlaceName(context, location);
	}

	public static String getLocationAddress(Context context, BDLocation location) {
		return getPlaceName(context, location);
	}

	/** Metres between two points given as longitude, latitude. */
	public static double getDistance(double longitude1, double latitude1, double longitude2,
			double latitude2) {
		double lat1 = Math.toRadians(latitude1);
		double lat2 = Math.toRadians(latitude2);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(longitude2 - longitude1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6378137.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	public static double calculateDistance(double longitude1, double latitude1,
			double longitude2, double latitude2) {
		return getDistance(longitude1, latitude1, longitude2, latitude2);
	}

	public static double DistanceOfTwoPoints(double longitude1, double latitude1,
			double longitude2, double latitude2) {
		return getDistance(longitude1, latitude1, longitude2, latitude2);
	}
}
