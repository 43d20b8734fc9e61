/*
 * Delete handler for group rows. It removes the session for the captured gid through the first
 * page, drops the row at its bind-time position and refreshes the list, so the remaining rows
 * rebind with updated positions.
 */
package com.lanravo.microlife;

import android.view.View;

final class RemoveItemClickListener implements View.OnClickListener
{
    private final String bbsid;
    private final int position;
    final ContentAdapter adapter;
    
    RemoveItemClickListener(ContentAdapter contentadapter, String bbsid, int position)
    {
        adapter = contentadapter;
        this.bbsid = bbsid;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        String s = (new StringBuilder()).append(bbsid).toString();
        adapter.firstPage.deleteSession("", bbsid);
        adapter.dataList.remove(position);
        adapter.notifyDataSetChanged();
    }
}
