/*
 * Runnable tied to a PraiseClickListener; running it has no effect.
 */
package com.lanravo.adapter;

final class FirstIdleTask implements Runnable {
	
	final PraiseClickListener owner;
	
	FirstIdleTask(PraiseClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
	}

}
