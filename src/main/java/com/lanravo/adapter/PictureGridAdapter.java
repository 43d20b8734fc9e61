/*
 * Grid adapter for a diary's pictures, each a VideoRecord whose path is a url. For each cell,
 * getView first looks for a copy of the file under /lmbang/pic/ on external storage and, if found,
 * decodes it down-sampled through decodeBitmap. Otherwise it hands the url to imageLoader with
 * displayOptions and a PictureLoadListener for the cell. decodeBitmap leaves its result in the
 * shared bitmapRef field, which getView reads right after, so the two must run in that order. Each
 * cell also gets a PictureClickListener carrying its position.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.model.VideoRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;

public final class PictureGridAdapter extends BaseAdapter {
    /**
     * Latest decoded bitmap, held weakly. If the collector clears it before getView reads it, the
     * cell falls back to the load_color colour.
     */
    WeakReference bitmapRef;
    Context context;
    d_2 displayOptions;
    /**
     * diaryId and text are only passed on, through PictureClickListener, to the large-photo
     * screen.
     */
    String diaryId;
    f_2 imageLoader;
    List pictures;
    String text;

    public PictureGridAdapter(Context context2, List list, String s, String s1) {
        context = context2;
        pictures = list;
        diaryId = s;
        text = s1;
        imageLoader = f_2.a();
        // Images load in RGB_565, using R.color.load_color as the placeholder and error image.
        displayOptions = (new e_2()).b().d().a(R.color.load_color).a().b(R.color.load_color).c().a(com.d.a.b.a.e.EXACTLY).a(android.graphics.Bitmap.Config.RGB_565).e().f();
    }

    /**
     * Decodes the file at s in two passes and returns the result through bitmapRef. When opening
     * the file fails or decoding runs out of memory, it returns null, because bitmapRef still
     * holds the null from the bounds pass.
     */
    private Bitmap decodeBitmap(String s) {
        try {
            Log.v("tag", (new StringBuilder("url")).append(s).toString());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass only reads the image size to pick a sample size
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
            // outHeight.
            bitmapRef = new WeakReference(BitmapFactory.decodeFile(s, options));
            int i = options.outWidth;
            int j = options.outHeight;
            // RGB_565 stores two bytes per pixel instead of four, halving a decoded image's
            // memory.
            options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inJustDecodeBounds = false;
            // AppUtils computes the sample size from the measured width and height and the 480 by
            // 800 target; the result is scaled again to 150 by 150 in getView.
            options.inSampleSize = AppUtils.calculateInSampleSize(i, j, 480, 800);
            try {
                FileInputStream fileinputstream = new FileInputStream(new File(s));
                // The FileInputStream is closed once decoding ends.
                try {
                    bitmapRef = new WeakReference(BitmapFactory.decodeStream(fileinputstream, null, options));
                } finally {
                    fileinputstream.close();
                }
            } catch (FileNotFoundException filenotfoundexception) {
                filenotfoundexception.printStackTrace();
            } catch (OutOfMemoryError outofmemoryerror) {
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return (Bitmap) bitmapRef.get();
    }

    @Override
    public final int getCount() {
        Log.v("tag", (new StringBuilder(String.valueOf(pictures.size()))).append("pictures.size()").toString());
        return pictures.size();
    }

    @Override
    public final Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        PictureViewHolder pictureviewholder;
        VideoRecord videorecord;
        View view1;
        videorecord = (VideoRecord) pictures.get(i);
        if (view == null) {
            view1 = View.inflate(context, R.layout.micro_diary_details_gv_items, null);
            pictureviewholder = new PictureViewHolder();
            pictureviewholder.image = (ImageView) view1.findViewById(R.id.micro_diary_details_photo_iv);
            view1.setTag(pictureviewholder);
        } else {
            pictureviewholder = (PictureViewHolder) view.getTag();
            view1 = view;
        }
        String s = videorecord.getPath();
        Log.v("tag", (new StringBuilder(String.valueOf(s))).append("pic_url789").toString());
        // A missing path, or the bare placeholder host string, leaves the cell empty; the tag is
        // still set to the path.
        if (s == null || "".equals(s) || s.equals("http://open.lmbang.com")) {
            pictureviewholder.image.setTag(videorecord.getPath());
            pictureviewholder.image.setImageDrawable(null);
        } else {
            // A local copy under /lmbang/pic/ is used when present, otherwise the url is loaded
            String fileName = s.substring(s.lastIndexOf("/") + 1);
            String localPath = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))).append("/lmbang/pic/").append(fileName).toString();
            File file = new File(localPath);
            pictureviewholder.image.setTag(videorecord.getPath());
            if (file.exists()) {
                try {
                    // The decoded bitmap is read from bitmapRef below, not from this call's return
                    // value.
                    decodeBitmap(localPath);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    // A null here means decoding failed or the weak reference was already cleared,
                    // and the cell then shows load_color.
                    if (bitmapRef.get() != null) {
                        if (bitmapRef.get() != null) {
                            Log.v("tag", (new StringBuilder("bitmap")).append(((Bitmap) bitmapRef.get()).getWidth()).append("bitmap.getHeight()").append(((Bitmap) bitmapRef.get()).getHeight()).toString());
                            pictureviewholder.image.setImageBitmap(AppUtils.scaleBitmap((Bitmap) bitmapRef.get(), 150, 150));
                        }
                    } else {
                        pictureviewholder.image.setImageResource(R.color.load_color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a local copy, imageLoader fetches the url, and PictureLoadListener
                // scales the result and sets it on the cell.
                imageLoader.a(s, pictureviewholder.image, displayOptions, new PictureLoadListener(this, pictureviewholder));
            }
        }
        // Each bind makes a new listener with this position, so a recycled cell opens the picture
        // it now shows.
        view1.setOnClickListener(new PictureClickListener(this, i));
        return view1;
    }

}
