/*
 * Shows a long toast with the fixed not-logged-in-or-login-expired text over Bang_pic_water_fall.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginRequiredToastBangTask implements Runnable
{
  final Bang_pic_water_fall activity;

  LoginRequiredToastBangTask(Bang_pic_water_fall paramBang_pic_water_fall)
  {
    this.activity = paramBang_pic_water_fall;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
  }
}
