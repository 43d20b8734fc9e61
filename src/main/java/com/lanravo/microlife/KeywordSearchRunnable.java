/*
 * Follow-up to a keyword tap: stores the keyword through SearchTopicInBang.addIds, then asks the
 * activity to refresh its keyword list.
 */
package com.lanravo.microlife;

final class KeywordSearchRunnable implements Runnable {
	
	final KeywordItemClickListener listener;
	private final String keyword;
	
	KeywordSearchRunnable(KeywordItemClickListener listener,String keyword) {
		this.listener = listener;
		this.keyword = keyword;

	}

	@Override
	public final void run() {
		 SearchTopicInBang.addIds(listener.activity, keyword);
		 listener.activity.refreshKeywords();

	}

}
