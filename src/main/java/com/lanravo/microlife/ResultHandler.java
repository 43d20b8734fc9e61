/*
 * Applies a page of row maps delivered in a Message. A what value of 1 replaces the list and
 * builds a new adapter, and any other value appends to the current list. It then adds or removes
 * the load-more footer by comparing the row count with the static totalCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class ResultHandler extends Handler {
	ResultHandler(Tong_ling_baobao_list pActivity) {
		owner = pActivity;
	}

	@Override
	public final void handleMessage(Message pMsg) {
		super.handleMessage(pMsg);
		boolean isFirstLoad = false;
		switch (pMsg.what) {
		case 0:
			isFirstLoad = false;
			break;

		case 1:
			isFirstLoad = true;
			break;
		}
		if (isFirstLoad) {
			// The old list is emptied before the reference is swapped, so the previous adapter,
			// which still holds that list, shows no rows.
			owner.dataList.clear();
			owner.dataList = (ArrayList) pMsg.obj;
			owner.listAdapter = new TongLingBaoBaoListAdapter(owner, owner,
					owner.dataList, owner.pullRefreshList, new String[] { "title" }, new int[] { R.id.title_tv });
			owner.pullRefreshList.setAdapter(owner.listAdapter);
		} else {
			// Appending needs listAdapter to exist already, which means a what 1 message came
			// first.
			owner.dataList.addAll((ArrayList) pMsg.obj);
			owner.listAdapter.notifyDataSetChanged();
		}
		if (owner.footerView != null && owner.footerView != null) {
			// The footer is added only on a first load that has fewer rows than totalCount and no
			// footer yet. It is removed only when a footer exists, an adapter is set and the rows
			// reach totalCount. For example, with totalCount 25, a first page of 10 adds it and
			// appends reaching 25 remove it.
			if ((owner.pullRefreshList.getFooterViewsCount() <= 0)
					|| (owner.pullRefreshList.getAdapter() == null)
					|| (owner.dataList.size() < Tong_ling_baobao_list.totalCount)) {
				if ((owner.pullRefreshList.getFooterViewsCount() == 0)
						&& (isFirstLoad)
						&& (owner.dataList.size() < Tong_ling_baobao_list.totalCount)) {
					owner.pullRefreshList.addFooterView(owner.footerView);
					owner.listAdapter.notifyDataSetChanged();
				}
			} else {
				owner.pullRefreshList.removeFooterView(owner.footerView);
				owner.listAdapter.notifyDataSetChanged();
			}
		}
	}

	final Tong_ling_baobao_list owner;
}
