/*
 * Adapter that feeds the ViewImages list of image records to a gallery. For each position it reads
 * one record map and shows the picture in one of two ways. If a copy is already saved under the
 * external storage babyapp/pic folder, it decodes that copy through the activity. Otherwise it
 * hands the original url to the activity's image loader, together with a ThumbnailLoadListener
 * that fills the view when loading ends. Each item view holds a MyImageView and a progress bar.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.lanravo.widget.MyImageView;

import java.io.File;

public final class ThumbnailListAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private Context context;
	/**
	 * Owning screen; it supplies imageUrls, decodeBitmap, bitmapRef, imageLoader and
	 * displayOptions.
	 */
	final ViewImages images;

    public ThumbnailListAdapter(ViewImages imagesActivity, Context context)
    {
    	this.images = imagesActivity; 
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
    	// One item per record; getItem and getItemId both just return the position.
    	return images.imageUrls.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        // Each record is a HashMap with string keys thumbnail, pid and original, and Integer keys
        // width and height. A missing width or height throws a NullPointerException on unboxing.
        String url = (String) ((java.util.HashMap) images.imageUrls.get(position)).get("thumbnail");
        String pid = (String) ((java.util.HashMap) images.imageUrls.get(position)).get("pid");
        String original = (String) ((java.util.HashMap) images.imageUrls.get(position)).get("original");
        int width = ((Integer) ((java.util.HashMap) images.imageUrls.get(position)).get("width")).intValue();
        int height = ((Integer) ((java.util.HashMap) images.imageUrls.get(position)).get("height")).intValue();
        // A recycled view is reused as it is; each branch below sets the image and the bar's
        // visibility again.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.view_images_item, parent, false);
        String imageKey = Md5Util.md5(url);
        final MyImageView imageView = (MyImageView) convertView.findViewById(R.id.imageView);
        ProgressBar loadingBar = (ProgressBar) convertView.findViewById(R.id.loadingbar);
        imageView.setTag(pid);
        loadingBar.setTag(pid);
        // A missing or empty original, or one equal to the fixed address, shows the empty icon and
        // hides the bar (8 is View.GONE).
        if (original == null || original.length() <= 0 || original.equals("http://open.babyapp.example"))
        {
            imageView.setImageResource(R.drawable.ic_empty);
            loadingBar.setVisibility(8);
        } else
        {
            // The cache name is everything after the last slash, so an original ending in /a/b.jpg
            // gives b.jpg. An original with no slash keeps the whole string, since lastIndexOf
            // returns -1.
            String saveFileName = original.substring(original.lastIndexOf("/") + 1);
            String savePicPath = (new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/babyapp/pic/")
                    .append(saveFileName).toString();
            File file = new File(savePicPath);
            if (file.exists())
            {
                loadingBar.setVisibility(View.GONE);
                boolean decoded = false;
                try
                {
                	// decodeBitmap leaves its result in bitmapRef, which is read back below;
                	// decoded stays false when it throws.
                	images.decodeBitmap(savePicPath);
                	decoded = true;
                }
                catch (OutOfMemoryError e)
                {
                    // An OutOfMemoryError is absorbed here, decoded stays false, and the view gets
                    // the error icon below.
                    System.gc();
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
                try
                {
                    // The view is sized to the decoded bitmap, drawn with a matrix scale type and
                    // made to fill its parent.
                    if (decoded && images.bitmapRef.get() != null)
                    {
                        if (images.bitmapRef.get() != null)
                        {
                        	android.util.Log.v("tag", (new StringBuilder()).append("bitmap")
                        			.append(((Bitmap)images.bitmapRef.get()).getWidth()).append("bitmap.getHeight()").append(((Bitmap)images.bitmapRef.get()).getHeight()).toString());
                            imageView.setImageSize(((Bitmap)images.bitmapRef.get()).getWidth(), ((Bitmap)images.bitmapRef.get()).getHeight());
                            imageView.setScaleType(android.widget.ImageView.ScaleType.MATRIX);
                            imageView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
                            imageView.setImageBitmap((Bitmap)images.bitmapRef.get());
                        }
                    } else
                    {
                        // A failed decode or an empty bitmapRef shows the error icon.
                        imageView.setImageResource(R.drawable.ic_error);
                    }
                }
                catch (OutOfMemoryError e)
                {
                    System.gc();
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            } else
            {
            	
            	// The view is sized from the record's width and height before loading, so it has
            	// dimensions while the bar is visible.
            	imageView.setImageSize(width,height);
                loadingBar.setVisibility(View.VISIBLE);
                ThumbnailLoadListener loadListener = new ThumbnailLoadListener(this, loadingBar, imageView);
                // The listener gets this adapter, the bar and the view, and updates the bar and
                // view itself.
                images.imageLoader.a(original, imageView, images.displayOptions, loadListener);
            }
        }
        return convertView;
    }

}
