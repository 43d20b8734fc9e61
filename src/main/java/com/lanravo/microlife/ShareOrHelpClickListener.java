/*
 * Opens a confirm dialog when a share-list row is tapped, worded by the screen's shareType, and
 * hands the row's uid to ConfirmActionListener for the confirm button.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.view.View;

final class ShareOrHelpClickListener implements View.OnClickListener {
    final SearchShareUserAdapter adapter;
    private final String nickname;
    private final String uid;

    ShareOrHelpClickListener(SearchShareUserAdapter adapter, String nickname, String uid) {
        this.adapter = adapter;
        this.nickname = nickname;
        this.uid = uid;
    }

    public final void onClick(View v) {
        AlertDialog.Builder dl = new AlertDialog.Builder(this.adapter.context);
        // Type 13 gets share wording and type 10 gets help wording, each with its own cancel
        // button. Any other type leaves the title, message and cancel button unset, so the dialog
        // shows only the confirm button.
        if (this.adapter.shareUser.shareType == 13) {
            dl.setTitle("分享");
            dl.setMessage(new StringBuffer().append("您确定向").append(this.nickname).append("分享该内容吗？").toString());
            dl.setNegativeButton("取消分享", null);
        } else if (this.adapter.shareUser.shareType == 10) {
            dl.setTitle("求助");
            dl.setMessage(new StringBuffer().append("您确定向").append(this.nickname).append("求助吗？").toString());
            dl.setNegativeButton("取消", null);
        }
        // The confirm button is added for every type; the null cancel listeners above only dismiss
        // the dialog.
        dl.setPositiveButton("确定", new ConfirmActionListener(this, this.uid));
        AlertDialog al = dl.create();
        al.show();
    }
}
