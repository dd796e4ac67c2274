/*
 * Supplies the rows of a more-apps list. Each row is a KcMoreAppItemList, shown as up to eight
 * cells on the first row or six cells on other rows, inside a fixed layout of 14 cell slots.
 * getView fills each cell's icon from a drawable name or an asynchronous URL load, adds badges,
 * and attaches a click listener per cell. Clicks are dispatched by item type: internal targets,
 * in-app web pages, installed third-party packages, or plugin APK files run through
 * PluginProxyActivity. Missing or outdated APKs go through downloadOrInstall, which installs or
 * opens an existing file, or posts message code 3 to the activity's handler either directly or
 * after a confirmation dialog. The adapter shares the KcMoreActivity's context, list view,
 * handler, toast and badgeView field.
 */
package com.quadalor.activity.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.base.db.provider.KcMoreApp;
import com.quadalor.dynamictest.plugin.PluginProxyActivity;
import com.quadalor.item.KcMoreAppItem;
import com.quadalor.item.KcMoreAppItemList;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.AsyncImageLoader;
import com.quadalor.util.ImageCallback;
import com.quadalor.util.ImageLoadResult;
import com.quadalor.util.KcUtil;
import com.quadalor.util.UriCountHolder;
import com.quadalor.item.NoticeItem;
import com.umeng.analytics.MobclickAgent;
import com.widget.badge.IconBadge;
import com.youhuidianhua.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class MoreAppAdapter extends BaseAdapter {
	
	/**
	 * Each element is one list row, a KcMoreAppItemList that getItem, getView and the click
	 * listener all cast directly. The field stays null until setItems is called, and getCount
	 * throws before then.
	 */
	ArrayList items = null;
	
	/**
	 * One loader is shared by all rows; its results come back through RowImageCallback or
	 * CellImageCallback.
	 */
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	
	final KcMoreActivity activity;
	public MoreAppAdapter(KcMoreActivity activity) {
		this.activity = activity;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
	
	/**
	 * Rows report themselves disabled, so the list consumes no row clicks, and taps reach only the
	 * per-cell listeners set in getView.
	 */
	public boolean areAllItemsEnabled() {
		return false;
	}

	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * Counts rows, not cells; each row's cell list is built by getItem.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * 取该行要显示的应用，超过行内最大显示数量时截取并添加“更多”的item
	 */
	public Object getItem(int position) {
		// Example: row 0 with 10 apps exceeds 8, so apps 0 to 6 are copied and the more item
		// becomes the eighth entry. Row 3 with 9 apps exceeds 6 and gives apps 0 to 4 plus the
		// more item. A row at or under its limit returns its own app list.
		ArrayList showItems = new ArrayList();
		int maxshow = 6; //行内最大显示数量
		if (position == 0) {
			maxshow = 8;
		}
		if (((KcMoreAppItemList)items.get(position)).getAppList().size() > maxshow) {
			int maxsize = ((KcMoreAppItemList)items.get(position)).getAppList().size();
			for (int i = 0; i < maxsize && i < (maxshow - 1); i++) {
				showItems.add(((KcMoreAppItemList)items.get(position)).getAppList().get(i));
			}
			// The synthetic more cell has type in and target more_list, so its click opens
			// KcMoreListActivity with the whole row. Only its icon name depends on whether this is
			// row 0.
			showItems.add(new KcMoreAppItem("更多", position == 0 ? "more_rec_more" : "more_lsh_else_more", "in", "more_list", "", "", "", "", "", ""));
		} else {
			showItems = ((KcMoreAppItemList)items.get(position)).getAppList();
		}
		return showItems;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ItemViewHolder holder = null;
			if (convertView != null) {
				// A recycled row carries the holder stored by setTag below, so the findViewById
				// lookups run once per inflated view.
				holder = (ItemViewHolder) convertView.getTag();
			} else {
				holder = new ItemViewHolder(activity);
				convertView = ((Activity)activity.mContext).getLayoutInflater().inflate(R.layout.kc_layout_more_item, null);
				holder.recommendRow1 = (LinearLayout) convertView.findViewById(R.id.recommend_row_1);
				holder.recommendRow2 = (LinearLayout) convertView.findViewById(R.id.recommend_row_2);
				holder.lshElseRow1 = (LinearLayout) convertView.findViewById(R.id.lsh_else_row_1);
				holder.lshElseRow2 = (LinearLayout) convertView.findViewById(R.id.lsh_else_row_2);
				// The three id tables line up by index into 14 cell slots: getView puts row 0's
				// cells in slots 0 to 7 and other rows' cells in slots 8 to 13.
				int textViewIds[] = {R.id.more_textview_01, R.id.more_textview_02, R.id.more_textview_03, R.id.more_textview_04
						, R.id.more_textview_05, R.id.more_textview_06, R.id.more_textview_07, R.id.more_textview_08
						, R.id.more_textview_09, R.id.more_textview_10, R.id.more_textview_11, R.id.more_textview_12
						, R.id.more_textview_13, R.id.more_textview_14};
				int imageViewIds[] = {R.id.more_imageview_01, R.id.more_imageview_02, R.id.more_imageview_03, R.id.more_imageview_04
						, R.id.more_imageview_05, R.id.more_imageview_06, R.id.more_imageview_07, R.id.more_imageview_08
						, R.id.more_imageview_09, R.id.more_imageview_10, R.id.more_imageview_11, R.id.more_imageview_12
						, R.id.more_imageview_13, R.id.more_imageview_14};
				int layoutIds[] = {R.id.more_layout_01, R.id.more_layout_02, R.id.more_layout_03, R.id.more_layout_04
						, R.id.more_layout_05, R.id.more_layout_06, R.id.more_layout_07, R.id.more_layout_08
						, R.id.more_layout_09, R.id.more_layout_10, R.id.more_layout_11, R.id.more_layout_12
						, R.id.more_layout_13, R.id.more_layout_14};
				holder.textViews = new TextView[textViewIds.length];
				holder.imageViews = new ImageView[imageViewIds.length];
				holder.layouts = new LinearLayout[layoutIds.length];
				for (int i = 0, isize = textViewIds.length; i < isize; i++) {
					holder.textViews[i] = (TextView) convertView.findViewById(textViewIds[i]);
					holder.imageViews[i] = (ImageView) convertView.findViewById(imageViewIds[i]);
					holder.layouts[i] = (LinearLayout) convertView.findViewById(layoutIds[i]);
				}
				holder.moreImage = (ImageView) convertView.findViewById(R.id.more_imageview);
				convertView.setTag(holder);
			}
			convertView.setEnabled(false);
			// getItem caps the list at 8 on row 0 and 6 elsewhere, which keeps every slot index
			// below 14.
			ArrayList showItem = (ArrayList)getItem(position);
			String moreImg = ((KcMoreAppItemList)items.get(position)).getImage();
			// Row image: an empty name hides it, two known names map to bundled drawables, and
			// anything else is handed to the async loader as a label.
			if (moreImg == null || moreImg.length() <= 0) {
				holder.moreImage.setVisibility(View.GONE);
			} else if ("more_lsh_img".equals(moreImg) || 
					"more_else_img".equals(moreImg)) {
				holder.moreImage.setImageDrawable(activity.getResources().getDrawable(getDrawableId(moreImg)));
			} else {
				UriCountHolder uch = null;
				ImageLoadResult ilr = new ImageLoadResult();
				ilr.setIndex(position);
				ilr.setLabel(moreImg);
				// Tagging the view with the label lets RowImageCallback find this view with
				// findViewWithTag when the load finishes.
				holder.moreImage.setTag(moreImg);
				uch = imageLoader.loadImage(ilr, new RowImageCallback());
	        	// A non-null return is shown at once; otherwise the image arrives only through the
	        	// callback.
	        	if (uch != null) {
	        		holder.moreImage.setImageURI( uch.getUri());
	        	}
			}
			if (position == 0) { //第一行使用推荐行布局
				holder.lshElseRow1.setVisibility(View.GONE);
				holder.lshElseRow2.setVisibility(View.GONE);
				holder.recommendRow1.setVisibility(View.VISIBLE);
				// Each recommend row holds four cells, so the second one is needed only from the
				// fifth item.
				if (showItem.size() <= 4) {
					holder.recommendRow2.setVisibility(View.GONE);
				} else {
					holder.recommendRow2.setVisibility(View.VISIBLE);
				}
			} else {
				holder.recommendRow1.setVisibility(View.GONE);
				holder.recommendRow2.setVisibility(View.GONE);
				holder.lshElseRow1.setVisibility(View.VISIBLE);
				// Other rows hold three cells per line, and a fourth item brings in the second
				// line.
				if (showItem.size() <= 3) {
					holder.lshElseRow2.setVisibility(View.GONE);
				} else {
					holder.lshElseRow2.setVisibility(View.VISIBLE);
				}
			}
			if (position != 0 && (position + 1) == getCount()) { //最后一行背景特殊
				for (int i = 0; i < 3; i++) {
					int index = 0;
					// With more than three items the lowest shown cells are slots 11 to 13,
					// otherwise 8 to 10, so the restyled cells are the bottom visible line.
					if (showItem.size() > 3) {
						index = i + 11;
					} else {
						index = i + 8;
					}
					holder.layouts[index].setBackgroundResource(i == 3 ? R.drawable.kc_more_lsh_bg_04 : R.drawable.kc_more_lsh_bg_03);
				}
			}
			// Maps item j to a slot: j itself on row 0, j + 8 on other rows. For example, the
			// fourth item of row 2 (j = 3) lands in slot 11, the first cell of the second line.
			for (int j = 0, size = showItem.size(); j < size; j++) {
				int index = 0;
				if (position == 0) {
					index = j;
				} else {
					index = j + 8;
				}
				// Type in icons are drawable names resolved by getDrawableId. Other types hold an
				// icon URL, loaded like the row image but reported through CellImageCallback.
				if ("in".equals(((KcMoreAppItem)showItem.get(j)).getType())) {
					holder.imageViews[index].setImageResource(getDrawableId(((KcMoreAppItem)showItem.get(j)).getIcon()));
				} else {
					UriCountHolder uch = null;
					String url = ((KcMoreAppItem)showItem.get(j)).getIcon();
					if (url!= null && url.length() > 0) {
						ImageLoadResult ilr = new ImageLoadResult();
						ilr.setIndex(position);
						ilr.setLabel(url);
						holder.imageViews[index].setTag(url);
						uch = imageLoader.loadImage(ilr, new CellImageCallback());
					}
		        	if (uch != null) {
		        		holder.imageViews[index].setImageURI( uch.getUri());
		        	}
				}
				// Each badge overwrites activity.badgeView. Row 0 gets a text badge, New for show
				// type 1 and 钱 for type 2, while other rows get a transparent badge carrying the
				// badge_ifaux2 icon at offset -5.
				if(((KcMoreAppItem)showItem.get(j)).getIsShowImg().equals("y")){
					activity.badgeView = new IconBadge(activity.mContext,holder.imageViews[index]);
					if(position==0){
						if(((KcMoreAppItem)showItem.get(j)).getShowImgType().equals("1")){
							activity.badgeView.setText("New");
						}else if(((KcMoreAppItem)showItem.get(j)).getShowImgType().equals("2")){
							activity.badgeView.setText("钱");
						}
						activity.badgeView.setTextSize(10f);
						activity.badgeView.setBadgeOffset(0);
					}else{
						activity.badgeView.setBackgroundResource(android.R.color.transparent);
						Drawable badgeIcon = activity.getResources().getDrawable(R.drawable.badge_ifaux2);
						// setCompoundDrawables draws nothing unless the drawable's bounds are set,
						// so its minimum size is applied first.
						badgeIcon.setBounds(0, 0, badgeIcon.getMinimumWidth(), badgeIcon.getMinimumHeight());
						activity.badgeView.setCompoundDrawables(null, badgeIcon, null, null);
						activity.badgeView.setBadgeOffset(-5);
					}
					activity.badgeView.refresh();
					activity.badgeView.show();
				}
				// Counts the notices in KcUtil.sortedNotices whose type is 0; any count above zero
				// adds the same icon badge used on non-first rows.
				if (((KcMoreAppItem)showItem.get(j)).getTarget().equals("3010")) { //有未读通知时显示角标
					if (KcUtil.sortedNotices != null) {
						int unreadNum = 0;
						int noticeSize = KcUtil.sortedNotices.size();
						for (int i = 0; i < noticeSize; i++) {
							if (((NoticeItem) KcUtil.sortedNotices.get(i)).type.equals("0")) {
								unreadNum++;
							}
						}
						if (unreadNum > 0) {
							activity.badgeView = new IconBadge(activity.mContext,holder.imageViews[index]);
							activity.badgeView.setBackgroundResource(android.R.color.transparent);
							Drawable badgeIcon = activity.getResources().getDrawable(R.drawable.badge_ifaux2);
							badgeIcon.setBounds(0, 0, badgeIcon.getMinimumWidth(), badgeIcon.getMinimumHeight());
							activity.badgeView.setCompoundDrawables(null, badgeIcon, null, null);
							activity.badgeView.setBadgeOffset(-5);
							activity.badgeView.refresh();
							activity.badgeView.show();
						}
					}
				}
				holder.textViews[index].setText(((KcMoreAppItem)showItem.get(j)).getName());
				// Each cell gets its own listener holding its item and row position, which the
				// more_list branch uses to pass the full row.
				holder.layouts[index].setOnClickListener(new MoreItemClickListener((KcMoreAppItem)showItem.get(j), position));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	/**
	 * Turns the result's list position into a child index by subtracting the first visible
	 * position; for example, index 7 with first visible 5 gives child 2. A row scrolled off screen
	 * yields null and the image is dropped.
	 */
	private class RowImageCallback implements ImageCallback {

		@Override
		public void onItemLoaded(ImageLoadResult result) {
			View row = activity.listView.getChildAt(result.getIndex() - activity.listView.getFirstVisiblePosition());
			// The label was set as the view's tag in getView; if the row now shows other content
			// the tag differs and nothing is updated.
			ImageView imageView = row == null ? null : (ImageView)(row.findViewWithTag(result.getLabel()));
			UriCountHolder imageDrawable = result.getContent();
			if (imageView != null && imageDrawable != null) {
				imageView.setImageURI(imageDrawable.getUri());
			}
		}
		
	}
	
	/**
	 * Uses the same lookup as RowImageCallback, applied to a cell icon whose tag is its icon URL.
	 */
	private class CellImageCallback implements ImageCallback {
		
		@Override
		public void onItemLoaded(ImageLoadResult result) {
			View row = activity.listView.getChildAt(result.getIndex() - activity.listView.getFirstVisiblePosition());
			ImageView imageView = row == null ? null : (ImageView)(row.findViewWithTag(result.getLabel()));
			UriCountHolder imageDrawable = result.getContent();
			if (imageView != null && imageDrawable != null) {
				imageView.setImageURI(imageDrawable.getUri());
			}
		}
		
	}
	
	/**
	 * Dispatches a cell tap by item type: in, wap, in_apk, and any other type treated as a plugin
	 * APK file. After every branch, the item's target is passed to KcMoreApp.updateMoreApp.
	 */
	private class MoreItemClickListener implements OnClickListener {
		
		private KcMoreAppItem item;
		private int position;
		public MoreItemClickListener(KcMoreAppItem item, int position) {
			this.item = item;
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if ("in".equals(item.getType())) { //内部项
				if ("more_list".equals(item.getTarget())) { //往下一页跳转
					Intent it = new Intent(activity.mContext, KcMoreListActivity.class);
					it.putExtra("isRec", position == 0);
					// The row object itself is sent as a Parcelable extra, so each
					// KcMoreAppItemList in items must be Parcelable or this cast throws.
					it.putExtra("app_list", (Parcelable)MoreAppAdapter.this.items.get(position));
					activity.mContext.startActivity(it);
				} else {
					// Internal targets other than more_list must be numeric, or parseInt throws.
					// Six listed ids pass 3000 with a distinct code string, and all others pass 0
					// and null.
					int id = Integer.parseInt(item.getTarget());
					if (id == 3004) {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 3000, "003");
					} else if (id == 3035) {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 3000, "004");
					} else if (id == 3036) {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 3000, "005");
					} else if (id == 3034) {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 3000, "006");
					} else if (id == 3002) {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 3000, "007");
					} else if (id == 3003) {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 3000, "008");
					} else {
						KcUtil.handleLinkWithAction(item.getTarget(), activity.mContext, 0, null);
					}
				}
			} else if ("wap".equals(item.getType())) { //跳转内置浏览器
				// Query parameters are appended with & only when the target already contains ?; a
				// target without one is opened unchanged, without these values.
				Hashtable<String, String> hashls = new Hashtable<String, String>();
				hashls.put("uid", KcUserConfig.getDataString(activity.mContext, "PREFS_ID_OF_KC"));
				hashls.put("phone", KcUserConfig.getDataString(activity.mContext, "PREFS_PHONE_NUMBER"));
				hashls.put("pv", activity.getResources().getString(R.string.pv));
				hashls.put("v", KcUserConfig.getDataString(activity.mContext, "DfineV"));
				Intent itt = new Intent();
				if (item.getTarget().indexOf("?") != -1) { //拼接参数
					itt.putExtra("url", item.getTarget() + "&" + KcCoreService.enmurParse(hashls));
				} else {
					itt.putExtra("url", item.getTarget());
				}
				itt.putExtra("title", item.getName());
				itt.setClass(activity.mContext, KcHtmlActivity.class);
				activity.startActivity(itt);
			} else if ("in_apk".equals(item.getType())) { //第三方软件跳转
				String packageName = item.getTarget();
				if (packageName == null || packageName.equals("")) {
					activity.mToast.show("软件不能启动，请联系客服！", 0); //不能启动
				} else {
					String url = item.getDownUrl(); //用于下载包
					String version = item.getPkgVersion(); //软件版本号
					PackageInfo info = null;
					try {
						// getPackageInfo throws NameNotFoundException for a package that is not
						// installed, and the catch turns that into null so the download path is
						// taken.
						info = activity.getPackageManager().getPackageInfo(packageName, 0); //查询包信息
					} catch (NameNotFoundException e) {
						info = null;
					}
					if (info == null) { //未安装,下载并安装
						downloadOrInstall(url, item.getDes(), false, true);
					} else {
						// Launches directly only when a version is given and equals the installed
						// versionName; an empty or null version takes the update dialog.
						if (version != null && version.length() > 0 && info.versionName.equals(version)) {
							//已存在且与当前版本相同
							launchMainActivity(info);
						} else { //已安装但版本不同
							String hint = item.getTips();
							if (hint == null || hint.equals("")) {
								hint = String.format(activity.getResources().getString(R.string.more_update_hint), item.getName());
							}
							// The dialog gets one listener that downloads as an update with
							// needStart true, and one that launches the installed version through
							// InstallPackageListener.
							activity.showYesNoDialog(item.getName(), hint,
			        				new ApkDownloadListener(url, item.getDes(), true), new InstallPackageListener(info));
						}
					}
				}
			} else { //插件跳转
				// Plugin items are APK files stored under the name taken from their download URL
				// and opened through PluginProxyActivity rather than installed.
				final String localPath = MoreAppAdapter.this.getLocalPath(item.getDownUrl());
				File localFile = new File(localPath);
				if (!localFile.exists()) {
					//文件不存在，先下载，再打开
					MoreAppAdapter.this.downloadOrInstall(item.getDownUrl(), item.getDes(), false, false);
					
				} else {
					//文件存在，判断版本
					PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(localPath, PackageManager.GET_ACTIVITIES);
					// A readable archive whose versionName differs from the item's prompts a
					// re-download; an unreadable archive or a matching version opens the local
					// file.
					if (info != null && !info.versionName.equals(item.getPkgVersion())) {
						String hint = item.getTips();
						if (hint == null || hint.equals("")) {
							hint = String.format(activity.getResources().getString(R.string.more_update_hint), item.getName());
						}
						activity.showYesNoDialog(item.getName(), hint,
		        				new ApkDownloadListener(item.getDownUrl(), item.getDes(), false), 
		        				new ApkInstallListener(localPath));
					} else {
						MoreAppAdapter.this.openPluginActivity(localPath, activity.mContext);
					}
					
				}
			}
			// Runs for every type, including the more cell and an in_apk item with an empty
			// package.
			KcMoreApp.updateMoreApp(activity.mContext, item.getTarget());
		}
		
	}
	
	private class ApkInstallListener implements 
	DialogInterface.OnClickListener {
		/**
		 * Opens the local plugin file unchanged when the offered update is declined.
		 */
		private final String apkPath;
		public ApkInstallListener(String apkPath) {
			this.apkPath = apkPath;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			MoreAppAdapter.this.openPluginActivity(apkPath, activity.mContext);
		}
	}
	
	/**
	 * Confirming re-downloads with isUpdate true, so downloadOrInstall deletes any existing file
	 * and posts the download message without a second dialog.
	 */
	private class ApkDownloadListener implements
    DialogInterface.OnClickListener {
		private String apkUrl;
		private String description;
		private boolean needStart;
		public ApkDownloadListener(String apkUrl, String description, boolean needStart) {
			this.apkUrl = apkUrl;
			this.description = description;
			this.needStart = needStart;
		}
    	@Override
        public void onClick(DialogInterface dialog, int which) {
    		MoreAppAdapter.this.downloadOrInstall(apkUrl, description, true, needStart);    		
    	}
    }
	
    /**
     * Queries MAIN activities limited to the package and starts the first one returned as an
     * explicit component; nothing happens when none match.
     */
    void launchMainActivity(PackageInfo item) {
		Intent mainAct = new Intent("android.intent.action.MAIN", null);
        mainAct.setPackage(item.packageName);
        List launchables = activity.getPackageManager().
        		queryIntentActivities(mainAct, 0);
        if (launchables != null) {
        	if (launchables.size() > 0) {
        		ResolveInfo ri = (ResolveInfo)launchables.iterator().next();
        		if (ri != null) {
        			Intent intent = new Intent(Intent.ACTION_MAIN);
        			intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
        			activity.startActivity(intent);
        		}
        	}
        }
	}

    /**
     * Launches the version already installed when the update is declined.
     */
    private class InstallPackageListener implements 
    	DialogInterface.OnClickListener {
    	PackageInfo info;
    	public InstallPackageListener(PackageInfo info) {
    		this.info = info;
    	}
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			launchMainActivity(info);
		}
    	
    }
    
    /**
     * The plugin path and the IsPluginActivity flag travel as extras; the context only builds the
     * intent, and the activity starts it.
     */
    final void openPluginActivity(String pluginLocation,Context context){
    	Intent it = new Intent(context, PluginProxyActivity.class);
    	it.putExtra("pluginLocation", pluginLocation);
    	it.putExtra("IsPluginActivity", true);
		activity.startActivity(it);
	}
    
    /**
     * Example: if the file exists and isUpdate is false, needStart true opens the system installer
     * on it, while needStart false opens it as a plugin. With isUpdate true, the existing file is
     * deleted first.
     */
    final void downloadOrInstall(String apkUrl, String des, boolean isUpdate, boolean needStart) {
    	//本地已存在时：更新则删除后重新下载，否则直接安装或打开
    	//不存在时：确认后下载
    	Context context = this.activity.mContext;
    	String file = getLocalPath(apkUrl);
    	File localFile = new File(file);
		if (localFile.exists()) {
			if (!isUpdate) { //直接安装
				if(needStart){
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					installIntent.setDataAndType(Uri.fromFile(localFile),
						"application/vnd.android.package-archive");
					activity.startActivity(installIntent);
				}else{
					openPluginActivity(file,activity.mContext);
				}
				return; //文件存在
			} else {
				localFile.delete();
			}
		}
		// A fresh download asks for confirmation first. An update skips the dialog and posts
		// message code 3 straight to the activity's handler, using the same keys as
		// ApkDownloadConfirmListener.
		if (!isUpdate) {
    		activity.showYesNoDialog(activity.getResources().getString(R.string.download_title), activity.getResources().getString(R.string.download_content),
    				new ApkDownloadConfirmListener(apkUrl, des, needStart), new DownloadCancelListener(), new DownloadDismissListener());
    	} else {
    		Message msg = activity.mBaseHandler.obtainMessage();
        	Bundle data = new Bundle();
        	data.putString("apkUrl", apkUrl);
        	data.putString("des", des);
        	data.putBoolean("needStart", needStart);
        	msg.what = 3;
        	msg.setData(data);
        	activity.mBaseHandler.sendMessage(msg);
       	}
    }
    
    /**
     * Resolves a drawable by name in the app's own package; getIdentifier returns 0 when no such
     * drawable exists.
     */
    private int getDrawableId(String img) {
    	ApplicationInfo appInfo = activity.getApplicationInfo();  
    	int resID = activity.getResources().getIdentifier(img , "drawable", appInfo.packageName);  
        return resID;
    }
    
    /**
     * The file name is everything after the last slash: a URL ending in /dl/app.apk gives SavePath
     * + app.apk, and a URL with no slash uses the whole string. A URL ending in a slash shows a
     * toast and returns an empty path. url must not be null.
     */
    public final String getLocalPath(String url) {
    	String localPath = "";
    	int begin = url.lastIndexOf("/") + 1;
		int end = url.length();
		if (begin < 0 || begin == end) {
			activity.mToast.show("下载地址出错,请稍后再试", 1000);
			return localPath;
		}
		String fileName = url.substring(begin, end);
		localPath = KcCoreService.SavePath + fileName;
		return localPath;
    }
    
    private class ApkDownloadConfirmListener implements 
    	DialogInterface.OnClickListener {
private String apkUrl;
private String description;
private boolean needStart;
public ApkDownloadConfirmListener(String url, String des, boolean needStart) {
	this.apkUrl = url;
	this.description = des;
	this.needStart = needStart;
}
@Override
public void onClick(DialogInterface dialog, int which) {
	// Logs the confirm event, closes the dialog, then posts message code 3 carrying the URL,
	// description and needStart.
	MobclickAgent.onEvent(activity.mContext, "loadingaction");
	dialog.dismiss();
   	Message msg = activity.mBaseHandler.obtainMessage();
   	Bundle data = new Bundle();
   	data.putString("apkUrl", apkUrl);
   	data.putString("des", description);
   	data.putBoolean("needStart", needStart);
   	msg.what = 3;
   	msg.setData(data);
   	activity.mBaseHandler.sendMessage(msg);
}
}
private class DownloadCancelListener implements
    DialogInterface.OnClickListener {
@Override
public void onClick(DialogInterface dialog, int which) {
	// Logs the cancel choice and closes the dialog without downloading.
	MobclickAgent.onEvent(activity.mContext, "loadingcancle");
	dialog.dismiss();
}
}

private class DownloadDismissListener implements
    DialogInterface.OnCancelListener {
@Override
public void onCancel(DialogInterface dialog) {
	// Called when the dialog is cancelled without a button, such as by Back; it only logs an
	// event.
	MobclickAgent.onEvent(activity.mContext, "loadingbackcancle");
}
}
}
