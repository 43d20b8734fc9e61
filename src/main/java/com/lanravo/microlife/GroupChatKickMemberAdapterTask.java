package com.lanravo.microlife;

import com.lanravo.adapter.KickMemberAdapter;

/**
 * Replaces the member list of GroupChatKickMember with a new KickMemberAdapter over the activity's
 * current members. The activity is passed both as context and as the third argument, together with
 * the given text.
 */
final class GroupChatKickMemberAdapterTask implements Runnable {
    final GroupChatKickMember outer;
    private final String text;

    GroupChatKickMemberAdapterTask(GroupChatKickMember groupchatkickmember, String string) {
        outer = groupchatkickmember;
        text = string;
    }

    @Override
    public final void run() {
        outer.memberAdapter = new KickMemberAdapter(outer, outer.members, outer, text);
        outer.memberList.setAdapter(outer.memberAdapter);
    }
}
