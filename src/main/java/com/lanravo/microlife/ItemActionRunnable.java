/*
 * Applies a sort result to WoDeBangActivity through updateSort, then calls dismissLoading. All
 * three arguments are fixed when the runnable is built.
 */
package com.lanravo.microlife;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class ItemActionRunnable implements Runnable {
	final WoDeBangActivity activity;
	private final int page;
	private final String title;
	private final int type;

	/**
	 * Arguments map in order: i to page, j to type, s to title.
	 */
	ItemActionRunnable(WoDeBangActivity wodebangactivity, int i, int j,
			String s) {
		activity = wodebangactivity;
		page = i;
		type = j;
		title = s;
	}

	@Override
	public final void run() {
		// updateSort runs before dismissLoading, so the loading state stays until the update is
		// applied.
		activity.updateSort(page, type, title);
		activity.dismissLoading();
	}
}
