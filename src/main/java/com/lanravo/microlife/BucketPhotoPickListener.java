/*
 * Toggles selection of a tapped photo in a bucket. An unselected photo is added while under the
 * limit, and a selected one is removed. The check mark, selectedStates, the adapter's selection
 * and selectedImages are updated together so they stay in step.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanravo.model.ImageItem;
import com.lanravo.image.ImageLoaderConfig;

final class BucketPhotoPickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	BucketPhotoPickListener(BucketDetailActivity busucketdetailactivity)
	{
		activity = busucketdetailactivity;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View view, int position, long id)
	{
		// selectedMark is reassigned to the tapped row's mark on every click.
		activity.selectedMark = (ImageView)view.findViewById(R.id.photo_ok);
		ImageItem item = (ImageItem)activity.bucket.getImages().get(position);
		// The limit is cacheCount minus the pictures already attached. For example, with a limit
		// of 9 and 3 existing pictures, 6 can be picked here, and a 7th tap only shows the toast.
		if(!activity.selectedImages.contains(item))
		{
			// the limit counts pictures that were already picked before
			if(activity.selectedImages.size() < ImageLoaderConfig.cacheCount - activity.pictures.imageList.size())
			{
				activity.selectedMark.setVisibility(0);
				activity.selectedStates.put(position, true);
				activity.imageAdapter.setSelection(activity.selectedStates);
				activity.selectedImages.add(item);
			} else
			{
				// Past the limit nothing changes except the long toast.
				Toast.makeText(activity, "\u6700\u591A\u9009\u62E98\u5F20\uFF01", 1).show();
			}
		} else
		{
			// Deselecting hides the mark, clears this position's state and removes the item.
			activity.selectedMark.setVisibility(8);
			activity.selectedStates.put(position, false);
			activity.imageAdapter.setSelection(activity.selectedStates);
			activity.selectedImages.remove(item);
		}
	}

	final BucketDetailActivity activity;
}
