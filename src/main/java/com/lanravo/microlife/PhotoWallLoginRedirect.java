/*
 * Shows a long toast with a fixed login notice, then opens the Login activity from the wall,
 * passing a fixed action string under the action extra key.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

/**
 * Opens login.
 */
final class PhotoWallLoginRedirect implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallLoginRedirect(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        Toast.makeText(wall, "没有登录或登录超时", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(wall, Login.class);
        intent.putExtra("action", "refresh_my_guang_zhu_list_action");
        wall.startActivity(intent);
    }
}
