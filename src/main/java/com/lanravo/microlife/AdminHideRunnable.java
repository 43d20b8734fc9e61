/*
 * Hides the GroupChatAdmin loading layout by setting visibility 8 (GONE). It reaches the screen
 * through the delay runnable that posted it.
 */
package com.lanravo.microlife;

final class AdminHideRunnable
  implements Runnable
{
  final AdminHideDelayRunnable delayRunnable;
  AdminHideRunnable(AdminHideDelayRunnable paramAdminHideDelayRunnable)
  {
    this.delayRunnable = paramAdminHideDelayRunnable;
  }

  public final void run()
  {
    this.delayRunnable.admin.loadingLayout.setVisibility(8);
  }
}
