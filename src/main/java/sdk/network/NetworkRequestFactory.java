/*
 * Builds transport messages from a URL string and a handler. A URL starting with "socket" becomes
 * a SocketMessage bound to the handler, and one starting with "disConnect" becomes a
 * DisconnectMessage. Any other prefix yields null, which callers must handle.
 */
package sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.core.net.message.Message;
import sdk.core.net.message.MessageHandle;
import sdk.core.net.message.impl.socket.DisconnectMessage;
import sdk.core.net.message.impl.socket.SocketMessage;
import sdk.core.net.request.Request;
import sdk.core.net.request.factory.RequestFactory;

public final class NetworkRequestFactory implements RequestFactory {

    public ConnectivityManager connectivityManager;
    public Context context;

    public NetworkRequestFactory(Context context, ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        this.context = context;
    }

    // A socket request is only created while a network is available.
    @Override
    public final Request create(Object request, Object handler) {
        // Both arguments are cast unchecked, so request must be a String and handler a
        // MessageHandle; a null request fails at startsWith.
        String url = (String) request;
        MessageHandle messageHandle = (MessageHandle) handler;
        Message message = null;
        if (url.startsWith("socket")) {
            // A null manager counts as no network, so null is returned.
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    message = new SocketMessage(url, messageHandle);
                }
            }
        } else if (url.startsWith("disConnect")) {
            // The disconnect message is built without the handler.
            message = new DisconnectMessage(url);
        }
        return message;
    }

}
