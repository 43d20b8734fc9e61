/*
 * Dialog click listener whose onClick does nothing. It only keeps the ResendDialogTask that
 * created it, so its button has no action of its own.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    final ResendDialogTask outer;

    EmptyDialogClickListener(ResendDialogTask outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
