package com.quadalor.util;

import com.quadalor.KcApplication;
import com.quadalor.base.db.provider.KcAction;
import com.quadalor.item.KcContactItem;
import com.quadalor.json.me.JSONArray;

import java.util.ArrayList;

/**
 * 运行期共享的数据与统计
 */
public class AppInfo {

	public static final String FAVOURABLE_PREFS = "PREFS_FAVOURABLE";// 优惠信息
	public static final String PAY_PREFS = "PREFS_PAY";// 支付信息

	/** 拨号盘搜索结果中的新建、添加联系人项 */
	public static final String createContactLabel = "新建联系人";
	public static final String addToContactLabel = "添加到已有联系人";

	/** 拨号盘搜索结果 */
	public static ArrayList<KcContactItem> searchResultList = new ArrayList<KcContactItem>();
	/** 服务器下发的推送服务器地址与端口 */
	public static JSONArray tcpHostJsonArr;
	public static JSONArray sipPortJsonArr;
	/** config.properties 的 needshownotice：是否弹出系统公告 */
	public static String needShowNotice = "yes";
	/** 有代理时，POST 请求第二次重试改用直连或代理，每次重试后轮换 */
	public static boolean proxyOnRetry = false;

	/** 记录一次用户动作（动作类型、时间戳秒），随动作统计上报 */
	public static void recordTime(int actionType, long time) {
		KcAction.insertAction(actionType, "", String.valueOf(time), "0", KcApplication.getContext());
	}

	/** 记录一次耗时（毫秒），随动作统计上报 */
	public static void reportEventDuration(int actionType, long duration) {
		KcAction.insertAction(actionType, "", String.valueOf(System.currentTimeMillis() / 1000L),
				String.valueOf(duration), KcApplication.getContext());
	}
}
