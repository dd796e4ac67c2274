/*
 * Builds a download-management screen. createView inflates the root layout, and bindViews must
 * follow it to find the title, the empty-state panel and the expandable list. buildGroups reads
 * the task manager's map of downloads keyed by status. It turns each status present into a group
 * headed by a label with its count. refresh pushes rebuilt groups into the existing adapter, and
 * release clears the adapter and closes the task manager.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DownloadManagerView {
    private LinearLayout emptyView;
    public DownloadExpandAdapter adapter;
    private LinearLayout rootView;
    public ExpandableListView downloadList;
    Activity activity;
    AdViewUtil helper = new AdViewUtil();
    private DownloadTaskManager dataSource;

    public DownloadManagerView(Activity activity2) {
        activity = activity2;
        dataSource = new DownloadTaskManager(activity2);
    }

    // groups: "00" downloading, "10" not installed, "11" installed
    private List buildGroups() {
        HashMap loadDownloadMap = new HashMap();
        loadDownloadMap = dataSource.loadFileDownMap();

        List list = new ArrayList();
        // A null or empty map gives an empty list, which bindViews shows as the empty-state panel.
        if (loadDownloadMap != null && !loadDownloadMap.isEmpty()) {
            list = new ArrayList();
            ResultGroup resultGroup = new ResultGroup();
            StringPair stringPair = new StringPair();
            // Groups are added in the fixed order 00, 10, 11, and absent keys are skipped. For
            // example, a map with only key 10 holding 2 entries and key 11 holding 5 gives two
            // groups at positions 0 and 1, labelled with (2) and (5).
            if (loadDownloadMap.containsKey("00")) {
                List list3 = (List) loadDownloadMap.get("00");
                resultGroup = new ResultGroup();
                stringPair = new StringPair();
                // The header text puts the list size inside full-width parentheses, while first
                // keeps the status key for the adapter and click handling.
                stringPair.second = "下载中（" + list3.size() + "）";
                stringPair.first = "00";
                resultGroup.detail = stringPair;
                resultGroup.items.addAll(list3);
                list.add(resultGroup);
            }

            if (loadDownloadMap.containsKey("10")) {
                List list4 = (List) loadDownloadMap.get("10");
                ResultGroup resultGroup3 = new ResultGroup();
                StringPair stringPair3 = new StringPair();
                stringPair3.second = "未安装（" + list4.size() + "）";
            	stringPair3.first = "10";
                resultGroup3.detail = stringPair3;
                resultGroup3.items.addAll(list4);
                list.add(resultGroup3);
            }

            if (loadDownloadMap.containsKey("11")) {
                List list6 = (List) loadDownloadMap.get("11");
                ResultGroup resultGroup4 = new ResultGroup();
                StringPair stringPair4 = new StringPair();
                stringPair4.second = "已安装（" + list6.size() + "）";
                stringPair4.first = "11";
                resultGroup4.detail = stringPair4;
                resultGroup4.items.addAll(list6);
                list.add(resultGroup4);
            }
        }
        return list;
    }

    /**
     * The adapter stays null when bindViews found no groups, so in that case only the task manager
     * is closed.
     */
    public final void release() {
        if (adapter != null) {
            adapter.clearAll();
        }
        if (dataSource != null) {
            dataSource.close();
        }
    }

    public final View createView() {
        // rootView is the parent searched by every lookup in bindViews, so createView has to run
        // first.
        rootView = (LinearLayout) helper.inflateLayout(activity, "jzad_30_down");
        return rootView;
    }

    public final void bindViews() {
        ((TextView) helper.findViewByName(activity, "jzad_30_TitleText", rootView)).setText("下载管理");
        ((LinearLayout) helper.findViewByName(activity, "jzad_30_TitleReturnButtonLayout", rootView)).setOnClickListener(new HostFinishListener(this));

        emptyView = (LinearLayout) helper.findViewByName(activity, "jzad_30_no_download", rootView);
        // The empty panel starts hidden and is shown only when there are no groups.
        emptyView.setVisibility(View.GONE);
        downloadList = (ExpandableListView) helper.findViewByName(activity, "jzad_30_2_DownList", rootView);
        List buildGroups = buildGroups();
        // buildGroups always returns a list, so this branch is taken when none of the three keys
        // was present. adapter then stays null, and refresh will run bindViews again.
        if (buildGroups == null || buildGroups.size() <= 0) {
            downloadList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        downloadList.setVisibility(View.VISIBLE);
        adapter = new DownloadExpandAdapter(activity, buildGroups, downloadList, emptyView);
        downloadList.setAdapter(adapter);
        if (buildGroups != null && buildGroups.size() > 0) {
            int size = buildGroups.size();
            // Every group starts expanded, and setGroupIndicator(null) below removes the default
            // expand arrow.
            for (int i = 0; i < size; i++) {
                downloadList.expandGroup(i);
            }
        }
        downloadList.setGroupIndicator(null);
        // The child-click listener is given the same group list that was built here.
        downloadList.setOnChildClickListener(new GroupChildClickListener(this, buildGroups));
    }

    public final void refresh() {
        // If no adapter exists yet, because the first bind found nothing, bindViews runs again so
        // the list can appear once downloads exist.
        if (adapter == null) {
            bindViews();
            return;
        }
        List buildGroups = buildGroups();
        // The groups are swapped inside the existing adapter, and the notify call redraws the list
        // without rebinding.
        adapter.clearGroups();
        adapter.addGroups(buildGroups);
        adapter.notifyDataSetChanged();
    }
}
