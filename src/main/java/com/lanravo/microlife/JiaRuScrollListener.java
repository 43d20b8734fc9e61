/*
 * Paging trigger for JiaRuDeMamaBang; JiaRuLoadMoreTask clears owner.loading once the new page is
 * in the list.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

//滑动到底部加载数据
final class JiaRuScrollListener implements AbsListView.OnScrollListener
{
	final JiaRuDeMamaBang owner;
	
	JiaRuScrollListener(JiaRuDeMamaBang streamlinedProduct) 
	{
		owner = streamlinedProduct;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		if(owner.bangList!=null){
			// Example: bangCount 30, 20 bangs loaded, last row visible and not loading, so a page
			// load starts. The flag is set before the thread starts, so a further state change
			// cannot start a second load.
			if (view.getLastVisiblePosition()==view.getCount()-1&&owner.bangList.size()<JiaRuDeMamaBang.bangCount&&!owner.loading) {
				owner.loading = true;
				owner.loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new JiaRuLoadMoreTask(this)).start();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
