/*
 * Runnable that ChatSendClickListener posts to the UI thread when no network is found. It shows a
 * short toast using the context reached through listener.outer.clickListener.adapter.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class PrivateChatResendNetworkUnavailableToast implements Runnable
{
    final ChatSendClickListener listener;

    PrivateChatResendNetworkUnavailableToast(ChatSendClickListener paramChatSendClickListener)
    {
        listener = paramChatSendClickListener;
    }

    @Override
    public final void run()
    {
        Toast.makeText(listener.outer.clickListener.adapter.context, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
