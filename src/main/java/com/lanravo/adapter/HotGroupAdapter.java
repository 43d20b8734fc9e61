/*
 * Backs an expandable list whose groups are Category objects and whose children are each
 * Category's KeyValue items. Group rows show the category name and an arrow that points up when
 * expanded and down when collapsed. Child rows show the item's value, while getChild returns its
 * key, so a click handler gets the key while the user sees the value. Every row is inflated fresh
 * on each call.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.model.Category;
import com.lanravo.model.KeyValue;
import com.lanravo.widget.CustomTextView_for_bang_list;

import java.util.ArrayList;

public final class HotGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList groups;
    /**
     * Holds only the arrow drawable chosen by the latest getGroupView call. No other method reads
     * it.
     */
    private Drawable indicator;

    public HotGroupAdapter(Context context, ArrayList groups) {
        this.groups = new ArrayList();
        this.groups = groups;
        this.context = context;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return ((KeyValue) ((Category) this.groups.get(groupPosition)).getItems().get(childPosition)).getKey();
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0 and hasStableIds returns false, so rows are identified by position alone.
        return 0;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View item = View.inflate(this.context, R.layout.bang_child_item, null);
        ((CustomTextView_for_bang_list) item.findViewById(R.id.bang_item_tv)).setText(((KeyValue) ((Category) this.groups.get(groupPosition)).getItems().get(childPosition)).getValue());
        return item;
    }

    public int getChildrenCount(int groupPosition) {
        return ((Category) this.groups.get(groupPosition)).getItems().size();
    }

    public Object getGroup(int groupPosition) {
        // Always null, so the Category cannot be fetched through the adapter.
        return null;
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View item = View.inflate(this.context, R.layout.bang_item, null);
        TextView textView = (TextView) item.findViewById(R.id.bang_tv);
        ImageView iconView = (ImageView) item.findViewById(R.id.bang_iv_arrow);
        textView.setText(((Category) this.groups.get(groupPosition)).getName());
        // The drawable is reloaded on every call, so the arrow follows isExpanded each time the
        // group row is redrawn.
        if (isExpanded) {
            this.indicator = this.context.getResources().getDrawable(R.drawable.bang_arrow_up);
            iconView.setBackgroundDrawable(this.indicator);
        } else {
            this.indicator = this.context.getResources().getDrawable(R.drawable.bang_arrow_down);
            iconView.setBackgroundDrawable(this.indicator);
        }
        return item;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
