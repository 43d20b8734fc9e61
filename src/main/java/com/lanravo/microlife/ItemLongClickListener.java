/*
 * On a long press, switches the page's list into drag mode and hands it a WindowManager. Returning
 * true consumes the event.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MaMaBang_First_Page page;
    
    ItemLongClickListener(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        page.bangListView.setIsDrag(true);
        // The WindowManager is taken from the parent activity, so the page must be hosted inside
        // one.
        WindowManager wm = (WindowManager) page.getParent().getSystemService(Context.WINDOW_SERVICE);
        page.bangListView.setWindowManager(wm);
        page.bangListView.isInterceptingTouch();
        return true;
    }
}
