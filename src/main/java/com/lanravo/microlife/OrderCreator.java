/*
 * Background job that creates a group-buy order. It posts the group id, the title of addressInfo
 * as addr_id, and a fixed client_flag to /tuangou/order/new. It then posts at most one UI
 * runnable: a network-error toast if the body is not JSON, OrderIdUpdater on ret "0",
 * OrderEndedToast on "751003", or OrderFailedToast on "751004".
 */
package com.lanravo.microlife;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.net.HttpHelper;

final class OrderCreator implements Runnable {
    final GroupBuyingOrderInfoActivity activity;

    OrderCreator(final GroupBuyingOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", activity.groupId));
        params.add(new BasicNameValuePair("addr_id", activity.addressInfo.getTitle()));
        params.add(new BasicNameValuePair("client_flag", "android_lmbang"));
        final String strResult = HttpHelper.postForm("/tuangou/order/new",
                params);
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(strResult);
        } catch (JSONException e) {
            activity.runOnUiThread(new OrderNetworkErrorToast(this));
            e.printStackTrace();
            // jSONObject has no initializer, so this assignment is needed for the null check below
            // to compile.
            jSONObject = null;
        }
        if (jSONObject != null) {
            try {
                final String retString = jSONObject.getString("ret");
                if (retString.equals("0")) {
                    // orderId is written here on the worker thread before OrderIdUpdater is
                    // posted, so the updater reads the new value.
                    activity.orderId = jSONObject.getJSONObject("data")
                            .getString("order_id");
                    activity.runOnUiThread(new OrderIdUpdater(this));
                } else if (retString.equals("751003")) {
                    activity.runOnUiThread(new OrderEndedToast(this));
                } else if (retString.equals("751004")) {
                    activity.runOnUiThread(new OrderFailedToast(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
