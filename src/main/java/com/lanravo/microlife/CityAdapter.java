/*
 * Lists city entries (maps with "name", "alpha" and "xian_id" keys) for SelectCity and lets
 * CityFilter narrow them. The constructor builds alphabetical section data in SelectCity's fields.
 * getView shows the letter heading only on the first row of each letter group. Each row gets a
 * CityClickListener, which returns the chosen city to SelectCity.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

final class CityAdapter extends BaseAdapter implements Filterable {
	private LayoutInflater 	inflater;
	/**
	 * Holds the rows now shown; CityFilter swaps this list, so getCount, getItem and getView
	 * always read the filtered list.
	 */
	List cities;
	final SelectCity selectCity;
	
	/**
	 * The list must already be sorted by "alpha" so that each letter forms one run of adjacent
	 * rows. For alphas A, A, B, cityMap gets A→0 and B→2, and alphaSections becomes {"A", null,
	 * "B"}.
	 */
	public CityAdapter(SelectCity shortcut, Context context, List list) {
		this.selectCity = shortcut;
		this.inflater = LayoutInflater.from(context);
		this.cities = list;
		selectCity.cityMap = new HashMap();
		selectCity.alphaSections = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			String alphaBeta = (String) ((HashMap)list.get(i)).get("alpha");
			// Uses " " before the first row, so row 0 always starts a section unless its alpha is
			// itself " ".
			String str1 = (i - 1 >= 0) ? (String) ((HashMap)list.get(i - 1)).get("alpha") : " ";
			if (!str1.equals(alphaBeta)) {
				String anotherAlphaBeta = (String) ((HashMap)list.get(i)).get("alpha");
				selectCity.cityMap.put(anotherAlphaBeta, Integer.valueOf(i));
				selectCity.alphaSections[i] = anotherAlphaBeta;
			}
		}
	}

	public int getCount() {
		return this.cities.size();
	}

	public Filter getFilter() {
		return new CityFilter(this);
	}

	public Object getItem(int position) {
		return this.cities.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflated rows are reused through the CityViewHolder stored in the view's tag, which avoids
	 * repeated findViewById calls.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.city_list_item, null);
            
            viewHolder = new CityViewHolder(this, (byte)0);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.city_name);
            viewHolder.alphaView = (TextView)convertView.findViewById(R.id.province_alpha);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder)convertView.getTag();
        }

		String cityName = (String) ((HashMap)cities.get(position)).get("name");
		viewHolder.nameView.setText(cityName);
		String cityAlpha = (String) ((HashMap)cities.get(position)).get("alpha");
		String cityId = (String) ((HashMap)cities.get(position)).get("xian_id");
		// Uses the same comparison with the previous row as the constructor, so a heading shows
		// exactly where a section starts.
		String lastAlpha = (position - 1 >= 0) ? (String) ((HashMap)cities.get(position - 1)).get("alpha") : " ";
		if (!lastAlpha.equals(cityAlpha)) {
			viewHolder.alphaView.setVisibility(View.VISIBLE);
			viewHolder.alphaView.setText(cityAlpha);
		} else {
			viewHolder.alphaView.setVisibility(View.GONE);
		}
		
		// A new listener is set on every bind, because a recycled row must return the city it
		// shows now and not the one it showed before.
		convertView.setOnClickListener(new CityClickListener(this, cityId, cityName));
		
		return convertView;
	}

}
