package com.lanravo.widget;

import android.view.animation.Animation;

/**
 * Ends the snap-back animation of a zoomed image: the view already stands at its final bounds, so
 * the finished animation is only cleared from it.
 */
final class AnimationEndListener implements Animation.AnimationListener {
	final MultiPointTouchImageView view;

	AnimationEndListener(MultiPointTouchImageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
