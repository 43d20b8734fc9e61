/*
 * Binds a list of GroupItem objects to recycled grouplistitem2 rows, each showing a group's
 * avatar, name, member count, description and level icon. getView keeps each row's GroupViewHolder
 * in the view tag and tags each image view with the URL it should show, so GroupAvatarCallback and
 * GroupLevelCallback can drop results for a row that has since been rebound. The row container is
 * tagged with the group id, which GroupClickListener reads to open the group detail page. The
 * constructors differ in setting listType or imageDisabled.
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

import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.GroupItem;

import java.util.ArrayList;

/**
 * 热门群列表
 */
public final class GroupItemListAdapter extends BaseAdapter {

	/**
	 * Raw list whose entries getView casts to GroupItem; an entry of any other type throws
	 * ClassCastException when its row is bound.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	Context context;
	/**
	 * When true, every row shows the default avatar and no avatar load is started.
	 */
	private boolean imageDisabled = false;//图片是否被禁用
	/**
	 * Set on each getView call; a row whose level is not "1" to "4" gets an empty URL and no
	 * icon.
	 */
	private String levelIconUrl = "";//等级图标
	/**
	 * Only the value "search" changes the output, adding the group id to the name line.
	 */
	String listType = "";

	public GroupItemListAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public GroupItemListAdapter(Context context, ArrayList items, String listType) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listType = listType;
	}

	public GroupItemListAdapter(Context context, ArrayList items, boolean imageDisabled) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.imageDisabled = imageDisabled;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		GroupViewHolder holder;

		// Child views are looked up only for a fresh row; a recycled row brings its holder in its
		// tag, so every view below is reset on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grouplistitem2, null);

			holder = new GroupViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.groupName);//群名称
			holder.countView = (TextView) convertView.findViewById(R.id.groupCount);//群人数
			holder.descView = (TextView) convertView.findViewById(R.id.groupDesc);//群描述
			holder.levelIcon = (ImageView) convertView.findViewById(R.id.levelImage);//群等级 icon
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.ll_gourpListItem);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// 设置群名称
		if("search".equals(listType)){
			// Example: name "Runners" with id 42 is shown as "Runners(42)".
			holder.nameView.setText(((GroupItem) items.get(position))
					.getName() + "(" + ((GroupItem) items.get(position))
					.getId() + ")");//搜索到的

		}else{
			holder.nameView.setText(((GroupItem) items.get(position))
					.getName());//群名称
		}

		holder.countView.setText(((GroupItem) items.get(position))
				.getMemberCount() + "人");//群人数
		holder.descView.setText(((GroupItem) items.get(position)).getDesc());//群描述
		String avatarUrl = ((GroupItem) items.get(position)).getAvatarUrl();// 获取群组的头像URL
		// A null, empty or fixed static URL, or imageDisabled, shows the default drawable with no
		// load; the tag is still set so a pending result for the row's previous URL no longer
		// matches.
		if (avatarUrl == null || "".equals(avatarUrl)
				|| avatarUrl.equals("http://static.example") || imageDisabled) {
			holder.avatar.setTag(avatarUrl);
			holder.avatar.setImageResource(R.drawable.default_group_item_bg);
		} else {
			// 异步加载头像
			holder.avatar.setTag(avatarUrl);
			// A non-null return is shown at once; on null the default drawable is shown and
			// GroupAvatarCallback sets the bitmap only if its URL still equals the tag.
			final Bitmap avatar = MainTab.getWidgetB(context.getApplicationContext())
					.loadImage(avatarUrl, avatarUrl, new GroupAvatarCallback(this, holder),
							false);
			if (avatar == null) {
				holder.avatar.setImageResource(R.drawable.default_group_item_bg);
			} else {
				holder.avatar.setImageBitmap(avatar);
			}
		}

		//qlv1..4.png 代表等级图标
		String level = ((GroupItem) items.get(position)).getLevel();
		// Example: level "3" selects the qlv3 icon URL, while "5" or "" leaves an empty URL, which
		// clears the icon below.
		if(level.equals("1")){
			levelIconUrl = "http://images.example/images/comm/qlv1.png";
		}else if(level.equals("2")){
			levelIconUrl = "http://images.example/images/comm/qlv2.png";
		}else if(level.equals("3")){
			levelIconUrl = "http://images.example/images/comm/qlv3.png";
		}else if(level.equals("4")){
			levelIconUrl = "http://images.example/images/comm/qlv4.png";
		}else{
			levelIconUrl = "";
		}

		// Without a usable URL the icon image is cleared, so a recycled row shows no level icon.
		if (levelIconUrl == null || "".equals(levelIconUrl)
				|| levelIconUrl.equals("http://static.example")) {
			holder.levelIcon.setTag(levelIconUrl);
			holder.levelIcon.setImageDrawable(null);
		} else {
			// 异步加载等级图标
			holder.levelIcon.setTag(levelIconUrl);
			final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
					.loadImage(levelIconUrl, levelIconUrl, new GroupLevelCallback(this, holder),
							false);
			// With no bitmap returned at once, the icon keeps its current image until
			// GroupLevelCallback delivers one whose URL matches the tag.
			if (portrait != null) {
				holder.levelIcon.setImageBitmap(portrait);
			}
		}

		// 设置点击事件，传入群组ID，跳转到群组的详情
		holder.container.setTag(((GroupItem) items.get(position)).getId());
		//单击跳转至详情页面
		holder.container.setOnClickListener(new GroupClickListener(this));

		// A new GroupClickListener is attached on each bind, and it reads the group id from the
		// container's tag when clicked.
		return convertView;
	}



}
