/*
 * Binds or refreshes the adapter of the fans list view, then calls refreshFollowList in both
 * cases.
 */
package com.lanravo.microlife;

final class UpdateAdapterRunnable implements Runnable {
    final GroupChatNewMember memberActivity;
    private final Boolean flag;

    UpdateAdapterRunnable(GroupChatNewMember member, Boolean firstPage) {
        this.memberActivity = member;
        this.flag = firstPage;
    }

    @Override
    public final void run() {
        // When flag is true, a new ForwardAdapter over fansList is built and set, mapping the
        // title key to R.id.title_tv. Otherwise the existing followAdapter is only notified, so it
        // must already exist.
        if (flag) {
            memberActivity.followAdapter = new com.lanravo.adapter.ForwardAdapter(memberActivity, memberActivity.fansList, memberActivity.fansListView, new String[]{"title"}, new int[]{R.id.title_tv});
            memberActivity.fansListView.setAdapter(memberActivity.followAdapter);
            memberActivity.refreshFollowList();
        } else {
            memberActivity.followAdapter.notifyDataSetChanged();
            memberActivity.refreshFollowList();
        }
    }
}
