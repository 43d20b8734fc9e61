/*
 * When status is 0 and the account row is tapped, opens Tao_Bao_Info_Upload with isNeedLoadInfo
 * set to false; it does the same as TaobaoUploadClickListener but is reached through
 * BindStatusUpdater.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class UnbindUploadClickListener implements View.OnClickListener {

	final BindStatusUpdater updater;

	UnbindUploadClickListener(BindStatusUpdater updater) {
		this.updater = updater;
	}

	public void onClick(View v) {
		Intent intent4TaoBaoInfoUpload = new Intent(updater.loader.settings, Tao_Bao_Info_Upload.class);
		intent4TaoBaoInfoUpload.putExtra("isNeedLoadInfo", false);
		updater.loader.settings.startActivity(intent4TaoBaoInfoUpload);
	}

}
