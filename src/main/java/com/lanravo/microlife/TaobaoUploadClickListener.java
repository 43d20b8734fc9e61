/*
 * Installed by BindStatusInitRunnable on the account row; a tap opens Tao_Bao_Info_Upload from the
 * settings activity with isNeedLoadInfo set to false.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TaobaoUploadClickListener implements View.OnClickListener {

	final BindStatusInitRunnable initRunnable;

	TaobaoUploadClickListener(BindStatusInitRunnable initRunnable) {
		this.initRunnable = initRunnable;
	}

	public void onClick(View v) {

		Intent intent4TaoBaoInfoUpload = new Intent(initRunnable.settings, Tao_Bao_Info_Upload.class);
		intent4TaoBaoInfoUpload.putExtra("isNeedLoadInfo", false);
		initRunnable.settings.startActivity(intent4TaoBaoInfoUpload);
	}

}
