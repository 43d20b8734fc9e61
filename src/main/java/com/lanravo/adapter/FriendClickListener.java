/*
 * Click handler on a friend row's avatar that opens the GeRenZiLiao screen for that friend.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;
import com.lanravo.model.ExtraInfo;

final class FriendClickListener implements android.view.View.OnClickListener {
    private final ExtraInfo friend;

    final FriendListAdapter adapter;

    FriendClickListener(FriendListAdapter friendlistadapter, ExtraInfo extrainfo) {
        adapter = friendlistadapter;

        friend = extrainfo;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
        // The friend's getPhone() value goes as the "uid" extra. It is the same value
        // FriendListAdapter uses as the avatar's tag and load key.
        intent.putExtra("uid", friend.getPhone());
        adapter.context.startActivity(intent);
    }
}
