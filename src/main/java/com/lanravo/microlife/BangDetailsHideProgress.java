/*
 * Runnable that hides the owner's rootLayout by setting its visibility to View.GONE (8) when run.
 */
package com.lanravo.microlife;

final class BangDetailsHideProgress
  implements Runnable
{
  final Bang_details_baobao owner;

  BangDetailsHideProgress(Bang_details_baobao paramBang_details_baobao)
  {
    this.owner = paramBang_details_baobao;
  }

  @Override
  public final void run()
  {
    this.owner.rootLayout.setVisibility(8);
  }
}
