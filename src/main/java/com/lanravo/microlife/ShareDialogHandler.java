/*
 * A Handler for the tab that turns two message codes into modal dialogs. Code 0 builds an
 * invitation to share to Weibo, code 1 builds a reminder to upload a high-resolution avatar, and
 * other codes are ignored. Each button gets a listener that keeps this handler, and the listeners
 * reach the tab through handler.tab.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class ShareDialogHandler extends Handler {
    final MainTab tab;

    ShareDialogHandler(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void handleMessage(Message message) {
        AlertDialog.Builder builder;
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                builder = new AlertDialog.Builder(this.tab);
                builder.setTitle("分享到微博");
                builder.setMessage(
                        "亲爱的辣妈，在辣妈帮的这些日子，如果您遇到了志同道合的辣妈，解决了一些育儿问题，或是看到了很多有趣的话题，把辣妈帮推荐给您的微博粉丝吧，一起分享交流。");
                // The positive slot holds the postpone option, which reports share code 2 on a new
                // thread. The negative slot holds the accept option, which branches on login type.
                builder.setPositiveButton("以后再说", new ShareDialogPositiveListener(this));
                builder.setNegativeButton("好的", new ShareDialogNegativeListener(this));
                try {
                    // Not cancelable, so back presses and outside taps do not close it, and a
                    // button choice is needed.
                    builder.setCancelable(false);
                    builder.create().show();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                builder = new AlertDialog.Builder(this.tab);
                builder.setTitle("上传高清头像");
                builder.setMessage("您还未上传高清头像");
                builder.setPositiveButton("以后再说", new HeadTipPositiveListener(this));
                // Both buttons here clear the reminder flag; only the upload button also reveals
                // the menu.
                builder.setNegativeButton("现在上传", new HeadTipNegativeListener(this));
                try {
                    builder.setCancelable(false);
                    builder.create().show();
                    return;
                } catch (Exception e2) {
                    return;
                }
            default:
                return;
        }
    }
}
