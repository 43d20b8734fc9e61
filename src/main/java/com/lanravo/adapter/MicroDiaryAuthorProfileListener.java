package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;
import com.lanravo.model.Article;

/**
 * This onClickListener will be used to open the corresponding 
 * user's profile after user clicks on the profile picture. 
 *
 * 用来打开用户的个人资料
 */
final class MicroDiaryAuthorProfileListener implements View.OnClickListener {

    private final Article diaryItem;
    final MicroDiaryAdapter adapter;

    MicroDiaryAuthorProfileListener(MicroDiaryAdapter adapter, Article diaryItem) {
        this.adapter = adapter;
        this.diaryItem = diaryItem;
    }

    @Override
    public void onClick(View v) {
        // Started without NEW_TASK, so the context must be able to start activities directly.
        Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
        intent.putExtra("uid", diaryItem.getSummary());
        adapter.context.startActivity(intent);

    }

}
