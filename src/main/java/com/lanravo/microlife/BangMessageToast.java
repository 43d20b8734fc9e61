/*
 * Shows a given message as a long toast on the Bang screen. It changes no loading state and does
 * not refresh the list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangMessageToast
  implements Runnable
{
  final Bang bang;
  private final String message;
  BangMessageToast(Bang paramBang, String paramString)
  {
    this.bang = paramBang;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.bang, this.message, 1).show();
  }
}
