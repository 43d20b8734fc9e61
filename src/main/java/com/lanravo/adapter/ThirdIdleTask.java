/*
 * Runnable tied to a PraiseClickListener; running it has no effect.
 */
package com.lanravo.adapter;

final class ThirdIdleTask implements Runnable {
	
	final PraiseClickListener owner;
	
	ThirdIdleTask(PraiseClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
	}

}
