/*
 * Click listener whose item positions index targetIds; the entry found there is inserted into
 * contentEdit through insertSmile.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

/**
 * Same behaviour as ForwardTopicItemClickListener: the positional id goes to insertSmile.
 */
final class ForwardTopicItemSelector implements AdapterView.OnItemClickListener {
  final ForwardTopic owner;
  private final int[] targetIds;

  ForwardTopicItemSelector(ForwardTopic p0, int[] p1) {
    owner = p0;
    targetIds = p1;
  }

  @Override
  public final void onItemClick(AdapterView<?> pAdapterView, View pV,
      int pPosition, long pId) {
    DecimalFormat decimalFormat = new DecimalFormat("0000");
    // The position indexes targetIds directly, e.g. position 2 with {7, 8, 9} passes 9; a position
    // past the end of the array throws.
    owner.insertSmile(owner.contentEdit, targetIds[pPosition]);
  }
}
