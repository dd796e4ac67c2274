/*
 * Handles a dialog click by closing the dialog, asking host.detailService.addToStore to store
 * host.appInfo, and toasting by result. On success it builds a one-item AppRecord list with
 * operate type "1" and ids copied from host.appInfo, then starts a FavoriteAddThread with it.
 */
package com.net.ad;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

final class FavoriteClickListener implements DialogInterface.OnClickListener {
	final AdFooterView host;

	FavoriteClickListener(AdFooterView annotationParser) {
		super();
		this.host = annotationParser;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// 取消对话框
		dialog.cancel();
		dialog.dismiss();
		int result = host.detailService.addToStore(host.appInfo);

		// Only a result of 0 counts as a new favourite; any other value gets the
		// already-favourited toast and sends no record.
		if (result == 0) {
			// 收藏成功
			Toast.makeText(host.activity.getApplicationContext(),
					"收藏成功", Toast.LENGTH_SHORT)
					.show();
			List<AppRecord> dto = new ArrayList<AppRecord>();
			AppRecord appDto = new AppRecord();
			appDto.setAdId(host.appInfo.getAdId());
			appDto.setOperateType("1");
			appDto.setParentRecomId(host.appInfo.getParentRecomId());
			appDto.setKeyId(host.appInfo.getKeyId());
			appDto.setInId(host.appInfo.getInId());
			dto.add(appDto);
			FavoriteAddThread thread = new FavoriteAddThread(this, dto);
			thread.start();

		} else {
			// 已经收藏过
			Toast.makeText(host.activity.getApplicationContext(),
					"已经收藏过，无需重复收藏", Toast.LENGTH_SHORT)
					.show();

		}
	}
}
