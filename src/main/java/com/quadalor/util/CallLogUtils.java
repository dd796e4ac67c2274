/*
 * Copies KcCoreService.callLogs into a new list and sorts it newest first with
 * CallLogTimeComparator. It then replaces the contents of KcCoreService.callLogViewList with the
 * result, and also holds static SDK-version and contact-helper values.
 */
package com.quadalor.util;

import android.os.Build;

import com.quadalor.base.GetContactStringAbstract;
import com.quadalor.item.CallLogGroup;
import com.quadalor.service.KcCoreService;

import java.util.ArrayList;
import java.util.Collections;

public final class CallLogUtils {

	/**
	 * 按通话时间倒序排列通话记录，并刷新显示用的列表
	 */
	public static void sortCallLogs() {

		ArrayList<CallLogGroup> list = new ArrayList<CallLogGroup>();
		list.addAll(KcCoreService.callLogs);
		Collections.sort(list, new CallLogTimeComparator());

		KcCoreService.callLogViewList.clear();
		KcCoreService.callLogViewList.addAll(list);
		
	}

	/**
	 * Parsed once, when the class loads, from the SDK string.
	 */
	public static int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
	
	public static GetContactStringAbstract contactStringHelper = GetContactStringAbstract.InitialGetContact();

	
}
