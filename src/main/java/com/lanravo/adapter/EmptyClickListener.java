/*
 * A dialog button listener whose click has no effect; it only keeps the ResendDialogRunnable it is
 * given.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 空实现
 */
final class EmptyClickListener implements OnClickListener {
	final ResendDialogRunnable owner;

	EmptyClickListener(ResendDialogRunnable resendDialogRunnable) {
		owner = resendDialogRunnable;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
