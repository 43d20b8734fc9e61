/*
 * Runnable tied to a PraiseClickListener; running it has no effect.
 */
package com.lanravo.adapter;

final class SecondIdleTask implements Runnable {
	
	final PraiseClickListener owner;
	
	SecondIdleTask(PraiseClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
	}

}
