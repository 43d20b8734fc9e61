/*
 * Opens JingPingTuiJianDetails for one header row built by JingPingResultHandler, started from the
 * owning activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/**
 * 把appid传递给详情，查看详情
 */
final class JingPingDetailsClickListener implements View.OnClickListener {

    final JingPingResultHandler handler;
    private final String appid;

    JingPingDetailsClickListener(JingPingResultHandler handler, String s)
    {
        this.handler = handler;
        appid = s;
    }

    @Override
    public void onClick(View view)
    {
        // Building the intent with the application context works here because startActivity is
        // called on the activity itself.
        Intent intent = new Intent(handler.owner.getApplicationContext(), com.lanravo.microlife.JingPingTuiJianDetails.class);
        intent.putExtra("appid", appid);
		handler.owner.startActivity(intent);
    }
}
