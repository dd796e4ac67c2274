/*
 * Rebuilds KcMoreActivity.moreAppLists from KcMoreApp's loaded list. When that list is non-empty,
 * it appends categories parsed from the cached JSON under "JKey_MoreDataList". If the result is
 * still empty, a built-in set of three default categories is added. Message 5 to mBaseHandler then
 * signals that the list is ready.
 */
package com.quadalor.activity.ui;

import com.quadalor.base.KcUserConfig;
import com.quadalor.base.db.provider.KcMoreApp;
import com.quadalor.item.KcMoreAppItem;
import com.quadalor.item.KcMoreAppItemList;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;

import java.util.ArrayList;

/**
 * @todo 加载更多应用线程
 */
final class LoadMoreAppsTask implements Runnable {
	final KcMoreActivity activity;

	LoadMoreAppsTask(KcMoreActivity kcMoreActivity) { 
		this.activity = kcMoreActivity; 
	}

	public final void run() {
		// Assigned before the try, so the finally block always has a list to check even when the
		// loading below throws.
		activity.moreAppLists = new ArrayList<KcMoreAppItemList>();
		try {
			KcMoreApp.selectMoreApp(activity.mContext);
			// If KcMoreApp.KcMoreAppList is null, clone throws. The exception is caught, the list
			// stays empty, and the defaults below are used.
			activity.moreAppLists = (ArrayList<KcMoreAppItemList>) KcMoreApp.KcMoreAppList.clone();
			/*
			 * 取出缓存JSON数据
			 */
			String content = KcUserConfig.getDataString(activity.mContext, "JKey_MoreDataList");
			// The cached JSON is parsed only when the database list has entries. An empty or
			// malformed cache string throws and ends in the catch block.
			if (KcMoreApp.KcMoreAppList != null && KcMoreApp.KcMoreAppList.size() > 0) {
				// 更多应用列表
				JSONArray cateArr = new JSONArray(content);
				int leng = cateArr.length();
				for (int i = 0; i < leng; i++) {
					// 应用类目
					JSONObject cateObj = cateArr.getJSONObject(i);
					KcMoreAppItemList moreItem = new KcMoreAppItemList();
					moreItem.setId(cateObj.getInt("id"));
					moreItem.setImage(cateObj.getString("img"));
					moreItem.setName(cateObj.getString("name"));

					// 应用
					JSONArray subArr = cateObj.getJSONArray("app_list");
					ArrayList<KcMoreAppItem> moreApplist = new ArrayList<KcMoreAppItem>();
					int subleng = subArr.length();
					for (int j = 0; j < subleng; j++) {
						JSONObject subObj = subArr.getJSONObject(j);
						// Argument order is name, icon, type, target, down_url, pkg_version, des,
						// tips, tips_image, tipsImageType; each is a required key.
						KcMoreAppItem moreAppItem = new KcMoreAppItem(subObj.getString("name"), subObj
								.getString("icon"), subObj.getString("type"), subObj.getString("target"), subObj
								.getString("down_url"), subObj.getString("pkg_version"), subObj.getString("des"), subObj
								.getString("tips"), subObj.getString("tips_image"), subObj.getString("tipsImageType"));
						moreApplist.add(moreAppItem);
					}
					moreItem.setAppList(moreApplist);
					activity.moreAppLists.add(moreItem);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			// Defaults apply only when nothing was loaded or parsed, including after an exception.
			// Example: a null KcMoreAppList yields exactly these three categories.
			if ((activity.moreAppLists.size() == 0)) {
				// 1、<应用类目类>赚话费
				KcMoreAppItemList localKcMoreAppItemList = new KcMoreAppItemList();
				localKcMoreAppItemList.setId(1);
				localKcMoreAppItemList.setImage("");
				localKcMoreAppItemList.setName("赚话费");
				ArrayList<KcMoreAppItem> localArrayList1 = new ArrayList<KcMoreAppItem>();
				// Default entries fill only name, icon, type and target; the remaining six fields
				// are empty strings.
				localArrayList1.add(new KcMoreAppItem("签到领话费", "more_signin_img", "in", "3006", "", "", "", "", "", ""));
				localArrayList1.add(new KcMoreAppItem("下载应用赚话费", "more_download_app_img", "in", "3034", "", "", "", "",
						"", ""));
				localArrayList1.add(new KcMoreAppItem("邀请赚话费", "more_invite_friends_img", "in", "3002", "", "", "", "",
						"", ""));
				localArrayList1.add(new KcMoreAppItem("游戏大厅", "more_redpacketshare_img", "in", "3035", "", "", "", "",
						"", ""));
				localKcMoreAppItemList.setAppList(localArrayList1);
				activity.moreAppLists.add(localKcMoreAppItemList);
				// 2、<应用类目类>.乐生活
				KcMoreAppItemList localKcMoreAppItemList2 = new KcMoreAppItemList();
				localKcMoreAppItemList2.setId(2);
				localKcMoreAppItemList2.setImage("more_lsh_img");
				localKcMoreAppItemList2.setName("乐生活");
				ArrayList<KcMoreAppItem> localArrayList2 = new ArrayList<KcMoreAppItem>();
				localArrayList2.add(new KcMoreAppItem("最新优惠", "more_favourate_img", "in", "3001", "", "", "", "", "", ""));
				localKcMoreAppItemList2.setAppList(localArrayList2);
				activity.moreAppLists.add(localKcMoreAppItemList2);
				// 3、<应用类目类>.其他
				KcMoreAppItemList localKcMoreAppItemList3 = new KcMoreAppItemList();
				localKcMoreAppItemList3.setId(3);
				localKcMoreAppItemList3.setImage("more_else_img");
				localKcMoreAppItemList3.setName("其他");
				ArrayList<KcMoreAppItem> localArrayList3 = new ArrayList<KcMoreAppItem>();
				localArrayList3.add(new KcMoreAppItem("备份通讯录", "more_backup_contacts_img", "in", "3008", "", "", "", "",
						"", ""));
				localKcMoreAppItemList3.setAppList(localArrayList3);
				activity.moreAppLists.add(localKcMoreAppItemList3);
			}
		}
		// Reached after both success and caught failure, so the handler is notified once per run.
		activity.mBaseHandler.sendEmptyMessage(5);
	}
}
