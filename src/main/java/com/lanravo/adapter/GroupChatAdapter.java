/*
 * Binds GroupItem entries to group-chat rows, recycling rows through GroupChatViewHolder. Each
 * bind fills the name, the member count followed by "人", the description, an owner badge shown
 * when the owner uid equals the logged-in uid, and a status icon driven by status "1" or "2". The
 * avatar and the level icon both load through the shared image loader; each ImageView is tagged
 * with its URL first, and GroupIconLoadListener and LevelIconLoadListener drop a result whose URL
 * no longer matches the tag. The level URL is chosen from the level string and kept in the
 * levelUrl field, which each bind overwrites.
 */
package com.lanravo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.GroupChatForwardActivity;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.GroupItem;

import java.util.ArrayList;

public final class GroupChatAdapter extends BaseAdapter {
	private ArrayList groups;

	private LayoutInflater inflater;

	private Context context;

	/**
	 * Holds the level URL of the row currently being bound; only meaningful inside getView.
	 */
	private String levelUrl = "";

	private String uid;
	private Activity activity;

	public GroupChatAdapter(Context context, ArrayList groups, String uid, GroupChatForwardActivity activity2) {
		this.groups = groups;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.uid = uid;
		this.activity = activity2;
	}

	@Override
	public final int getCount() {
		return groups.size();
	}

	@Override
	public final Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every row, so list callbacks cannot
		// reach a group through the adapter.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object obj = groups.get(position);

		GroupChatViewHolder holder;
		// Only a new row is inflated and has its views looked up; a recycled row takes the holder
		// from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_chat_list_item, null);
			holder = new GroupChatViewHolder();

			holder.avatar = (ImageView) convertView
					.findViewById(R.id.avatarImageView);
			holder.name = (TextView) convertView.findViewById(R.id.nameView);
			holder.memberCount = (TextView) convertView
					.findViewById(R.id.memberCountView);
			holder.description = (TextView) convertView
					.findViewById(R.id.descriptionView);
			holder.levelIcon = (ImageView) convertView
					.findViewById(R.id.groupLevelIcon);
			holder.ownerBadge = (TextView) convertView.findViewById(R.id.grorudOwnerBadge);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.groupStatusIcon);

			convertView.setTag(holder);
		} else {
			holder = (GroupChatViewHolder) convertView.getTag();
		}
		
		// ---读入各种控件
		holder.container = (RelativeLayout) convertView
				.findViewById(R.id.GCContainer);
		holder.name.setText(((GroupItem) groups.get(position)).getName());
		holder.memberCount.setText(((GroupItem) groups.get(position))
				.getMemberCount()
				+ "人");
		holder.description.setText(((GroupItem) groups.get(position))
				.getDescription());
		// equals is called on the stored owner uid, so that field must be non-null for every
		// group.
		if(((GroupItem) groups.get(position)).getOwnerUid().equals(Login.getUid(context))){
			holder.ownerBadge.setVisibility(View.VISIBLE);
		}else{
			holder.ownerBadge.setVisibility(View.GONE);
		}
		// Status "1" hides the icon and "2" shows it; any other value leaves the visibility the
		// recycled row already had.
		if(((GroupItem) groups.get(position)).getStatus().equals("1")){
			holder.statusIcon.setVisibility(View.GONE);
		}else if(((GroupItem) groups.get(position)).getStatus().equals("2")){
			holder.statusIcon.setVisibility(View.VISIBLE);
		}

		String url = ((GroupItem) groups.get(position)).getAvatarUrl();
		if (url == null || "".equals(url)
				|| url.equals("http://open.appserver.example")) {
			// 如果url无效，设置img_avatar使用默认的图片
			holder.avatar.setTag(url);
			holder.avatar.setImageResource(R.drawable.group_logo_default);
		} else {
			// The tag is set before loadBitmap because GroupIconLoadListener compares the loaded
			// URL against it.
			holder.avatar.setTag(url);
			Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(
					url, url, new GroupIconLoadListener(this, holder), false);
			// On a null result group_logo_default shows until the listener delivers an image for a
			// URL that still matches.
			if (bitmap == null) {
				holder.avatar.setImageResource(R.drawable.group_logo_default);
			} else {
				holder.avatar.setImageBitmap(bitmap);
			}
		}
		// 群聊等级标志
		String level = ((GroupItem) groups.get(position)).getLevel();
		// A level outside 1–4 gets no URL and no level icon.
		if (level.equals("1")) {
			// Level "3", for example, selects the qlv3 image; "5" or "" takes the last branch and
			// clears the URL.
			this.levelUrl = "http://img5.appcdn.example/images/comm/qlv1.png";
		} else if (level.equals("2")) {
			this.levelUrl = "http://img5.appcdn.example/images/comm/qlv2.png";
		} else if (level.equals("3")) {
			this.levelUrl = "http://img5.appcdn.example/images/comm/qlv3.png";
		} else if (level.equals("4")) {
			this.levelUrl = "http://img5.appcdn.example/images/comm/qlv4.png";
		} else {
			this.levelUrl = "";
		}
		// An empty URL clears the icon with setImageDrawable(null), so a recycled row does not
		// keep the level of the group it showed before.
		if (this.levelUrl == null || "".equals(this.levelUrl)
				|| this.levelUrl.equals("http://open.appserver.example")) {
			holder.levelIcon.setTag(this.levelUrl);
			holder.levelIcon.setImageDrawable(null);
		} else {
			holder.levelIcon.setTag(this.levelUrl);
			Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext())
					.loadBitmap(this.levelUrl, this.levelUrl,
							new LevelIconLoadListener(this, holder), false);
			// On a null result the icon keeps whatever it showed until LevelIconLoadListener
			// delivers a matching image; unlike the avatar there is no default picture.
			if (bitmap != null) {
				holder.levelIcon.setImageBitmap(bitmap);
			}
		}

		return convertView;
	}

}
