package standin;

// The paths the main tab screen (MainTab) calls on the app's server, for the server stand-in.
// Unread counts are kept on the member record under the keys the client reads (doing_count,
// notify_count, pm_count, diary_count, recommend_count, choice_count): the paths that add an item
// for a member raise the member's count, and the paths that list those items set it back to 0;
// pm_count is what the message board counts: the private messages not yet read (MessagesPaths).

import org.json.JSONObject;

public class MainTabPaths implements StandIn.Paths {
	static final String[] COUNTS = { "doing_count", "notify_count", "pm_count", "diary_count", "recommend_count",
			"choice_count" };

	/** Raises one of the member's unread counts (for the parts' paths that add an item for uid). */
	public static void addUnread(String uid, String count) throws Exception {
		JSONObject member = StandIn.member(uid);
		if (member != null) {
			synchronized (member) {
				member.put(count, member.optInt(count) + 1);
			}
		}
	}

	/** Sets one of the member's unread counts back to 0 (the member has listed those items). */
	public static void clearUnread(String uid, String count) throws Exception {
		JSONObject member = StandIn.member(uid);
		if (member != null) {
			synchronized (member) {
				member.put(count, 0);
			}
		}
	}

	public void register() {
		StandIn.register("/user/member/unread", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject member = StandIn.member(uid);
			JSONObject data = new JSONObject();
			synchronized (member) {
				for (String count : COUNTS)
					data.put(count, member.optInt(count));
			}
			int pm = 0;
			for (JSONObject row : MessagesPaths.board(uid))
				if ("pmsg".equals(row.optString("type")))
					pm += row.optInt("unread");
			data.put("pm_count", pm);
			r.ok(data);
		});
		// The user's answer to the share-the-app prompt: type 1 shared, 2 later.
		StandIn.register("/user/member/appshare", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject member = StandIn.member(uid);
			synchronized (member) {
				member.put("app_share", r.param("type", ""));
			}
			r.ok(null);
		});
	}
}
