/*
 * Runnable that has the activity save a photo to lmbang/qun_temp.jpg under getStorageRoot();
 * String.valueOf turns a null root into the text "null".
 */
package com.lanravo.microlife;

final class SavePhotoTask implements Runnable {
    final GroupChatDetailMember member;

    SavePhotoTask(GroupChatDetailMember groupchatdetailmember) {
        member = groupchatdetailmember;
    }

    public final void run() {
        member.savePhoto((new StringBuilder(String.valueOf(member.getStorageRoot()))).append("/lmbang/qun_temp.jpg").toString());
    }
}
