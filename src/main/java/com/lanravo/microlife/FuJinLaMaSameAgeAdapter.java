/*
 * Binds one nearby-user row from a list of maps. It reads each field by key, fills the text views,
 * and shows the follow, unfollow or remove-blacklist control that fits the row. It loads the
 * avatar and the verification badge through MainTab.getWidgetB's loader and marks the first two
 * rows with rank icons. Clicks go to small listener classes that carry the row's uid and position
 * and call back into host. Late image results find their view by tag in listView, so each view is
 * tagged before its load starts.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户列表，用来显示用户id、名字等
 * 
 */
final class FuJinLaMaSameAgeAdapter extends SimpleAdapter {
	/**
	 * Screen that supplies the loading layout, the tab name and the follow and blacklist actions
	 * used by the click listeners.
	 */
	final Fu_jin_la_ma host;
	/**
	 * The same list handed to SimpleAdapter, so a position indexes both the superclass's data and
	 * the maps read here.
	 */
	private List items = new ArrayList();
	private String vipIconUrl = "";
	Context context;
	/**
	 * Searched by tag in the image-load callbacks to reach the row views that still need a bitmap.
	 */
	PullToRefreshListView listView;

	public FuJinLaMaSameAgeAdapter(Fu_jin_la_ma host, Context context,
			List l, PullToRefreshListView lv, String[] key, int[] res) {
		super(context, l, R.layout.nearby_user_adapter, key, res);
		this.host = host;
		items = l; // 将数据加载进数组
		this.context = context;
		this.listView = lv;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		View view = super.getView(position, convertView, parent); // 需要初始化一个View对象
		// Each item must be a Map holding these keys. diff, isfollow and beblacklist are unboxed
		// as Integer, so a missing key throws NullPointerException, and bbbirthday must be a Long.
		String nickname = (String) ((Map) items.get(position)).get("nickname"); // 昵称
		final String uid = (String) ((Map) items.get(position)).get("uid"); // 用户id
		String face = (String) ((Map) items.get(position)).get("face"); // 头像
		Object obj = ((Map) items.get(position)).get("bbtype"); // 宝宝状态
		final Long bbbirthday = (Long) ((Map) items.get(position))
				.get("bbbirthday"); // 生日
		String city = (String) ((Map) items.get(position)).get("city"); // 城市
		String km = (String) ((Map) items.get(position)).get("distance"); // 能得到距离
		int diff = (Integer) ((Map) items.get(position)).get("diff");
		final int isfollow = (Integer) ((Map) items.get(position))
				.get("isfollow");
		final int beblacklist = (Integer) ((Map) items.get(position))
				.get("beblacklist");
		String auth = (String) ((Map) items.get(position)).get("authtype");
		obj = ((Map) items.get(position)).get("bbgender"); // 性别

		TextView nickTV = (TextView) view.findViewById(R.id.user_nickname);
		TextView bbbirthdayTV = (TextView) view.findViewById(R.id.user_point);
		TextView kmTV = (TextView) view.findViewById(R.id.km);
		TextView diffTV = (TextView) view.findViewById(R.id.daysdiff);
		final ProgressBar headPB = (ProgressBar) view
				.findViewById(R.id.imageView1);
		TextView cityTV = (TextView) view.findViewById(R.id.location);
		/** follow */
		Button follow = (Button) view.findViewById(R.id.followBtn);
		/** unfollow */
		Button unfollow = (Button) view.findViewById(R.id.unfollowBtn);
		/** 移除黑名单 */
		Button removeFromBlacklist = (Button) view
				.findViewById(R.id.remove_blacklist_btn);
		/** 黑名单 */
		ImageView blacklistV = (ImageView) view.findViewById(R.id.blacklist_v);
		// Listeners are created on every bind because a recycled row view must carry the uid and
		// position of the row it now shows.
		follow.setOnClickListener(new FuJinLaMaSameAgeAdapterFollowClickListener(this, uid, position));
		unfollow.setOnClickListener(new FuJinLaMaSameAgeAdapterUnfollowClickListener(this, uid,
				position));
		removeFromBlacklist.setOnClickListener(new RemoveBlacklistClickListener(
				this, uid, position, beblacklist)); // 移除黑名单
		// All action controls start hidden and the branches below reveal one set, so a recycled
		// view does not keep the previous row's buttons.
		follow.setVisibility(View.GONE);
		unfollow.setVisibility(View.GONE);
		removeFromBlacklist.setVisibility(View.GONE); // 默认隐藏黑名单移除按钮
		blacklistV.setVisibility(View.GONE); // 默认隐藏黑名单图标

		cityTV.setText(city);
		kmTV.setText(km);
		nickTV.setText(nickname);
		bbbirthdayTV.setText(AppUtils.formatDate(bbbirthday));
		// diff is shown without a sign, and the sign comes from comparing birthdays. Example: for
		// diff 3, a bbbirthday later than Login.birth gives "(-3日)", and an earlier or equal one
		// gives "(+3日)".
		if (diff == 0) {
			diffTV.setText("(同日)");
		} else if (bbbirthday > Login.birth) { // 宝宝生日晚于当前用户宝宝的生日
			diffTV.setText("(-" + diff + "日)");
		} else {
			diffTV.setText("(+" + diff + "日)");
		}
		// Blacklist status overrides follow status: a blacklisted user gets only the remove button
		// and the badge, whatever isfollow holds.
		if (beblacklist == 0) {
			// 不在黑名单中
			if (isfollow == 0) {
				// 未关注
				follow.setBackgroundResource(R.drawable.attention);
				follow.setVisibility(View.VISIBLE);
			} else {
				// 已关注
				follow.setBackgroundResource(R.drawable.attentioned_btn);
				unfollow.setVisibility(View.VISIBLE);
			}
		} else {
			// 在黑名单中
			removeFromBlacklist.setVisibility(View.VISIBLE);
			blacklistV.setVisibility(View.VISIBLE);
		}

		/*
		 * 读取头像
		 */
		final ImageView headImg = (ImageView) view.findViewById(R.id.headImg);
		// An empty face, or one equal to the fixed site address, counts as no avatar.
		if (face != null && face.length() > 0
				&& !face.equals("http://open.sample-app.example")) {
			// The tag is the uid, and FuJinLaMaSameAgeAdapterAvatarLoadCallback finds the view by this tag. Setting it
			// before loading lets a late result reach only the row that still shows this user.
			headImg.setTag(uid);
			headPB.setVisibility(View.VISIBLE);
			// If the loader returns null, the default avatar is shown and the progress bar set
			// visible above keeps spinning until FuJinLaMaSameAgeAdapterAvatarLoadCallback hides
			// it.
			Bitmap avatar = MainTab.getWidgetB(context.getApplicationContext())
					.loadImage(face, uid, new FuJinLaMaSameAgeAdapterAvatarLoadCallback(this, headPB),
							false);
			if (avatar == null) {
				headImg.setImageResource(R.drawable.h);
			} else {
				headImg.setImageBitmap(avatar);
				headPB.setVisibility(ProgressBar.GONE);
			}
		} else { // 无头像时候显示默认的头像
			// The view is tagged with uid here as well, so it does not keep an older user's tag
			// that a late avatar callback could still match.
			headImg.setTag(uid);
			headImg.setImageResource(R.drawable.h);
			headPB.setVisibility(ProgressBar.GONE);
		}

		// 显示加V标志
		final ImageView imageV = (ImageView) view.findViewById(R.id.image_v);
		// vipIconUrl is a field, not a local, so an auth value outside "0"–"8" or a null auth sets
		// both it and the visibility as well.
		if ("0".equals(auth)) {
			vipIconUrl = "";
			imageV.setVisibility(View.GONE);
		} else if ("1".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v1.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("2".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v2.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("3".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v3.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("4".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v4.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("5".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v5.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("6".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v6.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("7".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v7.png";
			imageV.setVisibility(View.VISIBLE);
		} else if ("8".equals(auth)) {
			vipIconUrl = "http://img8.sample-cdn.example/images/comm/v8.png";
			imageV.setVisibility(View.VISIBLE);
		} else {
			vipIconUrl = "";
			imageV.setVisibility(View.GONE);
		}
		// Only a non-empty badge address is loaded. With auth "0", null or an unknown value the
		// empty string skips loading and imageV stays hidden.
		if (vipIconUrl == null || "".equals(vipIconUrl)
				|| vipIconUrl.length() <= 0
				|| vipIconUrl.equals("http://open.sample-app.example")) {

		} else {
			// The badge URL is used both as the address and as the tag, and VipImageLoadCallback
			// looks the view up by the tag it receives.
			imageV.setTag(vipIconUrl);
			Bitmap imageB = MainTab.getWidgetB(context.getApplicationContext())
					.loadImage(vipIconUrl, vipIconUrl, new VipImageLoadCallback(this),
							false);
			if (imageB == null) {

			} else {
				imageV.setImageBitmap(imageB);
			}
		}

		// A click anywhere on the row opens that user's profile.
		view.setOnClickListener(new FuJinLaMaSameAgeAdapterUserProfileClickListener(this, uid));
		view.findViewById(R.id.imgagename);
		final Button users_r = (Button) view.findViewById(R.id.users_r);
		// Example: row 0 gets no_one_icon, row 1 gets no_two_icon, and row 5 gets the shared
		// no_icon. The text is cleared in every case.
		if (position == 0) {
			users_r.setBackgroundResource(R.drawable.no_one_icon);
			users_r.setText("");
		} else if (position == 1) {
			users_r.setBackgroundResource(R.drawable.no_two_icon);
			users_r.setText("");
		} else {
			users_r.setBackgroundResource(R.drawable.no_icon);
			users_r.setText("");
		}
		return view; // 返回这个对象
	}
}
