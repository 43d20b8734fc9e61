/*
 * Inserts a face into the input field when a grid item is clicked, mapping the clicked position
 * through the positions array to the face value given to insertFace.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class SecretSmsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SendSecretSmsNew activity;
  private final int[] positions;

  SecretSmsItemClickListener(SendSecretSmsNew sssn, int[] positions)
  {
    this.activity = sssn;
    this.positions = positions;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    DecimalFormat df = new DecimalFormat("0000");
    // The position indexes the array directly, so the grid must not hold more items than positions
    // has entries, or this throws ArrayIndexOutOfBoundsException.
    this.activity.insertFace(this.activity.inputEdit, positions[position]);
  }
}
