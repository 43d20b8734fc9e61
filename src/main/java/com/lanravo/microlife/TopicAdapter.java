/*
 * Binds each floor of a topic opened from a notification to a row that may be recycled, reading
 * values from that row's map and wiring per-row listeners. Images go through the shared loader
 * with a string key, and the same key is set as the view's tag. This lets the setter callback find
 * the view later by tag, and a reused row no longer matches. Like and long-press handlers receive
 * the floor's id, number and position and act on the TopicFromNotification the adapter holds.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.widget.ImageLoadCallback;

import java.util.List;
import java.util.Map;

/**
 * The floors of a topic opened from a push: author, time, floor, content, picture and likes. A
 * long press offers copy and reply; the like button likes or unlikes the floor.
 */
public final class TopicAdapter extends SimpleAdapter {
	/**
	 * Supplies the list view for tag lookups, the scrolling flag, the picture key suffix and the
	 * topic id.
	 */
	final TopicFromNotification notification;
	Context context;
	/**
	 * List of Map rows that getView reads directly by position.
	 */
	final List items;
	private final LayoutInflater inflater;

	public TopicAdapter(TopicFromNotification n, TopicFromNotification host, Context c, List items, String[] from, int[] to) {
		super(c, items, R.layout.topic_notification_item, from, to);
		notification = n;
		context = c;
		this.items = items;
		inflater = LayoutInflater.from(c);
	}

	/** Puts a loaded picture on the row's view tagged with its key, if the row is still shown. */
	private final ImageLoadCallback setter = new ImageLoadCallback() {
		public void onImageLoaded(Bitmap bitmap, String key, String url) {
			View v = notification.listView.findViewWithTag(key);
			if (v instanceof ImageView && bitmap != null) {
				((ImageView) v).setImageBitmap(bitmap);
				View progress = notification.listView.findViewWithTag(key + "_pb");
				if (progress != null)
					progress.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.topic_notification_item, null);
		Map item = (Map) items.get(position);
		String cid = String.valueOf(item.get("id"));
		// A missing "lou" counts as floor 0, and a present value must be an Integer. The label is
		// "楼主" for the topic post; otherwise floor 3, for example, gives "3楼".
		int floor = item.get("lou") == null ? 0 : (Integer) item.get("lou");
		Boolean isTopic = (Boolean) item.get("isTopic");
		CharSequence content = (CharSequence) item.get("content");
		LinearLayout floorLayout = (LinearLayout) view.findViewById(R.id.topic_item_layout);
		((TextView) view.findViewById(R.id.topic_item_top_content)).setText(content);
		((TextView) view.findViewById(R.id.topic_item_nickname)).setText((String) item.get("nickname"));
		((TextView) view.findViewById(R.id.topic_item_dateline)).setText((String) item.get("dateline"));
		((TextView) view.findViewById(R.id.topic_item_floor)).setText(Boolean.TRUE.equals(isTopic) ? "楼主" : floor + "楼");
		// A null likenum shows "赞(0)"; otherwise the value's text is used, so 12 gives "赞(12)".
		Object likes = item.get("likenum");
		((TextView) view.findViewById(R.id.topic_item_likenum)).setText("赞(" + (likes == null ? 0 : likes) + ")");

		ImageView avatar = (ImageView) view.findViewById(R.id.topic_image_layout);
		String face = (String) item.get("face");
		// The placeholder is set first so a reused row never shows the previous avatar; the key
		// face+cid ties the loaded bitmap to this floor.
		avatar.setImageResource(R.drawable.topic_avatar_loading);
		avatar.setTag(face + cid);
		// While the list is scrolling, no avatar load starts and the placeholder stays until the
		// row is bound again.
		if (face != null && face.length() > 0 && !notification.isScrolling) {
			Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadImage(face, face + cid, setter, false);
			if (bitmap != null)
				avatar.setImageBitmap(bitmap);
		}
		ImageView picture = (ImageView) view.findViewById(R.id.topic_image_member_face);
		ProgressBar loading = (ProgressBar) view.findViewById(R.id.topic_image_progress_loading);
		String pic = (String) item.get("picture");
		if (pic != null && pic.length() > 0) {
			picture.setVisibility(View.VISIBLE);
			// The picture key adds cacheSuffix, and the progress bar's tag is that key plus "_pb",
			// which is exactly what the setter looks up to hide it.
			picture.setTag(pic + notification.cacheSuffix);
			// Clearing the drawable keeps a reused row from showing the previous floor's picture
			// while the new one loads.
			picture.setImageDrawable(null);
			picture.setOnClickListener(new ViewImageClickListener(this, pic));
			loading.setTag(pic + notification.cacheSuffix + "_pb");
			loading.setVisibility(View.VISIBLE);
			Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadImage(pic, pic + notification.cacheSuffix, setter, true);
			if (bitmap != null) {
				picture.setImageBitmap(bitmap);
				loading.setVisibility(View.GONE);
			}
		} else {
			picture.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
		}
		Button like = (Button) view.findViewById(R.id.topic_item_like);
		// String.valueOf accepts the flag as either an Integer or a String; only "1" counts as
		// liked.
		boolean liked = "1".equals(String.valueOf(item.get("isliked")));
		like.setText(liked ? "已赞" : "赞");
		// The topic post is liked with id "0" and any other floor with its own id. The current
		// state is passed as 1 or 0, together with the list position.
		like.setOnClickListener(new NotificationLikeClick(notification, Boolean.TRUE.equals(isTopic) ? "0" : cid, floor,
				liked ? 1 : 0, position));
		floorLayout.setOnLongClickListener(new TopicLongClickListener(this, floorLayout, floor, content, notification.topicId));
		return view;
	}
}
