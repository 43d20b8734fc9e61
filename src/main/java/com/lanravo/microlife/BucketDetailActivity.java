package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanravo.adapter.SelectableListAdapter;
import com.lanravo.model.Bucket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The pictures of one phone album (extra "bundle" holding "bucket"): taps pick or unpick them
 * (BucketPhotoPickListener, at most ImageLoaderConfig.cacheCount in all); "done" adds them to the
 * pictures picked so far (App.imageList) and goes on to the diary writing page.
 */
public class BucketDetailActivity extends Activity implements View.OnClickListener {
	private String logTag = "BucketDetailActivity";
	Bucket bucket;
	App pictures;
	String flag;
	List selectedImages = new ArrayList();
	HashMap selectedStates = new HashMap();
	ImageView selectedMark;
	SelectableListAdapter imageAdapter;
	private Button backButton;
	private Button doneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.album_bucket_detail);
		bucket = (Bucket) getIntent().getBundleExtra("bundle").getSerializable("bucket");
		flag = getIntent().getStringExtra("flag");
		pictures = (App) getApplication();
		backButton = (Button) findViewById(R.id.album_back);
		backButton.setOnClickListener(this);
		doneButton = (Button) findViewById(R.id.album_done);
		doneButton.setOnClickListener(this);
		for (int i = 0; i < bucket.getImageCount(); i++)
			selectedStates.put(i, false);
		imageAdapter = new SelectableListAdapter(this, bucket.getImages());
		imageAdapter.setSelection(selectedStates);
		GridView grid = (GridView) findViewById(R.id.album_grid);
		grid.setAdapter(imageAdapter);
		grid.setOnItemClickListener(new BucketPhotoPickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == doneButton) {
			pictures.imageList.addAll(selectedImages);
			Intent intent = new Intent(this, MicroDiaryAddActivity.class);
			intent.putExtra("flag", flag);
			startActivity(intent);
			finish();
		}
	}
}
