/*
 * List adapter that turns each ExtraInfo into a friend row with an avatar, two text lines and a
 * formatted time. getView reuses a recycled row through the FriendViewHolder kept in its tag, then
 * rebinds the texts and a FriendClickListener. It also starts an avatar load, and
 * FriendAvatarCallback accepts the result only while the avatar's tag still holds the same
 * friend's id.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.model.ExtraInfo;

import java.util.List;

public final class FriendListAdapter extends BaseAdapter {
    Context context;

    private List items;

    public FriendListAdapter(Context context2, List list) {
        context = context2;
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ExtraInfo extrainfo = (ExtraInfo) items.get(i);
        FriendViewHolder friendviewholder;
        View view1;
        if (view == null) {
            view1 = View.inflate(context, R.layout.micro_diary_comment_list_item, null);
            friendviewholder = new FriendViewHolder();
            friendviewholder.avatar = (ImageView) view1.findViewById(R.id.micro_diary_comment_account_headimage_iv);
            friendviewholder.nameText = (TextView) view1.findViewById(R.id.micro_diary_comment_nickname_tv);
            friendviewholder.signText = (TextView) view1.findViewById(R.id.micro_diary_comment_content_tv);
            friendviewholder.timeText = (TextView) view1.findViewById(R.id.micro_diary_comment_time_tv);
            view1.setTag(friendviewholder);
        } else {
            friendviewholder = (FriendViewHolder) view.getTag();
            view1 = view;
        }
        friendviewholder.avatar.setOnClickListener(new FriendClickListener(this, extrainfo));
        friendviewholder.nameText.setText(extrainfo.getEmail());
        friendviewholder.signText.setText(extrainfo.getName());
        // getNote() must hold a number: a null or non-numeric note makes parseLong throw out of
        // getView.
        friendviewholder.timeText.setText(AppUtils.formatTime(Long.parseLong(extrainfo.getNote())));
        String s = extrainfo.getAddress();
        // The default head is set first so a recycled row does not keep the previous friend's
        // picture while this one loads.
        friendviewholder.avatar.setImageResource(R.drawable.default_user_head);
        // A null or empty address, or the bare placeholder host string, means no picture: only the
        // tag is set and the default head stays.
        if (s == null || "".equals(s) || s.equals("http://open.lmbang.com")) {
            friendviewholder.avatar.setTag(extrainfo.getPhone());
        } else {
            friendviewholder.avatar.setTag(extrainfo.getPhone());
            // The friend's id is the load key that FriendAvatarCallback compares with the tag. A
            // non-null bitmap returned here is shown at once.
            Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(s, extrainfo.getPhone(), new FriendAvatarCallback(this, friendviewholder), Boolean.valueOf(false));
            if (bitmap != null) {
                friendviewholder.avatar.setImageBitmap(bitmap);
            }
        }
        return view1;
    }
}
