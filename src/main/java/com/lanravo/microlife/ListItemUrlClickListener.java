/*
 * Opens the link of a tapped list row: it reads the row's map from the activity's bannerItems by
 * position, takes its "url" entry and starts an ACTION_VIEW intent for it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

final class ListItemUrlClickListener implements AdapterView.OnItemClickListener {
    final GeRenZiLiao activity;

    ListItemUrlClickListener(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes bannerItems directly, so that list must line up with the adapter's
        // rows one for one.
        HashMap<String, String> item = (HashMap<String, String>) activity.bannerItems.get(position);
        String url = item.get("url");
        Log.v("url", url + "url");
        Toast.makeText(activity, "dfs", 1).show();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
