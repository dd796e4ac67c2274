package com.net.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 下载列表的操作按钮，与下载条一起标记为正在接收下载进度
 * */
public class JZADButton extends Button {

	private boolean active = false;

	public JZADButton(Context context) {
		super(context);
	}

	public JZADButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}
}
