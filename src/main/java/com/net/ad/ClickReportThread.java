package com.net.ad;

import android.content.Context;

import com.net.common.service.JZADSetupBC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 安装后直接打开应用 (点击类型 4001) 的上报
 */
public final class ClickReportThread extends Thread {
	final JZADSetupBC receiver;
	final HashMap<String, String> map;
	final Context context;

	public ClickReportThread(JZADSetupBC receiver, HashMap<String, String> map, Context context) {
		this.receiver = receiver;
		this.map = map;
		this.context = context;
	}

	@Override
	public final void run() {
		List<AppRecord> list = new ArrayList<AppRecord>();
		AppRecord record = new AppRecord();
		record.setClickType("4001");
		record.setRequestId(map.get("reqid"));
		record.setAdId(map.get("adid"));
		record.setMenuId(map.get("menuid"));
		record.setParentRecomId(map.get("p_recomid"));
		record.setKeyId(map.get("keyid"));
		record.setInId(map.get("inid"));
		list.add(record);
		AdViewUtil.fetchAdListAndSync(context, list);
	}
}
