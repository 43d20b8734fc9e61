/*
 * Resends a chat message when the resend dialog's button is clicked. It first checks the network
 * through the adapter, which it reaches via outer.clickListener.adapter. It then sets the
 * message's notes value and swaps holder.imageN for holder.progressF. Finally it resends by
 * actionType: a JSON text payload published through the adapter's asyncLoader, an image decoded
 * from a stored path, or a file. With no network it posts a toast, shows imageN again and stops.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.Login;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatSendClickListener implements DialogInterface.OnClickListener
{
    final ResendDialogTask outer;

    private final String actionType;
    private final PrivateChatViewHolder holder;
    private final PhotoRecord message;

    ChatSendClickListener(ResendDialogTask outer, PhotoRecord param3, PrivateChatViewHolder paramPrivateChatViewHolder, String paramString)
    {
        this.outer = outer;
        message = param3;
        holder = paramPrivateChatViewHolder;
        actionType = paramString;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // send starts as true, so if the network check throws SocketException the trace is printed
        // and the resend still goes ahead.
        boolean send = true;
        try
        {
            if (!AppUtils.isNetworkAvailable(this.outer.clickListener.adapter.context))
            {
                // The toast is posted with runOnUiThread so it is shown on the activity's UI
                // thread.
                this.outer.clickListener.adapter.activity.runOnUiThread(new PrivateChatResendNetworkUnavailableToast(this));
                send = false;
            }
        }
        catch (SocketException e)
        {
            e.printStackTrace();
        }

        if (send)
        {
            // Before any resend, notes becomes "2" and the progress view replaces imageN. These
            // stay set even when a branch below sends nothing, for example when asyncLoader is
            // null, the bitmap decode returns null, or actionType matches none of "100", "101" and
            // "102".
            message.setNotes("2");
            holder.imageN.setVisibility(View.GONE);
            holder.progressF.setVisibility(View.VISIBLE);
        }
        else
        {
            // Without a network, notes becomes "0", imageN is shown again, and the method returns
            // before building anything.
            message.setNotes("0");
            holder.imageN.setVisibility(View.VISIBLE);
            holder.progressF.setVisibility(View.GONE);
            return;
        }

        if ("100".equals(actionType))
        {
            // For "100" the payload is an array with one object holding gid and a data object. The
            // same adapter nickname is written as gid at both levels, and uid, face and uname come
            // from the logged-in user via Login.
            JSONArray array = new JSONArray();
            JSONObject mJSONObject = new JSONObject();
            JSONObject mjsonobj = new JSONObject();

            try
            {
                mjsonobj.put("mtype", "100");
                mjsonobj.put("text", message.getName());
                mjsonobj.put("ctt", "");
                mjsonobj.put("uid", Login.getUid(this.outer.clickListener.adapter.context));
                mjsonobj.put("face", Login.getFace(this.outer.clickListener.adapter.context));
                mjsonobj.put("uname", Login.getNickname(this.outer.clickListener.adapter.context));
                mjsonobj.put("cid", message.getLandmark());
                mjsonobj.put("gid", this.outer.clickListener.adapter.nickname);
                mJSONObject.put("gid", this.outer.clickListener.adapter.nickname);
                // This log runs before data is added, so it shows only gid.
                Log.v("tag", "mjSONObject" + mJSONObject.toString());
                mJSONObject.put("data", mjsonobj);
                Log.v("tag", "str" + mjsonobj.toString());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            // A JSONException is only printed, so a partly filled object is still added and passed
            // on.
            array.put(mJSONObject);

            if (this.outer.clickListener.adapter.asyncLoader != null)
            {
                this.outer.clickListener.adapter.asyncLoader.a("pub", array);
            }
        }
        else if ("101".equals(actionType))
        {
            Context context = this.outer.clickListener.adapter.context;
            // For "101" the image path comes from getRegion, and resendImage is only called when
            // the decode returns a bitmap.
            Bitmap localBitmap = AppUtils.decodeBitmap(this.message.getRegion());
            File localObject = new File(this.message.getRegion());
            if (localBitmap != null)
                this.outer.clickListener.adapter.activity.resendImage(localObject, this.message.getRegion(), localBitmap, message.getLandmark());
        }
        else if ("102".equals(actionType))
        {
            // For "102" the file path comes from getAddress, and getLandmark and getPhone are
            // passed along to resendFile.
            File dictionaryfile = new File(message.getAddress());
            this.outer.clickListener.adapter.activity.resendFile(dictionaryfile, message.getAddress(), message.getLandmark(), message.getPhone());
        }
    }
}
