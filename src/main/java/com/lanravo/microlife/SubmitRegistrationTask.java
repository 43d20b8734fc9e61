/*
 * Background job that submits the registration profile for RegisterDetails. AppUtils turns the
 * stored location into an address, and updateProfile is called with the two texts, birth time,
 * gender and due time. Two address parts and the coordinates are added only when the address
 * splits on commas into more than one part. On success it opens TuiJianMaMaBang with fixed extras
 * and finishes; either way it posts a runnable that hides the loading layout.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class SubmitRegistrationTask implements Runnable {
    final RegisterDetails details;
    private final String firstText;
    private final String secondText;

    SubmitRegistrationTask(RegisterDetails details, String firstText, String secondText) {
        this.details = details;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final void run() {
        // The location is passed even when null; the null case is checked only afterwards.
        String address = AppUtils.getLocationAddress(this.details, this.details.location);
        String longitude = null;
        String latitude = null;
        // Without a fix both coordinates stay null; otherwise String.valueOf turns each double
        // into text such as 116.404.
        if (this.details.location != null) {
            longitude = new StringBuilder(String.valueOf(this.details.location.getLongitude())).toString();
            latitude = new StringBuilder(String.valueOf(this.details.location.getLatitude())).toString();
        }
        boolean result;
        // The full branch needs a location, a non-null address and at least two comma parts, e.g.
        // "A,B,C" sends A and B and drops C.
        if (!(this.details.location == null || address == null || address.split(",").length <= 1)) {
            String str = address.split(",")[0];
            address = address.split(",")[1];
            // Birth time, gender and due time are sent as their String.valueOf text; the sixth
            // argument is always empty.
            result = this.details.updateProfile(this.firstText, this.secondText, new StringBuilder(String.valueOf(this.details.birthTime)).toString(), new StringBuilder(String.valueOf(this.details.gender)).toString(), new StringBuilder(String.valueOf(this.details.dueTime)).toString(), "", str, address, longitude, latitude);
            if (result) {
                // In this branch the close broadcast goes out only after a successful update,
                // before the next screen starts.
                this.details.sendBroadcast(new Intent("close_activity_action"));
                Intent intent = new Intent(this.details, TuiJianMaMaBang.class);
                intent.putExtra("t", "3");
                intent.putExtra("title", "推荐辣妈帮");
                intent.putExtra("btype", "0");
                this.details.startActivity(intent);
                this.details.finish();
            }
        } else {
            // Here the close broadcast is sent before updating and whatever the result, unlike the
            // branch above.
            this.details.sendBroadcast(new Intent("close_activity_action"));
            result = this.details.updateProfile(this.firstText, this.secondText, new StringBuilder(String.valueOf(this.details.birthTime)).toString(), new StringBuilder(String.valueOf(this.details.gender)).toString(), new StringBuilder(String.valueOf(this.details.dueTime)).toString(), "", null, null, null, null);
            if (result) {
                Intent intent = new Intent(this.details, TuiJianMaMaBang.class);
                intent.putExtra("t", "3");
                intent.putExtra("title", "推荐辣妈帮");
                intent.putExtra("btype", "0");
                this.details.startActivity(intent);
                this.details.finish();
            }
        }
        // Posted after both branches, even after finish, so the loading layout is hidden whether
        // or not the update succeeded.
        this.details.runOnUiThread(new SubmitRegistrationTaskHideProgressRunnable(this));
    }
}
