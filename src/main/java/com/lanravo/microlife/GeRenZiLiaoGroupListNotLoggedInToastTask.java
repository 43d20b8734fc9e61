/*
 * Shows a long toast on the group-list activity saying the user is not logged in or the login has
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoGroupListNotLoggedInToastTask implements Runnable {

  GeRenZiLiaoGroupListNotLoggedInToastTask(GeRenZiLiao_group_list activity) {
    this.activity = activity;
  }

  final GeRenZiLiao_group_list activity;

  @Override
  public void run() {
    Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
  }

}
