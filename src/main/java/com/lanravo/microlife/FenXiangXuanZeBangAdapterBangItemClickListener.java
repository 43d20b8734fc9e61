/*
 * Click handler for one row: hands the chosen bid and avatar URL back as the "bid" and
 * "bang_tou_xiang_url" extras and closes the activity.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class FenXiangXuanZeBangAdapterBangItemClickListener implements View.OnClickListener {
  final FenXiangXuanZeBangAdapter adapter;
  private final String bid;
  private final String headImageUrl;

  FenXiangXuanZeBangAdapterBangItemClickListener(FenXiangXuanZeBangAdapter p0,
      String p1, String p2) {
    adapter = p0;
    bid = p1;
    headImageUrl = p2;
  }

  @Override
  public final void onClick(View pV) {
    Intent intent = new Intent();
    intent.putExtra("bid", bid);
    intent.putExtra("bang_tou_xiang_url", headImageUrl);
    // RESULT_OK with this intent reaches whoever started the activity for a result; finish must
    // follow so that the result is delivered.
    adapter.activity.setResult(Activity.RESULT_OK, intent);
    adapter.activity.finish();
  }
}
