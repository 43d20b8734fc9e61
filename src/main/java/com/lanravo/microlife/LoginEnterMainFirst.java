/*
 * Runnable run after login that sends member coordinates through Login.updateMember. It then opens
 * MainTab with needTuiJian set to false, hides the loading layout and finishes Login, so Back does
 * not return to it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class LoginEnterMainFirst implements Runnable {
    final Login login;

    LoginEnterMainFirst(Login login) {
        this.login = login;
    }

    public final void run() {
        if ((this.login.location != null) && (this.login.status != null)) {
            // split drops trailing empty strings. So status "30.1,120.2" passes "30.1" and
            // "120.2", while "30.1," or a status with no comma sends all nulls. A null location or
            // status also sends nulls.
            if (this.login.status.split(",").length > 1) {
                String latitude = this.login.status.split(",")[0];
                String longitude = this.login.status.split(",")[1];
                Login.updateMember(this.login, latitude, longitude, String.valueOf(this.login.location.getLongitude()),
                        String.valueOf(this.login.location.getLatitude()));
            } else {
                Login.updateMember(this.login, null, null, null, null);
            }
        } else {
            Login.updateMember(this.login, null, null, null, null);
        }

        Intent loginMainIntent = new Intent(this.login, MainTab.class);
        loginMainIntent.putExtra("needTuiJian", false);
        this.login.startActivity(loginMainIntent);
        this.login.loadingLayout.setVisibility(View.GONE);
        this.login.finish();
    }
}
