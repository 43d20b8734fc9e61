/*
 * Tap handler for a voice message row, sharing its play state with ChatMessageAdapter through
 * playingPosition (-1 when nothing plays), autoPlay, showAvatar, voiceAnimation and imageLoader. A
 * tap first marks an unheard incoming message as heard, then resets any other row that is playing.
 * After that it either starts this row, caching the file under /lmbang/voice/ on external storage,
 * or stops it when autoPlay is false. So one tap starts a row, and a second tap on the same row
 * stops it.
 */
package com.lanravo.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravo.microlife.Login;
import com.lanravo.microlife.R;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class VoiceItemClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    private final int position;
    private final String senderId;
    private final PhotoRecord message;
    private final ChatItemHolder holder;
    private final ViewGroup listView;
    private final String voiceFileName;

    VoiceItemClickListener(ChatMessageAdapter chatAdapter, int position, String senderId, PhotoRecord message,
                           ChatItemHolder holder, ViewGroup listView, String voiceFileName) {
        this.chatAdapter = chatAdapter;
        this.position = position;
        this.senderId = senderId;
        this.message = message;
        this.holder = holder;
        this.listView = listView;
        this.voiceFileName = voiceFileName;
    }

    /**
     * Both paths are made canonical, which resolves ".." parts and links, and the file must lie
     * below the folder itself. For example, "../a.amr" resolves outside the voice folder and
     * fails; a name equal to the folder fails too.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath + File.separator);
    }

    @Override
    public final void onClick(View v) {
        String myPosition = "myposition" + chatAdapter.playingPosition;
        String mPosition = "mposition" + position;
        String rightFlag = "rightBln" + chatAdapter.showAvatar;

        // Only incoming messages whose hours flag is still "0" are marked. The flag becomes "1" at
        // the mirrored index; with 10 messages, position 2 is index 7. A VoiceDownloadThread then
        // runs, and it happens just when rightImage exists.
        if (!senderId.equals(Login.getUid(chatAdapter.context)) && "0".equals(message.getHours())) {
            if (holder.rightImage != null) {
                holder.rightImage.setVisibility(View.GONE);
                String debugMsg = "groupChatMsg.getDatabaseId()" + message.getTitle();
                int invertedPos = chatAdapter.messages.size() - 1 - position;
                ((PhotoRecord) chatAdapter.messages.get(invertedPos)).setHours("1");
                new VoiceDownloadThread(this, message).start();
            }
        }

        // A tap on a different row than the playing one first resets that row's icon, stops its
        // animation and playback, clears playingPosition and sets autoPlay, so the code below
        // always starts the new row.
        if (chatAdapter.playingPosition >= 0 && chatAdapter.playingPosition != position) {
            // showAvatar records which side the playing row was on: true selects the own-message
            // icon id, false the other side's.
            if (chatAdapter.showAvatar) {
                try {
                    // The previous row is looked up as child playingPosition + 1 of listView. When
                    // that child is not on screen, getChildAt returns null and the resulting
                    // exception is only printed.
                    holder.voiceIcon = (ImageView) listView.getChildAt(chatAdapter.playingPosition + 1)
                            .findViewById(R.id.my_voice_image);
                    holder.voiceIcon.setImageResource(R.drawable.button_voice_right);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                chatAdapter.autoPlay = true;
                if (chatAdapter.voiceAnimation != null && chatAdapter.voiceAnimation.isRunning()) {
                    chatAdapter.voiceAnimation.stop();
                }
            } else {
                try {
                    holder.voiceIcon = (ImageView) listView.getChildAt(chatAdapter.playingPosition + 1)
                            .findViewById(R.id.others_voice_image);
                    holder.voiceIcon.setImageResource(R.drawable.button_voice_left);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                chatAdapter.autoPlay = true;
                if (chatAdapter.voiceAnimation != null && chatAdapter.voiceAnimation.isRunning()) {
                    chatAdapter.voiceAnimation.stop();
                }
            }
            chatAdapter.playingPosition = -1;
            try {
                chatAdapter.imageLoader.stopAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tap on the playing row: this check is false, since autoPlay was cleared when playing
        // started, so the else branch stops it. For example, tap row 3 to play, then tap row 3
        // again to stop.
        if (chatAdapter.autoPlay) {
            chatAdapter.playingPosition = position;
            chatAdapter.autoPlay = false;
            try {
                String myaudiourl = "http://" + ChatMessageAdapter.bucketHost + "/" + voiceFileName;
                // Names without a dot get ".amr" appended: "abc" becomes .../voice/abc.amr, while
                // "abc.mp3" stays as it is. The same rule builds the download target below.
                File url = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/voice/" + (voiceFileName.contains(".") ? voiceFileName : voiceFileName + ".amr"));
                // download the voice file unless it is already cached locally
                if (!url.exists() && voiceFileName != null && !"".equals(voiceFileName)) {
                    try {
                        try {
                            File voiceDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/voice/");
                            // A name that resolves outside the voice folder throws; the catch
                            // below prints it, so nothing is downloaded, but playback is still
                            // attempted.
                            if (!isInsideDir(voiceDir, url)) {
                                throw new IOException("Invalid voice file name: " + voiceFileName);
                            }
                            // The remote address is bucketHost followed by the unchanged file
                            // name, without the ".amr" added for the local copy.
                            URL imageUrl = new URL(myaudiourl);
                            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                            conn.connect();
                            int length = conn.getContentLength();
                            InputStream is = conn.getInputStream();
                            FileOutputStream fos = null;
                            File file = null;
                            boolean complete = false;
                            try {
                                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/voice/");
                                if (!dir.exists()) {
                                    // Only the last folder level is created, and a failure here
                                    // surfaces when the output stream is opened.
                                    dir.mkdir();
                                }
                                String filenName = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/lmbang/voice/" + (voiceFileName.contains(".") ? voiceFileName : voiceFileName + ".amr");
                                file = new File(filenName);
                                fos = new FileOutputStream(file);
                                byte[] buffer = new byte[1024];
                                int count;
                                // Copies until read returns a value of 0 or less. The content length
                                // is read but not used. The streams are always closed, and an
                                // unfinished file is removed so a later tap downloads it again.
                                while ((count = is.read(buffer)) > 0) {
                                    fos.write(buffer, 0, count);
                                }
                                complete = true;
                            } finally {
                                if (fos != null) {
                                    fos.close();
                                    if (!complete) {
                                        file.delete();
                                    }
                                }
                                is.close();
                                conn.disconnect();
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String myaudiou = "--myaudiourl" + voiceFileName;
                // names without any extension are played as .amr files
                if (voiceFileName.contains(".mp3") || voiceFileName.contains(".aac")
                        || voiceFileName.contains(".amr") || voiceFileName.contains(".")) {
                    // Any name containing a dot is played as given, so the mp3, aac and amr checks
                    // never change the outcome.
                    chatAdapter.imageLoader.playVoiceFile(0, voiceFileName);
                } else {
                    chatAdapter.imageLoader.playVoiceFile(0, voiceFileName + ".amr");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // playback begins without waiting for the animation. The avatar on the message's side
            // is replaced by an animation drawable, which must be an animation-list for the cast
            // to work, and showAvatar stores that side for a later reset.
            if (senderId.equals(Login.getUid(chatAdapter.context))) {
                chatAdapter.showAvatar = true;
                holder.rightAvatar.setImageResource(R.drawable.voice_my_anim);
                chatAdapter.voiceAnimation = (AnimationDrawable) holder.rightAvatar.getDrawable();
                chatAdapter.voiceAnimation.start();
            } else {
                chatAdapter.showAvatar = false;
                holder.leftAvatar.setImageResource(R.drawable.voice_others_anim);
                chatAdapter.voiceAnimation = (AnimationDrawable) holder.leftAvatar.getDrawable();
                chatAdapter.voiceAnimation.start();
            }
        } else {
            // Stopping returns to the idle state: nothing playing, autoPlay set so the next tap
            // starts again, and the static voice icon back on the avatar of the message's side.
            chatAdapter.playingPosition = -1;
            chatAdapter.autoPlay = true;
            if (chatAdapter.voiceAnimation != null && chatAdapter.voiceAnimation.isRunning()) {
                chatAdapter.voiceAnimation.stop();
            }
            if (senderId.equals(Login.getUid(chatAdapter.context))) {
                holder.rightAvatar.setImageResource(R.drawable.button_voice_right);
            } else {
                holder.leftAvatar.setImageResource(R.drawable.button_voice_left);
            }
            try {
                chatAdapter.imageLoader.stopAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
