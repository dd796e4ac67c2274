package com.quadalor.util;

import android.content.Context;

/**
 * 界面尺寸换算
 */
public class KcActivityUtils {

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
