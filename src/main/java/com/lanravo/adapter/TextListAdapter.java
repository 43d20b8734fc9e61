/*
 * Shows a list of Category names, one text row each, recycling rows through a TextViewHolder kept
 * in the view's tag.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.model.Category;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	/**
	 * The constructor replaces this empty list with its argument, so a null argument makes
	 * getCount throw.
	 */
	private ArrayList items = new ArrayList();
	
	private Context context;



	public TextListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}


	@Override
	public final int getCount() {
		return items.size();
	}


	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}


	@Override
	public final long getItemId(int position) {
		return position;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		// A new row inflates text_type_list and finds its label once; recycled rows reuse that
		// holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.text_type_list, null);

			holder = new TextViewHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.item_list_text);

			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}

		// Elements must be Category; any other type throws ClassCastException here.
		holder.label.setText(((Category) items.get(position)).getName());


		return convertView;
	}
}
