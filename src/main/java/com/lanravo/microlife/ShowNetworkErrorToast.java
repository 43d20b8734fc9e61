/*
 * Shows the network-unavailable text as a short toast on the SearchBang, then calls
 * SearchBang.postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBang: network not available
final class ShowNetworkErrorToast implements Runnable {
    final SearchBang bang;

    ShowNetworkErrorToast(SearchBang b) {
        bang = b;
    }

    @Override
    public final void run() {
        Toast.makeText(bang, "网络不可用", Toast.LENGTH_SHORT).show();
        SearchBang.postUiTask(bang);
    }
}
