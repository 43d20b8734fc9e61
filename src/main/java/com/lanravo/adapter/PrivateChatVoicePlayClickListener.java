/*
 * Starts or stops playback of one voice message and keeps the playback state shared on the
 * adapter. cachedPosition holds the row now playing or -1, and useCache is true when the next
 * click should start playing. showAvatar records whether the playing row is the user's own, and
 * loadingAnimation is the running bubble animation. A click first marks another user's unplayed
 * voice as played, then stops any other playing row, and then either fetches and plays this row's
 * file or, if this row was already playing, stops it.
 */
package com.lanravo.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.Login;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class PrivateChatVoicePlayClickListener implements View.OnClickListener
{
    final PrivateChatAdapter adapter;

    private final int position;
    private final String uid;
    private final PhotoRecord message;
    private final PrivateChatViewHolder holder;
    private final ViewGroup container;
    private final String voiceFileName;

    PrivateChatVoicePlayClickListener(PrivateChatAdapter privateChatAdapter, int paramInt, String paramString, PhotoRecord paramPhotoRecord, PrivateChatViewHolder paramPrivateChatViewHolder, ViewGroup paramViewGroup, String paramString2)
    {
        adapter = privateChatAdapter;
        position = paramInt;
        uid = paramString;
        message = paramPhotoRecord;
        holder = paramPrivateChatViewHolder;
        container = paramViewGroup;
        voiceFileName = paramString2;
    }

    @Override
    public final void onClick(View paramView)
    {
        String str1 = "myposition" + adapter.cachedPosition;
        String str2 = "mposition" + this.position;
        String str3 = "rightBln" + adapter.showAvatar;
        // another user's unplayed voice: hide the unread marker and mark it as read
        if ((!uid.equals(Login.getUid(adapter.context))) && ("0".equals(message.getHours())) && (holder.imageL != null))
        {
            holder.imageL.setVisibility(View.GONE);
            String mystring = "groupChatMsg.getDatabaseId()" + message.getTitle();
            // The row position counts from the end of adapter.messages: with 5 messages, position
            // 1 is index 3. The value "1" is set on that list element, and the thread is started
            // with this row's message.
            PhotoRecord GroupChatsgtmp = (PhotoRecord) adapter.messages.get(-1 + adapter.messages.size() - this.position);
            GroupChatsgtmp.setHours("1");
            new PrivateChatVoiceDownloadThread(this, message).start();
        }

        // another item is playing: reset its icon and stop playback
        if ((adapter.cachedPosition >= 0) && (adapter.cachedPosition != this.position))
        {
            // The old row's icon is reset by side. When showAvatar is true the playing row was the
            // user's own, so right_image gets the send icon. Otherwise left_image gets the receive
            // icon.
            if (adapter.showAvatar)
            {
                try
                {
                    // The old row is found as container child 1 + cachedPosition. If that child is
                    // not laid out, getChildAt returns null and the exception is printed, but the
                    // state below is still reset. This also replaces this holder's voiceIcon
                    // reference.
                    this.holder.voiceIcon = ((ImageView)container.getChildAt(1 + adapter.cachedPosition).findViewById(R.id.right_image));
                    this.holder.voiceIcon.setImageResource(R.drawable.group_chat_voice_send);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // useCache becomes true, so the start branch below runs for this row.
                adapter.useCache = true;

                if ((adapter.loadingAnimation != null) && (adapter.loadingAnimation.isRunning()))
                {
                    adapter.loadingAnimation.stop();
                }
            }
            else
            {
                try
                {
                    this.holder.voiceIcon = ((ImageView)container.getChildAt(1 + adapter.cachedPosition).findViewById(R.id.left_image));
                    this.holder.voiceIcon.setImageResource(R.drawable.group_chat_voice_receive);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                adapter.useCache = true;
                if ((adapter.loadingAnimation != null) && (adapter.loadingAnimation.isRunning()))
                {
                    adapter.loadingAnimation.stop();
                }
            }
            // With cachedPosition cleared and stopAll called, only this row's playback can follow.
            adapter.cachedPosition = -1;
            try
            {

                adapter.listener.stopAll();
            }
            catch (Exception localException1)
            {
                localException1.printStackTrace();
            }
        }

        // Trace: with nothing playing, or another row playing, useCache is true and this row
        // starts. Clicking the row that is already playing skips the block above, finds useCache
        // false and stops it.
        if (adapter.useCache)
        {
            adapter.cachedPosition = this.position;
            adapter.useCache = false;

            try
            {
                String audioUrl;
                // When getDistrict is "lm", voiceFileName is used whole as the download URL.
                // Otherwise it is a name fetched over http from bucketHost.
                if ("lm".equals(message.getDistrict()))
                {
                    audioUrl = voiceFileName;
                }
                else
                {
                    audioUrl = "http://" + PrivateChatAdapter.bucketHost + "/" + voiceFileName;
                }

                // download the voice file unless it is already stored locally
                String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Local copies live in lmbang/voice under external storage. A name without a dot
                // gets .amr, so abc is stored as abc.amr, while abc.mp3 stays as it is.
                File file = new File(new StringBuilder(String.valueOf(filepath)).append("/lmbang/voice/").append(voiceFileName.contains(".") ? voiceFileName : voiceFileName + ".amr").toString());
                File voiceDir = new File(new StringBuilder(String.valueOf(filepath)).append("/lmbang/voice/").toString());
                // The download runs inside onClick. It happens only when the file is missing, the
                // name is not empty, and its canonical path stays inside the voice directory.
                if ((!file.exists()) && (voiceFileName != null) && (!"".equals(voiceFileName)) && isInsideDirectory(voiceDir, file))
                {
                    try
                    {
                        try
                        {
                            URL mpurl = new URL(audioUrl);

                            HttpURLConnection mphttpurl = (HttpURLConnection)mpurl.openConnection();

                            mphttpurl.connect();

                            int audio_length = mphttpurl.getContentLength();

                            InputStream is = mphttpurl.getInputStream();
                            FileOutputStream fos = null;
                            try
                            {
                                File filemkDir = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/lmbang/voice/").toString());
                                if (!filemkDir.exists())
                                {
                                    filemkDir.mkdir();
                                }

                                // The path is built from the same parts as file above, so the
                                // written file is the one the existence check looks for.
                                String pathfileName = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/lmbang/voice/").append(voiceFileName.contains(".") ? voiceFileName : voiceFileName + ".amr").toString();
                                File mpfile = new File(pathfileName);
                                fos = new FileOutputStream(mpfile);
                                byte[] buf = new byte[1024];
                                int ch = -1;
                                // The file is copied in 1 KB chunks. The streams are always
                                // closed; after a failure the partial file is deleted below.
                                while ((ch = is.read(buf)) > 0)
                                {
                                    fos.write(buf, 0, ch);
                                }
                            }
                            finally
                            {
                                if (fos != null)
                                {
                                    fos.close();
                                }
                                is.close();
                                mphttpurl.disconnect();
                            }

                        }
                        catch (MalformedURLException localMalformedURLException)
                        {
                            // The URL constructor throws this before any file is opened. It is
                            // caught ahead of its IOException superclass, so there is nothing to
                            // delete here.
                            localMalformedURLException.printStackTrace();

                        }
                        catch (IOException localIOException2)
                        {
                            localIOException2.printStackTrace();
                            // After a connection, read or write error the partial file is removed.
                            // Otherwise the existence check would skip the download on the next
                            // click and play the truncated copy.
                            file.delete();

                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                String myaudiourl = "--myaudiourl" + voiceFileName;
                // names without an extension are stored as .amr
                if ((!voiceFileName.contains(".mp3")) && (!voiceFileName.contains(".aac")) && (!voiceFileName.contains(".amr")) && (!voiceFileName.contains(".")))
                {
                    // The test reduces to the name having no dot, since each listed extension
                    // contains one. Such names get .amr, matching the stored file name, and the
                    // first argument 0 is passed as is.
                    adapter.listener.playVoiceFile(0, new StringBuilder(String.valueOf(voiceFileName)).append(".amr").toString());
                }
                else
                {
                    adapter.listener.playVoiceFile(0, voiceFileName);
                }
            }
            catch (Exception localException2)
            {
                localException2.printStackTrace();
            }

            // The sender decides where the animation runs. The user's own message animates
            // headerImage with bubble_right_anim, and another user's animates imageI with
            // bubble_left_anim. The casts need those resources to load as AnimationDrawable.
            if (uid.equals(Login.getUid(adapter.context)))
            {
                adapter.showAvatar = true;
                this.holder.headerImage.setImageResource(R.anim.bubble_right_anim);
                adapter.loadingAnimation = ((AnimationDrawable)this.holder.headerImage.getDrawable());
                adapter.loadingAnimation.start();
            }
            else
            {
                adapter.showAvatar = false;
                this.holder.imageI.setImageResource(R.anim.bubble_left_anim);
                adapter.loadingAnimation = ((AnimationDrawable)this.holder.imageI.getDrawable());
                adapter.loadingAnimation.start();
            }

        }
        else
        {
            // Stop branch: the state is cleared so the next click on any row starts fresh. This
            // row's icon goes back to the still send or receive image.
            adapter.cachedPosition = -1;
            adapter.useCache = true;
            if ((adapter.loadingAnimation != null) && (adapter.loadingAnimation.isRunning()))
            {
                adapter.loadingAnimation.stop();
            }
            if (uid.equals(Login.getUid(adapter.context)))
            {
                this.holder.headerImage.setImageResource(R.drawable.group_chat_voice_send);
            }
            else
            {
                this.holder.imageI.setImageResource(R.drawable.group_chat_voice_receive);
            }
            try
            {
                adapter.listener.stopAll();
            }
            catch (Exception localException3)
            {
                localException3.printStackTrace();
            }
        }
    }

    /**
     * Checks containment on canonical paths, which resolve .. segments and symbolic links before
     * comparing.
     */
    private static boolean isInsideDirectory(File directory, File file)
    {
        try
        {
            // The trailing separator keeps sibling names from matching: /x/voice/a.amr is inside
            // /x/voice/, but /x/voice2/a.amr is not. A name such as ../a.amr resolves outside and
            // fails.
            String dirPath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        }
        catch (IOException e)
        {
            // If either path cannot be resolved, the file counts as outside and no download
            // happens.
            return false;
        }
    }
}
