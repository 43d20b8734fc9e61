/*
 * Backs an expandable list of users in named groups. groups holds the ordered group keys, and
 * childMap maps each key to a list of per-user maps. Group rows show the key. Child rows show the
 * nickname, a status phrase built from bbtype and bbbirthday, and an avatar fetched through the
 * shared image loader. Each avatar view is tagged with group name plus face URL, and
 * GroupedImageCallback uses that tag to find it later. Clicking a child hands its uid to the
 * owning Share_list.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class GroupedListAdapter extends BaseExpandableListAdapter {
	final Share_list owner;
	private HashMap childMap;
	ExpandableListView listView;
	Share_list shareList;
	private ArrayList groups;
	private LayoutInflater inflater;
	private Context context;

	public GroupedListAdapter(Share_list owner,Context context, HashMap childMap,ArrayList groups,ExpandableListView listView,Share_list shareList) {
		super();
		this.owner=owner;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.childMap = childMap;
		this.groups = groups;
		this.listView=listView;
		this.shareList=shareList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String key = (String) getGroup(groupPosition);
		ArrayList stores = (ArrayList) childMap.get(key);
		// A key with no list would throw here, but getChildrenCount reports 0 for that key, so the
		// list never asks for its children.
		return stores.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0, so ids cannot tell children apart.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder = null;
		// A recycled row reuses the holder stored in its tag; only a fresh row inflates the layout
		// and looks up its views.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_users_item2, parent,
					false);
			holder = new ChildViewHolder(this);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.share_user_avatar);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.share_user_nickname);
			holder.status = (TextView) convertView
					.findViewById(R.id.share_user_status);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		HashMap store = (HashMap) getChild(groupPosition, childPosition);
		String nickName = (String) store.get("nickname");
		holder.nickname.setText(nickName);
		// These casts unbox, so every child map must hold an Integer under bbtype and a Long under
		// bbbirthday; a missing key throws.
		int bbType = (Integer) store.get("bbtype");
		long bbBirthday = (Long) store.get("bbbirthday");
		String logo = (String) store.get("face");
		String groupName = (String) store.get("group_name");
		String uid = (String) store.get("uid");
		// Types 3 and 2 need a positive bbbirthday to show an age or pregnancy-week phrase and are
		// blank otherwise. Types 1, 4 and 0 show fixed phrases, and any other type shows nothing.
		// For example, bbtype 2 with bbbirthday 0 gives an empty status.
		if (bbType == 3) {
			if (bbBirthday > 0) {
				holder.status.setText("宝宝" +AppUtils.formatBabyAge(bbBirthday));
			} else {
				holder.status.setText("");
			}
		} else if (bbType == 2) {
			if (bbBirthday > 0) {
				holder.status.setText("怀孕"+ AppUtils.formatPregnancyWeek(bbBirthday));
			} else {
				holder.status.setText("");
			}
		} else if (bbType == 1) {
			holder.status.setText("备孕中");
		} else if (bbType == 4) {
			holder.status.setText("未婚");
		} else if (bbType == 0) {
			holder.status.setText("其他");
		} else {
			holder.status.setText("");
		}

		// The tag is reset in both branches, so a recycled view loses its old tag and a late
		// callback for the previous user cannot match it.
		if (logo == null || logo.length() <= 0||logo.equals("http://img.example")) {
			// 显示默认头像
			holder.avatar.setTag(groupName + logo);
			holder.avatar.setImageResource(R.drawable.default_user_face_icon3);
		} else {
			holder.avatar.setTag(groupName + logo);
			// The load key groupName + logo equals the view's tag, which is how
			// GroupedImageCallback later finds this view. A null return keeps the default face
			// until then.
			Bitmap bitmap = MainTab.getWidgetB(this.context.getApplicationContext()).loadImage(
							logo, groupName + logo,new GroupedImageCallback(this), false);
			if (bitmap == null) {
				holder.avatar
						.setImageResource(R.drawable.default_user_face_icon3);
			} else {
				holder.avatar.setImageBitmap(bitmap);
			}
		}
		// A new listener is attached on every bind, so a recycled row clicks through with its
		// current uid.
		convertView.setOnClickListener(new GroupedListAdapterItemClickListener(this,uid));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String key = (String) getGroup(groupPosition);
		return (childMap.get(key) == null ? 0
				: ((ArrayList) childMap.get(key)).size());
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// A fresh header is inflated on every call and convertView is ignored, so group rows are
		// never recycled.
		convertView = inflater.inflate(R.layout.share_users_header, null);
		TextView name = (TextView) convertView
				.findViewById(R.id.share_user_nickname);

		String key = (String) getGroup(groupPosition);
		name.setText(key);
		name.setTag(key);
		convertView.setTag(key);

		convertView.setBackgroundResource(R.drawable.groupcell);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
