/*
 * Adapter for the share menu list: each share_to_item row shows a name and an icon taken from the
 * data maps, and a tap goes to ShareMenuClickListener with that row's position.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.lanravo.model.AudioRecord;

final class TopicItemAdapter extends SimpleAdapter {

    String title; 
    String tid; 
    private String bid;
    private Context context;
    AudioRecord dataStore;
    private LayoutInflater inflater;
    final Topic topic;
    public TopicItemAdapter(Topic topic, Context context,
            List<? extends Map<String, ?>> data,String title, String tid,String bid,AudioRecord dataStore) {
        // SimpleAdapter gets null from/to arrays because getView binds each row itself.
        super(context, data, R.layout.share_to_item, null, null);
        this.topic = topic;
        // The data list is cast, not copied, so changes to the caller's list show here; this
        // assignment runs after the field initializer below and replaces its empty list.
        items = (List<Map<String, Object>>) data;
        TopicItemAdapter.this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.title = title;
        this.tid = tid;
        this.bid = bid;
        this.dataStore = dataStore;
    }


    private List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_to_item, null);
        }
        TextView textName = (TextView) convertView.findViewById(R.id.soap_info);
        ImageView iconImage = (ImageView) convertView.findViewById(R.id.iconImage);
        // Each map must hold a String under "name" and an Integer under "icon"; a missing icon
        // throws on unboxing.
        String name = (String) items.get(position).get("name");
        int icon = (Integer) items.get(position).get("icon");
        textName.setText(name);
        iconImage.setImageResource(icon);
        // A new listener is attached on every bind, so a recycled row always reports its current
        // position.
        convertView.setOnClickListener(new ShareMenuClickListener(this, position));
        return convertView;
    }
}
