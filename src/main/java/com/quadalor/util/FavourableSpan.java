/*
 * Clickable text span that opens KcFavourableActivity from its stored context.
 * CallUtils.showPromotion places it over the trailing "more offers" link text.
 */
package com.quadalor.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quadalor.activity.service.KcFavourableActivity;

final class FavourableSpan extends ClickableSpan {

	private final Context context;
	
	FavourableSpan(Context context){
		this.context = context;
	}
	
	@Override
	public void onClick(View widget) {
		Intent intent=new Intent();
		intent.setClass(context, KcFavourableActivity.class);
		context.startActivity(intent);
	}

}
