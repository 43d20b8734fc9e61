/*
 * UI-thread step for the member list that either builds a fresh adapter or refreshes the current
 * one, chosen by result and the list's orderBy. An orderBy of 1 uses NearbyUserAdapter in the
 * helper field, and an orderBy of 2 uses MemberScoreAdapter in the adapter field.
 */
package com.lanravo.microlife;

final class MemberAdapterUpdateTask implements Runnable {

    MemberAdapterUpdateTask(GuangChang_member_list list, Boolean result) {
        this.list = list;
        this.result = result;
    }

	@Override
	public void run() {
		// A result of true means a new data set: the adapter is rebuilt and set on the list view,
		// and the loading view is hidden.
		if(result.booleanValue()) {
			if(list.orderBy == 1) {
                list.helper = new NearbyUserAdapter(list, list.dataList, list.listView, new String[] {
                    "title"
                }, new int[] {
                    R.id.title_tv
                });
                list.listView.setAdapter(list.helper);
            } else if(list.orderBy == 2) {
                list.adapter = new MemberScoreAdapter(list, list.dataList, list.listView, new String[] {
                    "title"
                }, new int[] {
                    R.id.title_tv
                });
                list.listView.setAdapter(list.adapter);
            }
            list.hideLoading();
            return;
        }
        // A result of false only notifies the existing adapter, so an earlier true run must have
        // built one for the same orderBy; any other orderBy value does nothing.
        if(list.orderBy == 1)
        {
            list.helper.notifyDataSetChanged();
            return;
        }
        if(list.orderBy == 2)
            list.adapter.notifyDataSetChanged();
	}

	final GuangChang_member_list list;
	private final Boolean result;
}
