/*
 * Builds each row of the list. SimpleAdapter binds the title, then getView reads the row map,
 * fills the text views, shows the action buttons that match the follow and blacklist flags, starts
 * the avatar and badge loads and attaches click listeners. Avatar and badge views are tagged so
 * the load callbacks can find them later through listView. Follow, unfollow and blacklist clicks
 * hand their work to worker threads that call the owner screen.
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

final class TongLingBaoBaoListAdapter extends SimpleAdapter {

	/**
	 * The same data list is kept by SimpleAdapter and as items, so rows appended to it appear
	 * after notifyDataSetChanged.
	 */
	public TongLingBaoBaoListAdapter(Tong_ling_baobao_list tongLingBaobaoList, Context context, List data,
			PullToRefreshListView pullToRefreshListView, String[] as, int ai[]) {
		super(context, data, R.layout.tong_ling_bao_bao_list_item, as, ai);
		this.owner = tongLingBaobaoList;
		items = data;
		this.context = context;
		this.listView = pullToRefreshListView;
	}

	@Override
	public View getView(int pPos, View pConvertView, ViewGroup pParent) {
		// super.getView reuses pConvertView when given, so every view changed below has to be set
		// again for each row.
		View view = super.getView(pPos, pConvertView, pParent);
		String nickName = (String) ((Map<String, Object>) items.get(pPos))
				.get("nickname");
		String uid = (String) ((Map<String, Object>) items.get(pPos))
				.get("uid");
		String face = (String) ((Map<String, Object>) items.get(pPos))
				.get("face");
		((Map<String, Object>) items.get(pPos)).get("bbtype");
		// bbbirthday must be a Long and diff, isfollow and beblacklist must be Integers in every
		// row map; a missing key fails when it is unboxed.
		Long bbBirth = (Long) ((Map<String, Object>) items.get(pPos))
				.get("bbbirthday");
		String city = (String) ((Map<String, Object>) items.get(pPos))
				.get("city");
		String distance = (String) ((Map<String, Object>) items.get(pPos))
				.get("distance");
		int diff = ((Integer) ((Map<String, Object>) items.get(pPos))
				.get("diff")).intValue();
		int isFollow = ((Integer) ((Map<String, Object>) items.get(pPos))
				.get("isfollow")).intValue();
		int beBlacklist = ((Integer) ((Map<String, Object>) items.get(pPos))
				.get("beblacklist")).intValue();
		String authType = (String) ((Map<String, Object>) items.get(pPos))
				.get("authtype");
		((Map<String, Object>) items.get(pPos)).get("bbgender");

		TextView txtNick = (TextView) view.findViewById(R.id.title_tv);
		TextView txtBday = (TextView) view.findViewById(R.id.baobaoBirthday_tv);
		TextView txtDis = (TextView) view.findViewById(R.id.juli_tv);
		TextView txtBby = (TextView) view.findViewById(R.id.diff_tv);
		ProgressBar pro = (ProgressBar) view.findViewById(R.id.ProgressBar);
		TextView txtCity = (TextView) view.findViewById(R.id.addr_tv);

		Button followBtn = (Button) view.findViewById(R.id.guang_zhu_btn);
		Button followed = (Button) view.findViewById(R.id.cancel_guang_zhu_btn);
		Button blacklistBtn = (Button) view.findViewById(R.id.cancel_black_list_btn);
		ImageView blacklistImg = (ImageView) view.findViewById(R.id.black_icon_iv);

		// New listeners are made on every bind so they carry this row's uid and position and not
		// those of the row a recycled view showed before.
		followBtn.setOnClickListener(new FollowClickListener(this, uid, pPos));

		followed.setOnClickListener(new BlacklistClickListener(this, uid, pPos));
		blacklistBtn
				.setOnClickListener(new ActionClickListener(this, uid, pPos, beBlacklist));

		// All four are hidden first because the view may be recycled. The branch below then shows
		// either one follow button or the blacklist pair.
		followBtn.setVisibility(View.GONE); // 关注
		followed.setVisibility(View.GONE); // 已关注
		blacklistBtn.setVisibility(View.GONE); // 黑名单
		blacklistImg.setVisibility(View.GONE); // 黑名单图片

		txtCity.setText(city);
		txtDis.setText(distance);
		txtNick.setText(nickName);
		Context itemContext = context;
		txtBday.setText(AppUtils.formatBirthday(bbBirth.longValue()));

		// diff counts days. A value of 0 gives the same-day label; otherwise the sign depends on
		// the birthday compared with Login.birth. For example, diff 3 with a later birthday gives
		// "(-3日)" and an earlier or equal one gives "(+3日)".
		if (diff == 0) {
			txtBby.setText("(同日)");
		} else if (bbBirth.longValue() > Login.birth) {
			txtBby.setText("(-" + diff + "日)");
		} else {
			txtBby.setText("(+" + diff + "日)");
		}

		// A row that is not blacklisted and not followed shows followBtn. A followed row shows
		// only followed, and followBtn's background changes but it stays hidden. Any nonzero
		// beblacklist shows the blacklist button and icon.
		if (beBlacklist == 0) {
			if (isFollow == 0) {
				followBtn.setBackgroundResource(R.drawable.add_guang_zhu);
				followBtn.setVisibility(View.VISIBLE);
			} else {
				followBtn.setBackgroundResource(R.drawable.cancel_guang_zhu);
				followed.setVisibility(View.VISIBLE);
			}
		} else {
			blacklistBtn.setVisibility(View.VISIBLE);
			blacklistImg.setVisibility(View.VISIBLE);
		}
		ImageView imgAvatar = (ImageView) view.findViewById(R.id.member_touXiang);

		// A null or empty face, or the placeholder host, skips loading and falls to the default
		// head below.
		if (face != null && face.length() > 0
				&& !face.equals("http://open.example")) {
			// The uid tag lets the avatar callback find this ImageView with findViewWithTag when
			// the load ends. Once the view is rebound to another uid, it no longer matches.
			imgAvatar.setTag(uid);
			pro.setVisibility(View.VISIBLE);
			Bitmap bm = MainTab.getImageLoader(context.getApplicationContext()).loadImage(face, uid,
					new TongLingBaoBaoListAdapterAvatarLoadCallback(this, pro), Boolean.valueOf(false));

			// A null return shows the default head and leaves the progress bar visible until the
			// callback hides it. A returned bitmap is shown at once.
			if (bm == null) {
				imgAvatar.setImageResource(R.drawable.default_user_head);
			} else {
				imgAvatar.setImageBitmap(bm);
				pro.setVisibility(View.GONE);
			}
		} else {
			imgAvatar.setTag(uid);
			imgAvatar.setImageResource(R.drawable.default_user_head);
			pro.setVisibility(View.GONE);
		}
		ImageView vipimg = (ImageView) view.findViewById(R.id.authentication_iv);
		if ("0".equals(authType)) {
			// badgeUrl is a field, so an authType outside "0" to "8", including null, clears it
			// too.
			badgeUrl = "";
			vipimg.setVisibility(View.GONE);
		} else if ("1".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v1.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("2".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v2.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("3".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v3.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("4".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v4.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("5".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v5.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("6".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v6.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("7".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v7.png";
			vipimg.setVisibility(View.VISIBLE);
		} else if ("8".equals(authType)) {
			badgeUrl = "http://images.example/images/comm/v8.png";
			vipimg.setVisibility(View.VISIBLE);
		} else {
			badgeUrl = "";
			vipimg.setVisibility(View.GONE);
		}

		// The badge loads only for a non-empty URL other than the placeholder host, so authType
		// "0" and unknown values skip it.
		if (badgeUrl != null && !"".equals(badgeUrl)
				&& badgeUrl.length() > 0
				&& !badgeUrl.equals("http://open.example")) {
			// The URL serves as both the tag and the load key, and BadgeLoadCallback finds the
			// view by that URL.
			vipimg.setTag(badgeUrl);
			Bitmap bm = MainTab.getImageLoader(context.getApplicationContext()).loadImage(badgeUrl, badgeUrl,
					new BadgeLoadCallback(this), Boolean.valueOf(false));

			if (bm != null) {
				vipimg.setImageBitmap(bm);
			}
		}

		// A tap anywhere on the row goes to OpenProfileClickListener with this row's uid.
		view.setOnClickListener(new OpenProfileClickListener(this, uid));

		view.findViewById(R.id.member_rl);
		Button btnRank = (Button) view.findViewById(R.id.jingniang_image);
		// Positions 0 and 1 get their own rank images, and every later position uses position_3.
		if (pPos == 0) {
			btnRank.setBackgroundResource(R.drawable.position_1);
			btnRank.setText("");
		} else if (pPos == 1) {
			btnRank.setBackgroundResource(R.drawable.position_2);
			btnRank.setText("");
		} else {
			btnRank.setBackgroundResource(R.drawable.position_3);
			btnRank.setText("");
		}

		return view;
	}

	private List items = new ArrayList<>();
	/**
	 * Used to get the application context passed to the shared image loader.
	 */
	Context context;
	final Tong_ling_baobao_list owner;
	private String badgeUrl = "";
	/**
	 * The list that both load callbacks search for tagged views.
	 */
	PullToRefreshListView listView;

}
