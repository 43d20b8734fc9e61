package standin;

// The paths the start calls on the app's server, for the server stand-in: sign-up, sign-in with
// account and password (the password check is real), sign-in with a QQ / Weibo account, the
// device's guest account, the member update, the install report (promotion),
// the push-token device record, password reset and crash reports.

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class StartPaths implements StandIn.Paths {
	/** The key the client signs the install report with. */
	static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

	/** Install reports, push-token device records and crash reports as received. */
	static final List<Map<String, String>> promotions = new CopyOnWriteArrayList<Map<String, String>>();
	static final Map<String, String> devices = new ConcurrentHashMap<String, String>();
	static final List<Map<String, String>> crashes = new CopyOnWriteArrayList<Map<String, String>>();

	/** The update fields the client sends -> the member field it reads back. */
	static final String[][] UPDATE_FIELDS = { { "nickname", "nickname" }, { "type", "bbtype" },
			{ "birth", "bbbirthday" }, { "gender", "bbgender" }, { "edo", "edo" }, { "province", "province" },
			{ "city", "city" }, { "j", "j" }, { "w", "w" }, { "signature", "signature" }, { "isremind", "isremind" },
			{ "nearshow", "nearshow" }, { "is_hdhead", "is_hdhead" }, { "pushtoken", "pushtoken" },
			{ "comment_visible", "comment_visible" }, { "version", "version" }, { "device", "device" } };

	/** Makes a member with the fields the client reads after sign-in. */
	public static JSONObject newMember(String email, String password, String nickname) throws Exception {
		String uid = StandIn.newId();
		JSONObject m = new JSONObject();
		m.put("uid", uid).put("email", email).put("password", password).put("nickname", nickname)
				.put("face", "").put("face200", "").put("srcface", "").put("signature", "").put("province", "")
				.put("city", "").put("bbgender", -1).put("bbbirthday", 0).put("bbtype", "").put("is_hdhead", 0)
				.put("isphoto", 0).put("isreply", 0).put("isremind", "1").put("nearshow", "1").put("gid", "")
				.put("role", "0");
		StandIn.members.put(uid, m);
		return m;
	}

	/** The member as the client gets it: without the password and sign-in keys. */
	public static JSONObject view(JSONObject member) throws Exception {
		JSONObject v = new JSONObject(member.toString());
		v.remove("password");
		v.remove("openid");
		v.remove("tourist_device");
		return v;
	}

	static JSONObject find(String key, String value) {
		for (JSONObject m : StandIn.members.values())
			if (value.equalsIgnoreCase(m.optString(key)))
				return m;
		return null;
	}

	public static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	/** The baby stage as the client sends it ("0" born, "1" expecting, "2" preparing, "3" unmarried,
	 * "9" other) -> the member's bbtype as lists show it ("3" born, "2" expecting, "1" preparing,
	 * "4" unmarried, "0" other). */
	static String bbtype(String type) {
		switch (type) {
		case "0": return "3";
		case "1": return "2";
		case "2": return "1";
		case "3": return "4";
		default: return "0";
		}
	}

	public void register() {
		StandIn.register("/user/member/reg", r -> {
			String email = r.param("email", "").trim();
			String password = r.param("password", "");
			if (email.length() == 0 || password.length() == 0) {
				r.ret("100002", "邮箱和密码不能为空");
				return;
			}
			JSONObject m;
			synchronized (StandIn.members) {
				if (find("email", email) != null) {
					r.ret("100005", "该邮箱已被注册");
					return;
				}
				m = newMember(email, password, email.substring(0, email.indexOf('@') > 0 ? email.indexOf('@') : email.length()));
			}
			r.startSession(m.getString("uid"));
			JSONObject o = new JSONObject().put("ret", "0").put("msg", "注册成功").put("data", view(m));
			r.json(o);
		});
		StandIn.register("/user/member/login", r -> {
			String email = r.param("email", "").trim();
			String password = r.param("password", "");
			JSONObject m = email.length() == 0 ? null : find("email", email);
			if (m == null || m.has("openid")) {
				r.ret("100003", "用户不存在");
				return;
			}
			if (!m.getString("password").equalsIgnoreCase(password)) {
				r.ret("100004", "密码错误");
				return;
			}
			r.startSession(m.getString("uid"));
			r.json(new JSONObject().put("ret", "0").put("msg", "登录成功").put("data", view(m)));
		});
		// QQ ("qq") or Weibo ("weibo") account: the member for it, made the first time.
		StandIn.register("/user/member/openlogin", r -> {
			String type = r.param("type", "");
			String openid = r.param("openid", "");
			if (openid.length() == 0 || !(type.equals("qq") || type.equals("weibo"))) {
				r.ret("100002", "参数错误");
				return;
			}
			JSONObject m;
			synchronized (StandIn.members) {
				m = find("openid", type + ":" + openid);
				if (m == null) {
					m = newMember("", "", r.param("nickname", ""));
					if (m.getString("nickname").length() == 0)
						m.put("nickname", "用户" + m.getString("uid"));
					m.put("openid", type + ":" + openid).put("face", r.param("face", ""));
				}
			}
			r.startSession(m.getString("uid"));
			r.json(new JSONObject().put("ret", "0").put("msg", "登录成功").put("data", view(m)));
		});
		// The device's guest: the one it had (its uid, and the same device when one is named),
		// else a new one.
		StandIn.register("/user/member/tourist", r -> {
			String device = r.param("device", r.param("imei", ""));
			JSONObject m;
			synchronized (StandIn.members) {
				m = StandIn.member(r.param("uid"));
				if (m == null || !m.has("tourist_device") || !device.equals(m.optString("tourist_device"))) {
					m = newMember("", "", "");
					m.put("nickname", "游客" + m.getString("uid")).put("tourist_device", device);
				}
			}
			r.startSession(m.getString("uid"));
			r.json(new JSONObject().put("ret", "0").put("msg", "成功").put("data", view(m)));
		});
		StandIn.register("/user/member/update", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject m = StandIn.member(uid);
			synchronized (m) {
				for (String[] f : UPDATE_FIELDS) {
					String v = r.param(f[0]);
					if (v != null && f[0].equals("type"))
						v = bbtype(v);
					if (v != null)
						m.put(f[1], v);
				}
				byte[] picture = r.files.get("picture");
				if (picture != null) {
					String url = StandIn.storeImage(picture);
					m.put("face", url).put("face200", url).put("srcface", url);
				}
			}
			r.json(new JSONObject().put("ret", "0").put("msg", "修改成功").put("data", view(m)));
		});
		// The install report, signed as md5 of the sorted fields and the key.
		StandIn.register("/common/promotion/android", r -> {
			String[] keys = { "channel", "device", "email", "imei", "logintype", "mac", "resolution", "uuid" };
			StringBuilder s = new StringBuilder();
			for (String k : keys)
				s.append(k).append('=').append(String.valueOf(r.param(k))).append('&');
			s.append("key=").append(SIGN_KEY);
			if (!md5(s.toString()).equalsIgnoreCase(r.param("sign", ""))) {
				r.ret("100007", "签名错误");
				return;
			}
			promotions.add(new java.util.HashMap<String, String>(r.params));
			r.ok(null);
		});
		// The push token of a device.
		StandIn.register("/common/device/new", r -> {
			String imei = r.param("imei", "");
			if (imei.length() == 0) {
				r.ret("100006", "设备标识参数错误");
				return;
			}
			devices.put(imei, r.param("token", ""));
			r.ok(null);
		});
		StandIn.register("/user/member/resetpwd", r -> {
			String username = r.param("username", "").trim();
			if (username.length() == 0 || find("email", username) == null) {
				r.ret("100003", "用户不存在");
				return;
			}
			r.ret("0", "重置密码的邮件已发送到您的邮箱");
		});
		StandIn.register("/tool/exception/add", r -> {
			crashes.add(new java.util.HashMap<String, String>(r.params));
			r.ok(null);
		});
	}
}
