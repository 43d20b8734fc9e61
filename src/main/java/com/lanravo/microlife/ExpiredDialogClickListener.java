/*
 * Positive-button handler of the non-cancelable "product expired" dialog built by
 * GroupBuyingDetailUpdater; a click finishes the activity.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class ExpiredDialogClickListener implements
        DialogInterface.OnClickListener {
    private final GroupBuyingDetailUpdater updater;

    ExpiredDialogClickListener(final GroupBuyingDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        updater.loader.activity.finish();
    }
}
