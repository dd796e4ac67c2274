package com.net.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 语音识别的结果列表
 */
public final class VoiceResultAdapter extends BaseAdapter {
	final JZADSearchActivity activity;

	public VoiceResultAdapter(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return JZADSearchActivity.getVoiceResults(activity).size();
	}

	@Override
	public final Object getItem(int position) {
		return JZADSearchActivity.getVoiceResults(activity).get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
		view.setText(String.valueOf(getItem(position)));
		return view;
	}
}
