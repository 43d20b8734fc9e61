/*
 * Runnable that passes its three stored strings and the upload screen's nick field to
 * uploadIdentity, then calls hideLoading.
 */
package com.lanravo.microlife;

final class UploadSubmitRunnable implements Runnable {
	private final String string;
	private final String string2;
	private final String string3;

	UploadSubmitRunnable(Tao_Bao_Info_Upload taoBaoInfoUpload, String string,
			String string2, String string3) {
		this.upload = taoBaoInfoUpload;
		this.string = string;
		this.string2 = string2;
		this.string3 = string3;
	}

	final Tao_Bao_Info_Upload upload;

	public final void run() {
		upload.uploadIdentity(string,
				string2, string3, upload.taobaoNick);
		// hideLoading runs only after uploadIdentity has returned, since both calls happen on the
		// same thread.
		upload.hideLoading();
	}

}
