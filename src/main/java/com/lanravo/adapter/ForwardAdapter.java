/*
 * Binds a list of user maps, read by the keys nickname, uid and face, to rows showing a name and
 * an avatar. getView fills each row and asks the image loader from MainTab.ensureWidgetB for the
 * face URL. It passes a UserAvatarCallback, which finds an image view inside listView by tag. Rows
 * without a usable URL get the default face straight away.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.PullToRefreshListView;
import com.lanravo.microlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ForwardAdapter extends SimpleAdapter {
    private Context context;
    private List data;
    private String emptyText;
    private LayoutInflater inflater;
    PullToRefreshListView listView;

    /**
     * getView is overridden, so the superclass's from/to binding and the layout id given to it
     * here do not shape the rows. The data list is kept by reference, so the caller's list is what
     * getView reads.
     */
    public ForwardAdapter(Context context, List data, PullToRefreshListView listView, String[] from, int[] to) {
        super(context, data, R.layout.invite_friend_list_item, from, to);
        this.data = new ArrayList();
        this.emptyText = "";
        this.data = data;
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, because every view in it is rebound below. Both the tag
        // and the image are set on every path.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.forward_friend_picture_list_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.user_nickname_tv);
        ImageView imageview = (ImageView) convertView.findViewById(R.id.user_head_image);
        String nickname = (String) ((Map) this.data.get(position)).get("nickname");
        String id = (String) ((Map) this.data.get(position)).get("uid");
        String face = (String) ((Map) this.data.get(position)).get("face");
        name.setText(nickname);
        Bitmap iconmap = null;
        // A null or empty face, or the fixed placeholder address, skips the loader and shows the
        // default face. The tag is set to the uid in both branches, so a recycled row never keeps
        // an old tag.
        if (face == null || face.length() <= 0 || face.equals("http://open.example")) {
            imageview.setTag(id);
            imageview.setImageResource(R.drawable.face_male_nopic);
        } else {
            imageview.setTag(id);
            // A non-null return is shown at once, and null falls back to the default face.
            // UserAvatarCallback handles whatever the loader reports through it.
            iconmap = MainTab.ensureWidgetB(this.context.getApplicationContext()).loadBitmap(face, id, new UserAvatarCallback(this), Boolean.valueOf(false));
            if (iconmap == null) {
                imageview.setImageResource(R.drawable.face_male_nopic);
            } else {
                imageview.setImageBitmap(iconmap);
            }
        }
        return convertView;
    }
}
