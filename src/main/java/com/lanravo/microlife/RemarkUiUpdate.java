/*
 * Applies a saved remark to the activity's dataList row at position by overwriting its nickname,
 * then notifies the adapter to redraw. An empty remark restores the row's raw_nickname value
 * instead. Each row is therefore expected to be a HashMap holding raw_nickname.
 */
package com.lanravo.microlife;

import android.text.TextUtils;

import java.util.HashMap;

final class RemarkUiUpdate implements Runnable {
    final RemarkSaveTask parent;
    private final String remark;
    private final int position;

    RemarkUiUpdate( RemarkSaveTask task,  String name,  int pos) {
        parent = task;
        remark = name;
        position = pos;
    }

    public void run() {
        if (TextUtils.isEmpty( remark)) {
             HashMap row1 = (HashMap) parent.activity.dataList.get( position);
             String fallback = (String) row1.get("raw_nickname");
            row1.put("nickname", fallback);
        } else {
             HashMap row2 = (HashMap) parent.activity.dataList.get( position);
            row2.put("nickname", remark);
        }
        parent.activity.adapter.notifyDataSetChanged();
    }
}
