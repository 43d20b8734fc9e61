/*
 * Adds or removes the list footer by comparing the number of loaded rows with the static
 * SearchBlackUser.totalCount; nothing happens while footerView is null.
 */
package com.lanravo.microlife;

final class SearchBlackUserFooterUpdate
  implements Runnable
{
  final SearchBlackUser owner;
  private final Boolean hasMore;

  SearchBlackUserFooterUpdate(SearchBlackUser paramSearchBlackUser, Boolean paramBoolean)
  {
    this.owner = paramSearchBlackUser;
    this.hasMore = paramBoolean;
  }

  @Override
  public final void run()
  {
    if (this.owner.footerView != null)
    {
      // Example: with totalCount 45 and 45 rows loaded, a shown footer is removed; with 40 rows,
      // hasMore true and no footer, the footer is added.
      if ((this.owner.listView.getFooterViewsCount() > 0) && (this.owner.listView.getAdapter() != null) && (this.owner.results.size() >= SearchBlackUser.totalCount))
      {
        this.owner.listView.removeFooterView(this.owner.footerView);
        return;
      }
      if ((this.owner.listView.getFooterViewsCount() == 0) && (this.hasMore.booleanValue()) && (this.owner.results.size() < SearchBlackUser.totalCount))
      {
        this.owner.listView.addFooterView(this.owner.footerView);
        return;
      }
    }
  }
}
