package com.net.ad;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 测试数据模式 (dataMode "test")：从 assets/data 读取接口返回的数据，没有的接口返回空字符串
 */
public final class AssetAdSource extends AdRequestBuilder {

	private final Context context;

	public AssetAdSource(Context context) {
		this.context = context;
	}

	private String read(String name) {
		try {
			InputStream in = context.getAssets().open("data/" + name + ".json");
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			return buffer.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	final String buildGeocodeQuery(double longitude, double latitude) {
		return read("geocode");
	}

	final String loadInterest(Context context) {
		return read("interest");
	}

	final String requestAdDetail(Context context, AdItem ad) {
		return read("detail");
	}

	final String requestAdComments(Context context, AdItem ad, String page) {
		return read("comments");
	}

	final String loadMenu(Context context, String page) {
		return read("menu");
	}

	final String loadSearch(Context context, String search, String page) {
		return read("search");
	}

	final String loadAdList(Context context, String aid, String page, int pos) {
		return read("list");
	}

	final String loadClickPayload(Context context, List reportlist) {
		return read("report");
	}

	final String loadUpdateInfo(Context context) {
		return read("update");
	}

	final String addAdComment(Context context, AdItem ad) {
		return read("report");
	}

	final String loadShowPayload(Context context, List reportlist) {
		return read("report");
	}

	final String loadStoreList(Context context, String page) {
		return read("store");
	}

	final String loadSortList(Context context, String id, String page) {
		return read("list");
	}

	final String loadSharePayload(Context context, List reportlist) {
		return read("report");
	}

	final String loadTodayRecommend(Context context) {
		return read("list");
	}

	final String loadStorePayload(Context context, List reportlist) {
		return read("report");
	}

	final String loadFeedbackPayload(Context context, List reportlist) {
		return read("report");
	}

	final String loadSearchKeys(Context context, String page) {
		return read("searchkeys");
	}

	final String loadBanner(Context context, String id, String page) {
		return read("list");
	}

	final String loadInterestList(Context context, String id) {
		return read("interest");
	}

	final String loadSortKeys(Context context, String keyId) {
		return read("sortkeys");
	}
}
