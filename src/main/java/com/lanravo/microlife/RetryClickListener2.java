package com.lanravo.microlife;

import android.view.View;

/**
 * A click calls the activity's access$1700 with no other work.
 */
final class RetryClickListener2
  implements View.OnClickListener
{
  final TuiJianMaMaBang activity;

  RetryClickListener2(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showLoadingAndReload();
  }
}
