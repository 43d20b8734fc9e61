/*
 * Adapter for an expandable list of photos grouped by month. Each group is a PhotoGroupItem whose
 * String key starts with a four-digit year followed by the month, and whose children are photo
 * maps. Every group has exactly one child row: a grid fed by a PhotoGroupGridAdapter over that
 * month's maps. The adapter also supplies the item width that the grid uses to size its cells.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGroupAdapter extends BaseExpandableListAdapter {

	/**
	 * setGroups stores the caller's list reference as is, so later changes to that list show here.
	 */
	private List groups;

	Context context;
	private LayoutInflater groupInflater;
	private LayoutInflater childInflater;
	private int pageSize;
	ExpandableListView listView;
	int itemWidth;

	public final List getGroups() {
		return groups;
	}

	public final void setGroups(List groups) {
		this.groups = groups;
	}

	public PhotoGroupAdapter(Activity pw, Context c, ExpandableListView lv) {
		this.groups = new ArrayList();
		this.pageSize = 0;
		context = c;
		groupInflater = LayoutInflater.from(context);
		pageSize = 18;
		listView = lv;
		// For example, a 720 px display where 10dp converts to 20 px gives 700. Each of the four
		// grid cells is then 175 px square.
		itemWidth = pw.getWindowManager().getDefaultDisplay().getWidth() - AppUtils.dipToPx(c, 10.0F);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Returns the group's whole child list whatever childPosition is, because the single child
		// row stands for all of them.
		return ((PhotoGroupItem) groups.get(groupPosition)).children;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		PhotoGroupViewHolder firstpageHolder = null;
		if (convertView == null) {
			firstpageHolder = new PhotoGroupViewHolder(this);
			childInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = childInflater.inflate(R.layout.item_gridview_photo, null);
			firstpageHolder.grid = (MyGridView) convertView.findViewById(R.id.grid);

			convertView.setTag(firstpageHolder);
		} else {
			firstpageHolder = (PhotoGroupViewHolder) convertView.getTag();
		}

		// A new grid adapter is built on every call, for recycled rows too, so the grid always
		// shows the current group's maps.
		PhotoGroupGridAdapter group_adapter = new PhotoGroupGridAdapter(this, context, ((PhotoGroupItem) groups.get(groupPosition)).children,
				new String[]{"thumbnail"},
				new int[]{R.id.date_image});
		firstpageHolder.grid.setAdapter(group_adapter);
		firstpageHolder.grid.setOnItemClickListener(new PhotoGridItemClickListener(this));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int arg0) {
		return 1;
	}

	@Override
	public final Object getGroup(int arg0) {
		return ((PhotoGroupItem) groups.get(arg0)).key;
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		View v = groupInflater.inflate(R.layout.monthly_statement_of_calendar_year, null);

		TextView titleTextView = (TextView) v.findViewById(R.id.tv_title);
		final String dateString = (String) getGroup(groupPosition);
		final String year = dateString.substring(0, 4);
		// parseInt drops a leading zero, so a key ending in 03 shows month 3. A key shorter than
		// four characters makes substring throw.
		final String month = String.valueOf(Integer.parseInt(dateString.substring(4)));

		titleTextView.setText(month + "月  " + year + "年");
		titleTextView.setTag(dateString);
		v.setTag(dateString);
		v.setBackgroundResource(R.drawable.default_bk);
		return v;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}
}
