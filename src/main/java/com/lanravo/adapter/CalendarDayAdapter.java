/*
 * Fills one month grid with day cells, one per ContactInfo in the given list, using that type's
 * fields as day data: getCompanyName() gives the date string, getWorkPhone() the picture URL,
 * getDepartment() the text, getWorkEmail() the picture count and getJobTitle() whether the diary
 * mark shows. Each cell takes one of three looks (empty, text only or picture) and gets a
 * CalendarDayClickListener for the same item, while CalendarImageCallback places late pictures
 * into the recycled holder.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.ContactInfo;
import com.lanravo.widget.ImageLoadCallback;

import java.util.List;

public final class CalendarDayAdapter extends BaseAdapter
{

	private List calendars;
	Context context;

	public CalendarDayAdapter(Context context, List calendars)
	{
		this.context = context;
		this.calendars = calendars;

	}

	public final int getCount()
	{
		Log.v("tag", (new StringBuilder(String.valueOf(calendars.size())))
				.append("calendars.size()").toString());
		return calendars.size();
	}

	public final Object getItem(int position)
	{
		return calendars.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CalendarDayHolder holder;
		ContactInfo calendar = (ContactInfo) calendars.get(position);
		Log.v("tag", (new StringBuilder("calendar.getDate()"))
				.append(calendar.getCompanyName()).toString());
		Log.v("tag", (new StringBuilder("calendar.getDiaries()"))
				.append(calendar.getHomeEmail()).toString());
		Log.v("tag", (new StringBuilder("calendar.getPic_num()"))
				.append(calendar.getWorkEmail()).toString());
		// Views are found once per inflated cell and kept in a CalendarDayHolder tag, so a
		// recycled cell skips the lookups; because cells are reused, each branch below must set
		// every view it relies on.
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.calendar_img_item,
					null);
			holder = new CalendarDayHolder();

			int diaryNum = Integer.parseInt(calendar.getHomeEmail());
			holder.content = (TextView) convertView
					.findViewById(R.id.calendar_img_content);
			holder.dayNumber =( TextView) convertView
					.findViewById(R.id.calendar_img_dayNumber);
			holder.picCountText =( TextView) convertView
					.findViewById(R.id.calendar_img_picCountText);

			holder.thumbnail =( ImageView) convertView
					.findViewById(R.id.calendar_img_thumbnail);
			holder.diaryMark =( ImageView) convertView
					.findViewById(R.id.calendar_diary_mark);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CalendarDayHolder) convertView.getTag();
		}

		String content = calendar.getDepartment();

		String imgDate = calendar.getCompanyName();
		Log.v("tag", (new StringBuilder("imgdate")).append(imgDate).toString());
		// The day number is the text from index 8 on, parsed to an int so a leading zero is
		// dropped: a tail of "07" becomes "7". A string shorter than 9 characters or a non-numeric
		// tail throws.
		String dayNumber = (new StringBuilder(String.valueOf(Integer
				.parseInt(imgDate.substring(8))))).toString();

		String date = (new StringBuilder("date")).append(dayNumber).toString();

		holder.dayNumber.setText(dayNumber);

		String picUrl = calendar.getWorkPhone();
		// The cell is tagged with its day's picture URL; a late image for another URL is dropped.
		holder.thumbnail.setTag(picUrl);
		
		// Empty cell: no usable picture and no text; a picture URL counts as absent when it is
		// null, empty or equal to the literal URL.
		if ((picUrl == null || "".equals(picUrl)||picUrl.equals("http://host.example")) && (content == null || "".equals(content)))
		{
			holder.picCountText.setVisibility(View.GONE);
			holder.diaryMark.setVisibility(View.GONE);
			holder.content.setVisibility(View.GONE);
			if(calendar.getJobTitle() != null
					&& !"".equals(calendar.getJobTitle()))
			{
				holder.thumbnail.setImageResource(R.drawable.diary_bg_empety_img);
			}
			else
			{
				holder.thumbnail.setImageDrawable(null);
			}
		}
		else if (picUrl == null || "".equals(picUrl)||picUrl.equals("http://host.example"))
		{
			// Reaching this branch means content is non-empty, since the first branch already took
			// the case where both are missing.
			if(content != null && !"".equals(content))
			{
				holder.thumbnail.setImageResource(R.drawable.diary_bg_empety);
				holder.content.setText(calendar.getDepartment());
				holder.content.setVisibility(View.VISIBLE);
				holder.picCountText.setVisibility(View.GONE);

				if (calendar.getJobTitle() == null
						|| "".equals(calendar.getJobTitle()))
				{
					holder.diaryMark.setVisibility(View.GONE);
				}
				else
				{
					holder.diaryMark.setVisibility(View.VISIBLE);
				}
			}
		}
		else
		{
			holder.picCountText.setVisibility(View.VISIBLE);
			// The count text is shown straight from getWorkEmail() without parsing.
			holder.picCountText.setText(calendar.getWorkEmail());

			ImageLoadCallback callback = new CalendarImageCallback(this, holder);
			String compId = picUrl;
			
			// picUrl fills both the id and the URL arguments, so whichever one reaches the
			// callback equals the thumbnail tag; a bitmap returned at once is scaled to 150 by
			// 150, the same size the callback uses.
			Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadImage(
					compId, picUrl, callback, false);
			
			if (bitmap != null)
			{
				bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
				holder.thumbnail.setImageBitmap(bitmap);
			}
			holder.content.setVisibility(View.GONE);
			if (calendar.getJobTitle() == null
					|| "".equals(calendar.getJobTitle()))
			{
				holder.diaryMark.setVisibility(View.GONE);
			}
			else
			{
				holder.diaryMark.setVisibility(View.VISIBLE);
			}
		}
		// A fresh listener is attached on every bind so a recycled cell opens the item it now
		// shows, not the one it was created for.
		CalendarDayClickListener listener = new CalendarDayClickListener(this,
				calendar);
		convertView.setOnClickListener(listener);
		return convertView;
	}

}
