/*
 * Builds the rows of Photo's pull-to-refresh list from a list of maps, picking each row's layout
 * from its is_top value. Date rows show a formatted dateline; picture rows show a title and
 * picture and open their topic on click. A picture that is not ready arrives later through
 * PhotoListAdapterTagImageCallback, which finds the row's image view by its topic id tag.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PhotoListAdapter extends SimpleAdapter {
	private List items = new ArrayList();
	Context context;
	private LayoutInflater inflater;
	PullToRefreshListView listView;
	final Photo photo;

	public PhotoListAdapter(Photo photo, Context context, List items, PullToRefreshListView list,
			String[] paramArrayOfString, int[] paramArrayOfInt) {
		// getView never calls the superclass, so the layout id given here is not used for the rows
		// it builds.
		super(context, items, 2130903100, paramArrayOfString, paramArrayOfInt);
		this.photo = photo;

		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.listView = list;
	}

	@Override
	public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
		// A new row is inflated on every call and the recycled view argument is not reused.
		View view = null;
		// is_top must be an Integer: -1 picks the date layout, 0 the top layout, 1 the mid layout
		// and 2 the bottom layout.
		int type = ((Integer) ((Map) this.items.get(position)).get("is_top")).intValue();
		switch (type) {
		case -1:
			view = this.inflater.inflate(R.layout.daily_jinghua_list_item_date, null);

			long time = ((Long) ((Map) this.items.get(position)).get("dateline")).longValue();
			TextView date = (TextView) view.findViewById(R.id.date_tv);
			String timeStr = AppUtils.formatTime(time);
			date.setText(timeStr);
			break;
		case 0:
			view = this.inflater.inflate(R.layout.daily_jinghua_list_item_top, null);
			break;
		case 1:
			view = this.inflater.inflate(R.layout.daily_jinghua_list_item_mid, null);
			break;
		case 2:
			view = this.inflater.inflate(R.layout.daily_jinghua_list_item_bottom, null);
			break;
		}

		// Only rows with is_top 0, 1 or 2 get a picture, title and click listener; a date row is
		// returned with just its date.
		if (type >= 0) {

			ImageView imageview = (ImageView) view.findViewById(R.id.pic_iv);

			String picUrl = (String) ((Map) this.items.get(position)).get("picture");

			String title = (String) ((Map) this.items.get(position)).get("title");
			((TextView) view.findViewById(R.id.title_tv)).setText(title);
			if (type == 0) {

				int height = ((Integer) ((Map) this.items.get(position)).get("height"))
						.intValue();
				int width = ((Integer) ((Map) this.items.get(position)).get("width")).intValue();

				// Top rows use the display width less 34dp and keep the source aspect ratio: with
				// displayWidth 720 and 34dp = 68px, picWidth is 652, and an 800x400 source gives
				// 400 * 652 / 800 = 326; width must be non-zero.
				int picWidth = this.photo.displayWidth - AppUtils.dpToPx(this.photo, 34.0F);
				int picHeight = height * picWidth / width;

				RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(picWidth,
						picHeight);
				imageview.setLayoutParams(layoutParam);
			}
			String topicId = (String) ((Map) this.items.get(position)).get("tid");
			// A null or empty URL, or this one fixed URL, counts as no picture and gets the
			// placeholder colour.
			if ((picUrl == null) || (picUrl.length() <= 0)
					|| (picUrl.equals("http://open.lmbang.com"))) {
				imageview.setTag(topicId);
				imageview.setImageResource(R.color.load_color);
			} else {
				// The topic id is both the view tag and the loader's second argument, which is how
				// the callback finds this view again.
				imageview.setTag(topicId);
				Bitmap bmp = MainTab.getImageLoader(this.context.getApplicationContext()).loadBitmap(picUrl,
						topicId, new PhotoListAdapterTagImageCallback(this), Boolean.valueOf(false));
				// A null bitmap means the image is not ready yet. The placeholder stays until
				// PhotoListAdapterTagImageCallback swaps in the loaded image.
				if (bmp == null) {
					imageview.setImageResource(R.color.load_color);
				} else {
					imageview.setImageBitmap(bmp);
				}

			}

			view.setOnClickListener(new PhotoListAdapterTopicClickListener(this, topicId));
		}

		return view;
	}
}
