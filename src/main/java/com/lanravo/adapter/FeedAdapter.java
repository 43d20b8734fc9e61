/*
 * Binds ExtraInfo items to follower and following rows, reusing recycled rows through a
 * FeedViewHolder kept in the view tag. Each bind shows the email as title, the name as subtitle
 * and the note, parsed as a long and formatted by AppUtils.formatTime, as the time. The avatar
 * loads through the shared image loader with FeedImageLoadListener, and tapping it opens the
 * item's profile through FeedItemClickListener.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.ExtraInfo;

import java.util.List;

public final class FeedAdapter extends BaseAdapter {

	/**
	 * Elements must be ExtraInfo, since getView casts each one.
	 */
	private List items;

	Context context;

	public FeedAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FeedViewHolder holder;
		ExtraInfo p = (ExtraInfo) items.get(position);

		// Only a new row is inflated and has its views looked up; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			// 设置视图
			convertView= View.inflate(context, R.layout.profile_fans_concerns_item,null);

			holder = new FeedViewHolder();

			holder.avatar = (ImageView) convertView.findViewById(R.id.img_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.info);
			holder.time = (TextView) convertView.findViewById(R.id.time);

			convertView.setTag(holder);
		} else {
			holder = (FeedViewHolder) convertView.getTag();
		}
		// 每次绑定当前条目，避免复用的视图打开旧条目
		holder.avatar.setOnClickListener(new FeedItemClickListener(this, p));
		holder.title.setText(p.getEmail());
		holder.subtitle.setText(p.getName());
		// Long.parseLong throws NumberFormatException for a null or non-numeric note, and getView
		// does not catch it.
		holder.time.setText(AppUtils.formatTime(Long.parseLong(p.getNote())));
		String url = p.getAddress();
		if (url == null || "".equals(url)
				|| url.equals("http://open.appserver.example")) {
			// 如果url无效，设置img_avatar使用默认的图片
			holder.avatar.setTag(p.getPhone());
			holder.avatar.setImageResource(R.drawable.wz_default_img);
		}else {
			// The tag is the item's phone field; FeedImageLoadListener captures it and later
			// compares it, so an image arriving after the row was rebound is not shown.
			holder.avatar.setTag(p.getPhone());
			
			Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(
					url, url, new FeedImageLoadListener(this, holder), false);
			// A null bitmap means the image is not available yet; the default picture shows until
			// the listener delivers it.
			if (bitmap == null) {
				holder.avatar.setImageResource(R.drawable.wz_default_img);
			} else {
				holder.avatar.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}
}
