/*
 * Main-thread handler that turns GameListPage load results into list state. What 11 builds the
 * list from the first page: it records totalCount and loadedCount, adds the load-more footer only
 * while fewer items are loaded than the total, creates a SubjectListAdapter, and hooks up item
 * clicks and an EndlessScrollListener. What -11 shows the info text and, when there is no network,
 * makes it open settings. What 22 and -22 finish a further page in the same way: they re-enable
 * loading, update the counters, drop the footer once everything is loaded, and append any new
 * items.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class GameListHandler extends Handler {

	final GameListPage fragment;

	GameListHandler(GameListPage fragment) {
		this.fragment = fragment;
	}

	private final int successCode = 11;
	private final int failCode = -11;

	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case successCode: {
			CountResult result = (CountResult) msg.obj;

			fragment.loadTab(fragment.title);
			fragment.infoText.setVisibility(View.GONE);
			List dataSet = result.getList();

			if (dataSet != null && dataSet.size() > 0) {
				// A count of -1 keeps the earlier totalCount, so a response without a total does
				// not overwrite it.
				if (result.getCount() != -1)
					fragment.totalCount = result.getCount();
				fragment.loadedCount = dataSet.size();

				// The footer is removed first, so a repeated first load cannot add it twice.
				fragment.listView.removeFooterView(fragment.footerView);
				// 判断是否需要加载更多按钮
				if (fragment.loadedCount >= fragment.totalCount) {
					fragment.listView.removeFooterView(fragment.footerView);
				} else {
					fragment.listView.addFooterView(fragment.footerView); // 设置列表底部视图
				}
				// This adapter replaces any earlier one, and later pages are appended to it
				// through addItems.
				fragment.adapter = new SubjectListAdapter(fragment.activity,
						dataSet);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView
						.setOnItemClickListener(new GameItemClickListener(
								fragment));
				// 定义listview判断是否滑动到底部
				fragment.scrollHelper = new EndlessScrollListener(
						fragment.listView, fragment.adapter, false);
				// The scroll helper is created only here, so cases 22 and -22, which call it,
				// depend on a successful first page having run.
				fragment.scrollHelper.setLoadMoreListener(new LoadMoreCallback(
						fragment));
				fragment.listView.setOnScrollListener(fragment.scrollHelper);
				// loadingFlag is 1 while idle. loadMore sets it to 0 while a page is in flight.
				fragment.scrollHelper.setScrollState(fragment.loadingFlag);
			} else {

				// An empty or null first page only shows a toast. The footer, adapter and
				// listeners are left untouched.
				Toast.makeText(fragment.activity, "列表为空!请退出重试",
						Toast.LENGTH_SHORT).show();
			}

			break;
		}
		case failCode: {
			fragment.infoText.setVisibility(View.VISIBLE);
			// Only the no-network case sets new text and a click action. Other failures show the
			// info text with whatever it already holds.
			if (AppUtil.getInstance().getNetworkType(fragment.activity)
					.equals("_NO_NETWORK")) {
				fragment.infoText
						.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
				fragment.infoText.setOnClickListener(new NetworkSettingsClickListener(
						fragment));
			}

			break;
		}
		case 22: {
			// 加载下一页成功
			CountResult result = (CountResult) msg.obj;

			// Setting loadingFlag back to 1 lets the scroll helper and the button request the next
			// page again.
			fragment.loadingFlag = 1;
			fragment.scrollHelper.setScrollState(fragment.loadingFlag);

			// Rebinding the listener and resetting the caption undoes the disabled loading state
			// that loadMore and the click listener set.
			fragment.bindLoadMoreButton();
			fragment.loadMoreButton.setText("点击此处查看更多");
			fragment.progressBar.setVisibility(View.GONE);

			// loadMore has already incremented pageNum, so the first further page arrives with
			// pageNum 2 and refreshes totalCount. Later pages keep the total.
			if (fragment.pageNum == 1 || fragment.pageNum == 2)
				fragment.totalCount = result.getCount();
			// A null list adds nothing. Example: 20 loaded plus 20 new gives 40, and with a total
			// of 45 the footer stays. Another 5, reaching 45, removes it.
			fragment.loadedCount += result.getList() == null ? 0 : result.getList().size();

			// 设置是否加载更多
			if (fragment.loadedCount >= fragment.totalCount) {
				fragment.listView.removeFooterView(fragment.footerView);
			}

			List dataSet = result.getList();

			// Only a non-empty page touches the adapter, so an empty page triggers no redraw.
			if (dataSet != null) {
				if (dataSet.size() > 0) {
					if (fragment.pageNum == 1)
						fragment.totalCount = result.getCount();
					// 重新获取了数据才更新
					fragment.adapter.addItems(dataSet);
					fragment.adapter.notifyDataSetChanged();
				}
			}

			fragment.loadMoreButton.setEnabled(true);
			break;

		}
		// A failed further page runs exactly the same steps as case 22, reading its counts and
		// items from the result it carries.
		case -22: {
			// 加载下一页失败

			CountResult result = (CountResult) msg.obj;

			fragment.loadingFlag = 1;
			fragment.scrollHelper.setScrollState(fragment.loadingFlag);

			fragment.bindLoadMoreButton();
			fragment.loadMoreButton.setText("点击此处查看更多");
			fragment.progressBar.setVisibility(View.GONE);

			if (fragment.pageNum == 1 || fragment.pageNum == 2)
				fragment.totalCount = result.getCount();
			fragment.loadedCount += result.getList() == null ? 0 : result.getList().size();

			// 设置是否加载更多
			if (fragment.loadedCount >= fragment.totalCount) {
				fragment.listView.removeFooterView(fragment.footerView);
			}

			List dataSet = result.getList();

			if (dataSet != null) {
				if (dataSet.size() > 0) {
					if (fragment.pageNum == 1)
						fragment.totalCount = result.getCount();
					// 重新获取了数据才更新
					fragment.adapter.addItems(dataSet);
					fragment.adapter.notifyDataSetChanged();
				}
			}

			fragment.loadMoreButton.setEnabled(true);
			break;
		}
		}
	}
}
