/*
 * SimpleAdapter for the nearby-users list that binds each row map to the youhui_item_activity
 * layout. getView lets SimpleAdapter inflate or reuse the row, then sets every field by hand from
 * the same map: nickname, distance, counts, photo marker, a type badge chosen by bbtype and
 * birthday, the avatar and an auth badge. Avatar and badge bitmaps come from MainTab's shared
 * image loader. The loader returns a bitmap at once or null, and is handed a callback for the null
 * case. Those callbacks find their ImageView through listView.findViewWithTag, so the tags set in
 * getView tie a late bitmap to its row. Tapping a row opens GeRenZiLiao for that uid.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 附近的人用户列表适配器
 */
final class FuJinLaMaNearbyAdapter extends SimpleAdapter {
	/**
	 * Set again for each row, whatever its authtype.
	 */
	private String badgeUrl = "";
	/**
	 * Used by the click listener to start the profile screen, and to reach the application-wide
	 * image loader.
	 */
	Context context;
	final Fu_jin_la_ma activity;
	/**
	 * The same list handed to SimpleAdapter, read by position in getView. Callers that append to
	 * it and call notifyDataSetChanged keep both readings in step.
	 */
	private List items = new ArrayList();
	/**
	 * Searched by tag in both image callbacks to find the view that a bitmap arriving later
	 * belongs to.
	 */
	PullToRefreshListView listView = null;

	public FuJinLaMaNearbyAdapter(Fu_jin_la_ma activity,
			Context context, List items,
			PullToRefreshListView listView, String[] from, int[] to) {
		super(context, items, R.layout.youhui_item_activity, from, to);
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.listView = listView;
	}

	/**
	 * 加载数据
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or recycles the row and applies SimpleAdapter's own binding. The
		// code below overwrites the per-row state, so each branch must set every view it controls,
		// or a recycled row keeps the values of an earlier row.
		View view = super.getView(position, convertView, parent);

		/* 取数据 各种数值 */
		String nickname = (String) ((Map) items.get(position)).get("nickname");
		String uid = (String) ((Map) items.get(position)).get("uid");
		String face = (String) ((Map) items.get(position)).get("face");
		String bbtype = (String) ((Map) items.get(position)).get("bbtype");
		// bbbirthday may be a Long or null. bbgender and photos must be present Integers, because
		// unboxing a missing value into int throws NullPointerException.
		Long birthday = (Long) ((Map) items.get(position)).get("bbbirthday");
		String distance = (String) ((Map) items.get(position)).get("distance");
		int gender = (Integer) ((Map) items.get(position)).get("bbgender");
		String topics = (String) ((Map) items.get(position)).get("topics");
		String posts = (String) ((Map) items.get(position)).get("posts");
		String fansnum = (String) ((Map) items.get(position)).get("fansnum");
		String lastvisit = (String) ((Map) items.get(position)).get("lastvisit");
		String isphoto = (String) ((Map) items.get(position)).get("isphoto");
		int photos = (Integer) ((Map) items.get(position)).get("photos");
		String authtype = (String) ((Map) items.get(position)).get("authtype");

		TextView tvnicheng = ((TextView) view.findViewById(R.id.usernicheng));
		TextView tvuid = ((TextView) view.findViewById(R.id.userid));

		TextView tvdistance = ((TextView) view.findViewById(R.id.distance));

		final ProgressBar loading = ((ProgressBar) view.findViewById(R.id.avatar_loading));

		TextView tvbbname = ((TextView) view.findViewById(R.id.topics));
		TextView tvbbposts = ((TextView) view.findViewById(R.id.posts));
		TextView tvbbfansnum = ((TextView) view.findViewById(R.id.fansnum));

		ImageView bbgender = ((ImageView) view.findViewById(R.id.bbgender));

		TextView tvlastvisit = ((TextView) view.findViewById(R.id.lastvisit));
		ImageView isphotoview = ((ImageView) view.findViewById(R.id.isphoto));

		/* 赋值，设置 */

		tvdistance.setText(distance);
		tvnicheng.setText(nickname);

		tvbbname.setText(topics);
		tvbbposts.setText(posts);
		tvbbfansnum.setText(fansnum);
		tvlastvisit.setText(lastvisit);
		// isphoto must be non-null. The marker is VISIBLE (0) only when isphoto is "1" and photos
		// is above zero; otherwise it is GONE (8). For example, isphoto "1" with photos 0 gives
		// GONE.
		if (isphoto.equals("1")) {
			if (photos > 0) {
				isphotoview.setVisibility(0);
			} else {
				isphotoview.setVisibility(8);
			}
		} else {
			isphotoview.setVisibility(8);
		}

		// bbtype must be non-null and picks the badge. "3" with a positive birthday shows a gender
		// icon and the formatted baby age; the text is blue for gender 1 and pink for 0 or any
		// other value. "2" shows an age-group icon. "1" and "4" show fixed icons. Any other value
		// hides the badge.
		if (bbtype.equals("3")) {
			if (birthday != null && birthday > 0) {
				bbgender.setVisibility(0);
				if (gender == 0) {
					bbgender.setBackgroundResource(R.drawable.female);
					tvuid.setTextColor(this.activity.getResources().getColor(R.color.pink));
					tvuid.setText(AppUtils.formatBabyAge(birthday));
				} else if (gender == 1) {
					bbgender.setBackgroundResource(R.drawable.male);
					tvuid.setTextColor(this.activity.getResources().getColor(R.color.blue));
					tvuid.setText(AppUtils.formatBabyAge(birthday));
				} else {
					bbgender.setBackgroundResource(R.drawable.female);
					tvuid.setTextColor(this.activity.getResources().getColor(R.color.pink));
					tvuid.setText(AppUtils.formatBabyAge(birthday));
				}
			} else {
				tvuid.setText("");
			}
		} else if (bbtype.equals("2")) {
			if (birthday != null && birthday > 0) {
				tvuid.setText("");
				// getBadgeIndex turns the birthday into an index. Indexes 0, 1 and 2 each map to
				// one icon.
				int ageCategory = AppUtils.getBadgeIndex(birthday);
				bbgender.setVisibility(0);
				switch (ageCategory) {
				case 0:
					bbgender.setBackgroundResource(R.drawable.tongniangprivate);
					break;
				case 1:
					bbgender.setBackgroundResource(R.drawable.tongnianprivate);
					break;
				case 2:
					bbgender.setBackgroundResource(R.drawable.tongxingprivate);
					break;
				}
			} else {
				tvuid.setText("");
			}
		} else if (bbtype.equals("1")) {
			bbgender.setVisibility(0);
			bbgender.setBackgroundResource(R.drawable.jiayuan);
			tvuid.setText("");
		} else if (bbtype.equals("4")) {
			bbgender.setVisibility(0);
			bbgender.setBackgroundResource(R.drawable.selfprivate);
			tvuid.setText("");
		} else {
			bbgender.setVisibility(8);
			tvuid.setText("");
		}

		// The avatar view is tagged with uid in both branches, so a recycled row does not keep an
		// earlier row's tag.
		ImageView iv = (ImageView) view.findViewById(R.id.photo);
		// A face value that is null, empty or the bare host string means the row has no avatar.
		// The default image is shown and the spinner hidden without calling the loader.
		if (face == null || face.length() <= 0
				|| face.equals("http://open.app.example")) {
			iv.setTag(uid);
			iv.setImageResource(R.drawable.default_avatar);
			loading.setVisibility(8);
		} else {
			iv.setTag(uid);
			loading.setVisibility(0);
			// loadBitmap is passed face as the source and uid as the key. If it returns null, the
			// default avatar and the visible spinner stay until the callback, which holds this
			// row's spinner, replaces them.
			Bitmap bm = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(
					face, uid, new FuJinLaMaNearbyAdapterAvatarLoadCallback(this, loading), Boolean.valueOf(false));
			if (bm == null) {
				iv.setImageResource(R.drawable.default_avatar);
			} else {
				iv.setImageBitmap(bm);
				loading.setVisibility(8);
			}
		}

		ImageView bbv = ((ImageView) view.findViewById(R.id.authentication));
		// authtype values "1" through "8" each select a badge image address and show the badge
		// view. "0", null or anything else clears badgeUrl and hides the view. Calling equals on
		// the literal keeps a null authtype from throwing.
		if ("0".equals(authtype)) {
			badgeUrl = "";
			bbv.setVisibility(8);
		} else if ("1".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v1.png";
			bbv.setVisibility(0);
		} else if ("2".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v2.png";
			bbv.setVisibility(0);
		} else if ("3".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v3.png";
			bbv.setVisibility(0);
		} else if ("4".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v4.png";
			bbv.setVisibility(0);
		} else if ("5".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v5.png";
			bbv.setVisibility(0);
		} else if ("6".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v6.png";
			bbv.setVisibility(0);
		} else if ("7".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v7.png";
			bbv.setVisibility(0);
		} else if ("8".equals(authtype)) {
			badgeUrl = "http://img.app.example/images/comm/v8.png";
			bbv.setVisibility(0);
		} else {
			badgeUrl = "";
			bbv.setVisibility(8);
		}
		// Only a non-empty badge address is loaded. The view is tagged with the address, and the
		// same address is passed as the loader key. A null return leaves the image unchanged until
		// the badge callback finds the view by that tag.
		if (badgeUrl == null || "".equals(badgeUrl) || badgeUrl.length() <= 0
				|| badgeUrl.equals("http://open.app.example")) {
		} else {
			bbv.setTag(badgeUrl);
			Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext())
					.loadBitmap(badgeUrl, badgeUrl, new FuJinLaMaNearbyAdapterBadgeLoadCallback(this),
							Boolean.valueOf(false));
			if (bitmap != null) {
				bbv.setImageBitmap(bitmap);
			}
		}

		// A new listener is created on every bind and captures this row's uid, replacing any
		// listener left from the view's earlier use.
		view.setOnClickListener(new FuJinLaMaNearbyAdapterProfileClickListener(this, uid));

		return view;
	}
}
