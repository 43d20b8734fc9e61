/*
 * Background login for the Login screen. It looks up a place name for the current location, stores
 * it in login.status and logs in with the given credentials. On success it sends the location to
 * Login.updateMember, loads the config and hands the UI step to LoginWithLocationDoneUiTask.
 */
package com.lanravo.microlife;

// Background login thread: resolves the place, logs in, updates the member location
final class LoginWithLocationWorkerThread implements Runnable {
    final Login login;
    private final String username;
    private final String password;

    LoginWithLocationWorkerThread(Login login, String username, String password) {
        this.login = login;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        login.status = AppUtils.getPlaceName(login, login.location);
        if (login.status != null) {
            System.out.println(login.status);
        } else {
            System.out.println("获取不到place");
        }

        if (Login.doLogin(login, username, password)) {
            // status is split on commas and needs at least two parts; e.g. "X,Y" gives country X
            // and city Y. Without a location or without two parts, updateMember gets four nulls.
            if (login.location != null && login.status != null
                    && login.status.split(",").length > 1) {
                String country = login.status.split(",")[0];
                String city = login.status.split(",")[1];
                Login.updateMember(login, country, city,
                        login.location.getLongitude() + "",
                        login.location.getLatitude() + "");
            } else {
                Login.updateMember(login, null, null, null, null);
            }
            Login.loadConfig(login);
            login.runOnUiThread(new LoginWithLocationDoneUiTask(this));
        }
    }
}
