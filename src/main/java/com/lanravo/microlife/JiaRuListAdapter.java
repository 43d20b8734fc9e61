/*
 * Binds the bang rows of JiaRuDeMamaBang. SimpleAdapter's from/to mapping fills each row first,
 * and then getView sets the texts, hides the bualima button, starts an avatar load through the
 * MainTab.getWidgetB loader and sets a click listener. The avatar ImageView is tagged with the
 * row's bid so that JiaRuListAdapterProgressImageCallback can find it when the load ends.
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
import java.util.List;
import java.util.Map;

final class JiaRuListAdapter extends SimpleAdapter {
	final JiaRuDeMamaBang owner;
	/**
	 * Holds the same list that is handed to SimpleAdapter, so a position indexes both the same
	 * way; the constructor replaces the initial ArrayList.
	 */
	private List items = new ArrayList();
	Context context;

	public JiaRuListAdapter(JiaRuDeMamaBang owner, Context context, List items, String[] from,
			int[] to) {
		super(context, items, R.layout.bang_list_main, from,
				to);
		this.owner = owner;
		this.items = items;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		// Each value must be a String (subject may be any CharSequence) or the cast throws
		// ClassCastException; an absent key reads as null.
		String title = (String) ((Map) this.items.get(position)).get("title");
		String members = (String) ((Map) this.items.get(position)).get("members");
		String btopics = (String) ((Map) this.items.get(position)).get("btopics");
		CharSequence subject = (CharSequence) ((Map) this.items.get(position)).get("subject");
		String bid = (String) ((Map) this.items.get(position)).get("bid");
		String fromTab = (String) ((Map) this.items.get(position)).get("fromTab");
		String bpic = (String) ((Map) this.items.get(position)).get("bpic");
		TextView bangTitle = (TextView) v.findViewById(R.id.bang_title);
		TextView sbject_title = (TextView) v.findViewById(R.id.sbject_title);
		TextView bang_person = (TextView) v.findViewById(R.id.bang_person);
		TextView bang_shuoshuo = (TextView) v.findViewById(R.id.bang_shuoshuo);

		Button bualima = (Button) v.findViewById(R.id.bualima);
		ImageView person_img = (ImageView) v.findViewById(R.id.person_img);
		ProgressBar load_pb = (ProgressBar) v.findViewById(R.id.bang_pb);
		bualima.setVisibility(View.GONE);
		bangTitle.setText(title);
		bang_person.setText(members);
		bang_shuoshuo.setText(btopics);
		sbject_title.setText(subject);

		// Example: a null or empty bpic, or the one fixed URL, skips the loader, shows
		// default_head and hides the spinner. Otherwise a bitmap returned at once is shown and the
		// spinner is hidden here, and a null return keeps default_head and the spinner until the
		// callback.
		if(null != bpic && bpic.length() > 0 && !bpic.equals("http://open.app.example")){
			person_img.setTag(bid);
			load_pb.setVisibility(View.VISIBLE);
			Bitmap bmp = MainTab.getWidgetB(context.getApplicationContext())
					.loadImage(bpic, bid, new JiaRuListAdapterProgressImageCallback(this, load_pb), Boolean.valueOf(false));
			if(bmp == null){
				person_img.setImageResource(R.drawable.default_head);
			}else{
				person_img.setImageBitmap(bmp);
				load_pb.setVisibility(View.GONE);
			}
		}else{
			// The tag is reset here too, so a recycled view never keeps an earlier row's bid for a
			// late callback to match.
			person_img.setTag(bid);
			person_img.setImageResource(R.drawable.default_head);
			load_pb.setVisibility(View.GONE);
		}
		
		//点击条目跳转
		v.setOnClickListener(new JiaRuListAdapterBangItemClickListener(this, bid, fromTab));
		return v;
	}
}
