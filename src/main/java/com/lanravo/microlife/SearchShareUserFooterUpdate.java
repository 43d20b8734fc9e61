/*
 * Adds or removes the share list's footer by comparing the number of loaded rows with the static
 * SearchShareUser.totalCount; nothing happens while footerView is null.
 */
package com.lanravo.microlife;

final class SearchShareUserFooterUpdate
  implements Runnable
{
  final SearchShareUser owner;
  private final Boolean hasMore;

  SearchShareUserFooterUpdate(SearchShareUser paramSearchShareUser, Boolean paramBoolean)
  {
    this.owner = paramSearchShareUser;
    this.hasMore = paramBoolean;
  }

  @Override
  public final void run()
  {
    if (this.owner.footerView != null)
    {
      if ((this.owner.listView.getFooterViewsCount() > 0) && (this.owner.listView.getAdapter() != null) && (this.owner.results.size() >= SearchShareUser.totalCount))
        this.owner.listView.removeFooterView(this.owner.footerView);
    }
    else
      return;
    // This check is also reached after a removal, but a removal needs rows at or over totalCount,
    // which fails this test, so a footer that was just removed is never added back.
    if ((this.owner.listView.getFooterViewsCount() == 0) && (this.hasMore.booleanValue()) && (this.owner.results.size() < SearchShareUser.totalCount))
    {
      this.owner.listView.addFooterView(this.owner.footerView);
      return;
    }
  }
}
