/*
 * Worker started by BoundAccountConfirmClick. Off the UI thread it resolves a place name for the
 * Login's location and logs in with the account and password captured at click time. When doLogin
 * succeeds, it updates the member's location, loads the config and posts LoginDoneUiTask to finish
 * on the UI thread.
 */
package com.lanravo.microlife;

// Background login thread from dialog "确定" click
final class LoginWorkerThread implements Runnable {
    final BoundAccountConfirmClick click;
    private final String username;
    private final String password;

    LoginWorkerThread(BoundAccountConfirmClick click, String username, String password) {
        this.click = click;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        click.dialog.login.status = AppUtils.getPlaceName(click.dialog.login, click.dialog.login.location);
        if (click.dialog.login.status != null) {
            System.out.println(click.dialog.login.status);
        } else {
            System.out.println("获取不到place");
        }

        if (Login.doLogin(click.dialog.login, username, password)) {
            // Location is sent only when status splits into at least two comma parts; e.g. "X,Y,Z"
            // sends X as country and Y as city. Otherwise updateMember receives four nulls.
            if (click.dialog.login.location != null && click.dialog.login.status != null
                    && click.dialog.login.status.split(",").length > 1) {
                String country = click.dialog.login.status.split(",")[0];
                String city = click.dialog.login.status.split(",")[1];
                Login.updateMember(click.dialog.login, country, city,
                        click.dialog.login.location.getLongitude() + "",
                        click.dialog.login.location.getLatitude() + "");
            } else {
                Login.updateMember(click.dialog.login, null, null, null, null);
            }
            Login.loadConfig(click.dialog.login);
            click.dialog.login.runOnUiThread(new LoginDoneUiTask(this));
        }
    }
}
