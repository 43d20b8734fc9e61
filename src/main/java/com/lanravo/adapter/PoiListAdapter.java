/*
 * List adapter over a list of Baidu map MKPoiInfo results, showing each entry's name and address
 * in a poi_item row.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPoiInfo;
import com.lanravo.microlife.R;

import java.util.ArrayList;

public final class PoiListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The initial empty list is replaced by the constructor's argument, which is then shared, not
     * copied, so changes made by the caller appear after notifyDataSetChanged.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public PoiListAdapter(ArrayList items, Context context) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow the order of the list.
        return position;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and a new row is inflated for every call, so recycled views are
        // never reused.
        View itemView = this.inflater.inflate(R.layout.poi_item, null);
        TextView nameView = (TextView) itemView.findViewById(R.id.name);
        TextView descView = (TextView) itemView.findViewById(R.id.desc);
        // Every element must be an MKPoiInfo, or the cast throws ClassCastException.
        descView.setText(((MKPoiInfo) this.items.get(position)).address);
        nameView.setText(((MKPoiInfo) this.items.get(position)).name);
        return itemView;
    }
}
