/*
 * Handles taps on a subject row in the game list. It opens UGSpeicalActivity with the subject's
 * keyid and title, with fromView and clicktype both set to 303. It then reports the click through
 * ReportManager with type 1 and a SubjectOpenCallback whose onResult does nothing.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralrino.activity.UGSpeicalActivity;

final class GameItemClickListener implements AdapterView.OnItemClickListener {

	final GameListPage fragment;

	GameItemClickListener(GameListPage fragment) {
		this.fragment = fragment;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// 判断是否为加载按钮
		if (id != -1) {
			// The row id is cast to an index into the adapter. ListView gives footer rows, such as
			// the load-more button, the id -1, and those are filtered out above.
			SubjectInfo subjectBean = (SubjectInfo) fragment.adapter.getItem((int) id);

			// 专题列表
			Intent intent = new Intent();
			intent.setClass(fragment.activity,
					UGSpeicalActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("keyid", subjectBean.getKeyId());
			bundle.putString("title", subjectBean.getTitle());

			Log.d("@hzy","subjectBean.keyid = "+subjectBean.getKeyId());
			bundle.putString("fromView", "303");
			bundle.putString("clicktype", "303");

			intent.putExtras(bundle);
			fragment.activity.startActivity(intent);

			// 上报点击数
			ReportManager.getInstance().queryAsync(
					new SubjectOpenCallback(this),
					fragment.activity,
					1, subjectBean.getKeyId(), null);
		}

	}

}
