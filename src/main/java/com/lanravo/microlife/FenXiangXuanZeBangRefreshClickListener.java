/*
 * Click handler that passes its owner to FenXiang_XuanZeBang.access$1600, ignoring the clicked
 * view.
 */
package com.lanravo.microlife;

import android.view.View;

final class FenXiangXuanZeBangRefreshClickListener implements View.OnClickListener {
  final FenXiang_XuanZeBang owner;

  FenXiangXuanZeBangRefreshClickListener(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void onClick(View pV) {
    FenXiang_XuanZeBang.access$1600(owner);}
}
