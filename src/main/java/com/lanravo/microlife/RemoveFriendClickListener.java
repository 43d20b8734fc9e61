/*
 * Delete handler for private-message rows. It deletes the session for the captured uid through the
 * first page, removes the row at the captured position and refreshes the adapter.
 */
package com.lanravo.microlife;

import android.view.View;

final class RemoveFriendClickListener implements View.OnClickListener
{
    private final int position;
    private final String uid;
    final ContentAdapter adapter;
    
    RemoveFriendClickListener(ContentAdapter contentadapter, String uid, int position)
    {
        adapter = contentadapter;
        this.uid = uid;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        String s = (new StringBuilder()).append(uid).toString();
        adapter.firstPage.deleteSession("", uid);
        adapter.dataList.remove(position);
        // The refresh rebinds every row, so the remaining rows get listeners with their new
        // positions.
        adapter.notifyDataSetChanged();
    }
}
