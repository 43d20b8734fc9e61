/*
 * Writes four counts and four bracketed names into the GeRenZiLiao activity's text views in one
 * run; the values are fixed when the object is built.
 */
package com.lanravo.microlife;

final class UpdateCountsRunnable implements Runnable {
    final GeRenZiLiao activity;
    private final int microblogCount;
    private final int topicCount;
    private final int replyCount;
    private final int groupCount;
    private final String diaryName;
    private final String topicName;
    private final String replyName;
    private final String groupName;

    UpdateCountsRunnable(GeRenZiLiao activity, int microblogCount, int topicCount, int replyCount,
                         int groupCount, String diaryName, String topicName, String replyName, String groupName) {
        this.activity = activity;
        this.microblogCount = microblogCount;
        this.topicCount = topicCount;
        this.replyCount = replyCount;
        this.groupCount = groupCount;
        this.diaryName = diaryName;
        this.topicName = topicName;
        this.replyName = replyName;
        this.groupName = groupName;
    }

    @Override
    public void run() {
        // Appending "" turns each int into its decimal text, so a count of 7 is shown as "7".
        activity.microblogCountText.setText(microblogCount + "");
        activity.topicCountText.setText(topicCount + "");
        activity.replyCountText.setText(replyCount + "");
        activity.groupCountText.setText(groupCount + "");

        // Each label is a fixed prefix, three spaces and the name in brackets; diaryName "abc"
        // ends in "   (abc)". A null name is printed as "null" by string concatenation.
        activity.diaryLabel.setText("微日记   (" + diaryName + ")");
        activity.topicLabel.setText("话题   (" + topicName + ")");
        activity.replyLabel.setText("回复   (" + replyName + ")");
        activity.groupLabel.setText("群   (" + groupName + ")");
    }
}
