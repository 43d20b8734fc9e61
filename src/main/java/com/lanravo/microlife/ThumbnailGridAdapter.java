/*
 * Fills a grid of square thumbnails from maps holding "thumbnail" and "pid". If a thumbnail's file
 * already sits in the external-storage cache folder, it is decoded here at a reduced sample size
 * and scaled to the cell. Otherwise the URL goes to imageLoader with displayOptions and a
 * ThumbnailGridAdapterLoadListener, which scales the result into the view. Missing, empty or
 * bare-address values show the default avatar.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ThumbnailGridAdapter extends SimpleAdapter {

  private List<Map<String, String>> datas = new ArrayList<Map<String, String>>();;
  private LayoutInflater inflater;
  private Context context;
  private GridView gridView;
  /**
   * All rows share this field: decodeScaledBitmap writes it and getView reads it right after, so
   * those two steps must stay in that order.
   */
  WeakReference bitmapRef;
  f_2 imageLoader;
  d_2 displayOptions;
  /**
   * This is the width the four columns share: the screen width minus dipToPx(20). For example, on
   * a 720-pixel screen where that gives 40, 680 is left, so each cell is 170 by 170.
   */
  int thumbSize;
  private GeRenZiLiao activity;

  public ThumbnailGridAdapter(GeRenZiLiao activity, Context context, GridView gridView, List<Map<String, String>> items,
      String[] from, int[] to) {
    super(context, items, R.layout.thumbnail_layout, from, to);
    this.datas = items;
    this.context = context;
    this.activity = activity;
    this.gridView = gridView;
    inflater = LayoutInflater.from(context);
    thumbSize = activity.getWindowManager().getDefaultDisplay().getWidth() - AppUtils.dipToPx(this.context, 20.0F);
    padding = AppUtils.dipToPx(this.context, 3.0F);
    imageLoader = f_2.a();
    displayOptions = new e_2().b().d().a(R.drawable.avatar_1_icon_on).a().b(
        R.drawable.avatar_1_icon_on).c().a(com.d.a.b.a.e.EXACTLY).a(
        Bitmap.Config.RGB_565).e().f();

  }

  private int padding;

  private Bitmap decodeScaledBitmap(String urlstr) {

    BitmapFactory.Options localOptions;
    int outWidth, outHeight;
    try {
     
      Log.v("tag", "url" + urlstr);;
      localOptions = new BitmapFactory.Options();
      localOptions.inJustDecodeBounds = true;
      // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns
      // null, so the reference holds null after this pass.
      bitmapRef = new WeakReference(BitmapFactory.decodeFile(urlstr, localOptions));
      outWidth = localOptions.outWidth;
      outHeight = localOptions.outHeight;
      localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
      localOptions.inPurgeable = true;
      localOptions.inInputShareable = true;
      localOptions.inJustDecodeBounds = false;
      // The sample size comes from AppUtils.calculateInSampleSize, given the file's real size and
      // a 480 by 800 target.
      localOptions.inSampleSize = AppUtils.calculateInSampleSize(outWidth, outHeight, 480, 800);
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(new File(urlstr));
        // If this decode runs out of memory or the file is missing, bitmapRef keeps the null from
        // the bounds pass, so null is returned.
        bitmapRef = new WeakReference(BitmapFactory.decodeStream(fis, null, localOptions));

      } catch (FileNotFoundException e) {
        e.printStackTrace();

      } catch (OutOfMemoryError e) {
        System.gc();

      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (OutOfMemoryError e) {

      System.gc();

    } catch (Exception e) {
      e.printStackTrace();
    }
    return (Bitmap) bitmapRef.get();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = null;
    if (convertView == null) {
      v = inflater.inflate(R.layout.thumbnail_layout, parent, false);
    } else {
      v = convertView;
    }
    v.setLayoutParams(new AbsListView.LayoutParams(thumbSize / 4, thumbSize / 4));
    ImageView img = (ImageView) v.findViewById(R.id.originalImage);
    String avatar = (datas.get(position).get("thumbnail"));
    img.setTag((datas.get(position).get("pid")));
    String infoString = "thumbnail" + avatar;
   
    if (avatar != null && avatar.length() > 0 && !avatar.equals("http://open.site.example")) {
      // The cache name is the text after the last slash: ".../photos/p123.jpg" gives "p123.jpg",
      // and a value with no slash is used whole.
      String img_url = avatar.substring(avatar.lastIndexOf("/")+1);
      String url = Environment.getExternalStorageDirectory().getAbsolutePath()+"/appcache/pic/"+img_url;
     
      if(new File(url).exists()){
        try {
          // The return value is unused; the bitmap is read back from bitmapRef below.
          decodeScaledBitmap(url);
        }
        catch (OutOfMemoryError e) { 
          System.gc();
        }catch (Exception e) {
          e.printStackTrace();
        }
        try {
          // A null here, from a failed decode, falls back to the default avatar.
          if(bitmapRef.get()!=null){
            if(bitmapRef.get()!=null){
              Log.v("tag", "bitmap"+((Bitmap)bitmapRef.get()).getWidth()+"bitmap.getHeight()"+((Bitmap)bitmapRef.get()).getHeight());
              img.setImageBitmap(AppUtils.scaleBitmap((Bitmap)bitmapRef.get(), thumbSize / 4, thumbSize / 4));
            }
          }else
            img.setImageResource(R.drawable.avatar_1_icon_on);
        }
        catch (OutOfMemoryError e) { 
          System.gc();
        } catch (Exception e) {
          e.printStackTrace();
        }
                
      }
      else
      {
        // A cell without a cached file hands imageLoader the URL, the view, displayOptions and a
        // new listener holding this view.
        imageLoader.a(avatar, img, displayOptions,
            new ThumbnailGridAdapterLoadListener(ThumbnailGridAdapter.this, img));

      }
    } else {
      img.setImageResource(R.drawable.avatar_1_icon_on);

    }
    return v;
  }

}
