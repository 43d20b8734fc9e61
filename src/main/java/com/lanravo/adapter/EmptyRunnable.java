/*
 * A Runnable whose run does nothing; it holds the BangListAdapter passed in.
 */
package com.lanravo.adapter;

/**
 * 空实现
 */
final class EmptyRunnable implements Runnable {
	final BangListAdapter owner;

	EmptyRunnable(BangListAdapter bangListAdapter) {
		owner = bangListAdapter;
	}

	@Override
	public void run() {
	}
}
