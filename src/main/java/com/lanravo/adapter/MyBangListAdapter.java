/*
 * Shows the user's bang list from a List of HashMap records: title, an emoji-capable subject, a
 * picture, an unread badge and up to seven small face pictures read from a JSON array. Rows are
 * recycled through a BangListViewHolder kept in the view tag. Every picture goes through MainTab's
 * shared image loader after its ImageView is tagged with the URL, so BangListImageCallback and
 * BangFaceImageCallback can drop loads that arrive after the view was rebound. removeItem and
 * insertItem change items and refresh the list.
 */
package com.lanravo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.MainTab;
import com.lanravo.widget.BangListAdapter;
import com.lanravo.widget.CustomTextView_for_bang_list;
import com.lanravo.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public final class MyBangListAdapter extends BangListAdapter {
	List items = new ArrayList();
	private List extras;
	private LayoutInflater inflater;
	private Context context;
	private ListView listView;
	private Activity activity;
	private Html.ImageGetter imageGetter;
	/**
	 * Highest face index drawn: the loop runs while k <= maxFaces, so maxFaces 4 fills top1 to
	 * top5.
	 */
	private int maxFaces;

	public MyBangListAdapter(Context context, List items, Activity activity,
	        ListView listView, String[] strings, int[] ints, List extras, Html.ImageGetter getter, int maxFaces) {
		super(context, items, R.layout.wo_de_bang_lv_items, strings, ints);
		this.items = items;
		this.context = context;
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.extras = extras;
		this.imageGetter = getter;
		this.maxFaces = maxFaces;
	}

	@Override
	public final void removeItem(int index) {
		this.items.remove(index);
		this.notifyDataSetChanged();
	}

	@Override
	public final void insertItem(HashMap item, int index) {
		// An index one past the end is treated as an append: with 3 items, index 4 inserts at 3.
		// Index 3 also appends; anything larger makes add throw.
		if (index == this.items.size() + 1)
			this.items.add(index - 1, item);
		else {
			this.items.add(index, item);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View oldView, ViewGroup parent) {
		BangListViewHolder viewHolder;
		if (oldView == null) {
			oldView = View.inflate(this.context, R.layout.wo_de_bang_lv_items, null);
			viewHolder = new BangListViewHolder();
			viewHolder.titleView = (CustomTextView_for_bang_list) oldView
			        .findViewById(R.id.title_tv);
			viewHolder.subjectView = (EmojiTextView) oldView
			        .findViewById(R.id.post_title);
			viewHolder.pictureView = (ImageView) oldView
			        .findViewById(R.id.touXiang);
			viewHolder.unreadBadge = (ImageView) oldView
			        .findViewById(R.id.unread_iv);
			viewHolder.top1View = (ImageView) oldView.findViewById(R.id.top_1_iv);
			viewHolder.top2View = (ImageView) oldView.findViewById(R.id.top_2_iv);
			viewHolder.top3View = (ImageView) oldView.findViewById(R.id.top_3_iv);
			viewHolder.top4View = (ImageView) oldView.findViewById(R.id.top_4_iv);
			viewHolder.top5View = (ImageView) oldView.findViewById(R.id.top_5_iv);
			viewHolder.top6View = (ImageView) oldView.findViewById(R.id.top_6_iv);
			viewHolder.top7View = (ImageView) oldView.findViewById(R.id.top_7_iv);
			oldView.setTag(viewHolder);
		} else
			viewHolder = (BangListViewHolder) oldView.getTag();
		// Any exception while binding is logged and the view is returned as far as it got.
		try {
			// A position beyond items leaves the view as it was.
			if (position < this.items.size()) {
				// 设置标题
				viewHolder.titleView
				        .setText((String) ((HashMap) this.items.get(position))
				                .get("title"));
				// 设置subject
				CharSequence subject = (CharSequence) ((HashMap) this.items
				        .get(position)).get("subject");
				viewHolder.subjectView.setText(subject);
				// 设置title左边图片
				String url = (String)((HashMap)this.items.get(position)).get("bpic");
				// An empty or placeholder URL skips loading; the tag is still set so an older
				// pending load for this recycled view is dropped.
				if (url != null && !"".equals(url) && !url.equals("http://service.example")) {
					viewHolder.pictureView.setTag(url);
					Bitmap b = MainTab.getImageLoader(context.getApplicationContext()).loadImage(url,
					        url,
					        new BangListImageCallback(this, viewHolder),
					        false);
					// Null means the bitmap isn't ready; the default head shows until
					// BangListImageCallback replaces it.
					if (b == null) {
						viewHolder.pictureView
						        .setImageResource(R.drawable.default_user_head);
					} else {
						viewHolder.pictureView.setImageBitmap(b);
					}
				} else {
					viewHolder.pictureView.setTag(url);
					viewHolder.pictureView
					        .setImageResource(R.drawable.default_user_head);
				}
				// 设置小气泡是否显示
				int number = 0;
				// A missing or non-numeric unreadnum makes parseInt throw; it is logged and number
				// stays 0, hiding the badge. For "3" the badge shows.
				try {
					number = Integer.parseInt((String) ((HashMap) this.items
					        .get(position)).get("unreadnum"));
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				if (number > 0) {
					viewHolder.unreadBadge.setVisibility(View.VISIBLE);
				} else {
					viewHolder.unreadBadge.setVisibility(View.GONE);
				}
				// 设置7个马甲
				final ImageView[] images = { viewHolder.top1View,
				        viewHolder.top2View, viewHolder.top3View,
				        viewHolder.top4View, viewHolder.top5View,
				        viewHolder.top6View, viewHolder.top7View };
				// Face k goes to the k-th view of the array above, top1 first. A missing top5 key
				// leaves every face view as it was; a JSON error on one entry ends the loop there,
				// keeping faces already set.
				try {
					final JSONArray top5 = (JSONArray) ((HashMap) this.items
					        .get(position)).get("top5");
					if (top5 != null)
						for (int k = 0; (k < top5.length()) && (k <= maxFaces); k++) {
							final String string = top5.getJSONObject(k)
							        .getString("face");
							if ((string == null) || ("".equals(string))
							        || (string.equals("http://service.example"))) {
								// Blank or placeholder face URLs get the default head, with the
								// tag updated so stale loads for this view are ignored.
								images[k].setTag(string);
								images[k]
								        .setImageResource(R.drawable.default_user_head);
							} else {
								images[k].setTag(string);
								// BangFaceImageCallback gets the array and k rather than the view,
								// and checks images[k]'s tag before applying.
								Bitmap b = MainTab.getImageLoader(context.getApplicationContext()).loadImage(
								        string,
								        string,
								        new BangFaceImageCallback(this, images,
								                k), false);
								if (b == null) {
									images[k]
									        .setImageResource(R.drawable.default_user_head);
								} else {
									images[k].setImageBitmap(b);
								}
							}
						}
				} catch (Exception exception) {
					exception.printStackTrace();
				}

			}
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
		return oldView;
	}
}
