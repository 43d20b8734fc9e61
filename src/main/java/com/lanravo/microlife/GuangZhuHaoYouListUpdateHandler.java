/*
 * Applies a page of list rows to the activity: msg.obj carries an ArrayList, and msg.what chooses
 * whether it replaces the list or is appended to it. Either way, it then adds or removes the
 * activity's footerView, depending on whether dataList has reached the static totalCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class GuangZhuHaoYouListUpdateHandler extends Handler {

    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouListUpdateHandler( Guang_zhu_hao_you owner) {
        super();
        activity = owner;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any what other than 0 or 1 leaves flag false, so that message is handled as an append.
        boolean flag = false;
        // what == 1 replaces the list, what == 0 appends to it
        switch (msg.what) {
            default:
                break;
            case 0:
                flag = false;
                break;
            case 1:
                flag = true;
                break;
        }
        if (flag) {
            activity.dataList.clear();
            activity.dataList = (ArrayList) msg.obj;
            activity.adapter = new GuanZhuHaoYouListAdapter(activity, activity, activity.dataList, activity.listView, new String[]{"title"}, new int[]{
                            R.id.item
                    });
            activity.listView.setAdapter(activity.adapter);
        } else {
            // Appending reuses activity.adapter, so it relies on an adapter already wrapping this
            // same dataList, such as the one a what == 1 message builds.
            activity.dataList.addAll((ArrayList) msg.obj);
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.footerView != null && activity.footerView != null) {
            // The footer is removed once every row is loaded, for example 20 rows against a
            // totalCount of 20. It is added back only after a replace that leaves fewer rows, for
            // example 10 of 25.
            if (activity.listView.getFooterViewsCount() > 0 && activity.listView.getAdapter() != null && activity.dataList.size() >= Guang_zhu_hao_you.totalCount) {
                activity.listView.removeFooterView(activity.footerView);
                activity.adapter.notifyDataSetChanged();
            } else if (activity.listView.getFooterViewsCount() == 0 && flag && activity.dataList.size() < Guang_zhu_hao_you.totalCount) {
                activity.listView.addFooterView(activity.footerView);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
