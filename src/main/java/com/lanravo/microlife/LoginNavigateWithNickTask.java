/*
 * Runnable that opens MainTab with the given nick name as the nick_name extra, hides Login's
 * loading layout and finishes Login. This path sends no member update and no needTuiJian extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class LoginNavigateWithNickTask implements Runnable {
    final Login login;
    private final String nickName;

    LoginNavigateWithNickTask(Login login, String nickName) {
        this.login = login;
        this.nickName = nickName;
    }

    public final void run() {
        Intent loginWithNickIntent = new Intent(this.login, MainTab.class);
        loginWithNickIntent.putExtra("nick_name", this.nickName);
        this.login.startActivity(loginWithNickIntent);
        this.login.loadingLayout.setVisibility(View.GONE);
        this.login.finish();
    }
}
