/*
 * Reloads the group list for the activity's uid by calling loadGroups with true, on whatever
 * thread runs the task.
 */
package com.lanravo.microlife;

//开启线程加载圈子列表
final class GroupRefreshTask implements Runnable {

  GroupRefreshTask(GeRenZiLiao_group_list activity) {
    this.activity = activity;
  }

  final GeRenZiLiao_group_list activity;

  @Override
  public void run() {
    activity.loadGroups(activity.uid, true);
  }

}
