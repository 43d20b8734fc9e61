/*
 * Runnable whose only step is hideProgress on the GroupChatSetInfo screen.
 */
package com.lanravo.microlife;

final class SetInfoDismissTask implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoDismissTask(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        this.setInfo.hideProgress();
    }
}
