/*
 * Runs on the thread started by GuangZhuHaoYouRemarkClickListener. It passes the EditText's
 * current text, the keyword and the position to updateRemarkName, then calls the activity's
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.EditText;

final class SearchTask implements Runnable {
    final GuangZhuHaoYouRemarkClickListener parent;
    private final EditText input;
    private final String keyword;
    private final int position;

    SearchTask( GuangZhuHaoYouRemarkClickListener listener,  EditText in,  String kwd,  int pos) {
        parent = listener;
        input = in;
        keyword = kwd;
        position = pos;
    }

    public void run() {
        parent.activity.updateRemarkName( input.getText().toString(), keyword, position);
        parent.activity.finishLoading();
    }
}
