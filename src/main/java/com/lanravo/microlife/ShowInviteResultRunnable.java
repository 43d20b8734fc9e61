/*
 * Writes the invite summary into More's panel title as HTML, with both numbers in blue.
 */
package com.lanravo.microlife;

import android.text.Html;

/**
 * 显示邀请结果
 */
final class ShowInviteResultRunnable implements Runnable {
    final More more;
    private final int inviteCount;
    ShowInviteResultRunnable(More more, int inviteCount) { this.more = more; this.inviteCount = inviteCount; }
    /**
     * Points are 50 per invited friend, e.g. 3 invites show 150.
     */
    @Override public final void run() { more.panelTitleText.setText(Html.fromHtml("<font size='20'>" + "您已经成功邀请了" + "<font color=\"blue\">" + inviteCount + "</font>" + "名好友" + "<br>" + "总共增加了" + "<font color=\"blue\">" + (inviteCount * 50) + "</font>" + "积分" + "</font>")); }
}
