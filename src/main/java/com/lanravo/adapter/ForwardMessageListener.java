/*
 * Forward action of the message popup menu: closes the popup and starts GroupChatForwardActivity
 * with the whole message, a type of "1" and the adapter's group id.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.lanravo.microlife.GroupChatForwardActivity;
import com.lanravo.model.PhotoRecord;

final class ForwardMessageListener implements View.OnClickListener {
    final MessageLongClickListener owner;
    private final PopupWindow popupWindow;
    private final PhotoRecord message;

    ForwardMessageListener(MessageLongClickListener owner, PopupWindow popupWindow, PhotoRecord message) {
        this.owner = owner;
        this.popupWindow = popupWindow;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        try {
            Intent intent = new Intent(owner.adapter.context, GroupChatForwardActivity.class);
            // The message goes in as a Serializable inside a nested Bundle under "bundle", so the
            // receiver must read getBundleExtra("bundle") and then "groupChatMsg". PhotoRecord
            // must therefore be Serializable.
            Bundle bundle = new Bundle();
            bundle.putSerializable("groupChatMsg", message);
            intent.putExtra("bundle", bundle);
            intent.putExtra("myType", "1");
            intent.putExtra("myGid", owner.adapter.groupId);
            owner.adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
