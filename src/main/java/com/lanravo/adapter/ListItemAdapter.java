/*
 * Lists KeyValue items as rows of text with an optional icon. Each row shows the item's value, and
 * getLabel returns that same value. getItem returns the key, so a selection handler gets the key
 * while the user sees the value. Rows are recycled through a TextImageHolder kept in the view tag.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.model.KeyValue;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater mInflater;
    /**
     * When false, every row hides its icon. It is set only in the constructor.
     */
    private boolean showImage;

    public ListItemAdapter(ArrayList items, Context context, boolean showImage) {
        this.items = new ArrayList();
        this.showImage = false;
        this.items = items;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.showImage = showImage;
    }

    public String getLabel(int position) {
        return ((KeyValue) this.items.get(position)).getValue();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return ((KeyValue) this.items.get(position)).getKey();
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextImageHolder holder;
        // Only a fresh row is inflated and given a holder. A recycled row already carries one in
        // its tag.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_sex_select_act, null);
            holder = new TextImageHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.bang_item_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.bang_iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (TextImageHolder) convertView.getTag();
        }
        holder.titleView.setText(((KeyValue) this.items.get(position)).getValue());
        // 8 is View.GONE. The icon is never made visible again here. That holds up because
        // showImage is fixed for the adapter's life, so a recycled row already had its icon
        // hidden.
        if (!this.showImage) {
            holder.iconView.setVisibility(8);
        }
        return convertView;
    }
}
