package com.ralrino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class ClickReportTest {
	private GameStoreServer server;
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<ApiResult> results = new ArrayList<ApiResult>();

	@Before
	public void startServer() throws Exception {
		server = GameStoreServer.start();
		ServerConfig.getInstance().host = server.url;
		// the store outlives a test: what other tests left unsent goes first
		ReportManager.resendPendingLogs(context);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private AppInfo game(String id) {
		AppInfo info = new AppInfo();
		info.setGameId(id);
		info.setRptKey("rk" + id);
		return info;
	}

	private JSONObject lastReport() {
		synchronized (server) {
			return server.reports.get(server.reports.size() - 1);
		}
	}

	@Test
	public void clickReportsReachTheServer() throws Exception {
		ReportManager.getInstance().reportClick(results::add, context, game("1003"));
		Waits.until(() -> results.size() == 1);
		assertEquals("100", results.get(0).getCode());
		JSONObject report = lastReport();
		assertEquals("/rpt/gameDataRpt.do", report.getString("path"));
		JSONObject data = report.getJSONArray("datas").getJSONObject(0);
		assertEquals("1003", data.getString("gameid"));
		assertEquals("0", data.getString("clickstatus"));
		assertEquals("rk1003", data.getString("rptkey"));

		ReportManager.getInstance().queryAsync(results::add, context, 1, "302", null);
		Waits.until(() -> results.size() == 2);
		assertEquals("/rpt/subjectClickRpt.do", lastReport().getString("path"));
	}

	@Test
	public void aReportTheServerMissesIsKeptAndSentLater() throws Exception {
		ServerConfig.getInstance().host = "http://127.0.0.1:1";
		ReportManager.getInstance().reportClick(results::add, context, game("1004"));
		Waits.until(() -> results.size() == 1);
		List kept = LocalDataStore.getInstance(context).getAllClickLogs();
		assertEquals(1, kept.size());
		assertEquals(2, ((ConfigInfo) kept.get(0)).getSendTag());

		ServerConfig.getInstance().host = server.url;
		ReportManager.resendPendingLogs(context);
		JSONObject data = lastReport().getJSONArray("datas").getJSONObject(0);
		assertEquals("1004", data.getString("gameid"));
		assertEquals("2", data.getString("sendtype"));
		assertTrue(LocalDataStore.getInstance(context).getAllClickLogs().isEmpty());
	}
}
