/*
 * On a reset, builds a new SearchBlackUserAdapter over owner.results, passing owner as both the
 * screen and the Context, and installs it on the list; otherwise it only notifies the existing
 * adapter. SearchBlackUser.refresh runs last on both paths.
 */
package com.lanravo.microlife;

final class SearchBlackUserAdapterRefresh
  implements Runnable
{
  final SearchBlackUser owner;
  private final Boolean reset;

  SearchBlackUserAdapterRefresh(SearchBlackUser paramSearchBlackUser, Boolean paramBoolean)
  {
    this.owner = paramSearchBlackUser;
    this.reset = paramBoolean;
  }

  @Override
  public final void run()
  {
    if (this.reset.booleanValue())
    {
      this.owner.adapter = new SearchBlackUserAdapter(this.owner, this.owner, this.owner.results, this.owner.listView, new String[] { "title" }, new int[] { R.id.title_tv });
      this.owner.listView.setAdapter(this.owner.adapter);
      SearchBlackUser.refresh(this.owner);
      return;
    }
    this.owner.adapter.notifyDataSetChanged();
    SearchBlackUser.refresh(this.owner);
  }
}
