package com.lanravo.microlife;

/**
 * Rebuilds or refreshes the share-user adapter, then calls onShareSuccess.
 */
final class SearchShareUserAdapterRefresh
  implements Runnable
{
  final SearchShareUser owner;
  private final Boolean reset;

  SearchShareUserAdapterRefresh(SearchShareUser paramSearchShareUser, Boolean paramBoolean)
  {
    this.owner = paramSearchShareUser;
    this.reset = paramBoolean;
  }

  @Override
  public final void run()
  {
    // A reset builds a new adapter over results; otherwise only a data change is signalled.
    if (this.reset.booleanValue())
    {
      this.owner.adapter = new SearchShareUserAdapter(this.owner, this.owner, this.owner, this.owner.results, new String[] { "title" }, new int[] { R.id.title_tv });
      this.owner.listView.setAdapter(this.owner.adapter);
      this.owner.onShareSuccess();
      return;
    }
    this.owner.adapter.notifyDataSetChanged();
    this.owner.onShareSuccess();
  }
}
