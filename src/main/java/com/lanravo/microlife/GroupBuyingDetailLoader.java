/*
 * Background job that loads one group buy's details for the confirm screen by posting
 * id=activity.groupBuyingId to /tuangou/view. On ret "0" it posts a GroupBuyingDetailUpdater with
 * the product name, current price and is_buy flag. "751002" posts DetailDeletedToast, while
 * "751001" and "100001" are only logged. An unparseable body posts DetailNetworkErrorToast, and
 * hideLoading runs at the end on every path.
 */
package com.lanravo.microlife;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.net.HttpHelper;

final class GroupBuyingDetailLoader implements Runnable {
    final GroupBuyingConfirmNewsActivity activity;

    GroupBuyingDetailLoader(final GroupBuyingConfirmNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        Log.v("buyid", activity.groupBuyingId);
        params.add(new BasicNameValuePair("id", activity.groupBuyingId));
        final String strResult = HttpHelper.postForm("/tuangou/view", params);
        Log.v("strResult", strResult);

        // Parsing is kept apart from field reading: a bad body gives the toast, while a missing
        // field below only prints a stack trace.
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(strResult);
        } catch (JSONException e) {
            activity.runOnUiThread(new DetailNetworkErrorToast(this));
            e.printStackTrace();
        }
        // Null here means the network-error toast was already posted, so no ret branch runs.
        if (jSONObject != null) {
            try {
                final String retString = jSONObject.getString("ret");
                if (retString.equals("751001")) {
                    Log.v("ret", "参数错误");
                } else if (retString.equals("100001")) {
                    Log.v("ret", "没有登录...");
                } else if (retString.equals("751002")) {
                    activity.runOnUiThread(new DetailDeletedToast(this));
                } else if (retString.equals("0")) {

                    // A missing data object or a missing key throws before the updater is posted,
                    // so none of the fields are updated.
                    final String product_name = jSONObject.getJSONObject("data")
                            .getString("product_name");
                    final String cur_price = jSONObject.getJSONObject("data")
                            .getString("cur_price");
                    final String end_time = jSONObject.getJSONObject("data")
                            .getString("end_time");
                    final String is_buy = jSONObject.getJSONObject("data")
                            .getString("is_buy");
                    activity.runOnUiThread(new GroupBuyingDetailUpdater(this,
                            product_name, cur_price, is_buy));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached after every branch, including the parse-failure path, whose toast also calls
        // hideLoading.
        GroupBuyingConfirmNewsActivity.hideLoading(activity);
    }

}
