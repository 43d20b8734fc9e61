package com.lanravo.microlife;

/**
 * Puts the loaded rows into results (in place of the old ones on a reset), then rebuilds or
 * refreshes the share-user adapter, then calls onShareSuccess.
 */
final class SearchShareUserAdapterRefresh
  implements Runnable
{
  final SearchShareUser owner;
  private final Boolean reset;
  private final java.util.List loaded;

  SearchShareUserAdapterRefresh(SearchShareUser paramSearchShareUser, Boolean paramBoolean, java.util.List paramList)
  {
    this.owner = paramSearchShareUser;
    this.reset = paramBoolean;
    this.loaded = paramList;
  }

  @Override
  public final void run()
  {
    // owner.results is the list the adapter shows, so it changes only here, on the UI thread.
    if (this.reset.booleanValue())
      this.owner.results.clear();
    this.owner.results.addAll(this.loaded);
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
