/*
 * Long-press handler on a chat message text. It builds a popup menu with copy, report, delete and
 * forward buttons, centres it across the screen, and places it under the text, or above it when
 * there is no room below. Each button gets its own listener, which receives the same popup so it
 * can dismiss it. Touches outside the popup close it through PopupTouchDismissListener.
 */
package com.lanravo.adapter;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.R;
import com.lanravo.model.PhotoRecord;

final class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    private final TextView textView;
    private final PhotoRecord message;
    private final int position;

    MessageLongClickListener(ChatMessageAdapter adapter, TextView textView, PhotoRecord message, int position) {
        this.adapter = adapter;
        this.textView = textView;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        PopupWindow popup = new PopupWindow(adapter.context);
        // The interceptor closes the popup on an outside touch, working together with
        // setOutsideTouchable(true) below.
        popup.setTouchInterceptor(new PopupTouchDismissListener(this, popup));

        // offset is always 0 here, so it leaves both the width and the vertical placement
        // unchanged.
        int offset = 0;
        WindowManager wm = (WindowManager) adapter.context.getSystemService("window");
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        int[] location = new int[2];
        // The text's on-screen position and size form viewRect, which is the reference for placing
        // the popup.
        textView.getLocationOnScreen(location);
        int xPos = location[0];
        int yPos = location[1];
        Rect viewRect = new Rect(xPos, yPos, xPos + textView.getWidth(), yPos + textView.getHeight());

        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService("layout_inflater");
        ViewGroup topBottomView = (ViewGroup) inflater.inflate(R.layout.chat_pop_menu_top_bottom, null);
        ViewGroup topTopView = (ViewGroup) inflater.inflate(R.layout.chat_pop_menu_top_top, null);
        // The popup size comes from 262 by 55 dip converted with AppUtils.dipToPx; the same
        // conversions are repeated for setWidth and setHeight below.
        int popupWidth = AppUtils.dipToPx(adapter.context, 262.0F - offset);
        int popupHeight = AppUtils.dipToPx(adapter.context, 55.0F);
        // Subtraction binds tighter than the shift, so this is (screenWidth - popupWidth) / 2,
        // which centres the popup. For example, 720 and 524 give 98.
        int popupX = screenWidth - popupWidth >> 1;
        int popupY = viewRect.bottom;

        // show the menu above the text when it would run off the bottom of the screen
        boolean isBottomMenu = true;
        // For example, on a 1280-pixel-high screen, a text ending at y=1200 and a 110-pixel popup
        // give 1310 > 1280, so the popup moves to viewRect.top - 110.
        if (popupY + offset + popupHeight > screenHeight) {
            isBottomMenu = false;
            popupY = viewRect.top - popupHeight;
        }

        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setWidth(AppUtils.dipToPx(adapter.context, 262.0F - offset));
        popup.setHeight(AppUtils.dipToPx(adapter.context, 55.0F));
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        ViewGroup contentView;
        // The two layouts differ only in which one is chosen; each must contain all four button
        // ids, or findViewById returns null and setOnClickListener throws.
        if (isBottomMenu) {
            popup.setContentView(topBottomView);
            contentView = topBottomView;
        } else {
            popup.setContentView(topTopView);
            contentView = topTopView;
        }

        Button copyBtn = (Button) contentView.findViewById(R.id.copy_btn);
        Button reportBtn = (Button) contentView.findViewById(R.id.report_btn);
        Button deleteBtn = (Button) contentView.findViewById(R.id.delete_btn);
        Button forwardBtn = (Button) contentView.findViewById(R.id.foward_btn);

        copyBtn.setOnClickListener(new CopyMessageListener(this, message, popup));
        reportBtn.setOnClickListener(new ReportMessageListener(this, popup, message));
        deleteBtn.setOnClickListener(new DeleteMessageListener(this, popup, position, message));
        forwardBtn.setOnClickListener(new ForwardMessageListener(this, popup, message));

        // Gravity 0 places the popup at popupX and popupY in screen coordinates. Returning true
        // consumes the long press, so no ordinary click follows it.
        popup.showAtLocation(textView, 0, popupX, popupY + offset);

        return true;
    }
}
