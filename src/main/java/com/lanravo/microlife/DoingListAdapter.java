/*
 * Binds one row of a feed list from the map at each position and picks one of three layouts by the
 * integer dotype. Type 2 shows the reply text with a quoted block and opens the topic at a floor.
 * Type 15 shows a quoted topic and opens it at floor 0. Any other value shows the topic text
 * alone. Avatar, main picture and badge come from the shared loader returned by
 * MainTab.getImageLoader; each view is tagged with its load key so the callback classes can find
 * it later through listView.findViewWithTag. Those callbacks and the click listeners built here
 * read the fields context, activity and listView.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoingListAdapter extends SimpleAdapter {
    /**
     * Reads each value of the row straight from items instead of using SimpleAdapter's from/to
     * binding, then sets text, visibility, tags, images and a click listener. A recycled
     * convertView keeps whatever the previous row set, so each branch below sets the quote block,
     * picture area and progress bars explicitly.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new item layout; otherwise the given view is reused
        // and its children are rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comm_doing_list_item, parent, false);

        }
        ImageView ivUserIcon = (ImageView) convertView.findViewById(R.id.iv_other_user_icon);
        TextView tvDoingContent = (TextView) convertView.findViewById(R.id.tv_doing_content);
        TextView tvDoingUserName = (TextView) convertView.findViewById(R.id.tv_doing_username);
        TextView tvDoingDate = (TextView) convertView.findViewById(R.id.tv_doing_date);
        TextView tvComments = (TextView) convertView.findViewById(R.id.tv_comments);
        ImageView iv_main_pic = (ImageView) convertView.findViewById(R.id.iv_main_pic);
        TextView tv_bang_name = (TextView) convertView.findViewById(R.id.tv_bang_name);
        LinearLayout ll_main_pic_area = convertView.findViewById(R.id.ll_main_pic_area);
        RelativeLayout rl_topic_quote = convertView.findViewById(R.id.rl_topic_quote);
        ProgressBar pb_headpic = convertView.findViewById(R.id.pb_headpic);
        ProgressBar pb_main_pic = convertView.findViewById(R.id.pb_main_pic);

        // 获取当前item对应的数据
        String id = (String) ((Map) items.get(position)).get("id");
        String face = (String) ((Map) items.get(position)).get("face");
        // docontent and topic_content are read as CharSequence, so the map may hold styled text
        // such as a Spanned as well as a plain String.
        CharSequence docContent = (CharSequence) ((Map) items.get(position)).get("docontent");
        // dotype, width, height, topic_width and topic_height are unboxed, so a missing or null
        // entry throws NullPointerException and a non-Integer value throws ClassCastException; the
        // String casts need String values or null.
        int dotype = (Integer) ((Map) items.get(position)).get("dotype");
        String nickname = (String) ((Map) items.get(position)).get("nickname");
        String dateline = (String) ((Map) items.get(position)).get("dateline");
        String topic_date = (String) ((Map) items.get(position)).get("topic_date");
        String comments = (String) ((Map) items.get(position)).get("comments");
        String bangname = (String) ((Map) items.get(position)).get("bangname");
        CharSequence topic_content = (CharSequence) ((Map) items.get(position)).get("topic_content");
        String tid = (String) ((Map) items.get(position)).get("tid");
        String picture = (String) ((Map) items.get(position)).get("picture");
        String topic_picture = (String) ((Map) items.get(position)).get("topic_picture");
        String topic_nickname = (String) ((Map) items.get(position)).get("topic_nickname");
        tvComments.setText(comments);
        // quote is a JSONObject or null; in a type 2 row, null makes the quoted block use the
        // topic fields instead.
        JSONObject quote = (JSONObject) ((Map) items.get(position)).get("quote");
        String uid = (String) ((Map) items.get(position)).get("uid");
        int picture_width = (Integer) ((Map) items.get(position)).get("width");
        int picture_height = (Integer) ((Map) items.get(position)).get("height");
        int topic_picture_width = (Integer) ((Map) items.get(position)).get("topic_width");
        int topic_picture_height = (Integer) ((Map) items.get(position)).get("topic_height");
        String authtype = (String) ((Map) items.get(position)).get("authtype");
        ((Map) items.get(position)).get("bbgender");
        tv_bang_name.setText(bangname);

        // The avatar tag joins row id, face URL and "_doing", and the bar tag adds "_pb". For id
        // "7" and face "u.jpg" they are "7u.jpg_doing" and "7u.jpg_doing_pb". The first string is
        // also the load key passed below, and DoingImageCallback looks up its url and url plus
        // "_pb".
        ivUserIcon.setTag(id + face + "_doing");
        pb_headpic.setTag(id + face + "_doing_pb");
        // The loader runs only for a non-empty face that is not the bare host placeholder, and
        // only while GuanZhu_First_Page.sharedFlag is false; every other case shows the default
        // icon with no spinner.
        if (face != null && face.length() > 0
                && !face.equals("http://open.host.example") && !GuanZhu_First_Page.sharedFlag) {
            pb_headpic.setVisibility(View.VISIBLE);
            // A hit on this cache key takes the image from the loader.
            if(!MainTab.getImageLoader(context.getApplicationContext()).isCached(id + face)){
                // head image
                Bitmap userIconBmp = MainTab.getImageLoader(context.getApplicationContext())
                        .loadImage(face, id + face + "_doing", new DoingImageCallback(this), false);
                // display
                if (userIconBmp == null) {
                    // A null return leaves the default icon and the spinner showing; a bitmap
                    // replaces the icon and hides the spinner at once.
                    ivUserIcon.setImageResource(R.drawable.detail_default_icon);
                } else {
                    ivUserIcon.setImageBitmap(userIconBmp);
                    pb_headpic.setVisibility(View.GONE);
                }
            }else{
                Bitmap userIconBmp = MainTab.getImageLoader(context.getApplicationContext())
                        .loadImage(face, id + face + "_doing", new DoingImageCallback(this), false);
                if (userIconBmp == null) {
                    ivUserIcon.setImageResource(R.drawable.detail_default_icon);
                } else {
                    ivUserIcon.setImageBitmap(userIconBmp);
                    pb_headpic.setVisibility(View.GONE);
                }
            }
        } else {
            ivUserIcon.setImageResource(R.drawable.detail_default_icon);
            pb_headpic.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, so a recycled view opens the profile of the uid in
        // its current row.
        ivUserIcon.setOnClickListener(new AvatarClickListener(this, uid));
        // Type 2 row: the row's own text, a quoted block, and a click that opens Topic at the
        // stored floor.
        if (dotype == 2) {
            // floor is unboxed only in this branch, so only type 2 entries need an Integer
            // "floor".
            int floor = (Integer) ((Map) items.get(position)).get("floor");
            rl_topic_quote.setVisibility(View.VISIBLE);
            tvDoingContent.setText(docContent);
            TextView tv_reply_name = (TextView) convertView.findViewById(R.id.tv_reply_name);
            TextView tv_reply_doingcontent = (TextView) convertView.findViewById(R.id.tv_reply_doingcontent);
            TextView tv_reply_date = (TextView) convertView.findViewById(R.id.tv_reply_date);
            if (quote != null) {
                // With a quote, its nickname and dateline fill the quoted block, together with the
                // map's reply_content. getString throws JSONException when either key is missing;
                // the exception is caught and printed, and the three reply views keep whatever
                // text they had.
                try {
                    String reply_nickname = quote.getString("nickname");
                    String reply_date = quote.getString("dateline");
                    CharSequence reply_content = (CharSequence) ((Map) items.get(position)).get("reply_content");
                    rl_topic_quote.setVisibility(View.VISIBLE);
                    tv_reply_doingcontent.setText(reply_content);
                    tv_reply_name.setText(reply_nickname);
                    if (reply_date != null && reply_date.length() > 0) {
                        // reply_date must be digits for Long.parseLong before AppUtils.formatDate
                        // sees it; a NumberFormatException is not caught by the surrounding catch.
                        tv_reply_date
                                .setText(AppUtils.formatDate(Long.parseLong(reply_date)));
                    } else {
                        tv_reply_date.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a quote, the topic's nickname and content fill the quoted block and
                // topic_date is shown as given; a null or empty date shows as blank.
                tv_reply_name.setText(topic_nickname);
                tv_reply_doingcontent.setText(topic_content);
                if (topic_date != null && topic_date.length() > 0) {
                    tv_reply_date.setText(topic_date);
                } else {
                    tv_reply_date.setText("");
                }
            }
            // floor and tid are captured now, so a click opens the topic this row showed when it
            // was bound.
            convertView.setOnClickListener(new FloorClickListener(this, floor, tid));
            // These tags must match what DoingListAdapterReplyImageCallback looks up: the URL key, and the key
            // plus "pb_pic".
            iv_main_pic.setTag(picture + "_reply_doing");
            pb_main_pic.setTag(picture + "_reply_doingpb_pic");
            String target = "pic" + picture;
            if (picture != null && picture.length() > 0
                    && !picture.equals("http://open.host.example")) {
                // The map's width and height set the picture view's size in pixels before any
                // bitmap arrives; width 300 and height 200 reserve a 300 by 200 area while the
                // spinner shows.
                ViewGroup.LayoutParams params = iv_main_pic.getLayoutParams();
                params.width = picture_width;
                params.height = picture_height;
                iv_main_pic.setLayoutParams(params);

                ll_main_pic_area.setVisibility(View.VISIBLE);
                pb_main_pic.setVisibility(View.VISIBLE);
                // While GuanZhu_First_Page.sharedFlag is true no load starts: the drawable is
                // cleared and the spinner made visible just above stays on.
                if (!GuanZhu_First_Page.sharedFlag) {
                    if(!MainTab.getImageLoader(context.getApplicationContext())
                            .isCached(picture + "_reply_doing")){
                        Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                                .loadImage(picture, picture
                                        + "_reply_doing", new DoingListAdapterReplyImageCallback(this),
                                true);
                        // A null bitmap shows the load_color placeholder and leaves the spinner on
                        // until the callback finds and hides it.
                        if (contentBmp == null) {
                            iv_main_pic.setImageResource(R.color.load_color);
                        } else {
                            iv_main_pic.setImageBitmap(contentBmp);
                            pb_main_pic.setVisibility(View.GONE);
                        }
                    }else{
                        Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                                .loadImage(picture, picture
                                        + "_reply_doing", new DoingListAdapterReplyImageCallback(this),
                                true);
                        if (contentBmp == null) {
                            iv_main_pic.setImageResource(R.color.load_color);
                        } else {
                            iv_main_pic.setImageBitmap(contentBmp);
                            pb_main_pic.setVisibility(View.GONE);
                        }
                    }
                } else {
                    iv_main_pic.setImageDrawable(null);
                }
            } else {
                // With no usable picture, the whole area and its spinner are hidden, which also
                // clears what a recycled row may have shown.
                ll_main_pic_area.setVisibility(View.GONE);
                pb_main_pic.setVisibility(View.GONE);
            }
        } else if (dotype == 15) {
            // Type 15 row: like type 2, but the quote always comes from the topic fields, a click
            // opens the topic at floor 0 through TopicClickListener, and pictures load through
            // DoingListAdapterReplyPicCallback.
            rl_topic_quote.setVisibility(View.VISIBLE);
            tvDoingContent.setText(docContent);
            TextView tv_reply_name = (TextView) convertView.findViewById(R.id.tv_reply_name);
            TextView tv_reply_doingcontent = (TextView) convertView.findViewById(R.id.tv_reply_doingcontent);
            TextView tv_reply_date = (TextView) convertView.findViewById(R.id.tv_reply_date);
            tv_reply_name.setText(topic_nickname);
            tv_reply_doingcontent.setText(topic_content);
            if (topic_date != null && topic_date.length() > 0) {
                tv_reply_date.setText(topic_date);
            } else {
                tv_reply_date.setText("");
            }
            convertView.setOnClickListener(new TopicClickListener(this, tid));

            // Same tag scheme as type 2: the load key is picture plus "_reply_doing", and the
            // spinner's tag is that key plus "pb_pic".
            iv_main_pic.setTag(picture + "_reply_doing");
            pb_main_pic.setTag(picture + "_reply_doingpb_pic");
            if (picture != null && picture.length() > 0
                    && !picture.equals("http://open.host.example")) {
                ViewGroup.LayoutParams params = iv_main_pic.getLayoutParams();
                params.width = picture_width;
                params.height = picture_height;
                iv_main_pic.setLayoutParams(params);
                ll_main_pic_area.setVisibility(View.VISIBLE);
                pb_main_pic.setVisibility(View.VISIBLE);
                if (!GuanZhu_First_Page.sharedFlag) {
                    if(!MainTab.getImageLoader(context.getApplicationContext())
                            .isCached(picture + "_reply_doing")){
                        Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                                .loadImage(picture, picture
                                        + "_reply_doing", new DoingListAdapterReplyPicCallback(this),
                                true);
                        if (contentBmp == null) {
                            iv_main_pic.setImageResource(R.color.load_color);
                        } else {
                            iv_main_pic.setImageBitmap(contentBmp);
                            pb_main_pic.setVisibility(View.GONE);
                        }
                    }else{
                        Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                                .loadImage(picture, picture
                                        + "_reply_doing", new DoingListAdapterReplyPicCallback(this),
                                true);
                        if (contentBmp == null) {
                            iv_main_pic.setImageResource(R.color.load_color);
                        } else {
                            iv_main_pic.setImageBitmap(contentBmp);
                            pb_main_pic.setVisibility(View.GONE);
                        }
                    }
                } else {
                    iv_main_pic.setImageDrawable(null);
                }
            } else {
                ll_main_pic_area.setVisibility(View.GONE);
                pb_main_pic.setVisibility(View.GONE);
            }
        } else {
            // Any other dotype: the topic text fills the main line, the quote block is hidden, and
            // the picture comes from topic_picture, sized by topic_width and topic_height.
            tvDoingContent.setText(topic_content);
            rl_topic_quote.setVisibility(View.GONE);
            // These tags use "_new_topic_doing": for topic_picture "t.jpg" the view is tagged
            // "t.jpg_new_topic_doing" and the spinner "t.jpg_new_topic_doingpb_pic". The load
            // below uses the first string as its key.
            iv_main_pic.setTag(topic_picture + "_new_topic_doing");
            pb_main_pic.setTag(topic_picture + "_new_topic_doingpb_pic");
            if (topic_picture != null && topic_picture.length() > 0
                    && !topic_picture.equals("http://open.host.example")) {
                ViewGroup.LayoutParams params = iv_main_pic.getLayoutParams();
                params.width = topic_picture_width;
                params.height = topic_picture_height;
                iv_main_pic.setLayoutParams(params);
                ll_main_pic_area.setVisibility(View.VISIBLE);
                pb_main_pic.setVisibility(View.VISIBLE);
                if (!GuanZhu_First_Page.sharedFlag) {
                    // The cache check uses the bare URL; either way the image comes from the
                    // load under the URL plus "_new_topic_doing".
                    if(!MainTab.getImageLoader(context.getApplicationContext()).isCached(topic_picture)){
                        Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                                .loadImage(topic_picture,
                                topic_picture + "_new_topic_doing", new DoingTopicImageCallback(this),
                                true);
                        if (contentBmp == null) {
                            iv_main_pic.setImageResource(R.color.load_color);
                        } else {
                            iv_main_pic.setImageBitmap(contentBmp);
                            pb_main_pic.setVisibility(View.GONE);
                        }
                    }else{
                        Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                                .loadImage(topic_picture,
                                topic_picture + "_new_topic_doing", new DoingTopicImageCallback(this),
                                true);
                        if (contentBmp == null) {
                            iv_main_pic.setImageResource(R.color.load_color);
                        } else {
                            iv_main_pic.setImageBitmap(contentBmp);
                            pb_main_pic.setVisibility(View.GONE);
                        }
                    }
                } else {
                    iv_main_pic.setImageDrawable(null);
                }
            } else {
                ll_main_pic_area.setVisibility(View.GONE);
                pb_main_pic.setVisibility(View.GONE);
            }
            // The row opens its topic through DoingTopicOpenListener with the tid bound now.
            convertView.setOnClickListener(new DoingTopicOpenListener(this, tid));
        }
        // The badge URL is chosen for each row and stored in url_user_icon: authtype "3" selects
        // v3.png and shows the badge, while "0" or null hides it.
        ImageView iv_certify = (ImageView) convertView.findViewById(R.id.iv_certify);
        // url_user_icon is a field. An authtype outside "0" to "8" clears it and hides the badge.
        if ("0".equals(authtype)) {
            url_user_icon = "";
            iv_certify.setVisibility(View.GONE);
        } else if ("1".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v1.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("2".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v2.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("3".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v3.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("4".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v4.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("5".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v5.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("6".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v6.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("7".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v7.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else if ("8".equals(authtype)) {
            url_user_icon = "http://img.cdn.example/images/comm/v8.png";
            iv_certify.setVisibility(View.VISIBLE);
        } else {
            url_user_icon = "";
            iv_certify.setVisibility(View.GONE);
        }
        // Only a non-empty URL other than the placeholder is loaded; a hidden badge keeps its old
        // tag and image.
        if (url_user_icon != null && !"".equals(url_user_icon)
                && url_user_icon.length() > 0
                && !url_user_icon.equals("http://open.host.example")) {
            // The badge is tagged and keyed with the URL itself, so DoingBadgeImageCallback can
            // look it up by the url it receives; all rows with the same authtype share that tag
            // and key.
            iv_certify.setTag(url_user_icon);
            Bitmap contentBmp = MainTab.getImageLoader(context.getApplicationContext())
                    .loadImage(url_user_icon, url_user_icon, new DoingBadgeImageCallback(this), false);
            if (contentBmp != null) {
                iv_certify.setImageBitmap(contentBmp);
            }
        }
        // 设置界面显示
        tvDoingUserName.setText(nickname);
        tvDoingDate.setText(dateline);

        return convertView;
    }

    /**
     * data goes to SimpleAdapter, which supplies getCount and getItem, and is also kept in items
     * for getView. from and to reach only the superclass, because getView never calls
     * super.getView.
     */
    public DoingListAdapter(Activity activity, Context context,
                            PullToRefreshListView listView, List<? extends Map<String, ?>> data,
                            String[] from, int[] to) {
        super(context, data, R.layout.comm_doing_list_item, from, to);
        items = data;
        this.context = context;
        this.activity = activity;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Gives the image loader its application context and serves as the intent source in the topic
     * listeners.
     */
    Context context;
    /**
     * Starts activities from the topic listeners and is the intent source in AvatarClickListener.
     */
    Activity activity;
    /**
     * Searched with findViewWithTag by the image callbacks to find views by load key.
     */
    PullToRefreshListView listView;
    /**
     * Replaced by the constructor's data; the empty list exists only until that assignment.
     */
    List items = new ArrayList();
    private LayoutInflater inflater;
    /**
     * Rewritten on every getView before it is read, so it holds only the badge URL of the last
     * bound row.
     */
    private String url_user_icon = "";
}
