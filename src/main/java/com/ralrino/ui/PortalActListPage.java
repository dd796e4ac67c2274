/*
 * Portal tab that lists activities in two groups. initViews builds a header area for current
 * activities and one for past ones, plus a list with a load-more footer, then starts
 * PortalLoadThread; PortalHandler applies the results. Further pages come either from a footer tap
 * through PortalLoadMoreController or from the endless scroll listener calling onLoadMore. Both
 * paths end in loadNextPage, which starts a RefreshThread. Activity ids seen for the first time
 * turn on the tab's badge, and focusing the tab clears it.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrino.activity.tab.UGPortalActivity;

import java.util.List;

public final class PortalActListPage extends BaseTab implements
        OnLoadMoreListener
{
    View historyHead;
    TextView statusText;
    GroupResult actData;
    GameCardAdapter actAdapter;
    GroupResult moreData;
    ActivityHelper dataLoader;
    /**
     * Becomes true only after the handler has shown a non-empty past-activity list. Until then,
     * initViews rebuilds the views and fetches again.
     */
    boolean listShown;
    Handler handler;
    /**
     * Total number of past activities, 1000 until a numeric label arrives.
     */
    int pageSize;
    int pageIndex;
    int loadFlag;
    LinearLayout headLayout;
    View headTitle;
    LinearLayout footerLayout;
    ListView listView;
    ProgressBar footerProgress;
    Button footerButton;
    LoadMoreButton loadMoreHelper;
    private TextView headText;
    private TextView historyText;
    EndlessScrollListener scrollListener;
    int loadedCount;

    public PortalActListPage(Activity activity, String tabCode, String tabName)
    {
        super(activity, tabCode, tabName);
        this.pageSize = 1000;
        this.loadedCount = 0;
        this.pageIndex = 1;
        this.loadFlag = 1;
        this.listShown = false;
        this.handler = new PortalHandler(this);
    }

    /**
     * Requires scrollListener, which the handler creates only once the past list is shown. The
     * increment happens before the thread starts, and loadFlag 0 is passed to the scroll listener
     * while the request is in flight; the handler resets it to 1.
     */
    final synchronized void loadNextPage()
    {
        loadMoreHelper.setState(0);
        footerButton.setEnabled(false);
        pageIndex++;
        loadFlag = 0;
        scrollListener.setScrollState(loadFlag);
        (new RefreshThread(this)).start();
    }

    @Override
    public final void onLoadMore()
    {
        footerButton.setText("正在加载中. . .");
        footerProgress.setVisibility(View.VISIBLE);
        loadNextPage();
    }

    /**
     * An already-built list is reloaded through loadTab before the base selection logic runs.
     */
    @Override
    public final void onSelected()
    {
        if (listShown)
        {
            loadTab(title);
        }
        super.onSelected();
    }

    /**
     * Focusing the tab clears its badge.
     */
    @Override
    public final void requestFocus()
    {
        super.requestFocus();
        ((UGPortalActivity) activity).setTabBadge(this, false, -1);
    }

    /**
     * Stores each id in the "actNew" preferences the first time it is seen and counts how many
     * were new. The badge is set when at least one id is new and cleared otherwise; a null or
     * empty list leaves it unchanged. Example: ids "a" and "b", with only "a" stored before, give
     * newCount 1, store "b" and show the badge. The next call with the same ids clears it.
     */
    void markNewActivities(List games)
    {
        if (games != null && games.size() > 0)
        {
            SharedPreferences actPrefs = activity.getSharedPreferences("actNew",
                    Activity.MODE_APPEND);
            SharedPreferences.Editor prefsEditor = null;
            int newCount = 0;
            for (int i = 0; i < games.size(); i++)
            {
                if (prefsEditor == null)
                {
                    prefsEditor = actPrefs.edit();
                }
                // Entries must be Strings; the handler passes the item ids.
                String newStr = (String) games.get(i);
                boolean isOld = actPrefs.getBoolean(newStr, false);
                Log.d("@dev", "newStr-" + newStr + " show-" + isOld);
                if (!isOld)
                {
                    newCount++;
                    prefsEditor.putBoolean(newStr, true);
                }
            }
            if (prefsEditor != null)
            {
                // All new ids are written in a single commit after the loop.
                prefsEditor.commit();
            }
            if (newCount > 0)
            {
                ((UGPortalActivity) activity).setTabBadge(this, true, -1);
            }
            else
            {
                ((UGPortalActivity) activity).setTabBadge(this, false, -1);
            }
        }
    }

	/**
	 * Does nothing once listShown is true, so repeated calls rebuild only while no past list has
	 * been shown.
	 */
	public final void initViews() {
		if (!listShown) {
			dataLoader = new ActivityHelper(activity);

			listView = (ListView) AppUtil.findViewByName(activity,
					"ux_game_listview", view);
			headLayout = (LinearLayout) AppUtil.inflateLayout(activity,
					"ux_game_layout_act_head");
			headTitle = AppUtil.inflateLayout(activity,
					"ux_game_layout_act_head_tv");
			headText = (TextView) AppUtil.findViewByName(
					activity, "ux_game_act_tv",
					headTitle);
			headText.setText("火热进行时");

			// The second section header inflates the same layout again, giving an independent view
			// with its own text.
			historyHead = AppUtil.inflateLayout(activity,
					"ux_game_layout_act_head_tv");
			historyText = (TextView) AppUtil.findViewByName(
					activity, "ux_game_act_tv",
					historyHead);
			historyText.setText("历史活动");

			statusText = (TextView) AppUtil.findViewByName(activity,
					"tv_gauge_info", view);
			statusText.setVisibility(View.VISIBLE);
			footerLayout = (LinearLayout) AppUtil
					.inflateLayout(activity,
							"ux_game_loadmore_button_layout");
			footerProgress = (ProgressBar) AppUtil
					.findViewByName(
							activity, "ux_game_loadmore_button_bar",
							footerLayout);
			footerButton = (Button) AppUtil.findViewByName(
					activity, "ux_game_loadmore_button", footerLayout);
			footerButton.setText("点击此处查看更多");
			footerProgress.setVisibility(View.GONE);
			loadMoreHelper = new PortalLoadMoreController(this, footerProgress, footerButton);
			loadMoreHelper.setState(0);
			footerButton.setOnClickListener(loadMoreHelper);
			new PortalLoadThread(this).start();
		}
	}
}
