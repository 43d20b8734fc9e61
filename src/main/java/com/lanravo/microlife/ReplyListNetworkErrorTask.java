/*
 * Runnable that shows a short "network unavailable" toast on the reply list activity and then
 * calls access$1600 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyListNetworkErrorTask implements Runnable {
   final GeRenZiLiao_reply_list activity;

   ReplyListNetworkErrorTask(GeRenZiLiao_reply_list activity) {
      this.activity = activity;
   }

   public final void run() {
      Toast.makeText(this.activity, "网络不可用", 0).show();
      GeRenZiLiao_reply_list.access$1600(this.activity);
   }
}
