/*
 * Fills each day cell of a calendar GridView from a list of maps, sizing every cell to a quarter
 * of the screen width minus 20dp. A row with a "thumbnail" entry shows its date over an image
 * requested through MainTab.getWidgetB. That cell is tagged so
 * CalendarGridAdapterImageLoadCallback can find it through the shared gridView field when a bitmap
 * arrives later. A row without a thumbnail gets a weekend background and either the today
 * highlight or the pregnate_icon, whose drawable is picked from the day number.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class CalendarGridAdapter extends SimpleAdapter {
	public static String emptyText = "";

	public static int requestCodeOne = 881;

	public static int requestCodeTwo = 883;

	private Activity activity;

	private Context context;

	private File imageDir;

	private LayoutInflater inflater;

	private LayoutInflater itemInflater;

	private List items = new ArrayList();

	/**
	 * Screen width in pixels minus 20dp; getView divides it by 4 for each cell's width and height.
	 */
	private int itemSize;

	/**
	 * Package-visible so the image callback can search this grid for a view by tag.
	 */
	GridView gridView;

	public CalendarGridAdapter(Context context,
			List items, Activity activity,
			GridView gridView, String[] from, int[] to) {
		super(context, items, R.layout.calendar_day,
				from, to);
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.activity = activity;
		this.imageDir = new File(AppPaths.tempPicPath);
		this.gridView = gridView;
		this.itemInflater = LayoutInflater.from(context);
		// Example: a 1080px display with dp2px giving 60px yields 1020, so each cell is 255px
		// square.
		this.itemSize = (this.activity.getWindowManager().getDefaultDisplay()
				.getWidth() - AppUtils.dp2px(this.context, 20.0F));
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null)
			convertView = this.itemInflater.inflate(
					R.layout.calendar_day, parent,
					false);
		// Applied on every call, recycled or not; integer division drops any remainder of itemSize
		// / 4.
		convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize / 4,
				this.itemSize / 4));

		ImageView pregnate_icon = (ImageView) convertView
				.findViewById(R.id.pregnate_icon);
		// Each row map supplies "date" as the day number text, "full_date" as yyyyMMdd,
		// "thumbnail", "pid" and the Boolean flags "isSunday" and "isSaturday".
		String date = (String) ((Map) this.items.get(position))
				.get("date");
		String fullDate = (String) ((Map) this.items.get(position))
				.get("full_date");
		String thumbnailUrl = (String) ((Map) this.items.get(position))
				.get("thumbnail");
		String pid = (String) ((Map) this.items.get(position))
				.get("pid");

		RelativeLayout reclativeLayout = (RelativeLayout) convertView
				.findViewById(R.id.img_wrap);
		ImageView thumbnail = (ImageView) convertView
				.findViewById(R.id.thumbnail);
		ImageView today_bg = (ImageView) convertView
				.findViewById(R.id.today_bg);
		TextView tv_date_white = (TextView) convertView
				.findViewById(R.id.tv_date_white);
		Boolean isSunday = (Boolean) ((Map) this.items.get(position))
				.get("isSunday");
		Boolean isSaturday = (Boolean) ((Map) this.items.get(position))
				.get("isSaturday");

		// A recycled cell still holds an earlier day's bitmap and background, so both are cleared
		// before either branch sets its own.
		thumbnail.setImageBitmap(null);
		reclativeLayout.setBackgroundResource(0);
		// Only a missing "thumbnail" entry leads to the weekend and today styling; an empty string
		// still takes this branch.
		if (thumbnailUrl != null) {
			today_bg.setVisibility(View.GONE);
			// An empty value or the fixed host string means there is no real image: the cell only
			// gets the bare pid as its tag, which lookups for pid + "_bang" do not match.
			if ((thumbnailUrl == null) || (thumbnailUrl.length() <= 0)
					|| (thumbnailUrl.equals("http://open.app.example"))) {
				thumbnail.setTag(pid);

			} else {
				tv_date_white.setText(date);
				tv_date_white.setVisibility(View.VISIBLE);
				pregnate_icon.setVisibility(View.GONE);
				// Kept equal to the key passed to loadImage below, since the callback finds its
				// target with findViewWithTag on the id it receives.
				thumbnail.setTag(pid + "_bang");
				// Uncached images are requested here; a bitmap returned right away is shown,
				// otherwise the callback fills the view later. A cached one is shown at once.
				if (!MainTab.getWidgetB(context.getApplicationContext())
						.hasCached(pid + "_bang")) {
					Bitmap bitmap = MainTab.getWidgetB(
							context.getApplicationContext()).loadImage(
							thumbnailUrl,
							pid + "_bang",
							new CalendarGridAdapterImageLoadCallback(CalendarGridAdapter.this),
							Boolean.valueOf(false));
					if (bitmap != null)
						thumbnail.setImageBitmap(bitmap);
				} else {
					thumbnail.setImageBitmap(MainTab.getWidgetB(
							context.getApplicationContext()).loadImage(
							thumbnailUrl,
							pid + "_bang",
							new CalendarGridAdapterImageLoadCallback(CalendarGridAdapter.this),
							Boolean.valueOf(false)));
				}
			}
		} else {
			// Saturday is tested first, so a row flagged both ways gets the Saturday background;
			// other days keep the background cleared above.
			if (isSaturday == true) {
				reclativeLayout
						.setBackgroundResource(R.drawable.today_month_day_bg2);
			} else if (isSunday == true) {
				reclativeLayout
						.setBackgroundResource(R.drawable.today_month_day_bg3);
			}
			// Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH; values under 10 get a
			// leading zero, so month index 2 and day 5 become "03" and "05".
			Calendar calendar = Calendar.getInstance();
			// 今天的日期，格式为 yyyyMMdd
			if ((calendar.get(1)
					+ ""
					+ (1 + calendar.get(2) > 9 ? Integer
							.valueOf(1 + calendar.get(2)) : "0"
							+ (1 + calendar.get(2)))
					+ ""
					+ (calendar.get(5) > 9 ? Integer.valueOf(calendar
							.get(5)) : "0" + calendar.get(5))).equals(fullDate)) {
				today_bg.setVisibility(View.VISIBLE);
				pregnate_icon.setVisibility(View.GONE);
			}else{
				today_bg.setVisibility(View.GONE);
				pregnate_icon.setVisibility(View.VISIBLE);				
			}

			tv_date_white.setVisibility(View.GONE);
		}

		// parseInt throws NumberFormatException when "date" is not plain digits; 1 to 31 pick the
		// matching icon, and any other number leaves its drawable unchanged.
		switch (Integer.parseInt(date)) {
		default:
			break;
		case 1:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon1);
			break;
		case 2:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon2);
			break;
		case 3:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon3);
			break;
		case 4:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon4);
			break;
		case 5:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon5);
			break;
		case 6:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon6);
			break;
		case 7:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon7);
			break;
		case 8:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon8);
			break;
		case 9:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon9);
			break;
		case 10:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon10);
			break;
		case 11:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon11);
			break;
		case 12:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon12);
			break;
		case 13:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon13);
			break;
		case 14:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon14);
			break;
		case 15:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon15);
			break;
		case 16:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon16);
			break;
		case 17:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon17);
			break;
		case 18:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon18);
			break;
		case 19:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon19);
			break;
		case 20:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon20);
			break;
		case 21:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon21);
			break;
		case 22:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon22);
			break;
		case 23:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon23);
			break;
		case 24:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon24);
			break;
		case 25:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon25);
			break;
		case 26:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon26);
			break;
		case 27:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon27);
			break;
		case 28:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon28);
			break;
		case 29:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon29);
			break;
		case 30:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon30);
			break;
		case 31:
			pregnate_icon.setImageResource(R.drawable.pregnate_icon31);
		}

		return convertView;
	}
}
