/*
 * Handler for the share screen that turns ShareSendTask's codes into UI changes. Code 337 follows
 * a true shareToGroup result, 338 a false one, and any other code is ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ShareHandler extends Handler {
    final Share_list shareList;

    ShareHandler(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            // On 337 it toasts, updates progress and finishes the screen, then also runs the 338
            // steps, so updateProgress is called twice.
            case 337:
                Toast.makeText(shareList, "\u5206\u4eab\u6210\u529f\uff01", 1).show();
                shareList.updateProgress();
                shareList.finish();
                // fall through
            case 338:
                shareList.enableShare();
                shareList.updateProgress();
                break;
        }
    }
}
