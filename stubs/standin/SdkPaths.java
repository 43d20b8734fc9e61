package standin;

// The sdk part's paths on the stand-in: the app's version check (/tool/version/, with the APKs it
// names for download), the statistics server the CMCC statistics SDK posts to (/sdk/sdk_jk.php) and
// the push SDK's update plug-in server (/api.php, JSON in and out, as the plug-in's stand-in
// IncrementService speaks it). Releases are kept in memory: publish() adds one; the newest for the
// asking os is the answer; publishApp() does the same for the plug-in's app updates.

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkPaths implements StandIn.Paths {

	/** Published releases by os: JSON objects with ver, size, desc, download. */
	static final Map<String, List<JSONObject>> releases = new ConcurrentHashMap<String, List<JSONObject>>();
	/** The APKs the releases name, by path (as served under /standin/apk/). */
	static final Map<String, byte[]> apks = new ConcurrentHashMap<String, byte[]>();
	/** The version checks asked: os, channel, device_id, version as sent. */
	public static final List<Map<String, String>> checks = new ArrayList<Map<String, String>>();
	/** The plug-in's app updates by package: JSON objects with the update's fields. */
	static final Map<String, JSONObject> appUpdates = new ConcurrentHashMap<String, JSONObject>();
	/** The plug-in's requests (bindApp, upload_BI, syncPackage, queryUpdate) as received. */
	public static final List<JSONObject> pluginRequests = new ArrayList<JSONObject>();
	/** The statistics messages received (each one object of the posted arrays). */
	public static final List<JSONObject> statistics = new ArrayList<JSONObject>();

	/** Publishes a release of the app for os ("android"): its APK is served at the download URL given back. */
	public static String publish(String os, String ver, String desc, byte[] apk) throws Exception {
		String name = "app_" + ver.replace('.', '_') + ".apk";
		String path = "/standin/apk/" + name;
		apks.put(path, apk);
		String url = "http://download.standin.example" + path;
		JSONObject release = new JSONObject().put("ver", ver).put("desc", desc).put("download", url)
				.put("size", String.format("%.2fM", apk.length / 1048576.0));
		List<JSONObject> list = releases.get(os);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			releases.put(os, list);
		}
		synchronized (list) {
			list.add(release);
		}
		return url;
	}

	/** Publishes an update of the app pkg for the update plug-in; its APK is served at the URL given back. */
	public static String publishApp(String pkg, String name, String versionName, int versionCode, String description,
			byte[] apk) throws Exception {
		String path = "/standin/apk/" + pkg + "_" + versionCode + ".apk";
		apks.put(path, apk);
		String url = "http://download.standin.example" + path;
		appUpdates.put(pkg, new JSONObject().put("name", name).put("versionName", versionName).put("versionCode", versionCode)
				.put("description", description).put("url", url).put("updateType", "full").put("fullSize", apk.length));
		return url;
	}

	/** Compares versions as the client does: digits with the dots removed. */
	static long number(String ver) {
		try {
			return Long.parseLong(ver.replace(".", ""));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static void reset() {
		releases.clear();
		apks.clear();
		appUpdates.clear();
		synchronized (pluginRequests) {
			pluginRequests.clear();
		}
		synchronized (checks) {
			checks.clear();
		}
		synchronized (statistics) {
			statistics.clear();
		}
	}

	@Override
	public void register() {
		StandIn.register("/tool/version/", r -> {
			String os = r.param("os", "");
			synchronized (checks) {
				checks.add(new java.util.HashMap<String, String>(r.params));
			}
			List<JSONObject> list = releases.get(os);
			JSONObject newest = null;
			if (list != null)
				synchronized (list) {
					for (JSONObject release : list)
						if (newest == null || number(release.getString("ver")) > number(newest.getString("ver")))
							newest = release;
				}
			if (newest == null) {
				r.ret("100008", "没有该系统的版本信息");
				return;
			}
			r.ok(newest);
		});
		StandIn.register("/standin/apk/", r -> {
			byte[] apk = apks.get(r.path);
			if (apk == null) {
				r.send(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
				return;
			}
			r.bytes("application/vnd.android.package-archive", apk);
		});
		// The update plug-in's server: {"result":"1"} when done; queryUpdate also gives the update
		// of the package when its versionCode is above the one asked about.
		StandIn.register("/api.php", r -> {
			JSONObject q = new JSONObject(new String(r.body, StandardCharsets.UTF_8));
			synchronized (pluginRequests) {
				pluginRequests.add(q);
			}
			String action = q.optString("action");
			if (action.equals("queryUpdate")) {
				JSONObject update = appUpdates.get(q.optString("pkgname"));
				int asked;
				try {
					asked = Integer.parseInt(q.optString("versionCode", "0"));
				} catch (NumberFormatException e) {
					asked = 0;
				}
				if (update == null || update.getInt("versionCode") <= asked) {
					r.json(new JSONObject().put("result", "0"));
					return;
				}
				r.json(new JSONObject(update.toString()).put("result", "1"));
			} else if (action.equals("bindApp") || action.equals("upload_BI") || action.equals("syncPackage")) {
				r.json(new JSONObject().put("result", "1"));
			} else {
				r.json(new JSONObject().put("result", "0").put("msg", "unknown action"));
			}
		});
		// The statistics server: a JSON array of NEWUSER/BASIC/EVENT/ERROR messages; the answer
		// tells how many of each it took, which the SDK checks before dropping its copies.
		StandIn.register("/sdk/sdk_jk.php", r -> {
			JSONArray messages = new JSONArray(new String(r.body, StandardCharsets.UTF_8));
			int basic = 0, newUser = 0, event = 0, error = 0;
			for (int i = 0; i < messages.length(); i++) {
				JSONObject m = messages.getJSONObject(i);
				String type = m.optString("MsgType");
				if (type.equals("BASIC"))
					basic++;
				else if (type.equals("NEWUSER"))
					newUser++;
				else if (type.equals("EVENT"))
					event++;
				else if (type.equals("ERROR"))
					error++;
				synchronized (statistics) {
					statistics.add(m);
				}
			}
			r.bytes("text/html; charset=utf-8", ("ok lanunchlog:" + basic + " newuserlog:" + newUser + " eventlog:" + event
					+ " errorlog:" + error).getBytes(StandardCharsets.UTF_8));
		});
	}
}
