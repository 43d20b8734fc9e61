/*
 * Shows a JSONException's message as a long toast on GuanZhu_First_Page and then calls hideLoading
 * so the loading view does not stay up.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.json.JSONException;

final class GuanZhuFirstPageJsonErrorTask implements Runnable {
    private final JSONException jsonException;
    final GuanZhu_First_Page page;

    GuanZhuFirstPageJsonErrorTask(GuanZhu_First_Page guanZhu_First_Page, JSONException jSONException) {
        this.page = guanZhu_First_Page;
        this.jsonException = jSONException;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, this.jsonException.getMessage().toString(), 1).show();
        this.page.hideLoading();
    }
}
