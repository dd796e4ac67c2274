/*
 * Shows messages kept on the device in pages of pageSize rows, without any network request.
 * onCreate reads the whole list from LocalDataStore and hands the first page to a new
 * PersonalInfoAdapter. When more messages remain, it also attaches a load-more footer and an
 * EndlessScrollListener. startNextPage copies the next slice of messages, and appendPage adds it
 * and clears the loading state, all synchronously on the calling thread.
 */
package com.ralrino.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrino.activity.base.UGBaseActivity;
import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.EndlessScrollListener;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.PersonalInfoAdapter;
import com.ralrino.ui.PersonalMsgLoadingListener;
import com.ralrino.ui.PersonalMsgProgressTask;

import java.util.ArrayList;
import java.util.List;

public class UGPersonalMsgActivity extends UGBaseActivity {

    private TextView tipView;

    private LinearLayout footerLayout;

    private ProgressBar loadProgress;

    private Button loadMoreButton;

    private LoadMoreButton loadMoreController;

    private EndlessScrollListener scrollListener;

    private ListView listView;

    private PersonalInfoAdapter adapter;

    private ActivityHelper helper;

    private int loadingState = 1;

    /**
     * Replaced by the message count in onCreate when any messages exist.
     */
    private int totalCount = 1000;

    private int pageNumber = 1;

    /**
     * Index into messages of the first row not yet shown.
     */
    private int loadedCount = 0;

    private int pageSize = 10;

    private String title = "消息中心";

    private String listId = null;

    /**
     * Full message list from LocalDataStore; each page is an index range into it.
     */
    private List messages;

    /**
     * Takes messages from loadedCount up to loadedCount + pageSize, clipped to the list end.
     * Example: with 25 messages and pageSize 10, loadedCount 10 gives rows 10–19 and loadedCount
     * 20 gives rows 20–24. When nothing remains, appendPage gets null.
     */
    private synchronized void requestNextPage() {
        pageNumber++;
        loadMoreController.setState(0);
        loadMoreButton.setEnabled(false);
        loadingState = 0;
        scrollListener.setScrollState(loadingState);
        if (this.messages.size() > this.loadedCount) {
            List list = new ArrayList();
            for (int i = this.loadedCount; (i < this.messages.size()) && (i < this.loadedCount + this.pageSize); i++) {
                list.add(this.messages.get(i));
            }

            appendPage(list);
        } else {
            appendPage(null);
        }
    }

    public static void startNextPage(UGPersonalMsgActivity activity) {
        activity.requestNextPage();
    }

    /**
     * A non-empty page advances loadedCount and removes the footer once that count reaches
     * totalCount (20 + 5 = 25 of 25). An empty or null page removes the footer at once. In both
     * cases loadingState returns to 1 and the button is re-enabled, undoing requestNextPage.
     */
    private void appendPage(List list) {
        if ((list != null) && (list.size() > 0)) {
            this.loadMoreButton.setText("点击此处查看更多");
            this.loadProgress.setVisibility(View.GONE);
            this.loadedCount = (this.loadedCount + list.size());
            if (this.loadedCount >= this.totalCount) {
                this.listView.removeFooterView(this.footerLayout);
            }
            this.loadMoreController.setProgress(this.loadedCount, this.totalCount);
            this.adapter.addItems(list);
            this.adapter.notifyDataSetChanged();
        } else {
            this.listView.removeFooterView(this.footerLayout);
        }
        this.adapter.notifyDataSetChanged();
        this.loadingState = 1;
        this.scrollListener.setScrollState(this.loadingState);
        this.loadMoreButton.setEnabled(true);
    }

    public static Button getLoadMoreButton(UGPersonalMsgActivity activity) {
        return activity.loadMoreButton;
    }

    public static ProgressBar getProgressBar(UGPersonalMsgActivity activity) {
        return activity.loadProgress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ActivityHelper(this);

        // get params
        Intent intent = getIntent();
        String temp = intent.getStringExtra("listtitle");
        if (!TextUtils.isEmpty(temp)) {
            this.title = temp;
        }
        // Stored even when the extra is absent, so listId may be null.
        this.listId = intent.getStringExtra("listid");

        this.listView = ((ListView) AppUtil.getInstance().findViewByName(this, "ux_game_tab_content_list_listview", contentView));

        this.titleView.setText(this.title);
        this.tipView = ((TextView) AppUtil.getInstance().findViewByName(this, "tv_gauge_info", getWindow().getDecorView()));
        this.tipView.setText("最新数据加载中...");
        this.tipView.setVisibility(View.VISIBLE);
        this.footerLayout = ((LinearLayout) AppUtil.getInstance().inflateLayout(this, "ux_game_loadmore_button_layout"));

        this.loadProgress = ((ProgressBar) AppUtil.getInstance().findViewByName(this, "ux_game_loadmore_button_bar", this.footerLayout));
        this.loadMoreButton = ((Button) AppUtil.getInstance().findViewByName(this, "ux_game_loadmore_button", this.footerLayout));
        this.loadMoreController = new PersonalMsgProgressTask(this, this.loadProgress, this.loadMoreButton);
        this.loadMoreButton.setText("点击此处查看更多");
        this.loadProgress.setVisibility(View.GONE);
        this.loadMoreController.setState(0);
        this.loadMoreButton.setOnClickListener(this.loadMoreController);
        this.messages = LocalDataStore.getInstance(this).getPersonalInfos();
        this.loadingState = 1;
        this.loadMoreButton.setEnabled(true);

        // The loading tip is hidden straight away because the data comes from local storage rather
        // than a request.
        this.tipView.setVisibility(View.GONE);

        if ((this.messages != null) && (this.messages.size() > 0)) {
            this.totalCount = this.messages.size();
            this.loadedCount = 0;
            List list = new ArrayList();
            for (int i = 0; (i < this.pageSize) && (i < this.messages.size()); i++) {
                list.add(this.messages.get(i));
            }
            this.listView.removeFooterView(this.footerLayout);
            // loadedCount only moves past 0 when a footer is added, that is, when the first page
            // holds fewer than all messages. With 7 messages and pageSize 10 it stays 0 and no
            // footer is shown.
            if (list.size() < this.totalCount) {
                this.listView.addFooterView(this.footerLayout);
                this.loadedCount = list.size();
            }
            this.loadMoreController.setProgress(this.loadedCount, this.totalCount);
            this.adapter = new PersonalInfoAdapter(this, list);
            this.listView.setAdapter(this.adapter);
            // Created only on the non-empty path, so scrollListener and adapter stay null when
            // there are no messages.
            this.scrollListener = new EndlessScrollListener(this.listView, this.adapter, false);
            this.scrollListener.setLoadMoreListener(new PersonalMsgLoadingListener(this));
            this.scrollListener.setScrollState(this.loadingState);
            this.listView.setOnScrollListener(this.scrollListener);
        } else {
            this.tipView.setText("当前没有任何消息噢~");
            this.tipView.setVisibility(View.VISIBLE);
            this.tipView.setEnabled(false);
        }
    }
}
