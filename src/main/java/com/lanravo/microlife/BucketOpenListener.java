/*
 * Opens a bucket's detail screen when a bucket row is tapped. It carries over the list screen's
 * picking state, then closes the list screen.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanravo.model.Bucket;
import com.lanravo.image.GalleryQuery;

import java.io.Serializable;

final class BucketOpenListener
	implements android.widget.AdapterView.OnItemClickListener
{

	BucketOpenListener(BucketListActivity listActivity)
	{
		activity = listActivity;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View view, int position, long id)
	{
		// position indexes the shared GalleryQuery.images list, so the adapter must show that list
		// in the same order.
		Bucket bucket = (Bucket)GalleryQuery.images.get(position);
		Intent imagePickerIntent = new Intent();
		imagePickerIntent.setClass(activity, BucketDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bucket", bucket);
		// The bucket travels inside a nested Bundle under the key bundle. flag, pictures and diary
		// are copied so the detail screen continues the same selection.
		imagePickerIntent.putExtra("bundle", bundle);
		imagePickerIntent.putExtra("flag", activity.flag);
		imagePickerIntent.putExtra("pictures", (Serializable)activity.pictures);
		imagePickerIntent.putExtra("diary", activity.diary);
		activity.startActivity(imagePickerIntent);
		// Finishing takes the list screen off the back stack, so going back from the detail screen
		// skips it.
		activity.finish();
	}

	final BucketListActivity activity;
}
