/*
 * Gallery adapter for the full-screen image viewer, with one page per PhotoRecord in
 * activity.messages. getView reuses an ImageViewHolder per recycled view, then shows the picture
 * either from a local file, decoded through activity.decodeBitmap and read back from
 * cachedBitmapRef, or from a URL handed to activity.imageLoader with an ImageLoadListener. Both
 * branches share savedBitmapRef and the holder's progress bar with those helpers. On failure they
 * fall back to a fixed image through ImageErrorRunnable or ImageLoadFailRunnable.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanravo.model.PhotoRecord;
import com.lanravo.widget.GroupChatPhotoImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 图片滑动适配器
 */
public final class ImagePagerAdapter extends BaseAdapter {
    private Context context;
    final GroupChatMsgImgActivity activity;

    private LayoutInflater inflater;

    /**
     * The inflater comes from the given context, which is the activity itself when
     * ImageViewerHandler builds this adapter.
     */
    public ImagePagerAdapter(GroupChatMsgImgActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // The count is read live from activity.messages, so a change to that list shows only when
        // the gallery reads the adapter again.
        return this.activity.messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the PhotoRecord; callers that need the record read
        // activity.messages.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ImageViewHolder holder;
        // A null view means a new page: inflate it and keep its two child views in a holder stored
        // as the tag. A recycled view gets its holder back from that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.group_chat_msg_item_img_show, parent, false);
            holder = new ImageViewHolder();
            holder.photoView = (GroupChatPhotoImageView) view.findViewById(R.id.galleryImageView);
            holder.progressBar = ((ProgressBar) view.findViewById(R.id.pagerLoading));
            view.setTag(holder);

        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        // Both views are tagged with the record's title, or with the current time in milliseconds
        // when the title is null, so the tag is never null.
        String tag = ((PhotoRecord) activity.messages.get(position)).getTitle();
        if (((PhotoRecord) activity.messages.get(position)).getTitle() != null) {

            holder.photoView.setTag(tag);

        } else {
            tag = System.currentTimeMillis() + "";
            holder.photoView.setTag(tag);

        }
        holder.progressBar.setTag(tag);

        String pic = "groupChatMsgs.get(position).getImageUrl()" + ((PhotoRecord) activity.messages.get(position)).getRegion();

        // The default local path joins the external storage root, /exampleapp/pic/ and the region:
        // region a.jpg gives root/exampleapp/pic/a.jpg.
        String path_of_cav = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exampleapp/pic/" + ((PhotoRecord) activity.messages.get(position)).getRegion();
        String path2 = path_of_cav;
        // A region containing msgPic is taken as the whole file path instead of the default.
        if (((PhotoRecord) activity.messages.get(position)).getRegion().contains("msgPic")) {
            path2 = ((PhotoRecord) activity.messages.get(position)).getRegion();
        }
        File file = new File(path2);
        // An existing file is decoded locally; otherwise the picture is loaded through the image
        // loader.
        if (file.exists()) {

            try {
                // decodeBitmap's result is not used directly: savedBitmapRef is pointed at
                // whatever cachedBitmapRef holds afterwards. An exception here is printed and the
                // code below still runs.
                activity.decodeBitmap(path2);
                activity.savedBitmapRef = new WeakReference<Bitmap>((Bitmap) activity.cachedBitmapRef.get());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {

                // A null cached bitmap shows the fallback image through ImageErrorRunnable;
                // runOnUiThread runs it at once when getView is already on the UI thread.
                if (activity.cachedBitmapRef.get() != null) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    if (activity.cachedBitmapRef.get() != null) {
                        Log.v("tag", "bitmap" + ((Bitmap) activity.cachedBitmapRef.get()).getWidth() + "bitmap.getHeight()" + ((Bitmap) activity.cachedBitmapRef.get()).getHeight());
                        // Size, MATRIX scale type and fill-parent layout are set before the
                        // bitmap, matching what ImageLoadListener does for loaded images.
                        holder.photoView.setImageSize(((Bitmap) activity.cachedBitmapRef.get()).getWidth(), ((Bitmap) activity.cachedBitmapRef.get()).getHeight());
                        holder.photoView.setScaleType(ImageView.ScaleType.MATRIX);
                        holder.photoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                        holder.photoView.setImageBitmap((Bitmap) activity.cachedBitmapRef.get());
                    }
                    Log.v("tag", "bitmap");
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    this.activity.runOnUiThread(new ImageErrorRunnable(this, holder));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        } else {

            try {
                String url_ = "";
                // District lm marks the region as a full URL; any other value has the region
                // appended to the fixed image base URL, so x/1.jpg becomes that base followed by
                // x/1.jpg.
                if ("lm".equals(((PhotoRecord) activity.messages.get(position)).getDistrict())) {
                    url_ = ((PhotoRecord) activity.messages.get(position)).getRegion();

                } else {
                    url_ = "http://images.example/" + ((PhotoRecord) activity.messages.get(position)).getRegion();
                }

                final String pic_url = url_;
                // Empty URLs and one fixed excluded URL are not loaded; only the progress bar is
                // hidden and the page gets no image.
                if (pic_url != null && !"".equals(pic_url) && !pic_url.equals("http://open.example")) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    String no = "+++pic_url+++" + pic_url;
                    // The record's latitude and longitude serve as width and height. Values below
                    // 1 become 200 and the int cast truncates, so 0 and 320.7 give 200 and 320.
                    double picWidth = ((PhotoRecord) activity.messages.get(position)).getLatitude();
                    double picHeight = ((PhotoRecord) activity.messages.get(position)).getLongitude();
                    if (picWidth < 1) {
                        picWidth = 200;
                    }
                    if (picHeight < 1) {
                        picHeight = 200;
                    }
                    holder.photoView.setImageSize((int) picWidth, (int) picHeight);
                    // The loader reports back through ImageLoadListener, which updates this
                    // holder's progress bar and photo view.
                    this.activity.imageLoader.a(pic_url, holder.photoView, this.activity.displayOptions, new ImageLoadListener(this, holder));
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while preparing the request is printed, and the fallback image is
                // then set through ImageLoadFailRunnable.
                e.printStackTrace();
                // 图加载失败
                this.activity.runOnUiThread(new ImageLoadFailRunnable(this, holder));
            }
        }
        return view;
    }
}
