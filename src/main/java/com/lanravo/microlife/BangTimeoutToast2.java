package com.lanravo.microlife;

import android.widget.Toast;

final class BangTimeoutToast2
implements Runnable
{
    final Bang activity;

    BangTimeoutToast2(Bang paramBang)
    {
        this.activity = paramBang;
    }

    /**
     * Shows a long toast only; unlike the details screen, nothing is refreshed.
     */
    public final void run()
    {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
