/*
 * Passed to imageLoader for one grid cell. Its bitmap overload scales the image to a quarter of
 * the adapter's thumbSize on each side, then puts it in the ImageView captured at construction, so
 * the result matches the cell size getView sets.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ThumbnailGridAdapterLoadListener extends com.d.a.b.f.c {
  private final ImageView imageView;

  ThumbnailGridAdapterLoadListener(ThumbnailGridAdapter adapter, ImageView imageView) {
    this.adapter = adapter;
    this.imageView = imageView;
  }

  final ThumbnailGridAdapter adapter;

  @Override
  public void a(Bitmap loadedImage) {
    Bitmap btm = AppUtils.scaleBitmap(loadedImage, adapter.thumbSize / 4, adapter.thumbSize / 4);
    imageView.setImageBitmap(btm);

  }

  @Override
  public void a() {

  }

  @Override
  public void a(com.d.a.b.a.b failReason) {
    switch (failReason.a()) {
    case IO_ERROR:
    case DECODING_ERROR:
    case NETWORK_DENIED:
    case OUT_OF_MEMORY:

      break;
    case UNKNOWN:

      break;
    }
  }

}
