/*
 * Checkbox listener that copies the checked state into Login.agreementChecked, so after each
 * change the field matches the box.
 */
package com.lanravo.microlife;

import android.widget.CompoundButton;

final class LoginAutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Login login;

    LoginAutoLoginCheckListener(Login login) {
        this.login = login;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked)
            this.login.agreementChecked = true;
        else
            this.login.agreementChecked = false;
    }
}
