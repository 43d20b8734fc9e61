/*
 * Adapter for the user's group list, where each row is a map with title, subject, bid, bpic,
 * unreadnum and a top5 JSON array of member faces. getView fills in the group avatar, the unread
 * marker and up to maxFaces+1 member faces. It tags each image with its cache key so
 * BangImageCallback and BangImageLoadListener can later find the right view through listView.
 * While MaMaBang_First_Page.firstLoadDone is set, no images are loaded and defaults are shown.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanravo.widget.BangListAdapter;
import com.lanravo.widget.CustomTextView_for_bang_list;
import com.lanravo.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的邦适配器类
 */
public final class MaMaBangListAdapter extends BangListAdapter {
	/**
	 * Gives the screen width here and the UI thread that ImageLoadedTask posts to.
	 */
	Activity activity;
	/**
	 * Searched by tag in the load callbacks to find the row image that a later result belongs to.
	 */
	ListView listView;
	private Context context;
	/**
	 * Highest face index shown in a row, so maxFaces+1 faces are shown; it is set from the screen
	 * width in the constructor.
	 */
	private int maxFaces = 5;
	/**
	 * Row maps; the constructor stores the caller's list object itself, so both sides see the same
	 * changes.
	 */
	List items = new ArrayList();
	private LayoutInflater inflater;

	/**
	 * 加载适配器填充参数
	 * @param context 当前活动对象
	 * @param items 布局xml的基本数据
	 * @param activity 适配器依赖的Activity实例
	 * @param listView 显示数据的列表
	 * @param from 适配的key值集合
	 * @param to 适配的id集合
	 */
	public MaMaBangListAdapter(Context context, List items, Activity activity, ListView listView, String[] from, int[] to) {
		super(context, items, R.layout.layout_of_my_bang_listview_item, from, to);
		this.items = items;
		this.context = context;
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		
		// Width in pixels of the default display at construction; maxFaces is not recomputed
		// afterwards.
		int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		// Below 720 px gives 4 (five faces), 720 to 799 gives 5 (six faces), and 800 or more gives
		// 6 (all seven slots).
		if (screenWidth < 720) {
			maxFaces = 4;
		} else if (screenWidth >= 720 && screenWidth < 800) {
			maxFaces = 5;
		} else if (screenWidth >= 800) {
			maxFaces = 6;
		}
	}

	/**
	 * 添加数据
	 * @param map 需要添加的数据
	 * @param position 添加数据的索引值
	 */
	@Override
	public final void insertItem(HashMap map, int position) {
		// Position size+1 is taken as one past the end, so with 3 items position 4 inserts at
		// index 3; List.add rejects other positions above size.
		if (position == items.size() + 1) {
			items.add(position - 1, map);
		} else {
			items.add(position, map);
		}
		notifyDataSetChanged();
	}
	@Override
	public final void removeItem(int position) {
		items.remove(position);
		// Each change is followed by notifyDataSetChanged so the ListView binds its rows again.
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, and a reused convertView still holds the previous row's images and
		// tags, which is why every face is reset below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_of_my_bang_listview_item, parent, false);
		}
		// Each row map must hold these keys with these types; unreadnum must be present because
		// equals is called on it below.
		String title = (String) ((HashMap) items.get(position)).get("title");
		CharSequence subject = (CharSequence) ((HashMap) items.get(position)).get("subject");
		String bid = (String) ((HashMap) items.get(position)).get("bid");
		String bpic = (String) ((HashMap) items.get(position)).get("bpic");
		String unreadnum = (String) ((HashMap) items.get(position)).get("unreadnum");
		JSONArray top5 = (JSONArray) ((HashMap) items.get(position)).get("top5");
		CustomTextView_for_bang_list titleTextView = (CustomTextView_for_bang_list) convertView.findViewById(R.id.textViewGroupName);
		EmojiTextView subjectTextView = (EmojiTextView) convertView.findViewById(R.id.textViewSubject);
		ImageView pictureLeft = (ImageView) convertView.findViewById(R.id.imageViewAvatar);
		ImageView imageViewUnread = (ImageView) convertView.findViewById(R.id.imageViewUnread);
		ImageView image0 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar0);
		ImageView image1 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar1);
		ImageView image2 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar2);
		ImageView image3 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar3);
		ImageView image4 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar4);
		ImageView image5 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar5);
		ImageView image6 = (ImageView) convertView.findViewById(R.id.imageViewTopAvatar6);
		RelativeLayout layout0 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar0);
		RelativeLayout layout1 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar1);
		RelativeLayout layout2 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar2);
		RelativeLayout layout3 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar3);
		RelativeLayout layout4 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar4);
		RelativeLayout layout5 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar5);
		RelativeLayout layout6 = (RelativeLayout) convertView.findViewById(R.id.layoutAvatar6);
		// Slot i of images pairs with slot i of imagesLayout, and the seven slots cap the faces
		// even at maxFaces 6.
		final ImageView[] images = new ImageView[] { image0, image1, image2, image3, image4, image5, image6 };
		final RelativeLayout[] imagesLayout = new RelativeLayout[] { layout0, layout1, layout2, layout3, layout4, layout5, layout6 };
		// Cleared so a recycled row does not show the previous group's faces.
		image0.setImageDrawable(null);
		image1.setImageDrawable(null);
		image2.setImageDrawable(null);
		image3.setImageDrawable(null);
		image4.setImageDrawable(null);
		image5.setImageDrawable(null);
		image6.setImageDrawable(null);
		// 8 is View.GONE and the 0 below is View.VISIBLE; the two extra slots stay hidden unless a
		// face fills them.
		layout5.setVisibility(8);
		layout6.setVisibility(8);
		if (top5 != null) {
			for (int index = 0; index < top5.length(); index++) {
				// Stops after index maxFaces, so with maxFaces 4 a top5 array of 7 entries shows
				// faces 0 to 4.
				if (index > maxFaces) {
					break;
				}
				try {
					JSONObject item = top5.getJSONObject(index);
					String top5Pic = item.getString("face");
					imagesLayout[index].setVisibility(0);
					// Face URL plus bid is both the view tag and the cache key, so the same face
					// in two groups gets separate tags and each callback finds its own view.
					images[index].setTag(top5Pic + bid);
					if (top5Pic == null || top5Pic.length() <= 0 || top5Pic.equals("http://open.lmbang.com")) {
						images[index].setImageResource(R.drawable.default_face);
					} else {
						// While firstLoadDone is set, nothing is fetched and the default face is
						// shown.
						if(MaMaBang_First_Page.firstLoadDone){
							images[index].setImageResource(R.drawable.default_face);
						}else {
							// A non-null return is a ready bitmap shown at once;
							// BangImageLoadListener is the path for a result delivered through the
							// callback.
							Bitmap bm = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(top5Pic, top5Pic + bid, new BangImageLoadListener(MaMaBangListAdapter.this),false);
							if (bm == null) {
								images[index].setImageResource(R.drawable.default_face);
							} else {
								images[index].setImageBitmap(bm);
							}
						}
					}
				} catch (JSONException e) {
					// A bad entry or a missing face key skips only that slot, and the loop goes
					// on.
					e.printStackTrace();
				}
			}
		}
		// Any value other than the string 0 shows the marker, while INVISIBLE keeps the marker's
		// space so the row layout does not shift.
		if (unreadnum.equals("0")) {
			imageViewUnread.setVisibility(View.INVISIBLE);
		} else {
			imageViewUnread.setVisibility(View.VISIBLE);
		}
		// The group avatar is tagged with its plain URL, which is also the cache key
		// BangImageCallback looks up.
		pictureLeft.setTag(bpic);
		if (bpic == null || bpic.length() <= 0 || bpic.equals("http://open.lmbang.com")) {
			pictureLeft.setImageResource(R.drawable.default_avatar_main_bang);
		} else {
			if(MaMaBang_First_Page.firstLoadDone){
				pictureLeft.setImageResource(R.drawable.default_avatar_main_bang);
			} else {
				Bitmap bitmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(bpic, bpic, new BangImageCallback(MaMaBangListAdapter.this),false);
				if (bitmap == null) {
					pictureLeft.setImageResource(R.drawable.default_avatar_main_bang);
				} else {
					pictureLeft.setImageBitmap(bitmap);
				}
			}
		}
		titleTextView.setText(title);
		subjectTextView.setText(subject);
		return convertView;
	}
}
