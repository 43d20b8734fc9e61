/*
 * Handles taps on the page's list. Only when the list reports state 3 and the loading layout is
 * gone does it open the Bang activity for the tapped entry. It then clears that entry's unread
 * count.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class MaMaBangFirstPageItemClickListener implements AdapterView.OnItemClickListener {
    final MaMaBang_First_Page page;
    
    MaMaBangFirstPageItemClickListener(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (page.bangListView.getState() == 3 
                && page.loadingLayout.getVisibility() == View.GONE) {
            Intent intent = new Intent(page, Bang.class);
            // Positions are offset by one from bangList: tapping position 1 opens entry 0.
            intent.putExtra("bid", (String) page.bangList.get(position - 1).get("bid"));
            page.startActivity(intent);
            ((HashMap<String, Object>) page.adapter.getItem(position - 1)).put("unreadnum", "0");
            page.adapter.notifyDataSetChanged();
        }
    }
}
