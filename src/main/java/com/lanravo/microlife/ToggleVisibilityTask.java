/*
 * Shows or hides Bang_pic_water_fall's refreshButton based on an int given at construction. The
 * int is compared, not passed to setVisibility.
 */
package com.lanravo.microlife;

final class ToggleVisibilityTask implements Runnable
{
  final Bang_pic_water_fall activity;
  private final int visibility;

  ToggleVisibilityTask(Bang_pic_water_fall paramBang_pic_water_fall, int paramInt)
  {
    this.activity = paramBang_pic_water_fall;
    this.visibility = paramInt;
  }

  @Override
  public final void run()
  {
    // the button is only shown when the value is exactly 25
    if (this.visibility == 25)
    {
      // 0 is View.VISIBLE.
      this.activity.refreshButton.setVisibility(0);
      return;
    }
    // Every other value hides the button with GONE (8), including 0 and 8 themselves.
    this.activity.refreshButton.setVisibility(8);
  }
}
