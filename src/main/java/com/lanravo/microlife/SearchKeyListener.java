/*
 * Enter-key handler for the search box. On key release it hides the soft keyboard, broadcasts
 * hideOrShowTab, and opens the topic, bang or user results screen chosen by searchType, passing
 * the typed text as search_content. Each results screen opens inside fromTab through
 * WoDe_First_Page.openTab when fromTab is set, and otherwise as a normal activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchKeyListener
  implements View.OnKeyListener
{
  final SearchActivity searchActivity;

  SearchKeyListener(SearchActivity paramSearchActivity)
  {
    this.searchActivity = paramSearchActivity;
  }

  /**
   * Only keyCode 66 (KEYCODE_ENTER) is consumed, on both down and up events, but the search runs
   * only on the up event.
   */
  public final boolean onKey(View paramView, int keyCode, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    if (keyCode == 66)
    {
      if (paramKeyEvent.getAction() != KeyEvent.ACTION_UP)
        return true;
      InputMethodManager localInputMethodManager = (InputMethodManager)paramView.getContext().getSystemService("input_method");
      if (localInputMethodManager.isActive())
        localInputMethodManager.hideSoftInputFromWindow(paramView.getApplicationWindowToken(), 0);
      // needHide is false, and this broadcast goes out on every Enter release, whatever searchType
      // holds.
      Intent showTabIntent = new Intent("hideOrShowTab");
      showTabIntent.putExtra("needHide", false);
      this.searchActivity.sendBroadcast(showTabIntent);
      // Each case calls returnToTab before building its intent; a searchType other than 1, 2 or 3
      // opens nothing but still returns true, after the keyboard and broadcast steps have already
      // run.
      switch (this.searchActivity.searchType)
      {
      case 1:
      {
        this.searchActivity.returnToTab();
        Intent intent = new Intent(this.searchActivity, SearchTopic.class);
        // The text is read at release time and is passed on untrimmed and unchecked, even when
        // empty.
        intent.putExtra("search_content", this.searchActivity.searchInput.getText().toString());
        if (this.searchActivity.fromTab != null)
          WoDe_First_Page.openTab(intent, this.searchActivity.fromTab);
        else
          this.searchActivity.startActivity(intent);
        break;
      }
      case 2:
      {
        this.searchActivity.returnToTab();
        Intent intent = new Intent(this.searchActivity, SearchBang.class);
        intent.putExtra("search_content", this.searchActivity.searchInput.getText().toString());
        if (this.searchActivity.fromTab != null)
          WoDe_First_Page.openTab(intent, this.searchActivity.fromTab);
        else
          this.searchActivity.startActivity(intent);
        break;
      }
      case 3:
      {
        this.searchActivity.returnToTab();
        Intent intent = new Intent(this.searchActivity, SearchUser.class);
        intent.putExtra("search_content", this.searchActivity.searchInput.getText().toString());
        if (this.searchActivity.fromTab != null)
          WoDe_First_Page.openTab(intent, this.searchActivity.fromTab);
        else
          this.searchActivity.startActivity(intent);
        break;
      }
      default:
        break;
      }
      bool = true;
    }
    return bool;
  }
}
