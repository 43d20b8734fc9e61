/*
 * Shows the JSONException message as a long toast, then calls hideLoading on the page so the
 * loading state ends after the error is shown.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.json.JSONException;

final class JsonErrorResetTask implements Runnable {
    final GuanZhu_First_Page page;
    private final JSONException error;

    JsonErrorResetTask(GuanZhu_First_Page page, JSONException error) {
        this.page = page;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, this.error.getMessage().toString(), 1).show();
        this.page.hideLoading();
    }
}
