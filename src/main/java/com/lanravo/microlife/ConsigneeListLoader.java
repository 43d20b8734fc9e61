/*
 * Background job that fetches consignee entries and hands them to the confirm screen. It posts
 * num=10 to /tuangou/consignee/list and parses the JSON. On ret "0" with a data array it rebuilds
 * activity.consigneeList as Banner objects. It then posts ConsigneeListUiUpdater to the UI thread,
 * or ConsigneeListErrorToast if any JSON step throws.
 */
package com.lanravo.microlife;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.lanravo.model.Banner;
import com.lanravo.net.HttpHelper;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConsigneeListLoader implements Runnable {
    final GroupBuyingConfirmNewsActivity activity;

    ConsigneeListLoader(final GroupBuyingConfirmNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("num", "10"));
        String strResult = HttpHelper.postForm("/tuangou/consignee/list", params);

        Log.v("consignee", strResult);
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(strResult);
            if (jSONObject.getString("ret").equals("0")) {
                if (jSONObject.has("data")) {
                    // The list is replaced only on ret "0" with a data key; otherwise the previous
                    // list stays, possibly null, and the updater still runs.
                    activity.consigneeList = new ArrayList<Banner>();
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // Banner fields are reused as a record: title=id, subtitle=uid,
                        // imageUrl=name, linkUrl=phone, extra=address; ConsigneeListUiUpdater
                        // reads them back through the same getters.
                        final Banner banner = new Banner();
                        banner.setTitle(jSONArray.getJSONObject(i).getString("id"));
                        banner.setSubtitle(jSONArray.getJSONObject(i).getString("uid"));
                        banner.setImageUrl(jSONArray.getJSONObject(i).getString("name"));
                        banner.setLinkUrl(jSONArray.getJSONObject(i).getString("phone"));
                        banner.setExtra(jSONArray.getJSONObject(i).getString("address"));
                        activity.consigneeList.add(banner);
                    }
                }
            }
            activity.runOnUiThread(new ConsigneeListUiUpdater(this));
        } catch (final JSONException e) {
            activity.runOnUiThread(new ConsigneeListErrorToast(this));
            e.printStackTrace();
        }
    }

}
