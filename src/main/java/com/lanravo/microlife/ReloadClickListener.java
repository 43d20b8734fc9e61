/*
 * On click, calls SearchBang.reloadWithLoading for the held SearchBang.
 */
package com.lanravo.microlife;

import android.view.View;

// SearchBang: click listener
final class ReloadClickListener implements View.OnClickListener {
    final SearchBang bang;

    ReloadClickListener(SearchBang b) {
        bang = b;
    }

    @Override
    public final void onClick(View view) {
        SearchBang.reloadWithLoading(bang);
    }
}
