package com.net.ad;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

/**
 * 一条下载消息要更新的下载条与按钮
 */
public final class ProgressHolder {
	private JZADProgressBar progressBar;
	private JZADButton button;

	public final void setProgressBar(JZADProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public final void setButton(JZADButton button) {
		this.button = button;
	}

	final JZADProgressBar getProgressBar() {
		return progressBar;
	}

	final JZADButton getButton() {
		return button;
	}
}
