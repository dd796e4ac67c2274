package com.ralrino.ui;

import android.content.Context;

import java.util.List;

/**
 * 离线数据来源（模式 "test"）：从 assets 里读取与接口路径同名的 JSON 文件
 */
public final class AssetDataSource extends AbstractDataSource {
	private Context context;

	public AssetDataSource(Context context) {
		this.context = context;
	}

	private String read(String path) {
		try {
			return HttpUtils.read(context.getAssets().open(path.substring(1) + ".json"), SdkConfig.getInstance().charset);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	final String fetchGeocode(double lng, double lat) {
		return read("/geocode");
	}

	@Override
	final String loadUserData(Context context) {
		return read("/gamestore/v7/gamelist/getRecomGameList.do");
	}

	@Override
	final String loadPageData(Context context, int result) {
		return read("/gamestore/v7/rpt/chooseDownRpt.do");
	}

	@Override
	final String loadPagedData(Context context, int subjectId, int result) {
		return read("/gamestore/v7/rpt/chooseSubjectRpt.do");
	}

	@Override
	final String loadFilteredPage(Context context, int contentType, String content, int contactType, String contact) {
		return read("/gamestore/v7/feedback/feedbackRpt.do");
	}

	@Override
	final String loadDetail(Context context, AppInfo gameInfo) {
		return read("/gamestore/v7/gamedetail/getGameDetail.do");
	}

	@Override
	final String loadActivityList(Context context, String pageNo) {
		return read("/gamestore/v7/activity/getWapActivityList.do");
	}

	@Override
	final String loadItemById(Context context, String picId, int seat) {
		return read("/gamestore/v7/rpt/picClickRpt.do");
	}

	@Override
	final String loadIndexList(Context context, String menuId, int entryType, String pageNo) {
		return read("/gamestore/v7/home/index.do");
	}

	@Override
	final String loadSortList(Context context, String subjectId, String pageNo) {
		return read("/gamestore/v7/subject/getSubjectGameList.do");
	}

	@Override
	final String loadReviewSubmission(Context context, String appName, String starScore, String content) {
		return read("/gamestore/v7/gamedetail/submitComment.do");
	}

	@Override
	final String loadGiftCodes(Context context, List list) {
		return read("/gamestore/v7/gift/getGiftCode.do");
	}

	@Override
	final String loadSecondary(Context context, String tabId) {
		return read("/gamestore/v7/rpt/tabClickRpt.do");
	}

	@Override
	final String loadGiftList(Context context, String pageNo, int flag) {
		return read(flag == 0 ? "/gamestore/v7/gift/getGameGiftList.do" : "/gamestore/v7/gift/getUserGameGiftList.do");
	}

	@Override
	final String loadTertiary(Context context, String appName, String pageNo) {
		return read("/gamestore/v7/gamedetail/getGameComments.do");
	}

	@Override
	final String loadShareAd(Context context, List list) {
		return read("/share/addShare.do");
	}

	@Override
	final String loadPreset(Context context) {
		return read("/gamestore/v7/gamesearch/getGameSearchKeywords.do");
	}

	@Override
	final String queryResponse(Context context, String searchText, int searchType, String pageNo) {
		return read("/gamestore/v7/gamesearch/searchGameList.do");
	}

	@Override
	final String loadAuxiliary(Context context, String rankId, String pageNo) {
		return read("/gamestore/v7/gamelist/getRankingGameList.do");
	}

	@Override
	final String loadClickAd(Context context, List list) {
		return read("/gamestore/v7/rpt/gameDataRpt.do");
	}

	@Override
	final String loadExtra(Context context) {
		return read("/gamestore/v7/gamesearch/getGameSearchLenovo.do");
	}

	@Override
	final String loadExtraById(Context context, String pageNo) {
		return read("/gamestore/v7/subject/getSubjectList.do");
	}

	@Override
	final String loadDarenList(Context context, String menuId, String pageNo) {
		return read("/gamestore/v7/doyen/getDoyen.do");
	}

	@Override
	final String loadBanner(Context context) {
		return read("/gamestore/v7/feedback/getKefuInfo.do");
	}

	@Override
	final String loadBannerById(Context context, String type) {
		return read("/gamestore/v7/rpt/quitChooseRpt.do");
	}

	@Override
	final String loadBannerFor(Context context, String menuId, String pageNo) {
		return read("/gamestore/v7/gamelist/getOnlineGameList.do");
	}

	@Override
	final String loadFooter(Context context) {
		return read("/gamestore/v7/rpt/userCenterClickRpt.do");
	}

	@Override
	final String loadFooterById(Context context, String tabId) {
		return read("/gamestore/v7/ranklist/getPopTabRankingList.do");
	}

	@Override
	final String loadFooterFor(Context context, String themeId, String themeType) {
		return read("/gamestore/v7/rpt/themeClickRpt.do");
	}

	@Override
	final String loadCategory(Context context, String tabId) {
		return read("/gamestore/v7/ranklist/getNewTabRankingList.do");
	}

	@Override
	final String loadTag(Context context, String pageNo) {
		return read("/gamestore/v7/information/getInformationList.do");
	}

	@Override
	final String loadRegion(Context context, String pageNo) {
		return read("/gamestore/v7/gameserver/getGameNewServerList.do");
	}

	@Override
	final String loadRank(Context context, String lastReqTime) {
		return read("/gamestore/v7/message/getNewMessageList.do");
	}

	@Override
	final String loadBadge(Context context, String id) {
		return read("/gamestore/v7/rpt/subjectClickRpt.do");
	}

	@Override
	final String loadLevel(Context context, String id) {
		return read("/gamestore/v7/rpt/wapActivityClickRpt.do");
	}

	@Override
	final String loadReward(Context context, String id) {
		return read("/gamestore/v7/rpt/rankClickRpt.do");
	}

	@Override
	final String loadNotice(Context context, String id) {
		return read("/gamestore/v7/rpt/informationClickRpt.do");
	}

	@Override
	final String loadHint(Context context, String id) {
		return read("/gamestore/v7/rpt/pushMesgClickRpt.do");
	}
}
