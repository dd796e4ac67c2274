/*
 * Click handler for a notice's link. Link type in goes through KcUtil's link handling, and type
 * out opens the URL with an ACTION_VIEW intent.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.base.CustomLog;
import com.quadalor.util.KcUtil;

final class NoticeLinkClickListener implements
		View.OnClickListener {
	final KcNoticeContentActivity activity;

	NoticeLinkClickListener(KcNoticeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.linkType.equals("in")){//如果是内链
        	KcUtil.handleLinkWithAction(activity.linkUrl, activity.mContext, 0, null);
        	CustomLog.i("123", "link="+activity.linkUrl);
        }else if(activity.linkType.equals("out")){//如果是外链
        	//外链
        	Uri uri = Uri.parse(activity.linkUrl);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
        }
		// Runs for every link type, so values other than in and out close the notice without
		// opening anything.
		activity.finish();
	}
}
