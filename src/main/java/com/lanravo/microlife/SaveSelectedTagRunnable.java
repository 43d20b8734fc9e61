/*
 * Calls createGroup on the chat activity with the stored name and value, plus memberScale,
 * classifyId, the city coordinates, cityName and jsonResult, all read from the activity at run
 * time.
 */
package com.lanravo.microlife;

final class SaveSelectedTagRunnable implements Runnable {
    final GroupChatNew chat;
    private final String name;
    private final String value;

    SaveSelectedTagRunnable(GroupChatNew chat, String name, String value) {
        this.chat = chat;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void run() {
        String key = "select_tagid" + chat.classifyId;
        chat.createGroup(name, chat.memberScale, chat.classifyId, chat.cityLongitude, chat.cityLatitude, chat.cityName, chat.jsonResult, value);
    }
}
