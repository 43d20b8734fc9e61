package com.lanravo.microlife;

import android.widget.AbsListView;
import android.widget.Toast;

final class MemberScrollLoadListener implements AbsListView.OnScrollListener {
    final Member member;

    MemberScrollLoadListener(Member member) {
        this.member = member;
    }

    // Loads the next page once the last row becomes visible and no load is running.
    @Override
    public final void onScrollStateChanged(AbsListView view, int arg1) {
        if (member.memberAdapter != null && member.memberList.size() < Member.totalRowCount && view.getLastVisiblePosition() == view.getCount() - 1 && !member.loading) {
            // Set before starting the thread so further scroll events do not start a second load.
            member.loading = true;
            if (!member.sortByTime) {
                member.loadingLayout.setVisibility(0);
                // Without a location no load starts, so loading is reset and the overlay hidden to allow a
                // later attempt.
                if (member.location != null) {
                    new Thread(new NearbyLoadRunnable(this)).start();
                } else {
                    member.loading = false;
                    Toast.makeText(member, "不能获取当前位置，无法按距离排序", 0).show();
                    member.finishLoading();
                }
                // Keeps the same sort mode for the next page.
                member.sortByTime = false;
                return;
            }
            member.loadingLayout.setVisibility(0);
            // Plain paging when not sorting by distance; the flag stays set to keep that mode.
            new Thread(new PlainLoadRunnable(this)).start();
            member.sortByTime = true;
        }
    }

    @Override
    public final void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }
}
