/*
 * Dialog button listener that shows the activity's loadingLayout on the UI thread and then starts
 * a background thread running SearchTask with the dialog's EditText, keyword and list position.
 * SearchTask calls updateRemarkName and then finishLoading, so the loading view is visible before
 * that work begins.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class GuangZhuHaoYouRemarkClickListener implements DialogInterface.OnClickListener {
    final Guang_zhu_hao_you activity;
    private final EditText input;
    private final String keyword;
    private final int position;

    GuangZhuHaoYouRemarkClickListener( Guang_zhu_hao_you owner,  EditText in,  String kwd,  int pos) {
        activity = owner;
        input = in;
        keyword = kwd;
        position = pos;
    }

    public void onClick( DialogInterface dialog, int which) {
        activity.loadingLayout.setVisibility( View.VISIBLE);
         Thread thread = new Thread( new SearchTask( this, input, keyword, position));
        thread.start();
    }
}
