package com.lanravo.microlife;

final class HideProgressRunnable3 implements Runnable {
    final DelayedHideRunnable3 parent;

    HideProgressRunnable3(DelayedHideRunnable3 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Hides the loading layout (8 is View.GONE) once the 200 ms delay has passed.
        parent.member.loadingLayout.setVisibility(8);
    }
}
