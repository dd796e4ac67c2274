/*
 * Runs one download on a background thread and turns its progress into UI-thread callbacks on the
 * owning task: Downloader reports through a ProgressForwarder into publishProgress, which reaches
 * onProgressUpdate.
 */
package com.ralrino.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

final class DownloadAsyncTask extends AsyncTask {
	private Context context;
	private DownloadTask item;
	final DownloadTask owner;

	public DownloadAsyncTask(DownloadTask owner2, Context context) {
		this.owner = owner2;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] objs) {
		DownloadTask[] items = (DownloadTask[])objs;
		if (items != null) {
			// Only the first argument is used, so each execution handles a single item.
			this.item = items[0];
		}
		Downloader.download(this.context, this.item, new ProgressForwarder(this));
		return null;
	}

	// Lets the listener publish progress, since publishProgress is protected in AsyncTask
	final void forwardProgress(Integer[] values) {
		publishProgress(values);
	}

	@Override
	protected final void onProgressUpdate(Object[] objs) {
		Integer progress = ((Integer[])objs)[0];
		// Connectivity is checked before the completion test, so a lost network reports failure
		// even at 100.
		if (!DownloadTask.isNetworkAvailable(this.context)) {
			owner.onDownloadFailed(context);
		} else if (progress == 100) {
			owner.onDownloadComplete(context);
			String packageName = owner.packageName;
		    Context context = this.context;
		    AppInfo app = LocalDataStore.getInstance(context).getDmDataByPackage(packageName);
			Log.d("UGAppReportApp", "upsendDownSucess___id: " + app.getGameId() + ", packageName: " + app.getPackageName() + ", rptkey:" + app.getRptKey());
		    app.setClickStatus(Integer.parseInt("1"));
			ReportManager.getInstance().sendClickReport(new DownloadSuccessReportListener(), context, app);
		} else {
			int index = this.item.index;
			this.owner.refreshProgress();
		}
	}
}
