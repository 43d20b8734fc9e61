/*
 * A DoneCallback that forwards each onDone call to refresh on the GuangChang_member_list it was
 * built with.
 */
package com.lanravo.microlife;

final class CallbackAdapter implements DoneCallback {
    final GuangChang_member_list outerActivity;

    CallbackAdapter(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void onDone() {
        outerActivity.refresh();
    }
}
