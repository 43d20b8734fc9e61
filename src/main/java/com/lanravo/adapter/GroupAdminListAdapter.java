/*
 * List adapter for group members. Each item is a HashMap read by the keys "nickname", "role" and
 * "headicon". Rows reuse a GroupAdminViewHolder kept in the row's tag. Avatars come from MainTab's
 * shared image loader, with UserAvatarLoadCallback filling them in when a load completes later.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupAdminListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList users = new ArrayList<>();

    public GroupAdminListAdapter(Context context, ArrayList users) {
        this.users = users;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.users.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GroupAdminViewHolder holder;
        // A fresh row is inflated and its holder attached only when no recycled view is offered; a
        // recycled row reuses the views found the first time.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.user_filter_list_item2, null);
            holder = new GroupAdminViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.icon);
            holder.nickName = (TextView) convertView.findViewById(R.id.nick_name);
            holder.roleIcon = (ImageView) convertView.findViewById(R.id.role_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupAdminViewHolder) convertView.getTag();
        }

        // Each map must hold all three keys: a missing key gives null, and toString on it throws.
        holder.nickName.setText(((HashMap) users.get(position)).get("nickname").toString());

        // Only a role whose string is exactly "1" shows roleIcon; any other value hides it with
        // GONE, so no space is left for it.
        if (((HashMap) users.get(position)).get("role").toString().equals("1")) {
            holder.roleIcon.setVisibility(View.VISIBLE);
        } else {
            holder.roleIcon.setVisibility(View.GONE);
        }

        String url = ((HashMap) users.get(position)).get("headicon").toString();
        // An empty URL, or the fixed host-only URL in this check, gets the placeholder and no
        // load.
        if (url == null || "".equals(url) || url.equals("http://open.appserver.example")) {
            holder.avatar.setTag(url);
            holder.avatar.setImageResource(R.drawable.header_icon);
        } else {
            // The tag is set before loading so that UserAvatarLoadCallback can drop a late result
            // once this recycled view is tagged with another row's URL.
            holder.avatar.setTag(url);
            Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext())
                    .loadBitmap(url, url, new UserAvatarLoadCallback(this, holder), false);
            // A null return shows the placeholder for now; if the callback fires later with a
            // matching tag, it replaces it.
            if (bitmap == null) {
                holder.avatar.setImageResource(R.drawable.header_icon);
            } else {
                holder.avatar.setImageBitmap(bitmap);
            }
        }

        return convertView;
    }
}
