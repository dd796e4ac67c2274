package com.ralrino.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 界面的数据请求：每个方法调用一个接口，解析回复，并把结果发给界面的 Handler。
 * 第一页成功为 11，失败为 -11；后续页用各界面自己的消息号。
 */
public final class ActivityHelper {
	final Context context;
	final AppUtil appUtil;

	public ActivityHelper(Context context) {
		this.context = context;
		this.appUtil = AppUtil.getInstance();
	}

	private AbstractDataSource source() {
		return AdProviderFactory.createProvider(context);
	}

	private static Message post(Handler handler, ApiResult result, boolean firstPage, int nextPage) {
		return post(handler, result, firstPage ? 11 : nextPage);
	}

	// 成功为 what，否则为 -what；arg1 为服务器的返回码（读不到回复时为 201001）
	private static Message post(Handler handler, ApiResult result, int what) {
		Message message = Message.obtain(handler);
		boolean ok = result != null && "100".equals(result.getCode());
		message.what = ok ? what : -what;
		message.obj = result;
		try {
			message.arg1 = Integer.parseInt(result.getCode());
		} catch (Exception e) {
			message.arg1 = 201001;
		}
		return message;
	}

	private static void postDetail(Context context, AppInfo info, Handler handler, int what) {
		ProductResult result = null;
		try {
			result = new DataParser().getAdDetail(context, info, AdProviderFactory.createProvider(context).loadDetail(context, info));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, what).sendToTarget();
	}

	// 游戏详情（打开详情页、点击重试）：11 / -11
	public static void loadInfo(Context context, AppInfo info, Handler handler) {
		postDetail(context, info, handler, 11);
	}

	// 重新读取详情（刷新）：22 / -22
	public static void loadDetail(Context context, AppInfo info, Handler handler) {
		postDetail(context, info, handler, 22);
	}

	// 游戏的评论：第一页 33 / -33，之后各页 55 / -55
	public final void requestReviews(Handler handler, String adId, String page) {
		ListBaseResult result = null;
		try {
			result = new DataParser().getReviewList(source().loadTertiary(context, adId, page));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, "1".equals(page) ? 33 : 55).sendToTarget();
	}

	// 资讯列表
	public final void loadInformation(Handler handler, int page) {
		ListResult result = null;
		try {
			result = new DataParser().getActInformation(source().loadTag(context, String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 22).sendToTarget();
	}

	// 网游列表
	public final void loadPage(Handler handler, int page, String typeId) {
		GroupedResult result = null;
		try {
			result = new DataParser().getOnline(source().loadBannerFor(context, typeId, String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 22).sendToTarget();
	}

	// 礼包列表：flag 0 为全部礼包，否则为我的礼包
	public final void loadPage(Handler handler, int page, int flag) {
		PagedListResult result = null;
		try {
			result = new DataParser().getGiftList(context, source().loadGiftList(context, String.valueOf(page), flag));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 22).sendToTarget();
	}

	// 活动列表
	public final void requestActivities(Handler handler, int page) {
		GroupResult result = null;
		try {
			result = new DataParser().getActList(context, source().loadActivityList(context, String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 22).sendToTarget();
	}

	// 新服列表
	public final void requestAreas(Handler handler, int page) {
		PagedListResult result = null;
		try {
			result = new DataParser().getNewAreas(source().loadRegion(context, String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 55).sendToTarget();
	}

	// 达人榜：第一页 0，更多 1；arg1 为服务器的返回码
	public final void loadActivityPage(String key, Handler handler, String page) {
		DarenListResult result = null;
		Message message = Message.obtain(handler);
		message.what = "1".equals(page) ? 0 : 1;
		try {
			result = new DataParser().getDarenList(context, source().loadDarenList(context, key, page));
			message.arg1 = Integer.parseInt(result.getCode());
		} catch (Exception e) {
			e.printStackTrace();
			message.arg1 = 1;
		}
		message.obj = result;
		message.sendToTarget();
	}

	// 专题的游戏列表：count 为已请求的页数，arg2 带回新的页数
	public final void load(String keyId, int count, Handler handler) {
		CatalogResult result = null;
		try {
			result = new DataParser().getSortList(context, source().loadSortList(context, keyId, String.valueOf(count + 1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = post(handler, result, count == 0, 55);
		message.arg2 = count + 1;
		message.sendToTarget();
	}

	// 专题列表
	public final void load(Handler handler, String page) {
		CountResult result = null;
		try {
			result = new DataParser().getSubjects(context, source().loadExtraById(context, page));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, "1".equals(page), 22).sendToTarget();
	}

	// 排行榜的游戏列表
	public final void loadList(Handler handler, int page, String listId) {
		SearchResult result = null;
		try {
			result = new DataParser().getListApps(source().loadAuxiliary(context, listId, String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 22).sendToTarget();
	}

	// 首页的搜索关键字（联想词）：33
	public final void loadBillboard(Handler handler) {
		SearchTask result = null;
		try {
			result = new DataParser().getHomeWords(context, source().loadExtra(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, 33).sendToTarget();
	}

	// 搜索界面的风云榜：33 / -33
	public final void loadSearchBillboard(Handler handler) {
		SearchFailure result = null;
		try {
			result = new DataParser().getBillboard(context, source().loadPreset(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, 33).sendToTarget();
	}

	// 搜索结果：第一页 11，更多 22
	public final void search(Handler handler, String keyword, int type, int page) {
		SearchResult result = null;
		try {
			result = new DataParser().getAppList(context, source().queryResponse(context, keyword, type, String.valueOf(page)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		post(handler, result, page == 1, 22).sendToTarget();
	}

	public final void requestList(Handler handler, String listId, int page) {
		loadList(handler, page, listId);
	}
}
