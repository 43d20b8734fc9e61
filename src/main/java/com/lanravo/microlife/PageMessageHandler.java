/*
 * Applies one page of rows, an ArrayList in msg.obj, to TuiJianMaMaBang's list. It either swaps in
 * the page with a new TuiJianMaMaBangAdapter or appends it to the current list. It then adds or
 * removes the load-more footerView by comparing bangList's size with TuiJianMaMaBang.totalCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class PageMessageHandler extends Handler
{
  final TuiJianMaMaBang activity;

  PageMessageHandler(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // what == 1 replaces the list with a fresh first page, otherwise the page is appended
    boolean bool = false;
    // Any what value other than 0 or 1 leaves bool false and so appends.
    switch (paramMessage.what)
    {
    case 0:
      bool = false;
      break;
    case 1:
      bool = true;
      break;
    default:
      break;
    }
    if (bool)
    {
      // The old list is cleared before the field points at msg.obj, so any other holder of it sees
      // it empty. A new adapter is needed because the old one was built over the old list.
      this.activity.bangList.clear();
      this.activity.bangList = ((ArrayList)paramMessage.obj);
      this.activity.adapter = new TuiJianMaMaBangAdapter(this.activity, this.activity, this.activity.bangList, new String[] { "title" }, new int[] { R.id.title_tv });
      this.activity.listView.setAdapter(this.activity.adapter);
    }
    else
    {
      // Appending needs an adapter already set and a non-null msg.obj, since addAll throws on
      // null.
      this.activity.bangList.addAll((ArrayList)paramMessage.obj);
      this.activity.adapter.notifyDataSetChanged();
    }
    if ((this.activity.footerView != null) && (this.activity.footerView != null))
    {
      // Once every row is loaded the footer goes, for example 45 rows against a totalCount of 45.
      if ((this.activity.listView.getFooterViewsCount() > 0) && (this.activity.listView.getAdapter() != null) && (this.activity.bangList.size() >= TuiJianMaMaBang.totalCount))
      {
        this.activity.listView.removeFooterView(this.activity.footerView);
        this.activity.adapter.notifyDataSetChanged();
      }
      else if ((this.activity.listView.getFooterViewsCount() == 0) && (bool) && (this.activity.bangList.size() < TuiJianMaMaBang.totalCount))
      {
        // A footer is only re-added on a fresh first page that is still short of totalCount, for
        // example 20 of 45 rows. Appends never add one.
        this.activity.listView.addFooterView(this.activity.footerView);
        this.activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
