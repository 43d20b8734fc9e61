/*
 * SimpleAdapter for the hot bang list that builds each row by hand from the row maps in
 * list.bangList: the title, member and topic counts, top subject, join button state and bang
 * picture. Each row gets an ItemClickListener to open the bang and a JoinButtonListener to join or
 * leave it. Pictures load through the shared widget loader, and TopicListAdapterImageLoadCallback
 * finishes them later.
 */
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
import java.util.HashMap;
import java.util.List;

final class TopicListAdapter extends SimpleAdapter {

    public TopicListAdapter(GuangChang_hot_bang_list list, Context context, List items, String[] from, int[] to) {
        super(context, items, R.layout.guang_chang_bang_list_item, from, to);
        this.list = list;
        this.items = items;
        this.context = context;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is not used, so the listeners and
		// tags are always fresh for this position.
		View cell = View.inflate(list, R.layout.guang_chang_bang_list_item, null);
		// Rows are read from list.bangList, not from the items field; ListUpdateHandler passes
		// that same list in as items.
		String title = (String)((HashMap)list.bangList.get(position)).get("title");
		String members = (String)((HashMap)list.bangList.get(position)).get("members");
		String topics = (String)((HashMap)list.bangList.get(position)).get("btopics");
		((HashMap)list.bangList.get(position)).get("lastpost");
		String bid = (String)((HashMap)list.bangList.get(position)).get("bid");
		String fromTab = (String)((HashMap)list.bangList.get(position)).get("fromTab");
		String picUrl = (String)((HashMap)list.bangList.get(position)).get("bpic");
		String isjoin = (String)((HashMap)list.bangList.get(position)).get("isjoin");
		CharSequence subject = (CharSequence)((HashMap)list.bangList.get(position)).get("subject");
		TextView titleText = (TextView)cell.findViewById(R.id.title_tv);
		cell.findViewById(R.id.name_tv);
		TextView subjectText = (TextView)cell.findViewById(R.id.top_topic_tv);
		TextView memberNumber = (TextView)cell.findViewById(R.id.member_count_tv);
		TextView topicNumber = (TextView)cell.findViewById(R.id.view_count);
		Button joinButton = (Button)cell.findViewById(R.id.join_bang);
		ImageView bangImage = (ImageView)cell.findViewById(R.id.touXiang);
		ProgressBar progressBar = (ProgressBar)cell.findViewById(R.id.ProgressBar);
		// An isjoin of "1" shows the cancel background, and any other value shows the add
		// background, matching what MarkJoinedTask and MarkUnjoinedTask write.
		if(isjoin.equals("1"))
		{
		    if(joinButton != null)
		        joinButton.setBackgroundResource(R.drawable.cancel_bg);
		} else
		if(joinButton != null)
            joinButton.setBackgroundResource(R.drawable.add_bg);
		titleText.setText(title);
		memberNumber.setText(members);
		topicNumber.setText(topics);
		subjectText.setText(subject);
		// Only a non-empty picture URL that differs from one fixed value is loaded; otherwise the
		// default icon is shown and the progress bar is hidden.
		if(picUrl != null && picUrl.length() > 0 && !picUrl.equals("http://open.example"))
		{
		    // The tag lets TopicListAdapterImageLoadCallback find this ImageView again with
		    // findViewWithTag.
		    bangImage.setTag(bid);
            // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows until a bitmap is available.
            progressBar.setVisibility(0);
            Bitmap bangImg = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(picUrl, bid, new TopicListAdapterImageLoadCallback(this, progressBar), Boolean.valueOf(false));
            // When the loader returns null, the default icon shows and the progress bar stays
            // visible until the callback runs.
            if(bangImg == null)
            {
                bangImage.setImageResource(R.drawable.default_bang_icon);
            } else
            {
                bangImage.setImageBitmap(bangImg);
                progressBar.setVisibility(8);
            }
		} else
		{
		    bangImage.setTag(bid);
		    bangImage.setImageResource(R.drawable.default_bang_icon);
		    progressBar.setVisibility(8);
		}
		cell.setOnClickListener(new ItemClickListener(this, bid, fromTab));
		// The position and isjoin are captured now; the tasks that later update the row use this
		// position to find the row map.
		joinButton.setOnClickListener(new JoinButtonListener(this, isjoin, bid, position, joinButton));
		return cell;
	}

	final GuangChang_hot_bang_list list;
    private List items = new ArrayList();
    /**
     * Context used to start the Bang intent and to reach the application context for image
     * loading.
     */
    Context context;
}
