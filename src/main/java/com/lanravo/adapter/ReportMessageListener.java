package com.lanravo.adapter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanravo.model.PhotoRecord;

/**
 * Report menu action. It closes the popup, then hands getEmail() and getStreet() to the activity's
 * report (which reports off the UI thread) and shows a success toast.
 */
final class ReportMessageListener implements View.OnClickListener {
    final MessageLongClickListener owner;
    private final PopupWindow popupWindow;
    private final PhotoRecord message;

    ReportMessageListener(MessageLongClickListener owner, PopupWindow popupWindow, PhotoRecord message) {
        this.owner = owner;
        this.popupWindow = popupWindow;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        owner.adapter.activity.report(message.getEmail(), message.getStreet());
        // The toast is shown unconditionally after the call returns. It does not reflect any
        // result.
        Toast.makeText(owner.adapter.context, "举报成功", 0).show();
    }
}
