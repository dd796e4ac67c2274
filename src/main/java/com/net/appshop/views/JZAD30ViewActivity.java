package com.net.appshop.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.net.ad.AdFooterView;
import com.net.ad.AppConfig;
import com.net.ad.CommentPanel;
import com.net.ad.CommentView;
import com.net.ad.DownloadManagerView;
import com.net.ad.FavoritesPage;
import com.net.ad.FeedbackView;
import com.net.ad.GuideGalleryView;
import com.net.ad.ManagePanel;
import com.net.ad.SearchPresenter;
import com.net.ad.UpdateManagerView;
import com.net.common.views.BaseActivity;

/**
 * 应用商店的二级页面，按 fromView 选择：
 * 24 管理，25 下载管理，26 我的收藏，27 意见反馈，30 更新管理，29 分类应用列表，32 专题/关键字应用列表，
 * detail 应用详情，comment 评论列表，reComment 发表评论，bigImage 大图
 * */
public class JZAD30ViewActivity extends BaseActivity {

	private String fromView = "";
	private ManagePanel managePanel;
	private DownloadManagerView downloadView;
	private FavoritesPage favoritesPage;
	private FeedbackView feedbackView;
	private UpdateManagerView updateView;
	private SearchPresenter listPage;
	private AdFooterView detailView;
	private CommentPanel commentPanel;
	private CommentView commentView;
	private GuideGalleryView galleryView;
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getBoolean("HomeExit")
				&& (AppConfig.appId.equals("0") || AppConfig.appId.equals(""))) {
			finish();
			return ;
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getString("fromView") != null) {
			fromView = extras.getString("fromView");
		}
		if (fromView.equals("24")) {
			managePanel = new ManagePanel(this);
			setContentView(managePanel.createView());
			managePanel.buildView();
		} else if (fromView.equals("25")) {
			downloadView = new DownloadManagerView(this);
			setContentView(downloadView.createView());
			downloadView.bindViews();
		} else if (fromView.equals("26")) {
			favoritesPage = new FavoritesPage(this);
			setContentView(favoritesPage.createView());
			favoritesPage.bindViews();
			favoritesPage.showFavorites("db");
		} else if (fromView.equals("27")) {
			feedbackView = new FeedbackView(this);
			setContentView(feedbackView.createView());
			feedbackView.bindViews();
		} else if (fromView.equals("30")) {
			updateView = new UpdateManagerView(this);
			setContentView(updateView.getSearchView());
			updateView.initViews();
			updateView.loadData();
		} else if (fromView.equals("29") || fromView.equals("32")) {
			String keyId = extras.getString("keyid");
			listPage = new SearchPresenter(this, extras.getString("menuid"), keyId,
					extras.getString("p_recomid"), extras.getString("inid"), fromView);
			setContentView(listPage.createView());
			listPage.setup(keyId, extras.getString("keywords"), extras.getString("adclicktype"));
		} else if (fromView.equals("detail")) {
			detailView = new AdFooterView(this);
			if (isFinishing()) {
				return ;
			}
			setContentView(detailView.inflateView());
			detailView.bindViews();
		} else if (fromView.equals("comment")) {
			commentPanel = new CommentPanel(this);
			setContentView(commentPanel.createView());
			commentPanel.show2();
		} else if (fromView.equals("reComment")) {
			commentView = new CommentView(this);
			setContentView(commentView.inflateView());
			commentView.initViews();
		} else if (fromView.equals("bigImage")) {
			galleryView = new GuideGalleryView(this);
			setContentView(galleryView.createView());
			galleryView.bindGallery();
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (firstResume) {
			firstResume = false;
		} else if (managePanel != null) {
			managePanel.refresh();
		} else if (downloadView != null) {
			downloadView.refresh();
		} else if (commentPanel != null) {
			commentPanel.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		if (managePanel != null) {
			managePanel.release();
		}
		if (downloadView != null) {
			downloadView.release();
		}
		if (favoritesPage != null) {
			favoritesPage.release();
		}
		if (feedbackView != null) {
			feedbackView.cancelPending();
		}
		if (updateView != null) {
			updateView.release();
		}
		if (listPage != null) {
			listPage.release();
		}
		if (detailView != null) {
			unregisterReceiver(detailView.downloadReceiver);
			detailView.release();
		}
		if (commentPanel != null) {
			commentPanel.release();
		}
		if (commentView != null) {
			commentView.release();
		}
		if (galleryView != null) {
			galleryView.release();
		}
		super.onDestroy();
	}
}
