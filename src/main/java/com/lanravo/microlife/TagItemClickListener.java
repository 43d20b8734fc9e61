/*
 * Click handler for one entry of the chat activity's members list that hides the panel, stores
 * that entry's id as memberScale and shows its member count.
 */
package com.lanravo.microlife;

import android.view.View;

final class TagItemClickListener implements View.OnClickListener {
    final GroupChatNew chat;
    private final int position;

    TagItemClickListener(GroupChatNew chat, int pos) {
        this.chat = chat;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        chat.panel.setVisibility(8);
        chat.memberScale = ((com.lanravo.model.AllowedGroup) chat.members.get(position)).getId();
        String selected = chat.memberScale;
        // The label is the count followed by a fixed suffix, so 50 becomes "50" plus that suffix,
        // and the text colour switches to depthBlack.
        chat.memberCountText.setText(new StringBuilder(String.valueOf(((com.lanravo.model.AllowedGroup) chat.members.get(position)).getMemberCount())).append("\u4eba").toString());
        chat.memberCountText.setTextColor(chat.getResources().getColor(R.color.depthBlack));
    }
}
