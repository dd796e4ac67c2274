/*
 * Switches a detail screen between two text views when a toggle button changes state. When
 * checked, it hides the first text, shows the second, and sets the button's left drawable to the
 * "close" image. When unchecked, it reverses both and uses the "open" image. The views are reached
 * through static accessors on the activity, and drawable ids are looked up by resource name.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.ralrino.activity.UGDetailActivity;

public final class DetailToggleListener implements CompoundButton.OnCheckedChangeListener{

	final UGDetailActivity detailActivity;
	final Activity activity;

	public DetailToggleListener(UGDetailActivity ugdetailactivity, Activity activity){
		this.detailActivity = ugdetailactivity;
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean ischecked) {
		if(ischecked){
			UGDetailActivity.getContentText1(detailActivity).setVisibility(View.GONE);
			UGDetailActivity.getContentText2(detailActivity).setVisibility(View.VISIBLE);
			ToggleButton extendsToggle = UGDetailActivity.getExtendsToggle(detailActivity);
			Resources resources = activity.getResources();
			// Only the left compound drawable is set; top, right and bottom are cleared to null.
			extendsToggle.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(AppUtil.getDrawableId(activity, "ux_game_detail_close")), null, null, null);
		}else{
			UGDetailActivity.getContentText2(detailActivity).setVisibility(View.GONE);
			UGDetailActivity.getContentText1(detailActivity).setVisibility(View.VISIBLE);
			ToggleButton extendsToggle = UGDetailActivity.getExtendsToggle(detailActivity);
			Resources resources = activity.getResources();
			extendsToggle.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(AppUtil.getDrawableId(activity, "ux_game_detail_open")), null, null, null);
		}
	}

}
