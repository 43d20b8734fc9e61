/*
 * Shows a long request-timeout toast on the Bang screen, then calls its refreshList method.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTimeoutRunnable
  implements Runnable
{
  final Bang bang;
  BangTimeoutRunnable(Bang paramBang)
  {
    this.bang = paramBang;
  }

  public final void run()
  {
    Toast.makeText(this.bang, "请求超时", 1).show();
    this.bang.refreshList();
  }
}
