/*
 * Background job that submits the screen's nickname for group gid through updateNickname; both
 * fields are read when it runs.
 */
package com.lanravo.microlife;

final class SetInfoSubmitTask implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoSubmitTask(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        this.setInfo.updateNickname(this.setInfo.gid, this.setInfo.nickname);
    }
}
