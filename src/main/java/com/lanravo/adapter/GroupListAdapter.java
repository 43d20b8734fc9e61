/*
 * Binds a list of HashMap group records to groupchat_list_item rows, showing title, member count
 * with a 人 suffix, introduction, a group icon and a level badge. Recycled rows keep their
 * GroupListViewHolder in the view tag. Both images go through MainTab's shared image loader after
 * each ImageView is tagged with the URL it should show, so GroupIconCallback and
 * GroupLevelIconCallback can drop loads that finish after the row was rebound. The row's tag holds
 * the gid that OpenGroupChatListener reads on click.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.MainTab;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupListAdapter extends BaseAdapter {
	/**
	 * Each element is cast to HashMap and needs title, introduction, icon, level and gid keys; a
	 * missing one makes toString throw.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	Context context;
	/**
	 * levelUrl is set on each getView call; a level outside 1 to 4 gets "" and no icon.
	 */
	private String levelUrl = "";

	public GroupListAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns null for every position, so the record can't be fetched through getItem.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView,
	        ViewGroup parent) {
		GroupListViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater
			        .inflate(R.layout.groupchat_list_item, null);
			holder = new GroupListViewHolder();
			holder.icon = ((ImageView) convertView
			        .findViewById(R.id.group_touXiang_iv));
			holder.name = ((TextView) convertView
			        .findViewById(R.id.group_name_tv));
			holder.members = ((TextView) convertView
			        .findViewById(R.id.group_member_tv));
			holder.intro = ((TextView) convertView
			        .findViewById(R.id.group_desc_tv));
			holder.levelIcon = ((ImageView) convertView
			        .findViewById(R.id.group_vip_iv));
			holder.row = ((RelativeLayout) convertView
			        .findViewById(R.id.member_rl));
			convertView.setTag(holder);
		} else {
			holder = (GroupListViewHolder) convertView.getTag();
		}
		holder.name.setText(((HashMap) this.items.get(position))
		        .get("title").toString());
		holder.members.setText(((HashMap) this.items
		        .get(position)).get("members") + "人");
		holder.intro.setText(((HashMap) this.items.get(position))
		        .get("introduction").toString());
		String iconUrl = ((HashMap) this.items.get(position)).get("icon")
		        .toString();
		// An empty URL or the placeholder service URL means nothing to load, so the default group
		// head is shown.
		if (iconUrl != null && !"".equals(iconUrl) && !iconUrl.equals("http://service.example")) {
			holder.icon.setTag(iconUrl);
			Bitmap b = MainTab.getImageLoader(context.getApplicationContext()).loadImage(iconUrl,
			        iconUrl, new GroupIconCallback(this, holder),
			        false);
			// A null return means no bitmap yet; the placeholder shows until GroupIconCallback
			// delivers the load.
			if (b == null) {
				holder.icon
				        .setImageResource(R.drawable.group_head);
			} else {
				holder.icon.setImageBitmap(b);
			}
		} else {
			// The tag is replaced even when nothing loads, so a pending callback for this recycled
			// view's previous URL no longer matches and is dropped.
			holder.icon.setTag(iconUrl);
			holder.icon
			        .setImageResource(R.drawable.group_head);
		}
		String level = ((HashMap) this.items.get(position)).get("level")
		        .toString();
		// For level "3" only the third check matches and qlv3.png is used; for "7" none match and
		// the else branch below clears the badge.
		this.levelUrl = "";
		if (level.equals("1")) {
			this.levelUrl = "http://static.example/images/comm/qlv1.png";
		}
		if (level.equals("2")) {
			this.levelUrl = "http://static.example/images/comm/qlv2.png";
		}
		if (level.equals("3")) {
			this.levelUrl = "http://static.example/images/comm/qlv3.png";
		}
		if (level.equals("4")) {
			this.levelUrl = "http://static.example/images/comm/qlv4.png";
		}
		if (this.levelUrl != null && !"".equals(this.levelUrl) && !this.levelUrl.equals("http://service.example")) {
			holder.levelIcon.setTag(this.levelUrl);
			Bitmap b = MainTab.getImageLoader(context.getApplicationContext()).loadImage(this.levelUrl,
			        this.levelUrl,
			        new GroupLevelIconCallback(this, holder),
			        false);
			if (b != null) {
				holder.levelIcon.setImageBitmap(b);
			}
		} else {
			holder.levelIcon.setTag(levelUrl);
			holder.levelIcon.setImageDrawable(null);
		}
		// OpenGroupChatListener reads this gid back from the clicked view's tag.
		holder.row.setTag(((HashMap) this.items.get(position))
		        .get("gid").toString());
		holder.row
		        .setOnClickListener(new OpenGroupChatListener(this));
		return convertView;
	}
}
