/*
 * Paging trigger for JingPingTuiJian; JingPingLoadMoreTask clears owner.loading once the new page
 * is in items.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

//滑动到底部加载数据
	final class JingPingScrollListener implements AbsListView.OnScrollListener
	{
		final JingPingTuiJian owner;
		
		JingPingScrollListener(JingPingTuiJian streamlinedProduct) 
		{
			owner = streamlinedProduct;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) 
		{
			if(owner.items!=null){
				// Example: productCount 30, 20 items loaded, last row visible and not loading, so
				// a page load starts. The flag is set before the thread starts, so a further state
				// change cannot start a second load.
				if (view.getLastVisiblePosition()==view.getCount()-1&&owner.items.size()<JingPingTuiJian.productCount&&!owner.loading) {
					owner.loading = true;
					owner.loadingLayout.setVisibility(View.VISIBLE);
					new Thread(new JingPingLoadMoreTask(this)).start();
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	}
