/*
 * Fills a grid of user avatars from a list of maps, each with a "face" url string and an Integer
 * "uid". SimpleAdapter binds the from/to columns first, then getView picks the avatar. An empty
 * url or the placeholder url shows the default head; otherwise the shared avatar loader returns a
 * cached bitmap or later calls FaceImageCallback. Each image view is tagged "<uid>_zan" so the
 * callback can find it in the grid, and only rows with a non-empty face open the user's profile on
 * click.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FaceGridAdapter extends SimpleAdapter {
    Context context;
    GridView grid;
    private List items = new ArrayList();
    public static int REQUEST_FACE = 881;
    public static int REQUEST_UID = 883;

    public FaceGridAdapter(final Context context, final GridView grid, final List items, final String[] from, final int[] to) {
        super(context, items, R.layout.zan_people_item, from, to);
        this.context = context;
        this.items = items;
        this.grid = grid;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // The super call may reuse convertView, so every branch below sets the tag and the click
        // listener again.
        final View view = super.getView(position, convertView, parent);
        final ImageView imageView = (ImageView)view.findViewById(R.id.pic);
        final ImageView imageView2 = (ImageView)view.findViewById(R.id.default_iv);
        final String face = (String)((Map)this.items.get(position)).get("face");
        // Unboxing throws if a map has no Integer "uid".
        final int uid = (Integer)((Map)this.items.get(position)).get("uid");
        // With an empty face, the default overlay is shown and any listener left on a recycled
        // view is cleared.
        if (face == null || face.length() <= 0) {
            imageView2.setVisibility(View.VISIBLE);
            view.setOnClickListener((View.OnClickListener)null);
            imageView.setTag(String.valueOf(uid) + "_" + "zan");
        }
        else {
            // This url counts as no avatar: the default image is shown and nothing is loaded.
            if (face == null || face.length() <= 0 || face.equals("http://open.lmbang.com")) {
                imageView2.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.default_user_head);
                imageView.setTag(String.valueOf(uid) + "_" + "zan");
            }
            else {
                imageView2.setVisibility(View.GONE);
                imageView.setTag(String.valueOf(uid) + "_" + "zan");
                // A key that failed before is not loaded again; the default head is shown instead.
                if (!MainTab.getAvatarLoader(this.context.getApplicationContext()).isFailed(String.valueOf(uid) + "_" + "zan")) {
                    // A non-null return is the cached bitmap. A null return shows the default head
                    // until FaceImageCallback sets the loaded image.
                    final Bitmap bitmap = MainTab.getAvatarLoader(this.context.getApplicationContext()).loadBitmap(face, String.valueOf(uid) + "_" + "zan", new FaceImageCallback(this), false);
                    if (bitmap == null) {
                        imageView.setImageResource(R.drawable.default_user_head);
                    }
                    else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
                else {
                    imageView.setImageResource(R.drawable.default_user_head);
                }
            }
            // This is also set for the placeholder url, so those rows still open the profile.
            view.setOnClickListener(new FaceGridAdapterUserProfileClickListener(this, uid));
        }
        return view;
    }
}
