/*
 * Opens GroupChatDetailMember for the row at a captured position in NearGroupAdapter. It passes
 * that row's gid and a flag naming the adapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatDetailMember;

import java.util.HashMap;

final class MemberClickListener implements View.OnClickListener {
    private final int position;
    final NearGroupAdapter owner;

    MemberClickListener(NearGroupAdapter paramNearGroupAdapter, int paramInt) {
        owner = paramNearGroupAdapter;
        position = paramInt;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.setClass(owner.context, GroupChatDetailMember.class);
        localIntent.setFlags(268435456);
        // The row is read from owner.items when the tap happens. The map at that position must
        // still hold a "gid" key; otherwise get returns null and toString throws.
        localIntent.putExtra("gid", ((HashMap) owner.items.get(position)).get("gid").toString());
        localIntent.putExtra("flag", "NearGroupAdapter");
        owner.context.startActivity(localIntent);
    }
}
