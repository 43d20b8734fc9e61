/*
 * Binds each row of the list activity's user list. SimpleAdapter first fills the mapped fields.
 * getView then reads the row's map directly to set the status text, the follow and blacklist
 * controls, the avatar, the verification badge, the rank badge and the click handlers. Button
 * listeners show the activity's loading layout and run their requests on new threads. Image loads
 * go through MainTab's shared loader, and its callbacks find their view again by tag inside
 * listView.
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

final class FuJinLaMaListAdapter extends SimpleAdapter {
	/**
	 * This is the same List object given to super, so direct lookups by position match the row
	 * that SimpleAdapter bound.
	 */
	private List items = new ArrayList();
	Context context;
	/**
	 * Holds a value shared across getView calls. Every authtype branch reassigns it before it is
	 * read, so one row never uses another row's badge.
	 */
	private String vipIconUrl = "";
	/**
	 * The image callbacks search this view with findViewWithTag, so every loaded view must carry
	 * the tag that the callback receives.
	 */
	PullToRefreshListView listView;
	final Fu_jin_la_ma_list activity;

	public FuJinLaMaListAdapter(Fu_jin_la_ma_list activity, Context context,
			List items, PullToRefreshListView listView, String[] from, int[] to) {
		super(context, items, R.layout.user_list_item, from, to);
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.listView = listView;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// SimpleAdapter inflates or recycles the row and binds the from/to fields first; the code
		// below only overrides parts of that result.
		View view = super.getView(position, convertView, parent);
		String nickname = (String) ((Map) this.items.get(position))
				.get("nickname");
		String uid = (String) ((Map) this.items.get(position)).get("uid");
		String face = (String) ((Map) this.items.get(position)).get("face");
		String bbType = (String) ((Map) this.items.get(position)).get("bbtype");
		Long bbbirthday = (Long) ((Map) this.items.get(position))
				.get("bbbirthday");
		String city = (String) ((Map) this.items.get(position)).get("city");
		String distance = (String) ((Map) this.items.get(position))
				.get("distance");
		// isfollow and beblacklist are unboxed, so a row missing either key throws
		// NullPointerException here. bbtype must also be non-null for the equals checks below.
		int isFollow = ((Integer) ((Map) this.items.get(position))
				.get("isfollow")).intValue();
		int beBlacklist = ((Integer) ((Map) this.items.get(position))
				.get("beblacklist")).intValue();
		String authType = (String) ((Map) this.items.get(position))
				.get("authtype");
		((Map) this.items.get(position)).get("bbgender");
		TextView nicknameTextView = (TextView) view
				.findViewById(R.id.user_nickname);
		TextView bbTextView = (TextView) view.findViewById(R.id.bb_tv);
		TextView distanceTv = (TextView) view.findViewById(R.id.user_distance);
		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.avatar_progressBar);
		TextView cityTextView = (TextView) view.findViewById(R.id.user_city);
		Button followtTextView = (Button) view.findViewById(R.id.is_followed);
		Button cancelTextView = (Button) view
				.findViewById(R.id.is_cancel_followed);
		Button blackListTextView = (Button) view
				.findViewById(R.id.is_in_blacklist);
		ImageView isInBlacklist = (ImageView) view
				.findViewById(R.id.is_in_blacklist_icon);
		ImageView vipIV = (ImageView) view.findViewById(R.id.vip_IV);

		// Listeners are rebuilt on every bind, so a recycled view carries this row's uid and
		// position rather than an earlier row's.
		followtTextView.setOnClickListener(new FuJinLaMaListAdapterFollowClickListener(this,
				uid, position));
		cancelTextView.setOnClickListener(new FuJinLaMaListAdapterUnfollowClickListener(this,
				uid, position));
		blackListTextView.setOnClickListener(new FuJinLaMaListAdapterBlacklistClickListener(this,
				uid, position, beBlacklist));
		
		// Hide all four relationship controls first, because a recycled view may still show
		// another row's state; the branch below reveals only the controls that apply.
		followtTextView.setVisibility(8);
		cancelTextView.setVisibility(8);
		blackListTextView.setVisibility(8);
		isInBlacklist.setVisibility(8);

		cityTextView.setText(city);
		distanceTv.setText(distance);
		nicknameTextView.setText(nickname);

		// bbtype 3 shows the baby age from bbbirthday and 2 shows the pregnancy time. 1, 4 and 0
		// show fixed text, and any other value blanks the line. For example, bbtype 2 with
		// bbbirthday 0 shows an empty line.
		if (bbType.equals("3")) {
			int sqzt_textColor = this.context.getResources().getColor(
					R.color.sqzt_textColor);
			if ((bbbirthday != null) && (bbbirthday.longValue() > 0L)) {
				bbTextView.setTextColor(sqzt_textColor);
				bbTextView
						.setText(new StringBuilder("宝宝")
								.append(AppUtils.getBabyAge(
										bbbirthday.longValue())).toString());
			} else {
				bbTextView.setText("");
			}
		} else if (bbType.equals("2")) {
			int fqzt_textColor = this.context.getResources().getColor(
					R.color.fqzt_textColor);
			if ((bbbirthday != null) && (bbbirthday.longValue() > 0L)) {
				bbTextView.setTextColor(fqzt_textColor);
				bbTextView
						.setText(new StringBuilder("怀孕")
								.append(AppUtils.getPregnancyTime(
										bbbirthday.longValue())).toString());
			} else {
				bbTextView.setText("");
			}
		} else if (bbType.equals("1")) {
			bbTextView.setTextColor(this.context.getResources().getColor(
					R.color.bz_textColor));
			bbTextView.setText("备孕中");
		} else if (bbType.equals("4")) {
			bbTextView.setTextColor(this.context.getResources().getColor(
					R.color.qt_textColor));
			bbTextView.setText("未婚");
		} else if (bbType.equals("0")) {
			bbTextView.setTextColor(this.context.getResources().getColor(
					R.color.qt_textColor));
			bbTextView.setText("其他");
		} else {
			bbTextView.setText("");
		}

		// A blacklisted row shows only the blacklist button and icon. Otherwise, isfollow 0 shows
		// the follow button and any other value shows the cancel button.
		if (beBlacklist == 0) {
			if (isFollow == 0) {
				followtTextView.setBackgroundResource(R.drawable.guanzhu_bg);
				followtTextView.setVisibility(0);
			} else {
				followtTextView.setBackgroundResource(R.drawable.quxiaoguanzhu);
				cancelTextView.setVisibility(0);
			}
		} else {
			blackListTextView.setVisibility(0);
			isInBlacklist.setVisibility(0);
		}

		ImageView avatarImageView = (ImageView) view
				.findViewById(R.id.user_avatar);
		// A null face, an empty face or the fixed portal address keeps the default avatar, hides
		// the spinner and skips the loader.
		if ((face == null) || face.length() <= 0
				|| face.equals("http://open.portal.example")) {
			avatarImageView.setTag(uid);
			avatarImageView.setImageResource(R.drawable.default_avatar);
			progressBar.setVisibility(8);
		} else {
			// The avatar callback finds this view again with findViewWithTag on its url argument,
			// so that argument must equal the uid set here.
			avatarImageView.setTag(uid);
			progressBar.setVisibility(0);
			Bitmap bitmap = MainTab.getImageLoader(
					this.context.getApplicationContext()).loadImage(face, uid,
					new FuJinLaMaListAdapterAvatarLoadCallback(this, progressBar),
					Boolean.valueOf(false));
			// A null result leaves the default avatar and the spinner showing, so only the
			// callback can clear them later.
			if (bitmap == null) {
				avatarImageView.setImageResource(R.drawable.default_avatar);
			} else {
				avatarImageView.setImageBitmap(bitmap);
				progressBar.setVisibility(8);
			}
		}

		// vipIconUrl is a field, so every authtype, including a missing one or one outside 0 to 8,
		// sets both it and vipIV's visibility.
		if ("0".equals(authType)) {
			this.vipIconUrl = "";
			vipIV.setVisibility(8);
		} else if ("1".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v1.png";
			vipIV.setVisibility(0);
		} else if ("2".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v2.png";
			vipIV.setVisibility(0);
		} else if ("3".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v3.png";
			vipIV.setVisibility(0);
		} else if ("4".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v4.png";
			vipIV.setVisibility(0);
		} else if ("5".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v5.png";
			vipIV.setVisibility(0);
		} else if ("6".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v6.png";
			vipIV.setVisibility(0);
		} else if ("7".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v7.png";
			vipIV.setVisibility(0);
		} else if ("8".equals(authType)) {
			this.vipIconUrl = "http://img8.images.example/images/comm/v8.png";
			vipIV.setVisibility(0);
		} else {
			this.vipIconUrl = "";
			vipIV.setVisibility(8);
		}

		// Only a non-empty badge URL other than the portal address is loaded. The URL serves as
		// both the view tag and the loader key, which lets TagImageLoadCallback find vipIV again.
		if ((this.vipIconUrl != null) && !"".equals(this.vipIconUrl)
				&& this.vipIconUrl.length() > 0
				&& !this.vipIconUrl.equals("http://open.portal.example")) {
			vipIV.setTag(this.vipIconUrl);
			Bitmap bitmap = MainTab.getImageLoader(
					this.context.getApplicationContext()).loadImage(this.vipIconUrl,
					this.vipIconUrl, new TagImageLoadCallback(this),
					Boolean.valueOf(false));
			if (bitmap != null) {
				vipIV.setImageBitmap(bitmap);
			}
		}

		// Tapping anywhere else on the row opens the profile for this row's uid.
		view.setOnClickListener(new FuJinLaMaListAdapterProfileClickListener(this,
				uid));
		view.findViewById(R.id.local_icon);
		Button touxiangBtn = (Button) view
				.findViewById(R.id.user_paiming_tx_bt);
		// Positions 0 and 1 get their own badges, every later row shares the third one, and the
		// button text is cleared in all three cases.
		if (position == 0) {
			touxiangBtn.setBackgroundResource(R.drawable.touxiang_no1);
			touxiangBtn.setText("");
		} else if (position == 1) {
			touxiangBtn.setBackgroundResource(R.drawable.touxiang_no2);
			touxiangBtn.setText("");
		} else {
			touxiangBtn.setBackgroundResource(R.drawable.touxiang_no3);
			touxiangBtn.setText("");
		}
		return view;
	}
}
