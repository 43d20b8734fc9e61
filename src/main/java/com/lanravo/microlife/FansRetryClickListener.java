/*
 * Makes a click on the attached view call getFans on the Fans screen again.
 */
package com.lanravo.microlife;

import android.view.View;

final class FansRetryClickListener implements View.OnClickListener {
    final Fans owner;

    FansRetryClickListener(Fans fans) {
        owner = fans;
    }

    @Override
    public final void onClick(View view) {
        owner.getFans();
    }
}
