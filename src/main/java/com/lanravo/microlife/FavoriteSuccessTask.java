/*
 * Reports a successful favorite: shows a short toast, sets favState to "1", switches favoriteIcon
 * to yi_shou_cang, then calls refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FavoriteSuccessTask implements Runnable {
    final Topic owner;

    FavoriteSuccessTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "收藏成功", Toast.LENGTH_SHORT).show();
        owner.favState = "1";
        owner.favoriteIcon.setImageResource(R.drawable.yi_shou_cang);
        owner.refreshUi();
    }
}
