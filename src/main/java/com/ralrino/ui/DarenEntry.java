package com.ralrino.ui;

public final class DarenEntry {

	private BaseInfo user;
	private AppInfo apps[];
	private DownloadTask[] downloadTasks;

	public DarenEntry() {
		apps = new AppInfo[3];
		downloadTasks = new DownloadTask[3];
	}

	public final BaseInfo getUser() {
		return user;
	}

	public final void setApp(AppInfo app, int index) {
		if (index < 0 || index >= 3) {
			return;
		} else {
			apps[index] = app;
			downloadTasks[index] = AppUtil.getInstance().submitItem(app);
			return;
		}
	}

	public final void setUser(BaseInfo resourceConfig) {
		this.user = resourceConfig;
	}

	public final AppInfo[] getApps() {
		return apps;
	}

	public final DownloadTask[] getDownloadTasks() {
		return downloadTasks;
	}

}
