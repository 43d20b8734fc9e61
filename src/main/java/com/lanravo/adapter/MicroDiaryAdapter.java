/*
 * Builds one row per Article for a diary list, choosing a layout from the size of the article's
 * getComments list. Each getView call inflates a fresh microdiaryitem view and a new HeaderViews,
 * fills the author header, then shows a link or text-only module (no entries), one large photo
 * (one entry), two tall photos (two entries), or one tall and two square photos (three or more).
 * Pictures come from MainTab.getWidgetB(...).loadImage, which may return a bitmap at once and is
 * given a callback per target view. Avatar and row clicks go to MicroDiaryAuthorProfileListener
 * and MicroDiaryItemClickListener.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.Photo;
import com.lanravo.microlife.R;
import com.lanravo.model.Article;
import com.lanravo.model.VideoRecord;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;
import com.lanravo.widget.UnderlineTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 以列表 的形式呈现微日记的数据
 */

public final class MicroDiaryAdapter extends BaseAdapter {


    /**
     * Raw list whose entries getView casts to Article; it is kept by reference, so getCount and
     * getView read the caller's list.
     */
    private List items;

    /**
     * Package-visible because the click listeners in this package start their activities through
     * it.
     */
    Context context;

    /**
     * Passed to Html.fromHtml for every content string, so image tags in the formatted text are
     * resolved by the caller's getter.
     */
    private Html.ImageGetter imageGetter;

    private int thumbWidth;
    private int thumbHeight;

    public MicroDiaryAdapter(Context context, List list,
                             int thumbWidth, int thumbHeight, Html.ImageGetter imgGetter) {
        super();
        this.context = context;
        this.items = list;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.imageGetter = imgGetter;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids identify rows only while the list order stays the
        // same.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // The entry must be an Article, or the cast throws ClassCastException.
        Article diaryItem = (Article) items.get(position);

        HeaderViews holder;
        // A new view is inflated on every call and convertView is not used, so no visibility or
        // background from an earlier row carries over; each branch below only changes what differs
        // from the layout file.
        View view = View.inflate(context, R.layout.microdiaryitem, null);

        holder = new HeaderViews();
        holder.bgImageA = (ImageView) view.findViewById(R.id.bgImageA);
        holder.bgImageB = (ImageView) view.findViewById(R.id.bgImageB);
        holder.bgImageC = (ImageView) view.findViewById(R.id.bgImageC);
        holder.bgImageD = (ImageView) view.findViewById(R.id.bgImageD);
        holder.imageE = (ImageView) view.findViewById(R.id.bgImageE);
        holder.actionButton = (ImageButton) view.findViewById(R.id.btn);
        holder.titleText = (TextView) view.findViewById(R.id.titleText);
        holder.subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        holder.infoTextI = (TextView) view.findViewById(R.id.infoTextI);
        holder.contentText = (EmojiTextView) view.findViewById(R.id.contentText);

        holder.underlineText = (UnderlineTextView) view.findViewById(R.id.underlineText);

        holder.layoutM = (RelativeLayout) view.findViewById(R.id.layoutM);
        holder.layoutN = (RelativeLayout) view.findViewById(R.id.layoutN);
        holder.layoutO = (RelativeLayout) view.findViewById(R.id.layoutO);
        holder.infoTextJ = (TextView) view.findViewById(R.id.infoTextJ);

        holder.imageV = (ImageView) view.findViewById(R.id.imageV);
        // The avatar click opens the profile for this article's getSummary value, the same value
        // later stored as the avatar's tag.
        holder.imageV.setOnClickListener(new MicroDiaryAuthorProfileListener(this, diaryItem));
        holder.imageW = (ImageView) view.findViewById(R.id.imageW);
        holder.imageX = (ImageView) view.findViewById(R.id.imageX);
        holder.textP = (TextView) view.findViewById(R.id.textP);
        holder.textQ = (TextView) view.findViewById(R.id.textQ);
        holder.textR = (TextView) view.findViewById(R.id.textR);

        holder.textS = (TextView) view.findViewById(R.id.textS);
        holder.textT = (TextView) view.findViewById(R.id.textT);
        holder. textU = (TextView) view.findViewById(R.id.textU);

        holder.imageY = (ImageView)view.findViewById(R.id.imageY);
        holder.imageZ = (ImageView)view.findViewById(R.id.imageZ);
        holder.extraImageA = (ImageView) view.findViewById(R.id.extra_image_a);

        view.setTag(holder);

        //设置第二个模块 的内容
        holder.textP.setText(diaryItem.getImage());
        // Category and tag are wrapped in parentheses; for example, category "travel" is shown as
        // "(travel)".
        holder.textQ.setText("(" + diaryItem.getCategory() + ")");
        holder.textR.setText("(" + diaryItem.getTag() + ")");

        //设置头像
        String picUrl = diaryItem.getPublishDate();

        // The avatar URL is read from getPublishDate; a null, empty or fixed static URL, or the
        // global Photo.imageDisabled flag, shows the default drawable without starting a load.
        if (picUrl == null || "".equals(picUrl) || picUrl.equals("http://static.example") || Photo.imageDisabled) {
            holder.imageV.setTag(diaryItem.getSummary());
            holder.imageV.setImageResource(R.drawable.hum_de_facult_1);
        } else {
            // 异步加载头像
            holder.imageV.setTag(diaryItem.getSummary());
            // A non-null return is shown at once; otherwise the default drawable stays until
            // DiaryAvatarCallback sets imageV from the later result, which can also be null.
            final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                    .loadImage(picUrl, picUrl, new DiaryAvatarCallback(this, holder),
                            false);
            if (portrait == null) {
                holder.imageV.setImageResource(R.drawable.hum_de_facult_1);
            } else {
                holder.imageV.setImageBitmap(portrait);
            }
        }

        // 图片数目
        String strnum = diaryItem.getUrl();
        // getUrl holds the picture count as a decimal string; it feeds the subtitle count and the
        // click target, while the layout branch uses the comments size, and a null or non-numeric
        // value throws NumberFormatException out of getView.
        int num = Integer.parseInt(strnum);
        Log.v("tag", num + "num");
        // The number of picture entries selects one of the four layout branches below; a list size
        // is never negative, so every case is covered.
        int number = diaryItem.getComments().size();

        // getAuthor is read as seconds and multiplied by 1000L to get Date's milliseconds in long
        // arithmetic, so "60" becomes 60000 ms; it is formatted as yyyy.MM.dd in the device's
        // default time zone.
        Date date = new Date(Long.parseLong(diaryItem.getAuthor()) * 1000L);
        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy.MM.dd");
        String datestr = sdfm.format(date);

        String content = diaryItem.getContent();

        // No pictures: every photo slot and the count subtitle are hidden, and getSource then
        // chooses between the link module and the text-only module.
        if (number == 0) {
            holder.bgImageA.setVisibility(View.GONE);
            holder.bgImageB.setVisibility(View.GONE);
            holder.bgImageC.setVisibility(View.GONE);
            holder.bgImageD.setVisibility(View.GONE);
            holder.imageE.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.GONE);

            String source = diaryItem.getSource();
            if (source == null || "".equals(source)) {
                // With neither source nor content, the modules keep the visibility set in the
                // layout file.
                if (content == null || "".equals(content)) {
                } else {
                    //输入汉字和纯网址的
                    holder.layoutO.setVisibility(View.GONE);//第一个模块隐藏
                    holder.actionButton.setVisibility(View.GONE);
                    holder.infoTextJ.setVisibility(View.GONE);
                    holder.layoutM.setVisibility(View.GONE);//只输入文字

                    holder.layoutN.setVisibility(View.VISIBLE);//第三个模块显示
                    holder.underlineText.setVisibility(View.VISIBLE);
                    holder.infoTextI.setVisibility(View.VISIBLE);

                    // Content goes through TextFormatter.formatText and is then parsed as HTML,
                    // with images resolved by imageGetter and no tag handler.
                    Spanned sp = Html.fromHtml(
                            TextFormatter.formatText(content),
                            imageGetter,
                            null
                    );

                    holder.underlineText.setText(sp);
                    holder.infoTextI.setText(datestr);//设置时间

                    //第三个模块用户头像
                    holder.textS.setText(diaryItem.getImage());
                    holder.textT.setText("(" + diaryItem.getCategory() + ")");
                    holder.textU.setText("(" + diaryItem.getTag() + ")");

                    String picUrl1 = diaryItem.getPublishDate();
                    // This uses the same avatar rule as the header, applied to imageY in the
                    // text-only module, with DiaryPhotoCallback handling a later result.
                    if (picUrl1 == null || "".equals(picUrl1) || picUrl1.equals("http://static.example") || Photo.imageDisabled) {
                        holder.imageY.setTag(diaryItem.getSummary());
                        holder.imageY.setImageResource(R.drawable.hum_de_facult_1);
                    } else {
                        // 异步加载头像
                        holder.imageY.setTag(diaryItem.getSummary());
                        final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                                .loadImage(picUrl1,
                                        picUrl1,
                                        new DiaryPhotoCallback(this, holder),
                                        false);
                        if (portrait == null) {
                            holder.imageY.setImageResource(R.drawable.hum_de_facult_1);
                        } else {
                            holder.imageY.setImageBitmap(portrait);
                        }
                    }
                }
            } else {
                // A non-empty source shows the link module with its action button and infoTextJ,
                // and hides the text-only module.
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.infoTextJ.setVisibility(View.VISIBLE);
                holder.layoutM.setVisibility(View.VISIBLE);//输入文字和网址的第二个模块
                holder.layoutN.setVisibility(View.GONE);//不输入文字和网址第三个模块隐藏
                // 设置文本 12
                holder.infoTextJ.setText("12");
                holder.titleText.setText(datestr);

                // Empty content hides contentText, so the link module shows only the date.
                if (content == null || "".equals(content)) {
                    holder.contentText.setVisibility(View.GONE);
                } else {
                    holder.contentText.setVisibility(View.VISIBLE);
                    Spanned sp = Html.fromHtml(
                            TextFormatter.formatText(content),
                            imageGetter,
                            null
                    );
                    holder.contentText.setText(sp);
                }
            }

        } else if (number == 1) {
            // One picture: the large slot imageE and the count subtitle are shown, and the four
            // smaller slots are hidden.
            holder.layoutM.setVisibility(View.VISIBLE);
            holder.layoutN.setVisibility(View.GONE);
            holder.bgImageA.setVisibility(View.GONE);
            holder.bgImageB.setVisibility(View.GONE);
            holder.bgImageC.setVisibility(View.GONE);
            holder.bgImageD.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);
            holder.infoTextJ.setVisibility(View.GONE);

            holder.imageE.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.VISIBLE);


            // The subtitle uses the parsed getUrl count, not the list size, so a count string of
            // "5" with one entry still reports 5.
            holder.subtitleText.setText("共" + num + "张");

            if (content == null || "".equals(content)) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                Spanned sp = Html.fromHtml(
                        TextFormatter.formatText(content),
                        imageGetter,
                        null
                );
                holder.contentText.setText(sp);
            }
            holder.titleText.setText(datestr);


            // The first entry's getTitle is used as the picture URL; an entry that is not a
            // VideoRecord throws ClassCastException.
            String picUrl1 = ((VideoRecord) diaryItem.getComments().get(0)).getTitle();

            Log.v("tag", picUrl1 + "pic_url1");
            // With no usable URL, imageE stays visible with only the layout's own background.
            if (picUrl1 == null || "".equals(picUrl1) || picUrl1.equals("http://static.example") || Photo.imageDisabled) {
            } else {
                //异步加载图片
                holder.imageE.setTag(diaryItem.getTitle());
                // The second argument is the diary's getTitle, which is also stored as imageE's
                // tag; a bitmap returned at once is scaled to 290 by 290 here, and otherwise
                // DiaryPhotoBackgroundCallback applies the same scaling.
                final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                        .loadImage(picUrl1,
                                diaryItem.getTitle(),
                                new DiaryPhotoBackgroundCallback(this, holder),
                                false);
                if (portrait != null) {
                    Bitmap bt2 = AppUtils.scaleBitmap(portrait, 290, 290);
                    Drawable drawable = new BitmapDrawable(bt2);
                    holder.imageE.setBackgroundDrawable(drawable);
                }
            }

        } else if (number == 2) {

            // Two pictures: bgImageA and bgImageD are shown, and bgImageB, bgImageC and imageE are
            // hidden.
            holder.layoutM.setVisibility(View.VISIBLE);
            holder.layoutN.setVisibility(View.GONE);
            holder.bgImageA.setVisibility(View.VISIBLE);
            holder.bgImageB.setVisibility(View.GONE);
            holder.bgImageC.setVisibility(View.GONE);
            holder.bgImageD.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.GONE);

            holder.infoTextJ.setVisibility(View.GONE);

            holder.imageE.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.VISIBLE);

            holder.subtitleText.setText("共" + num + "张");
            if (content == null || "".equals(content)) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                Spanned sp = Html.fromHtml(
                        TextFormatter.formatText(content),
                        imageGetter,
                        null
                );
                holder.contentText.setText(sp);
            }
            holder.titleText.setText(datestr);
            // Both entries are read outside any try block, so a list of two must hold two
            // VideoRecord entries or getView throws.
            String pic_url1 = ((VideoRecord) diaryItem.getComments().get(0)).getTitle();
            Log.v("tag", pic_url1 + "pic_url1");

            if (pic_url1 == null || "".equals(pic_url1) || pic_url1.equals("http://static.example") || Photo.imageDisabled) {
            } else {
                //异步加载左边的图片
                holder.bgImageA.setTag(diaryItem.getTitle());
                final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                        .loadImage(pic_url1,
                                diaryItem.getTitle(),
                                new DiaryPhotoBackgroundCallbackTwo(this, holder),
                                false);
                // A bitmap returned at once is scaled to 141 by 290, the size
                // DiaryPhotoBackgroundCallbackTwo also uses for a later result.
                if (portrait != null) {
                    Bitmap bt2 = AppUtils.scaleBitmap(portrait, 141, 290);
                    Drawable drawable = new BitmapDrawable(bt2);
                    holder.bgImageA.setBackgroundDrawable(drawable);

                }

            }

            // The second entry fills bgImageD, tagged and loaded with the diary's getTitle like
            // the first slot.
            String pic_url2 = ((VideoRecord) diaryItem.getComments().get(1)).getTitle();
            Log.v("tag", pic_url2 + "pic_url1");
            if (pic_url2 == null || "".equals(pic_url2) || pic_url2.equals("http://static.example") || Photo.imageDisabled) {
            } else {
                holder.bgImageD.setTag(diaryItem.getTitle());
                final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                        .loadImage(pic_url2,
                                diaryItem.getTitle(),
                                new HeaderImageListenerD(this, holder),
                                false);
                // Scaling matches the first slot, 141 by 290, so both tall slots show the same
                // size.
                if (portrait != null) {
                    // HeaderImageListenerD draws into bgImageD.
                    Bitmap bt2 = AppUtils.scaleBitmap(portrait, 141, 290);
                    Drawable drawable = new BitmapDrawable(bt2);
                    holder.bgImageD.setBackgroundDrawable(drawable);
                }
            }

        } else if (number >= 3) {
            // Three or more pictures: bgImageA is the tall slot and bgImageB and bgImageC hold the
            // next two, so entries past the third are not shown, while the subtitle still shows
            // the parsed count.
            holder.layoutM.setVisibility(View.VISIBLE);//显示 输入文字和网址的模块
            holder.layoutN.setVisibility(View.GONE);
            holder.bgImageA.setVisibility(View.VISIBLE);
            holder.bgImageB.setVisibility(View.VISIBLE);
            holder.bgImageC.setVisibility(View.VISIBLE);
            holder.bgImageD.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);

            holder.infoTextJ.setVisibility(View.GONE);

            holder.imageE.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.VISIBLE);

            holder.subtitleText.setText("共" + num + "张");
            if (content == null || "".equals(content)) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                Spanned sp = Html.fromHtml(
                        TextFormatter.formatText(content),
                        imageGetter,
                        null
                );
                holder.contentText.setText(sp);
            }
            holder.titleText.setText(datestr);

            String pic_url1 = ((VideoRecord) diaryItem.getComments().get(0)).getTitle();
            Log.v("tag", pic_url1 + "pic_url1");

            // The first entry is read before the try block, so a failure here propagates out of
            // getView, while failures for the second and third entries are caught.
            if (pic_url1 == null || "".equals(pic_url1) || pic_url1.equals("http://static.example") || Photo.imageDisabled) {
            } else {
                //异步加载左边竖图
                holder.bgImageA.setTag(diaryItem.getTitle());
                final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                        .loadImage(pic_url1,
                                diaryItem.getTitle(),
                                new HeaderImageListenerA(this, holder),
                                false);
                // The tall slot uses the same 141 by 290 scaling as the two-picture layout.
                if (portrait != null) {
                    Bitmap bt2 = AppUtils.scaleBitmap(portrait, 141, 290);
                    Drawable drawable = new BitmapDrawable(bt2);
                    holder.bgImageA.setBackgroundDrawable(drawable);
                }
            }

            // 第二张和第三张图片
            try {
                // Entries two and three fill bgImageB and bgImageC through HeaderImageListenerB
                // and HeaderImageListenerC, each tagged with the diary's getTitle.
                String pic_url2 = ((VideoRecord) diaryItem.getComments().get(1)).getTitle();
                Log.v("tag", pic_url2 + "pic_url1");

                if (pic_url2 == null || "".equals(pic_url2) || pic_url2.equals("http://static.example") || Photo.imageDisabled) {
                } else {
                    //异步加载第二张图片
                    holder.bgImageB.setTag(diaryItem.getTitle());
                    final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                            .loadImage(pic_url2,
                                    diaryItem.getTitle(),
                                    new HeaderImageListenerB(this, holder),
                                    false);
                    if (portrait != null) {
                        // The square slots are scaled to 150 by 150, unlike the 141 by 290 tall
                        // slot.
                        Bitmap bt2 = AppUtils.scaleBitmap(portrait, 150, 150);
                        Drawable drawable = new BitmapDrawable(bt2);
                        holder.bgImageB.setBackgroundDrawable(drawable);
                    }

                }

                // Reading the third entry after the second means that an exception on the second
                // also skips the third.
                String pic_url3 = ((VideoRecord) diaryItem.getComments().get(2)).getTitle();
                Log.v("tag", pic_url3 + "pic_url2");

                if (pic_url3 == null || "".equals(pic_url3) || pic_url3.equals("http://static.example") || Photo.imageDisabled) {
                } else {
                    //异步加载第三张图片
                    holder.bgImageC.setTag(diaryItem.getTitle());
                    final Bitmap portrait = MainTab.getWidgetB(context.getApplicationContext())
                            .loadImage(pic_url3,
                                    diaryItem.getTitle(),
                                    new HeaderImageListenerC(this, holder),
                                    false);
                    if (portrait != null) {
                        Bitmap bt2 = AppUtils.scaleBitmap(portrait, 150, 150);
                        Drawable drawable = new BitmapDrawable(bt2);
                        holder.bgImageC.setBackgroundDrawable(drawable);
                    }
                }
            } catch (Exception e) {
                // A caught failure leaves the affected square slots with their layout background,
                // and the row is still returned.
                e.printStackTrace();
            }

        }

        // The click target is chosen from num, the parsed getUrl count, not from the comments
        // size.
        view.setOnClickListener(new MicroDiaryItemClickListener(this, num, diaryItem));
        return view;
    }
}
