/*
 * Lists month groups, each row showing a month title above a GridView of day cells. groups holds
 * the date strings and calendarGroups the ImageBatch at the same index, so the two lists must line
 * up and calendarGroups must be at least as long as groups. Each bind hands that batch's images to
 * a new CalendarDayAdapter.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.model.ImageBatch;

import java.util.ArrayList;
import java.util.List;

public final class CalendarGroupAdapter extends BaseAdapter
{

	private ArrayList groups;
	private List calendarGroups;
	private List calendars;
	private Context context;

	public CalendarGroupAdapter(Context context, ArrayList groups,
			List calendarGroups)
	{
		this.context = context;
		this.groups = groups;
		this.calendarGroups = calendarGroups;
	}

	public final int getCount()
	{
		return groups.size();
	}

	public final Object getItem(int position)
	{
		return groups.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		Log.v("tag", "groups.size()" + groups.size());
		Log.v("tag", "calendarGroups.size()" + calendarGroups.size());
		CalendarGroupHolder holder;
		String date = (String) groups.get(position);

		// calendars is overwritten on every bind and holds only the list for the row being built.
		calendars = ((ImageBatch) calendarGroups.get(position)).getImages();
		Log.v("tag", "calendars.size()+calendars.get(position).getCover()"
				+ calendars.size());
		if (convertView == null)
		{
			convertView = View
					.inflate(context, R.layout.calendar_item, null);
			holder = new CalendarGroupHolder();

			holder.title = (TextView) convertView
					.findViewById(R.id.calendar_img_title);
			holder.grid = (GridView) convertView
					.findViewById(R.id.calendar_item_grid);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CalendarGroupHolder) convertView.getTag();
		}

		// The first four characters are the year and the text from index 5 on is the month, parsed
		// so a "03" tail prints as 3; the title is month, 月, year, 年.
		String year = date.substring(0, 4);
		String month = (new StringBuilder(String.valueOf(Integer.parseInt(date
				.substring(5)))).toString());

		holder.title.setText((new StringBuilder(String.valueOf(month)))
				.append("月").append(year).append("年").toString());

		CalendarDayAdapter dayAdapter = new CalendarDayAdapter(context,
				calendars);
		holder.grid.setAdapter(dayAdapter);

		return convertView;
	}

}
