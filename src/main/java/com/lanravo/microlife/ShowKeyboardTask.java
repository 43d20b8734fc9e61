/*
 * Timer task that asks the input method manager to show the soft keyboard for searchInput, then
 * toggles soft input with show flag 2 (SHOW_FORCED) and hide flag 1 (HIDE_IMPLICIT_ONLY).
 */
package com.lanravo.microlife;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask
{
  final SearchActivity searchActivity;

  ShowKeyboardTask(SearchActivity paramSearchActivity)
  {
    this.searchActivity = paramSearchActivity;
  }

  public final void run()
  {
    InputMethodManager localInputMethodManager = (InputMethodManager)this.searchActivity.getSystemService("input_method");
    localInputMethodManager.showSoftInput(this.searchActivity.searchInput, 2);
    localInputMethodManager.toggleSoftInput(2, 1);
  }
}
