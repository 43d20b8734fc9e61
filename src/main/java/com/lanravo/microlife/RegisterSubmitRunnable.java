/*
 * Runnable that passes the typed email and the Md5Util.md5 of the typed password to register, then
 * calls Register.onRegisterFinished.
 */
package com.lanravo.microlife;

final class RegisterSubmitRunnable implements Runnable {
    final Register owner;

    RegisterSubmitRunnable(Register register) {
        this.owner = register;
    }

    @Override
    public final void run() {
        this.owner.register(this.owner, this.owner, this.owner.emailInput.getText().toString(), Md5Util.md5(this.owner.passwordInput.getText().toString()));
        Register.onRegisterFinished(this.owner);
    }
}
