package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.lanravo.adapter.AlbumBucketAdapter;
import com.lanravo.image.GalleryQuery;

import java.util.List;

/**
 * The phone's picture albums (MediaStore buckets); a tap opens the album's pictures to pick from
 * (BucketDetailActivity). Extras: flag (where the picked pictures go), diary.
 */
public class BucketListActivity extends Activity implements View.OnClickListener {
	private String logTag = "BucketListActivity";
	String flag;
	/** The pictures picked so far (App.imageList). */
	List pictures;
	String diary;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.album_bucket_list);
		flag = getIntent().getStringExtra("flag");
		diary = getIntent().getStringExtra("diary");
		pictures = ((App) getApplication()).imageList;
		backButton = (Button) findViewById(R.id.album_back);
		backButton.setOnClickListener(this);
		GalleryQuery.images = GalleryQuery.queryBuckets(this);
		ListView list = (ListView) findViewById(R.id.album_list);
		list.setAdapter(new AlbumBucketAdapter(this));
		list.setOnItemClickListener(new BucketOpenListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton)
			finish();
	}
}
