/*
 * Reports a removed favorite: shows a short toast, sets favState to "0", switches favoriteIcon to
 * wei_guang_zhu, then calls refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UnfavoriteSuccessTask implements Runnable {
    final Topic owner;

    UnfavoriteSuccessTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "取消收藏成功", Toast.LENGTH_SHORT).show();
        owner.favState = "0";
        owner.favoriteIcon.setImageResource(R.drawable.wei_guang_zhu);
        owner.refreshUi();
    }
}
