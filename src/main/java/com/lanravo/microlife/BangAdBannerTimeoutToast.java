/*
 * Runnable that, when run, shows the Bang activity a long toast saying the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangAdBannerTimeoutToast
implements Runnable
{
    final Bang activity;

    BangAdBannerTimeoutToast(Bang paramBang)
    {
        this.activity = paramBang;
    }

    public final void run()
    {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
