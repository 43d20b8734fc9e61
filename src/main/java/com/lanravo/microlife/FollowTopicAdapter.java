package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * The topics of the follow feed: title, and the picture loaded by tag; a row opens its topic.
 */
final class FollowTopicAdapter extends SimpleAdapter {
	Context context;
	Activity activity;
	ListView listView;
	private final List items;

	FollowTopicAdapter(Activity activity, ListView listView, List items) {
		super(activity, items, R.layout.follow_topic_item, new String[] { "title" }, new int[] { R.id.follow_topic_title });
		this.context = activity;
		this.activity = activity;
		this.listView = listView;
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Map item = (Map) items.get(position);
		view.setOnClickListener(new TopicOpenListener(this, (String) item.get("tid")));
		ImageView picture = (ImageView) view.findViewById(R.id.follow_topic_picture);
		ProgressBar progress = (ProgressBar) view.findViewById(R.id.follow_topic_progress);
		String pic = (String) item.get("picture");
		if (pic != null && pic.length() > 1) {
			picture.setVisibility(View.VISIBLE);
			picture.setTag(pic);
			progress.setTag(pic + "pb_pic");
			progress.setVisibility(View.VISIBLE);
			Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadImage(pic, pic, new TaggedImageSetter(this), true);
			if (bitmap != null) {
				picture.setImageBitmap(bitmap);
				progress.setVisibility(View.GONE);
			}
		} else {
			picture.setVisibility(View.GONE);
			progress.setVisibility(View.GONE);
		}
		ImageView face = (ImageView) view.findViewById(R.id.follow_topic_face);
		String faceUrl = (String) item.get("face");
		face.setTag(faceUrl);
		if (faceUrl != null && faceUrl.length() > 0) {
			Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadImage(faceUrl, faceUrl,
					new TaggedImageOnlyListener(this), false);
			if (bitmap != null)
				face.setImageBitmap(bitmap);
			else
				face.setImageDrawable(null);
		} else {
			face.setImageDrawable(null);
		}
		return view;
	}
}
