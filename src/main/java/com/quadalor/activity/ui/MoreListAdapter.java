/*
 * Backs the more-apps list, where each list row is one grid line of app tiles taken from the
 * activity's moreAppData. Rows hold four tiles in recommend mode and three otherwise. getCount and
 * getItem share that column count, and getView fills the matching section of a recycled or newly
 * inflated row. Icons come from an AsyncImageLoader, and results that arrive later are applied by
 * ImageLoadCallback. Tile clicks reach MoreAppItemClickListener, which calls back into launchApp,
 * openPluginActivity and downloadApk.
 */
package com.quadalor.activity.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.dynamictest.plugin.PluginProxyActivity;
import com.quadalor.item.KcMoreAppItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.AsyncImageLoader;
import com.quadalor.util.ImageLoadResult;
import com.quadalor.util.UriCountHolder;
import com.youhuidianhua.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class MoreListAdapter extends BaseAdapter {
	final KcMoreListActivity activity;
	/**
	 * A single loader serves the icon requests of every row.
	 */
	private AsyncImageLoader loader = new AsyncImageLoader();

	public MoreListAdapter(KcMoreListActivity activity) {
		this.activity = activity;
	}

	/**
	 * List rows themselves are not selectable and only the tile layouts inside them take clicks,
	 * which is also why isEnabled returns false.
	 */
	public final boolean areAllItemsEnabled() {
		return false;
	}

	public final int getCount() {
		int c = 0;
		if (activity.moreAppData.getAppList() != null) {
			int numCol = 3;
			if (activity.showRecommend) {//推荐模式使用4列显示
				numCol = 4;
			}
			// Ceiling division: 10 apps in 3 columns give 10/3 = 3 full rows plus 1 row for the
			// remainder, so 4 rows.
			c = activity.moreAppData.getAppList().size() / numCol;
			if (activity.moreAppData.getAppList().size() % numCol != 0)//加上不足一行时显示的行
				c++;
		}
		return c;
	}

	/**
	 * Returns a new list holding the apps of one row, and the last row may be short: row 3 of 10
	 * apps in 3 columns holds only index 9. getCount returns 0 when the list is null, so this is
	 * only reached when a list exists.
	 */
	public final Object getItem(int position) {
		ArrayList<Object> tList = new ArrayList<Object>();
		int tColCount = 3;
		if (activity.showRecommend) {//推荐模式每行4项
			tColCount = 4;
		}
		int size = activity.moreAppData.getAppList().size();
		for (int i = position * tColCount; i < size && i < (position + 1) * tColCount; i++) {
			tList.add(activity.moreAppData.getAppList().get(i));
		}
		return tList;
	}

	public final long getItemId(int position) {
		return position;
	}


	public final View getView(int position, View convertView, ViewGroup parent) {
		MoreItemHolder holder;
		try {
			// A recycled view already carries the holder set as its tag below, so the view lookups
			// run once per inflated row.
			if (convertView != null) {
				holder = (MoreItemHolder) convertView.getTag();
			} else {
				holder = new MoreItemHolder(activity,(byte) 0);
				// mContext must be an Activity for this cast to succeed.
				convertView = ((Activity) activity.mContext).getLayoutInflater().inflate(R.layout.kc_layout_more_item, null);
				holder.row1 = (LinearLayout) convertView
						.findViewById(R.id.recommend_row_1);
				holder.row2 = (LinearLayout) convertView
						.findViewById(R.id.recommend_row_2);
				holder.row3 = (LinearLayout) convertView
						.findViewById(R.id.lsh_else_row_1);
				holder.row4 = (LinearLayout) convertView
						.findViewById(R.id.lsh_else_row_2);
				// The three id tables are parallel, so index i in each names the label, icon and
				// container of the same tile.
				final int[] textView = new int[]{R.id.more_textview_01,
						R.id.more_textview_02, R.id.more_textview_03,
						R.id.more_textview_04, R.id.more_textview_05,
						R.id.more_textview_06, R.id.more_textview_07,
						R.id.more_textview_08, R.id.more_textview_09,
						R.id.more_textview_10, R.id.more_textview_11,
						R.id.more_textview_12,R.id.more_textview_13,
						R.id.more_textview_14};
				final int[] imageViews = new int[]{R.id.more_imageview_01,
						R.id.more_imageview_02, R.id.more_imageview_03,
						R.id.more_imageview_04, R.id.more_imageview_05,
						R.id.more_imageview_06, R.id.more_imageview_07,
						R.id.more_imageview_08, R.id.more_imageview_09,
						R.id.more_imageview_10, R.id.more_imageview_11,
						R.id.more_imageview_12,R.id.more_imageview_13,
						R.id.more_imageview_14};
				final int[] layout = new int[]{R.id.more_layout_01,
						R.id.more_layout_02, R.id.more_layout_03,
						R.id.more_layout_04, R.id.more_layout_05,
						R.id.more_layout_06, R.id.more_layout_07,
						R.id.more_layout_08, R.id.more_layout_09,
						R.id.more_layout_10, R.id.more_layout_11,
						R.id.more_layout_12,R.id.more_layout_13,
						R.id.more_layout_14};
				holder.textViews = new TextView[textView.length];
				holder.imageViews = new ImageView[imageViews.length];
				holder.layouts = new LinearLayout[layout.length];
				for (int i = 0; i < textView.length; i++) {
					holder.textViews[i] = (TextView) convertView
							.findViewById(textView[i]);
					holder.imageViews[i] = (ImageView) convertView
							.findViewById(imageViews[i]);
					holder.layouts[i] = (LinearLayout) convertView
							.findViewById(layout[i]);
				}
				convertView.setTag(holder);
			}
			convertView.setEnabled(false);
			@SuppressWarnings("unchecked")
			ArrayList<KcMoreAppItem> tList= (ArrayList<KcMoreAppItem>) getItem(position);
			// Recommend mode shows only recommend_row_1 and the other mode shows only
			// lsh_else_row_1; the second row of each section stays hidden.
			if (activity.showRecommend) {//推荐模式只显示推荐行
				holder.row1.setVisibility(View.VISIBLE);
				holder.row2.setVisibility(View.GONE);
				holder.row3.setVisibility(View.GONE);
				holder.row4.setVisibility(View.GONE);
			} else {
				holder.row1.setVisibility(View.GONE);
				holder.row2.setVisibility(View.GONE);
				holder.row3.setVisibility(View.VISIBLE);
				holder.row4.setVisibility(View.GONE);
			}
			for (int j = 0; j < tList.size(); j++) {//更新下载的图片
				int rid = j;
				// Tiles 0 to 3 belong to the recommend row and the plain row starts at tile index
				// 8, so column 2 in plain mode uses views[10].
				if(!activity.showRecommend)//非推荐模式使用第9个起的控件
					rid=rid+8;
				UriCountHolder tCountHolder = null;
				boolean isInNotice = false;
				isInNotice = "in".equals(tList.get(j).getType());
				// Internal links name a drawable resource in this app's package rather than a URL;
				// a name that resolves to no resource makes getDrawable throw NotFoundException,
				// which is caught below.
				if(isInNotice){
					holder.imageViews[rid]
									.setImageDrawable(activity.getResources().getDrawable(activity.getResources().getIdentifier(tList.get(j).getIcon(),"drawable", activity.getApplicationInfo().packageName)));
				}else{
					String url = tList.get(j).getIcon();
					if (url != null && url.length() > 0) {
						ImageLoadResult result = new ImageLoadResult();
						result.setIndex(position);
						result.setLabel(url);
						// Tagging the ImageView with the URL lets ImageLoadCallback find this view
						// again when the image arrives.
						holder.imageViews[rid].setTag(url);
						tCountHolder = this.loader.loadImage(result,new ImageLoadCallback(this));
					}
				}
				// When loadImage returns a holder, its URI is applied at once.
				if (tCountHolder != null) {//更新图片
					holder.imageViews[rid].setImageURI(tCountHolder.getUri());
				}
				holder.textViews[rid].setText(tList.get(j).getName());
				// A new listener on each bind ties the tile to the item it currently shows.
				holder.layouts[rid]
						.setOnClickListener(new MoreAppItemClickListener(this,tList.get(j)));
			}
		} catch (Resources.NotFoundException tNotFoundException) {
			// A missing resource stops binding this row, but the partly filled view is still
			// returned.
			tNotFoundException.printStackTrace();
		}
		return convertView;
	}

	public final boolean isEnabled(int position) {
		return false;
	}
	@SuppressWarnings("unused")
	String getLocalPath(String apkUrl) {
		String path = "";
		int index = apkUrl.lastIndexOf("/")+1;
		if (index < 0 || index == apkUrl.length()) {
			this.activity.mToast.show("下载地址出错,请稍后再试", 1000);
		}else{
			String fileName = apkUrl.substring(index);
			path = KcCoreService.SavePath + fileName;
		}
		return path;
	}
	/**
	 * Queries ACTION_MAIN activities restricted to the package and starts the first one returned
	 * through an explicit component.
	 */
	void launchApp(PackageInfo info){
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.setPackage(info.packageName);
		List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(resolveIntent, 0);
		ResolveInfo ri = (ResolveInfo) apps.iterator().next();
		if(ri != null ){
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
			intent.setComponent(cn);
			activity.startActivity(intent);
		}
	}
	/**
	 * Passes the APK path to PluginProxyActivity under "pluginLocation" with IsPluginActivity set.
	 * The given context only builds the intent, and the activity starts it.
	 */
	final void openPluginActivity(String apkPath, Context context) {
		Intent intent = new Intent(context,
				PluginProxyActivity.class);
		intent.putExtra("pluginLocation", apkPath);
		intent.putExtra("IsPluginActivity", true);
		this.activity.startActivity(intent);
	}

	/**
	 * isException true means a forced redownload: any existing file is deleted and the download is
	 * posted without asking. Otherwise an existing file is used at once, and a missing file
	 * prompts the user first.
	 */
	final void downloadApk(String apkUrl, boolean isException, boolean needStart) {
		Context context = this.activity.mContext;
		String path = getLocalPath(apkUrl);
		File file = new File(path);
		if (file.exists()) {
			if (!isException) {
				// needStart chooses the system installer view of the cached APK; without it the
				// file is opened as a plugin.
				if (needStart) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
					this.activity.startActivity(intent);
					return;
				} else {
					openPluginActivity(path, this.activity.mContext);
					return;
				}
			}else
				file.delete();//删除已存在的APK后重新下载
		}
		// The prompt's confirm button, DownloadStartListener, posts the same handler message that
		// the else branch sends directly.
		if (!isException)//先提示用户确认下载
			this.activity.showYesNoDialog(this.activity.getResources().getString(R.string.download_title), this.activity.getResources().getString(R.string.download_content), new DownloadStartListener(this, apkUrl, needStart),
	                new DownloadCancelClickListener(this),
	                new DownloadBackCancelListener(this));
			else {
			    Message tMessage = activity.mBaseHandler.obtainMessage();
		        Bundle tBundle = new Bundle();
		        tBundle.putString("apkUrl", apkUrl);
		        tBundle.putBoolean("needStart", needStart);
		        tMessage.what = 3;
		        tMessage.setData(tBundle);
		        activity.mBaseHandler.sendMessage(tMessage);
			}
		return;
	}
}
