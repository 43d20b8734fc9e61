/*
 * Turns result codes from background work into UI updates on WoDeBangAddActivity, running on the
 * thread whose Looper was current when it was built. Each of the four handled codes hides the
 * loading view. Only 296 also builds a BangListAdapter from the activity's categories and cid and
 * attaches it to the expandable list.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class AddActivityHandler extends Handler {
    final WoDeBangAddActivity activity;

    AddActivityHandler(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 294: {
                this.activity.hideLoading();
                break;
            }
            case 295: {
                this.activity.hideLoading();
                break;
            }
            case 296: {
                this.activity.hideLoading();
                // 296 is sent only after loadCategories returned true, so categories are filled in
                // before the adapter reads them.
                this.activity.adapter = new com.lanravo.adapter.BangListAdapter(this.activity.context, this.activity, this.activity.categories, this.activity.cid);
                this.activity.expandableList.setAdapter(this.activity.adapter);
                break;
            }
            case 297: {
                this.activity.hideLoading();
                break;
            }
        }
    }
}
