/*
 * Backs the personal gift list. Each gift has a per-account boolean in the "gift" preferences,
 * keyed by account key + "gift" + gift id and true by default. The constructor and addGifts keep
 * only gifts whose flag is true, and removeGift sets the flag to false and drops the gift. getView
 * fills expandable rows through DetailPanelViews tags and shows the activation code and end date.
 * It disables the copy button with an expired label once the end date is a full day past, and sets
 * new per-item listeners for copy, panel toggle, detail and close.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PersonalGiftAdapter extends BaseAdapter{

	/**
	 * 礼包列表。
	 */
	private List gifts;
	
	/**
	 * Activity。
	 */
	Activity activity;
	
	/**
	 * APK辅助类。
	 */
	AppUtil helper;


	/**
	 * Used both as the preferences file name and as the middle part of each visibility key.
	 */
	private final String giftKey = "gift";

	/**
	 * The account key from AccountHelper prefixes every visibility key, so each account hides
	 * gifts separately.
	 */
	private String userPrefix = "";

	/**
	 * 按钮的默认文字。
	 */
	private CharSequence defaultActionText;

	/**
	 * 首选项。
	 */
	private SharedPreferences prefs;



	/**
	 * 删除礼包项。
	 */
	public final void removeGift(GiftInfo info) {

		// Matching is by gift id; info's id must not be null, since equals is called on it.
		for (int i = 0; i < gifts.size(); i++) {
			if (info.getGiftId().equals(((GiftInfo) gifts.get(i))
					.getGiftId())) {

				// commit writes the false flag synchronously, so isShown filters this gift out of
				// later constructor and addGifts calls for the same account.
				prefs.edit()
						.putBoolean(userPrefix + giftKey + info.getGiftId(),
								false).commit();
				gifts.remove(i);
				notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 礼包列表，构造函数。
	 * @param tActivity Activity。
	 * @param items 礼包列表。
	 */
	public PersonalGiftAdapter(Activity tActivity,List items) {
		activity = tActivity;
		// userPrefix and prefs must be set before the loop below, because isShown builds its key
		// from the prefix and reads prefs.
		userPrefix = AccountHelper.getAccountKey(tActivity);
		prefs = activity.getSharedPreferences(giftKey,
				Context.MODE_APPEND);
		// A new list is built from the shown gifts, so the caller's list is not changed.
		gifts = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			GiftInfo info = (GiftInfo) items.get(i);
			if (isShown(info)) {
				gifts.add(info);
			}
		}
		// helper is set last, since only getView and the listeners use it.
		helper = AppUtil.getInstance();
	}
	
	/**
	 * Returns true when the parsed date is at least one full day before the Date that
	 * normalizeDate gives for now. It tries the pattern with Chinese year, month and day markers
	 * first, then "yyyy-MM-dd", and returns false when neither parses. Example: with now_date 36
	 * hours after the parsed date, integer division gives diff = 1 and the gift is expired; 20
	 * hours gives 0.
	 */
	private static boolean isExpired(String date){
		boolean isExpr = false;
		AppUtil util = AppUtil.getInstance();
		Date now_date = util.normalizeDate(System.currentTimeMillis());
		Log.d("@debug", "now=" + now_date.toString());
		try{
			Date date_old = (new SimpleDateFormat("yyyy年-MM月dd日"))
					.parse(date);
			Log.d("@debug", "date_old=" + date_old.toString());
			// Integer division drops partial days, so only full 24-hour spans count; a date in the
			// future gives a negative diff.
			long diff = (now_date.getTime() - date_old.getTime())
					/ (24 * 60 * 60 * 1000);
			return diff >= 1;
		}catch(Exception e){
			try{
			// Fallback for dates written with dashes, used when the first pattern throws.
			Date date_old = (new SimpleDateFormat("yyyy-MM-dd"))
					.parse(date);
			Log.d("@debug", "date_old=" + date_old.toString());
			long diff = (now_date.getTime() - date_old.getTime())
					/ (24 * 60 * 60 * 1000);
			return diff >= 1;
			}catch(Exception ex){
				e.printStackTrace();
			}
		}
		// Reached only when neither pattern parses; isExpr is never changed, so the result is
		// false.
		return isExpr;
		
		
	}
	
	/**
	 * A gift is shown unless its per-account key was set to false; gifts with no stored key count
	 * as shown.
	 */
	private boolean isShown(GiftInfo info) {
		SharedPreferences data = prefs;
		
		boolean value = data
				.getBoolean(userPrefix + giftKey + info.getGiftId(), true);

		return value;
	}
	
	/**
	 * 增加礼包列表项。
	 * @param items 礼包列表项。
	 */
	public final void addGifts(List items) {
		// Filters with the same preference check as the constructor.
		List result = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			GiftInfo info = (GiftInfo) items.get(i);
			if (isShown(info)) {
				result.add(info);
			}
		}

		// Returns early when the input is empty or every new gift is hidden; neither path triggers
		// a refresh.
		if (result.size() == 0) {
			return;
		}

		gifts.addAll(result);
	}
	
	@Override
	public final int getCount() {
		return gifts.size();
	}

	
	@Override
	public final Object getItem(int position) {
		return this.gifts.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		DetailPanelViews holder;
		
		if (convertView == null) {
			// Views are found by name once per inflated row; container, header, body and footer
			// make up the expandable panel.
			holder = new DetailPanelViews(this);
			
			// 装入布局。
			convertView = helper.inflateLayout(activity, "ux_game_personal_gift_item");
			
			// 二级面板。
			holder.container = helper.findViewByName(activity, "lay_show_info", convertView);
			holder.header = helper.findViewByName(activity, "lay_gone_info", convertView);
			holder.body = helper.findViewByName(activity, "lay_detail", convertView);
			holder.footer = helper.findViewByName(activity, "lay_del", convertView);
			
			// 图标。
			holder.iconView = (ImageView) helper.findViewByName(activity, "img_icon", convertView);
			
			// 标题，卡号，有效期，复制激活码按钮。
			holder.nameView = (TextView) helper.findViewByName(activity, "tv_name", convertView);
			holder.versionView = (TextView) helper.findViewByName(activity, "tv_code", convertView);
			holder.sizeView = (TextView) helper.findViewByName(activity, "tv_time", convertView);
			holder.actionButton = (Button) helper.findViewByName(activity, "bt_copycode", convertView);
			// The layout's original button text is taken from the first inflated row, so recycled
			// rows can be reset after showing the expired label.
			if (defaultActionText == null) {
				defaultActionText = holder.actionButton.getText();
			}
			
			convertView.setTag(holder);
			
		} else {
			// For a recycled row, the holder stored as its tag is reused.
			holder = (DetailPanelViews) convertView.getTag();
		}
		
		// 取得当前项。
		final GiftInfo tItem = (GiftInfo) getItem(position);
		
		// 场景一：项不为空。
		if (tItem != null) {
			// The default icon is set first, so a recycled row does not keep the previous gift's
			// image while the new one loads or when there is no URL.
			holder.iconView.setImageResource(helper.getDrawableId(activity, "ux_game_icon"));
			if (!TextUtils.isEmpty(tItem.getAppIcon())) {
				holder.iconView.setTag(tItem.getAppIcon());
				ImageLoader.getInstance(activity).displayImage(tItem.getAppIcon(),
						holder.iconView, new PersonalGiftIconCallback(this, holder));
			}
			if (!TextUtils.isEmpty(tItem.getName())) {
				holder.nameView.setText(tItem.getName());
			} else {
				holder.nameView.setText("");
			}
			if (!TextUtils.isEmpty(tItem.getActivationCode())) {
				holder.versionView.setText("活动卡号："+tItem.getActivationCode());
			} else {
				holder.versionView.setText("");
			}
			// Text and enabled state are reset on each bind, since a recycled row may have been
			// marked expired.
			holder.actionButton.setText(defaultActionText);
			holder.actionButton.setEnabled(true);
			if(!TextUtils.isEmpty(tItem.getEndTime())){

				holder.sizeView.setText("有效期至："+tItem.getEndTime());
				// Expiry applies only when an end time is present; a date that cannot be parsed
				// counts as not expired.
				if(isExpired(tItem.getEndTime())){
					holder.actionButton.setText("已过期");
					holder.actionButton.setEnabled(false);
				}
			} else {
				holder.sizeView.setText("");
			}
			
			// New listeners are made on every bind so each one captures this row's gift and
			// holder.
			holder.actionButton.setOnClickListener(new CopyCodeClickListener(this,tItem));
			
			holder.container.setOnClickListener(new DetailToggleClickListener(this,holder));
			holder.body.setOnClickListener(new GiftDetailClickListener(this,tItem));
			holder.footer.setOnClickListener(new DetailCloseListener(this,tItem,holder));
		
		// 场景二：项为空。
		} else {
			// A null item returns no view.
			convertView = null;
		}
		
		return convertView;
	}
	
}
