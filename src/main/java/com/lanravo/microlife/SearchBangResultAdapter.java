package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List adapter for search results; each row has a join or leave button.
 */
final class SearchBangResultAdapter extends SimpleAdapter {
    final SearchBangActivity activity;
    private List items = new ArrayList();
    Context context;

    public SearchBangResultAdapter(SearchBangActivity activity, Context context, List list,
            String[] strArr, int[] iArr) {
        super(context, list, R.layout.cur, strArr, iArr);
        this.activity = activity;
        this.items = list;
        this.context = context;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so rows never
        // carry old state, but scrolling pays the inflate cost.
        View view1 = View.inflate(this.activity, R.layout.cur, null);
        // Every row map must hold these keys as strings; a missing key yields null.
        String title = (String) ((Map) this.items.get(position)).get("title");
        CharSequence subject = (CharSequence) ((Map) this.items.get(position)).get("subject");
        String members = (String) ((Map) this.items.get(position)).get("members");
        String btopics = (String) ((Map) this.items.get(position)).get("btopics");
        final String bid = (String) ((Map) this.items.get(position)).get("bid");
        final String fromTab = (String) ((Map) this.items.get(position)).get("fromTab");
        String bpic = (String) ((Map) this.items.get(position)).get("bpic");
        final String isJoin = (String) ((Map) this.items.get(position)).get("isjoin");

        TextView nameTV = (TextView) view1.findViewById(R.id.textViewBangName);
        view1.findViewById(R.id.online);
        TextView subjectTV = (TextView) view1.findViewById(R.id.textViewBangSubject);
        TextView memberTV = (TextView) view1.findViewById(R.id.members);
        TextView topicTV = (TextView) view1.findViewById(R.id.textViewBangTopicNum);
        final Button joinButton = (Button) view1.findViewById(R.id.join);
        ImageView imageView = (ImageView) view1.findViewById(R.id.imgLeft);
        final ProgressBar progressBar = (ProgressBar) view1.findViewById(R.id.pbLoading);

        // isjoin must be present; a null value throws here, and any value other than "1" shows the
        // not-joined background.
        if (isJoin.equals("1")) {
            joinButton.setBackgroundResource(R.drawable.joined);
        } else {
            joinButton.setBackgroundResource(R.drawable.noadd);
        }

        subjectTV.setText(subject);
        nameTV.setText(title);
        memberTV.setText(members);
        topicTV.setText(btopics);
        // The row's bid is the image view's tag, which the async image callback uses to find this
        // row again.
        imageView.setTag(bid);

        // An empty, null or placeholder URL shows the default logo and skips the loader.
        if (bpic != null && bpic.length() > 0 && !bpic.equals("http://images.example")) {
            progressBar.setVisibility(View.VISIBLE);
            Bitmap cachedBitmap = MainTab.getImageLoader(this.context.getApplicationContext()).loadImage(
                    bpic, bpic,
                    new BangAdapterImageCallback(this, bid, progressBar), Boolean.valueOf(false));
            // A null result means the image is loading; the callback fills it in later and hides
            // the spinner.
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

        view1.setOnClickListener(new SearchBangResultAdapterBangItemClickListener(this, bid, fromTab));

        // The button keeps the isjoin value read now, so a click acts on the state at bind time.
        joinButton.setOnClickListener(new SearchBangResultAdapterBangJoinClickListener(this, isJoin, bid, position,
                joinButton));
        return view1;
    }
}
