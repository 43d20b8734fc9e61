/*
 * Runnable tied to a PraiseClickListener; running it has no effect.
 */
package com.lanravo.adapter;

final class FourthIdleTask implements Runnable {
	
	final PraiseClickListener owner;
	
	FourthIdleTask(PraiseClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
	}

}
