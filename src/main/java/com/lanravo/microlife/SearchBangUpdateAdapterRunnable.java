/*
 * Refreshes the SearchBang result list. When flag is true it builds a new SearchBangAdapter over
 * bangList, binding title to R.id.title_tv, and sets it on listView; otherwise it notifies the
 * existing adapter. Both paths then call postUiTask.
 */
package com.lanravo.microlife;

final class SearchBangUpdateAdapterRunnable implements Runnable
{
  final SearchBang searchBang;
  private final Boolean flag;

  SearchBangUpdateAdapterRunnable(SearchBang searchBang, Boolean boolean1)
  {
    this.searchBang = searchBang;
    this.flag = boolean1;
  }

  public final void run()
  {
    if (this.flag.booleanValue())
    {
      this.searchBang.adapter = new SearchBangAdapter(this.searchBang, this.searchBang, this.searchBang.bangList, new String[] { "title" }, new int[] { R.id.title_tv });
      this.searchBang.listView.setAdapter(this.searchBang.adapter);
      SearchBang.postUiTask(this.searchBang);
    }
    else
    {
      // Needs adapter to have been set by an earlier run with flag true.
      this.searchBang.adapter.notifyDataSetChanged();
      SearchBang.postUiTask(this.searchBang);
    }
  }
}
