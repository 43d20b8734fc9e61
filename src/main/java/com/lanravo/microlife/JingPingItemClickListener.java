/*
 * Click handler created by JingPingListAdapter.getView; each click starts JingPingTuiJianDetails
 * from the adapter's owner activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/**
 * 把appid传递给详情，查看详情
 */
final class JingPingItemClickListener implements View.OnClickListener {

    final JingPingListAdapter adapter;
    private final String appid;

    JingPingItemClickListener(JingPingListAdapter adapter, String s)
    {
        this.adapter = adapter;
        appid = s;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, com.lanravo.microlife.JingPingTuiJianDetails.class);
        // appid comes straight from the row map and is null if the map lacks that key.
        intent.putExtra("appid", appid);
        adapter.owner.startActivity(intent);
    }
}
