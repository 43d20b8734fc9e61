package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

/**
 * Passes the id at the clicked position to insertSmile along with the content field.
 */
final class ForwardTopicItemClickListener implements AdapterView.OnItemClickListener {
  final ForwardTopic owner;
  private final int[] targetIds;

  ForwardTopicItemClickListener(ForwardTopic p0, int[] p1) {
    owner = p0;
    targetIds = p1;
  }

  @Override
  public final void onItemClick(AdapterView<?> pParent, View pV, int pPosition,
      long pId) {
    DecimalFormat df = new DecimalFormat("0000");
    // pPosition must be within targetIds or an index exception is thrown.
    owner.insertSmile(owner.contentEdit, targetIds[pPosition]);
  }
}
