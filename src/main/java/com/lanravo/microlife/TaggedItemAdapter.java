/*
 * Lists tag entries from a list of maps as dir_more_children rows, and each row opens Dir_list for
 * its tag when clicked.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TaggedItemAdapter extends SimpleAdapter {
    final Dir_more owner;
    private List items = new ArrayList();
    private Context context;
    private LayoutInflater inflater;

    public TaggedItemAdapter(Dir_more dirMore, Context ctx, List dataList, String[] fromKeys, int[] toIds) {
        super(ctx, dataList, R.layout.dir_more_children, fromKeys, toIds);
        owner = dirMore;
        items = dataList;
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This getView does not call super, so SimpleAdapter's own from/to binding is never applied;
     * the text is set here instead.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dir_more_children, parent, false);
        }

        // Each item must be a Map whose "name" and "tagid" values are Strings, or the casts fail.
        String tagName = (String) ((Map) items.get(position)).get("name");
        String tagId = (String) ((Map) items.get(position)).get("tagid");

        ((TextView) convertView.findViewById(R.id.DirItem_Name)).setText(tagName);
        // A fresh listener on each call stops a recycled row from keeping the previous item's tag.
        convertView.setOnClickListener(new TaggedItemAdapterTagItemClickListener(this, tagId, tagName));

        return convertView;
    }
}
