package com.ralrino.ui;

public final class AppSlots {

	private BaseInfo slotConfig;
	private AppInfo slots[];
	private DownloadTask[] slotInfos;

	public AppSlots() {
		slots = new AppInfo[3];
		slotInfos = new DownloadTask[3];
	}

	public final BaseInfo getSlotConfig() {
		return slotConfig;
	}

	public final void setSlot(AppInfo app, int index) {
		if (index < 0 || index >= 3) {
			return;
		} else {
			slots[index] = app;
			slotInfos[index] = AppUtil.getInstance().submitItem(app);
			return;
		}
	}

	public final void setSlotConfig(BaseInfo resourceConfig) {
		this.slotConfig = resourceConfig;
	}

	public final AppInfo[] getSlots() {
		return slots;
	}

	public final DownloadTask[] getSlotInfos() {
		return slotInfos;
	}

}
