/*
 * Hides the rootLayout of the given Bang_details_position with GONE, so it also stops taking
 * layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideFooterPanel implements Runnable {
    final Bang_details_position details;

    HideFooterPanel(Bang_details_position bang_details_position) {
        details = bang_details_position;
    }

    public final void run() {
        details.rootLayout.setVisibility(View.GONE);
    }
}
