package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picker adapter; tapping a row returns that group to the caller.
 */
final class EditorResultAdapter extends SimpleAdapter {
    final SearchBangWithInputEditor editor;
    private List items = new ArrayList();
    Context context;

    public EditorResultAdapter(SearchBangWithInputEditor editor, Context context,
            List items, String[] from, int[] to) {
        super(context, items, R.layout.add_topics_list_item, from, to);
        this.editor = editor;
        this.items = items;
        this.context = context;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // Unlike MaMaBangListAdapter, this reuses the super row and then overwrites its fields.
        View view = super.getView(position, convertView, parent);
        final String title = (String) ((Map) this.items.get(position))
                .get("title");
        final String bid = (String) ((Map) this.items.get(position)).get("bid");
        String bpic = (String) ((Map) this.items.get(position)).get("bpic");

        TextView nameTV = (TextView) view.findViewById(R.id.textViewBangName);
        view.findViewById(R.id.online);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgLeft);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pbLoading);

        nameTV.setText(title);
        // The bid tag lets the image callback find this row once the load ends.
        imageView.setTag(bid);

        // An empty, null or placeholder URL skips loading and shows the default logo.
        if (bpic != null && bpic.length() > 0 && !bpic.equals("http://images.example")) {
            progressBar.setVisibility(View.VISIBLE);
            Bitmap cachedBitmap = MainTab.getImageLoader(this.context.getApplicationContext()).loadImage(
                    bpic, bpic,
                    new EditorImageCallback(this, bid, progressBar), Boolean.valueOf(false));
            // A null result means the callback will set the image later.
            if (cachedBitmap == null) {
                imageView.setImageResource(R.drawable.sharelogo);
            } else {
                imageView.setImageBitmap(cachedBitmap);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            imageView.setImageResource(R.drawable.sharelogo);
            progressBar.setVisibility(View.GONE);
        }

        view.setOnClickListener(new EditorItemSelectListener(this, bid, title, bpic));
        return view;
    }
}
