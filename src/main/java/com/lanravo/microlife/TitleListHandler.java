/*
 * Takes a list of maps from msg.obj and fills GeRenZiLiao's photoGrid: the list replaces
 * activity.gridList, and gridSection shows only when the list is non-empty. A new
 * ThumbnailGridAdapter binds each map's title to item_title and is set on the grid, with
 * GeRenZiLiaoImageItemClickListener handling taps, and dismissLoading runs at the end.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

// 填充网格列表
final class TitleListHandler extends Handler {
    final GeRenZiLiao activity;

    TitleListHandler(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean isSuccess = false;
        switch (msg.what) {
            case 0:
                isSuccess = false;
                break;
            case 1:
                isSuccess = true;
                break;
            default:
                break;
        }
        activity.gridList = (ArrayList<HashMap<String, String>>) msg.obj;
        if (activity.gridList.size() > 0) {
            activity.gridSection.setVisibility(View.VISIBLE);
        } else {
            activity.gridSection.setVisibility(View.GONE);
        }
        // A fresh adapter is built for every message instead of updating the old one, so the grid
        // always shows the latest list.
        activity.thumbnailAdapter = new ThumbnailGridAdapter(activity, activity, activity.photoGrid, activity.gridList,
                new String[]{"title"}, new int[]{R.id.item_title});
        activity.photoGrid.setAdapter(activity.thumbnailAdapter);
        activity.photoGrid.setOnItemClickListener(new GeRenZiLiaoImageItemClickListener(activity));
        activity.dismissLoading();
    }

}
