/*
 * Adds or removes footerView on the SearchBang list by comparing the bangList size with the static
 * SearchBang.totalCount, and does nothing while footerView is null.
 */
package com.lanravo.microlife;

final class SearchBangUpdateFooterRunnable
  implements Runnable
{
  final SearchBang searchBang;
  private final Boolean flag;

  SearchBangUpdateFooterRunnable(SearchBang paramSearchBang, Boolean paramBoolean)
  {
    this.searchBang = paramSearchBang;
    this.flag = paramBoolean;
  }

  public final void run()
  {
    if (this.searchBang.footerView != null)
    {
      // With totalCount 30, a list of 30 that has a footer and an adapter loses the footer, while
      // a list of 20 with no footer and flag true gains one.
      if ((this.searchBang.listView.getFooterViewsCount() > 0) && (this.searchBang.listView.getAdapter() != null) && (this.searchBang.bangList.size() >= SearchBang.totalCount))
        this.searchBang.listView.removeFooterView(this.searchBang.footerView);
      else if ((this.searchBang.listView.getFooterViewsCount() == 0) && (this.flag.booleanValue()) && (this.searchBang.bangList.size() < SearchBang.totalCount))
        this.searchBang.listView.addFooterView(this.searchBang.footerView);
    }
  }
}
