/*
 * Builds a ForwardAdapter over the owner's contactList that binds each row's "title" value to
 * text1, stores it in contactAdapter and attaches it to contactListView. Because it touches views,
 * it needs the UI thread.
 */
package com.lanravo.microlife;

import com.lanravo.adapter.ForwardAdapter;

final class AdapterCreateTask implements Runnable {
    final GroupChatNewMember owner;

    AdapterCreateTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.contactAdapter = new ForwardAdapter(owner,
                owner.contactList, owner.contactListView,
                new String[]{"title"}, new int[]{R.id.text1});
        owner.contactListView.setAdapter(owner.contactAdapter);
    }
}
