/*
 * Sends the my-information form through uploadUserInfo. It passes the nickname and signature from
 * their views, the babyType value, and birthday, gender and expected birthday converted to text.
 */
package com.lanravo.microlife;

final class ShareSubmitTask implements Runnable {
    final Settings_my_information settings;

    ShareSubmitTask(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        // When avatarChanged is set, the image argument is LoadingActivity.sdPath followed by
        // "/lmbang/lamabang_temp.jpg". Otherwise null is passed for it.
        if (settings.avatarChanged) {
            // String.valueOf turns each field into text; for example, a gender of 2 becomes "2".
            settings.uploadUserInfo((new StringBuilder(String.valueOf(LoadingActivity.sdPath))).append("/lmbang/lamabang_temp.jpg").toString(),
                    settings.nicknameEdit.getText().toString(), settings.signatureText.getText().toString(), settings.babyType, (new StringBuilder(String.valueOf(settings.birthday))).toString(), (new StringBuilder(String.valueOf(settings.gender))).toString(), (new StringBuilder(String.valueOf(settings.expectedBirthday))).toString());
        } else {
            settings.uploadUserInfo(null, settings.nicknameEdit.getText().toString(),
                    settings.signatureText.getText().toString(), settings.babyType, (new StringBuilder(String.valueOf(settings.birthday))).toString(), (new StringBuilder(String.valueOf(settings.gender))).toString(), (new StringBuilder(String.valueOf(settings.expectedBirthday))).toString());
        }
    }
}
