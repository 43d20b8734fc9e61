/*
 * Click handler that calls showLoadingAndReload on TuiJianMaMaBang once per click.
 */
package com.lanravo.microlife;

import android.view.View;

final class TuiJianMaMaBangRetryClickListener
  implements View.OnClickListener
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangRetryClickListener(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showLoadingAndReload();
  }
}
