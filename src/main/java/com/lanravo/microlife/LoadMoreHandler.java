/*
 * Applies a fetched page of members on the handler's thread. Message code 1 replaces memberList
 * and installs a new MemberScoreAdapter on pullList; any other code appends to the list and
 * notifies the current adapter. Afterwards it adds or removes the footer view, depending on
 * whether the list has reached Member.totalRowCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Same page logic as RefreshHandler but bound to memberAdapter and MemberScoreAdapter.
 */
final class LoadMoreHandler extends Handler {
    final Member member;

    LoadMoreHandler(Member member) {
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
            member.memberAdapter = new MemberScoreAdapter(member, member.memberList, member.pullList, new String[]{"title"}, new int[]{R.id.nickname});
            member.pullList.setAdapter(member.memberAdapter);
        } else {
            // Appending relies on memberAdapter already existing from an earlier code-1 message.
            member.memberList.addAll((ArrayList) msg.obj);
            member.memberAdapter.notifyDataSetChanged();
        }
        // Without a footer view there is nothing to toggle.
        if (member.footerView == null || member.footerView == null) {
            return;
        }
        // Example: with totalRowCount 45, an append that brings the list to 45 rows removes the
        // footer. A replace that yields 20 rows adds the footer back if none is attached. Appends
        // never add it.
        if (member.pullList.getFooterViewsCount() > 0 && member.pullList.getAdapter() != null && member.memberList.size() >= Member.totalRowCount) {
            member.pullList.removeFooterView(member.footerView);
            member.memberAdapter.notifyDataSetChanged();
        } else if (member.pullList.getFooterViewsCount() == 0 && z && member.memberList.size() < Member.totalRowCount) {
            member.pullList.addFooterView(member.footerView);
            member.memberAdapter.notifyDataSetChanged();
        }
    }
}
