/*
 * Binds each row of the share-target list from a map of user fields to a recycled share_list_item
 * view. getView fills a ShareUserViewHolder with the nickname, a status line chosen by bbtype, and
 * an avatar. The avatar ImageView is tagged with group_name plus the avatar id, so
 * SearchShareUserAdapterAvatarLoadCallback can find it when an image arrives later. Each row also
 * gets a ShareOrHelpClickListener that carries that row's nickname and uid.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class SearchShareUserAdapter extends SimpleAdapter {
    final SearchShareUser shareUser;
    /**
     * This is the same list that is passed to SimpleAdapter; getView reads rows from it directly,
     * so each element must be a Map.
     */
    private List items;
    Activity activity;
    Context context;
    private LayoutInflater inflater;

    public SearchShareUserAdapter(SearchShareUser shareUser, Activity activity, Context context, List items, String[] from, int[] to) {
        super(context, items, R.layout.share_list_item, from, to);
        this.shareUser = shareUser;
        this.items = items;
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ShareUserViewHolder holder;
        // A new row is inflated once and its three child views are cached in the holder through
        // setTag; recycled rows reuse that holder, so every field is set again below in each
        // branch.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.share_list_item, parent, false);
            holder = new ShareUserViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.member_touXiang);
            holder.nickname = (TextView) convertView.findViewById(R.id.name_tv);
            holder.status = (TextView) convertView.findViewById(R.id.baobao_month_tv);
            convertView.setTag(holder);
        } else {
            holder = (ShareUserViewHolder) convertView.getTag();
        }
        String nickName = (String) ((Map) this.items.get(position)).get("nickname");
        holder.nickname.setText(nickName);
        // Unboxing: each row map needs a non-null Integer under bbtype and a non-null Long under
        // bbbirthday, or this throws NullPointerException.
        int bbtype = ((Integer) ((Map) this.items.get(position)).get("bbtype")).intValue();
        long expectedDate = ((Long) ((Map) this.items.get(position)).get("bbbirthday")).longValue();
        String avatarId = (String) ((Map) this.items.get(position)).get("face");
        String group_name = (String) ((Map) this.items.get(position)).get("group_name");
        String uid = (String) ((Map) this.items.get(position)).get("uid");
        // bbtype picks the status text: 3 prefixes a baby age and 2 a pregnancy time, both built
        // from bbbirthday and only when it is above zero; 1, 4 and 0 give fixed labels. Any other
        // type, or a date of zero or less, clears the text so a recycled row keeps no old status.
        if (bbtype == 3) {
            if (expectedDate > 0) {
                TextView textView = holder.status;
                StringBuffer append = new StringBuffer().append("宝宝");
                Context context = this.context;
                textView.setText(append.append(AppUtils.formatBabyAge(expectedDate)).toString());
            } else {
                holder.status.setText("");
            }
        } else if (bbtype == 2) {
            if (expectedDate > 0) {
                TextView textView = holder.status;
                StringBuffer append = new StringBuffer().append("怀孕");
                Context context = this.context;
                textView.setText(append.append(AppUtils.formatPregnancyTime(expectedDate)).toString());
            } else {
                holder.status.setText("");
            }
        } else if (bbtype == 1) {
            holder.status.setText("备孕中");
        } else if (bbtype == 4) {
            holder.status.setText("未婚");
        } else if (bbtype == 0) {
            holder.status.setText("其他");
        } else {
            holder.status.setText("");
        }
        // A null id, an empty id, or this fixed URL counts as no avatar; the row shows the default
        // head image and no load starts.
        if (avatarId == null || avatarId.length() <= 0 || avatarId.equals("http://open.example")) {
            // The tag is set in both branches so a recycled row always drops its old tag;
            // String.valueOf turns a null group_name into "null", so group_name null with id "a1"
            // gives "nulla1".
            holder.avatar.setTag(new StringBuilder(String.valueOf(group_name)).append(avatarId).toString());
            holder.avatar.setImageResource(R.drawable.default_user_head);
        } else {
            holder.avatar.setTag(new StringBuilder(String.valueOf(group_name)).append(avatarId).toString());
            // The same group_name+id key is passed as the load tag; the callback looks the view up
            // by it, so a row recycled for another user no longer matches and is left alone.
            Bitmap bm = MainTab.getImageLoader(this.context.getApplicationContext()).loadImage(avatarId, new StringBuilder(String.valueOf(group_name)).append(avatarId).toString(), new SearchShareUserAdapterAvatarLoadCallback(this), Boolean.valueOf(false));
            // A null return shows the default head for now; the callback may set the real image
            // once loading finishes.
            if (bm == null) {
                holder.avatar.setImageResource(R.drawable.default_user_head);
            } else {
                holder.avatar.setImageBitmap(bm);
            }
        }
        // A new listener is created on each bind so it holds the nickname and uid of the row now
        // shown, not those of the row this view held before.
        convertView.setOnClickListener(new ShareOrHelpClickListener(this, nickName, uid));
        return convertView;
    }
}
