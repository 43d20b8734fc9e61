/*
 * Shows a popup with copy, report, delete and forward buttons next to a long-pressed chat text. It
 * measures the text's rectangle on screen and centers a 262 dp by 55 dp popup across the screen.
 * The popup goes under the text, or above it when it would run past the bottom. Each button gets
 * its own listener, and every listener receives this object and the popup so it can reach the
 * adapter and dismiss the popup.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.model.PhotoRecord;

final class PrivateChatMessageLongClickListener implements View.OnLongClickListener
{
    final PrivateChatAdapter adapter;
    private final TextView textView;
    private final int position;
    private final PhotoRecord message;

    PrivateChatMessageLongClickListener(PrivateChatAdapter chatAdapter, TextView textView, PhotoRecord photoRecord, int position)
    {
        adapter = chatAdapter;
        this.textView = textView;
        message = photoRecord;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        PopupWindow popup = new PopupWindow(adapter.context);
        // The touch interceptor dismisses the popup when a touch lands outside it.
        popup.setTouchInterceptor(new PrivateChatPopupTouchListener(this, popup));
        WindowManager windowManager = (WindowManager)adapter.context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        int[] loacations = new int[2];
        textView.getLocationOnScreen(loacations);
        // getLocationOnScreen fills loacations with the text's left and top in screen pixels.
        // Adding its width and height gives the rectangle used for placement.
        Rect viewRectangle = new Rect(loacations[0], loacations[1], loacations[0] + textView.getWidth(), loacations[1] + textView.getHeight());
        LayoutInflater inflater = (LayoutInflater)adapter.context.getSystemService("layout_inflater");
        ViewGroup viewAbove = (ViewGroup)inflater.inflate(R.layout.sms_pup_1, null);
        ViewGroup viewBelow = (ViewGroup)inflater.inflate(R.layout.sms_pup_2, null);

        // Subtraction binds tighter than >>, so x = (screenWidth - popupWidth) / 2. With a 720 px
        // screen and a 524 px popup, x = 98.
        int x = (screenWidth - AppUtils.dipToPx(adapter.context, 262.0F) >> 1) + 0;
        int y = viewRectangle.bottom + 0;
        boolean above = true;

        // not enough room below the text: show the popup above it
        if (viewRectangle.bottom + 0 + AppUtils.dipToPx(adapter.context, 55.0F) > screenHeight)
        {
            // Example: with screenHeight 1280, a bottom of 1200 and a 110 px popup, 1310 > 1280,
            // so y becomes top - 110.
            y = viewRectangle.top - AppUtils.dipToPx(adapter.context, 55.0F);
            above = false;
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popup.setBackgroundDrawable(bitmapDrawable);
        popup.setWidth(AppUtils.dipToPx(adapter.context, 262.0F));
        popup.setHeight(AppUtils.dipToPx(adapter.context, 55.0F));
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        ViewGroup usedView;

        // The flag stays true when the popup fits below the text, which selects layout sms_pup_1.
        // Placing it above selects sms_pup_2.
        if (above)
        {
            popup.setContentView(viewAbove);
            usedView = viewAbove;
        }
        else
        {
            popup.setContentView(viewBelow);
            usedView = viewBelow;
        }

        // All four buttons must exist in both layouts, or the setOnClickListener calls below
        // throw.
        Button copyBtn = (Button)usedView.findViewById(R.id.copy_btn);
        Button reportBtn = (Button)usedView.findViewById(R.id.report_btn);
        Button deleteBtn = (Button)usedView.findViewById(R.id.delete_btn);
        Button forwardBtn = (Button)usedView.findViewById(R.id.forward_btn);

        copyBtn.setOnClickListener(new PrivateChatCopyClickListener(this, message, popup));
        reportBtn.setOnClickListener(new PrivateChatReportClickListener(this, popup, message));
        deleteBtn.setOnClickListener(new DeleteMessageClickListener(this, popup, position, message));
        forwardBtn.setOnClickListener(new PrivateChatForwardClickListener(this, popup, message));

        // Gravity 0 makes x and y absolute screen coordinates. Returning true consumes the long
        // press, so no click follows it.
        popup.showAtLocation(textView, 0, x, y);
        return true;
    }
}
