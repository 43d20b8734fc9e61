/*
 * Calls uploadPicture on the chat activity for the SD card path plus /lmbang/qun_temp.jpg; for
 * example, a card path of /sdcard gives /sdcard/lmbang/qun_temp.jpg.
 */
package com.lanravo.microlife;

final class SetTempPhotoPathRunnable implements Runnable {
    final GroupChatNew chat;

    SetTempPhotoPathRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        chat.uploadPicture(chat, new StringBuilder(String.valueOf(chat.getSdCardPath())).append("/lmbang/qun_temp.jpg").toString());
    }
}
