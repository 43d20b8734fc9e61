/*
 * Applies a fetched page to Member's list using NearbyUserAdapter. Code 1 replaces memberList and
 * installs a fresh adapter on pullList; any other code appends and notifies memberItemAdapter. It
 * then keeps the footer attached only while the list holds fewer than Member.totalRowCount rows.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class RefreshHandler extends Handler {
    final Member member;

    RefreshHandler(Member member) {
        this.member = member;
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean z;
        super.handleMessage(msg);
        int i = msg.what;
        if (i == 0) {
            z = false;
        } else if (i == 1) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            member.memberList.clear();
            member.memberList = (ArrayList) msg.obj;
            member.memberItemAdapter = new NearbyUserAdapter(member, member.memberList, member.pullList, new String[]{"title"}, new int[]{R.id.nickname});
            member.pullList.setAdapter(member.memberItemAdapter);
        } else {
            member.memberList.addAll((ArrayList) msg.obj);
            member.memberItemAdapter.notifyDataSetChanged();
        }
        if (member.footerView == null || member.footerView == null) {
            return;
        }
        // Example: with totalRowCount 30, reaching 30 rows removes the footer. A replace that
        // gives 10 rows adds the footer if none is attached, while appends never add it back.
        if (member.pullList.getFooterViewsCount() > 0 && member.pullList.getAdapter() != null && member.memberList.size() >= Member.totalRowCount) {
            member.pullList.removeFooterView(member.footerView);
            member.memberItemAdapter.notifyDataSetChanged();
        } else if (member.pullList.getFooterViewsCount() == 0 && z && member.memberList.size() < Member.totalRowCount) {
            member.pullList.addFooterView(member.footerView);
            member.memberItemAdapter.notifyDataSetChanged();
        }
    }
}
