package com.lanravo.widget;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the "my bangs" list adapters: the drag-sort list moves a row by removing it and
 * inserting it at the drop position.
 */
public abstract class BangListAdapter extends SimpleAdapter {

	public BangListAdapter(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}

	public abstract void removeItem(int index);

	public abstract void insertItem(HashMap item, int index);
}
