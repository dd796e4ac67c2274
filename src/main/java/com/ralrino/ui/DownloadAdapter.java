/*
 * ListView adapter that flattens two AppList groups into one list. Group 0 is titled "下载任务"
 * (download tasks) and group 1 "下载历史" (download history). Each group's first item is an Integer
 * header marker drawn as a title row (view type 0); its other items are AppInfo rows (type 1) that
 * can expand to show extra actions. While binding, the adapter adds itself as a listener to each
 * row's DownloadTask. When a task in group 0 reaches state 205 or 206, onTaskChanged moves it to
 * group 1. The small listener classes call back into this adapter's package-private fields and
 * static helpers, and setGroups must run before use because most methods index groups 0 and 1
 * directly.
 */
package com.ralrino.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends BaseAdapter implements TaskListener {
    /**
     * Used to inflate layouts, build dialogs and pass to task cancel, pause, resume, install and
     * open calls.
     */
    Context context;
    /**
     * Replaced on each showConfirmDialog; DialogCancelListener and AdapterHandler dismiss
     * whichever dialog is stored here.
     */
    AlertDialog dialog;// 弹窗
    /**
     * Raw list that holds exactly two AppList objects after setGroups: index 0 for current tasks,
     * index 1 for history.
     */
    List groups = new ArrayList();
    /**
     * Delete listeners post messages 0 and 1 here so the list is refreshed after the removal work.
     */
    Handler handler = new AdapterHandler(this);
    /**
     * Null whenever no progress dialog is tracked; dismissProgressDialog restores that state.
     */
    ProgressDialog progressDialog;
    /**
     * AppUtil singleton that inflates layouts and finds views by resource-name strings rather than
     * generated ids.
     */
    AppUtil resources;
    /**
     * Flat position of the expanded row, or -1 for none; ExpandToggleListener toggles it and
     * AdapterHandler resets it.
     */
    int selectedPosition;

    /**
     * 10dp converted to pixels once in the constructor; every row bind reuses it for row and
     * content padding.
     */
    private int padding;

    public DownloadAdapter(Context paramContext) {
        this.context = paramContext;
        this.resources = AppUtil.getInstance();
        this.padding = AppUtil.dpToPx(this.context, 10.0F);
    }

    // Removes the task behind the item and drops the item from its group; an opened (206) task also loses its file
    static void deleteItem(DownloadAdapter adapter, AppInfo bean) {
        try {
            DownloadTask task = bean.getDownloadTask();
            // Items whose task is null are left in their group untouched.
            if (task != null) {
                if (task.state == 206) {
                    File file = new File(task.filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    task.removeListener(adapter);
                    ((AppList) adapter.groups.get(1)).removeItem(bean);
                } else if (task.state == 205) {
                    // State 205 items sit in the history group, so they are cancelled and then
                    // removed from group 1.
                    task.removeListener(adapter);
                    task.cancel(adapter.context);
                    ((AppList) adapter.groups.get(1)).removeItem(bean);
                } else {
                    // Any other state means the item is still in the task group (0), so it is
                    // cancelled and removed there.
                    task.removeListener(adapter);
                    task.cancel(adapter.context);
                    ((AppList) adapter.groups.get(0)).removeItem(bean);
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed; DeleteConfirmListener still posts message 1, so
            // the dialogs close either way.
            e.printStackTrace();
        }
    }

    // isDel == 1 asks about a single record, otherwise about clearing the whole group
    static void showConfirmDialog(DownloadAdapter adapter, AppList group, AppInfo bean, int isDel) {
        // show() is called before setContentView so the AlertDialog's own layout, installed on
        // first show, does not replace the custom view.
        adapter.dialog = new AlertDialog.Builder(adapter.context).create();
        adapter.dialog.show();
        View contentView = adapter.resources.inflateLayout(adapter.context, "ux_game_exit_down");
        adapter.dialog.setContentView(contentView);
        TextView messageView = (TextView) adapter.resources.findViewByName(adapter.context, "textView2", contentView);
        CheckBox checkBox = (CheckBox) adapter.resources.findViewByName(adapter.context, "ux_game_checkbox", contentView);
        // isDel 1 asks "delete this record?"; any other value asks "clear all download records?".
        if (isDel == 1) {
            messageView.setText("您确认要删除该条记录吗？");
        } else {
            messageView.setText("您确认要清空所有下载记录吗？");
        }
        // The layout's checkbox is hidden here. Sure gets a DeleteConfirmListener carrying the
        // mode, item and group, and cancel only dismisses.
        checkBox.setVisibility(View.GONE);
        ((Button) adapter.resources.findViewByName(adapter.context, "ux_game_sure", contentView))
                .setOnClickListener(new DeleteConfirmListener(adapter, isDel, bean, group));
        ((Button) adapter.resources.findViewByName(adapter.context, "ux_game_cancel", contentView))
                .setOnClickListener(new DialogCancelListener(adapter));
    }

    static void showProgressDialog(DownloadAdapter adapter, String message) {
        // Any progress dialog already shown is closed first, so only one is tracked at a time.
        adapter.dismissProgressDialog();
        adapter.progressDialog = new ProgressDialog(adapter.context);
        adapter.progressDialog.setIndeterminate(true);
        // Not cancellable, so it stays up until AdapterHandler calls dismissProgressDialog after
        // the delete finishes.
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.setMessage(message);
        adapter.progressDialog.show();
    }

    final void dismissProgressDialog() {
        // Nulling the field after dismiss makes repeated calls harmless no-ops.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled per position, which this class leaves at
        // the BaseAdapter default.
        return false;
    }

    @Override
    public final int getCount() {
        // Sums every group's size, header markers included; groups of 3 and 2 give 5.
        int count = 0;
        if (this.groups != null) {
            for (AppList group : (List<AppList>) this.groups) {
                count = group.getCount() + count;
            }
        }
        return count;
    }

    @Override
    public final Object getItem(int paramInt) {
        // Maps a flat position to a group item by subtracting earlier group sizes. With sizes 3
        // and 2, position 4 gives index 4 in group 0 (not < 3), then offset 3 leaves index 1 in
        // group 1. A position equal to getCount passes the guard but falls through the loop to
        // null.
        if ((this.groups != null) && (paramInt >= 0) && (paramInt <= getCount())) {
            int offset = 0;
            for (AppList group : (List<AppList>) this.groups) {
                int size = group.getCount();
                int index = paramInt - offset;
                if (index < size) {
                    return group.getItem(index);
                }
                offset += size;
            }
            return null;
        }
        return null;
    }

    @Override
    public final long getItemId(int paramInt) {
        // The id is just the position, so ids change whenever items are added or removed.
        return paramInt;
    }

    @Override
    public final int getItemViewType(int paramInt) {
        // Returns 0 only when the position equals the starting offset of some group, which is its
        // header marker. With sizes 3 and 2, positions 0 and 3 are type 0, and 1, 2 and 4 are type
        // 1.
        if ((this.groups != null) && (paramInt >= 0) && (paramInt <= getCount())) {
            int offset = 0;
            for (AppList group : (List<AppList>) this.groups) {
                int size = group.getCount();
                if (paramInt - offset != 0) {
                    offset = size + offset;
                    continue;
                }
                return 0;
            }
            return 1;
        }
        return 1;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup parent) {
        // The type is decided first so that a recycled convertView, which ListView only passes for
        // the same type, matches the layout being bound.
        int viewType = getItemViewType(paramInt);
        Object item = getItem(paramInt);
        if (viewType == 0) {
            if (paramView == null) {
                paramView = (LinearLayout) this.resources
                        .inflateLayout(this.context, "ux_game_down_history_group_item");
            }
            // A header row's item is its group's Integer marker; 0 selects the task-group title,
            // any other value the history title.
            int groupIndex = (Integer) item;
            TextView titleView = (TextView) this.resources.findViewByName(this.context, "down_item_group_tv_title",
                    paramView);
            TextView clearView = (TextView) this.resources.findViewByName(this.context, "down_item_group_tv_clear",
                    paramView);
            // Counts include the header marker, so one is subtracted; a group of 4 items shows
            // "下载任务(3)", and a lone header shows the bare title.
            if (groupIndex == 0) {
                int count = ((AppList) this.groups.get(0)).getCount();
                if (count == 1) {
                    titleView.setText("下载任务");
                } else {
                    count--;
                    titleView.setText("下载任务(" + count + ")");
                }
                clearView.setVisibility(View.GONE);
            } else {
                // The clear link appears only for the history group, and only while it has entries
                // beyond its header.
                AppList historyGroup = (AppList) this.groups.get(1);
                int count = historyGroup.getCount();
                if (count == 1) {
                    titleView.setText("下载历史");
                    clearView.setVisibility(View.GONE);
                } else {
                    count--;
                    titleView.setText("下载历史(" + count + ")");
                    clearView.setVisibility(View.VISIBLE);
                }
                // The listener is reset on every bind because a recycled header view may have
                // belonged to either group.
                clearView.setOnClickListener(new HistoryClearListener(this, historyGroup));
            }
        } else {
            ViewHolder holder;
            // Child views are looked up by name only when a row is first inflated; the ViewHolder
            // stored as the tag lets recycled rows skip those lookups.
            if (paramView == null) {
                View itemView = (LinearLayout) this.resources
                        .inflateLayout(this.context, "ux_game_down_manager_item");
                holder = new ViewHolder(this);
                holder.contentLayout = ((LinearLayout) this.resources.findViewByName(this.context,
                        "down_item_item_lay", itemView));
                holder.divider = this.resources.findViewByName(this.context, "down_item_view_line",
                        itemView);
                holder.icon = ((ImageView) this.resources.findViewByName(this.context,
                        "down_item_imv_icon", itemView));
                holder.topLayout = ((LinearLayout) this.resources.findViewByName(this.context,
                        "down_item_lay_top", itemView));
                holder.titleView = ((TextView) this.resources.findViewByName(this.context,
                        "down_item_tv_title", itemView));
                holder.descView = ((TextView) this.resources.findViewByName(this.context,
                        "down_item_tv_desc", itemView));
                holder.progressBar = ((ProgressBar) this.resources.findViewByName(this.context,
                        "down_item_pb_gauge", itemView));
                holder.arrowView = ((ImageView) this.resources.findViewByName(this.context,
                        "down_item_imv_arrow", itemView));
                holder.actionButton = ((TextView) this.resources.findViewByName(this.context,
                        "down_item_tv_button", itemView));
                holder.bottomLayout = ((LinearLayout) this.resources.findViewByName(this.context,
                        "down_item_lay_bottom", itemView));
                holder.detailLayout = ((LinearLayout) this.resources.findViewByName(this.context,
                        "down_item_lay_detail", itemView));
                holder.deleteLayout = ((LinearLayout) this.resources.findViewByName(this.context,
                        "down_item_lay_delete", itemView));
                itemView.setTag(holder);
                paramView = itemView;
            } else {
                holder = (ViewHolder) paramView.getTag();
            }
            try {
                AppInfo localGameInfo = (AppInfo) item;
                // Paddings are reset on every bind because a recycled view may still carry the
                // extra bottom padding given to the last row.
                holder.contentLayout.setPadding(this.padding, this.padding / 2, this.padding,
                        this.padding / 2);
                holder.divider.setVisibility(View.VISIBLE);
                paramView.setPadding(this.padding, 0, this.padding, 0);
                // Only the last flat row gets bottom padding, closing off the end of the list.
                if (paramInt == getCount() - 1) {
                    paramView.setPadding(this.padding, 0, this.padding, this.padding);
                }
                holder.titleView.setText(localGameInfo.getAppName());
                DownloadTask task = localGameInfo.getDownloadTask();
                // Registering here is how state changes reach onTaskChanged; it happens on each
                // bind of the row.
                task.addListener(this);
                TextView actionButton = holder.actionButton;
                // States 201, 202 and 203 show progress with downloaded/total sizes and wait,
                // pause or continue buttons; 205 and 206 hide the bar, show total/total and offer
                // install or open.
                switch (task.state) {
                    case 201:
                        holder.descView.setText(AppUtil.formatFileSize(String.valueOf(task.downloaded)) + "/" + AppUtil.formatFileSize(String.valueOf(task.total)));
                        holder.progressBar.setVisibility(View.VISIBLE);
                        // Max 100 means task.progress is read as a percentage from 0 to 100.
                        holder.progressBar.setMax(100);
                        holder.progressBar.setProgress(task.progress);
                        actionButton.setText("等待");
                        actionButton.setCompoundDrawablePadding(8);
                        actionButton
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        AppUtil.getDrawableId(this.context,
                                                "ux_game_download04"));
                        actionButton.setOnClickListener(new LogClickListener(this,
                                paramInt, localGameInfo));
                        break;
                    case 202:
                        holder.descView.setText(AppUtil.formatFileSize(String.valueOf(task.downloaded)) + "/" + AppUtil.formatFileSize(String.valueOf(task.total)));
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.progressBar.setMax(100);
                        holder.progressBar.setProgress(task.progress);
                        actionButton.setText("暂停");
                        actionButton.setCompoundDrawablePadding(8);
                        actionButton
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        AppUtil.getDrawableId(this.context,
                                                "ux_game_download04"));
                        actionButton.setOnClickListener(new PauseClickListener(this,
                                paramInt, localGameInfo, task));
                        break;
                    case 203:
                        holder.descView.setText(AppUtil.formatFileSize(String.valueOf(task.downloaded)) + "/" + AppUtil.formatFileSize(String.valueOf(task.total)));
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.progressBar.setMax(100);
                        holder.progressBar.setProgress(task.progress);
                        actionButton.setText("继续");
                        actionButton.setCompoundDrawablePadding(8);
                        actionButton
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        AppUtil.getDrawableId(this.context,
                                                "ux_game_download03"));
                        actionButton.setOnClickListener(new ResumeClickListener(this,
                                paramInt, localGameInfo, task));
                        break;
                    case 205:
                        holder.descView.setText(AppUtil.formatFileSize(String.valueOf(task.total)) + "/" + AppUtil.formatFileSize(String.valueOf(task.total)));
                        holder.progressBar.setVisibility(View.GONE);
                        actionButton.setText("安装");
                        actionButton.setCompoundDrawablePadding(8);
                        actionButton
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        AppUtil.getDrawableId(this.context,
                                                "ux_game_download06"));
                        actionButton.setOnClickListener(new InstallClickListener(this,
                                paramInt, localGameInfo, task));
                        break;
                    case 206:
                        holder.descView.setText(AppUtil.formatFileSize(String.valueOf(task.total)) + "/" + AppUtil.formatFileSize(String.valueOf(task.total)));
                        holder.progressBar.setVisibility(View.GONE);
                        actionButton.setText("打开");
                        actionButton.setCompoundDrawablePadding(8);
                        actionButton
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        AppUtil.getDrawableId(this.context,
                                                "ux_game_download07"));
                        actionButton.setOnClickListener(new OpenAppListener(this,
                                paramInt, localGameInfo, task));
                        break;
                    default:
                        break;
                }
                LinearLayout bottomLayout = holder.bottomLayout;
                LinearLayout topLayout = holder.topLayout;
                holder.arrowView.setVisibility(View.VISIBLE);
                // Only the row at selectedPosition shows its bottom action layout and an up arrow;
                // every other row collapses with a down arrow.
                if (this.selectedPosition == paramInt) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    holder.arrowView.setImageResource(AppUtil.getDrawableId(this.context,
                            "ux_game_arrow_up"));
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    holder.arrowView.setImageResource(AppUtil.getDrawableId(this.context,
                            "ux_game_arrow_down"));
                }
                // Listeners are rebuilt on every bind so each captures the current position and
                // item rather than those of a recycled row.
                topLayout.setOnClickListener(new ExpandToggleListener(this,
                        paramInt));
                holder.detailLayout.setOnClickListener(new StartTaskListener(this,
                        localGameInfo));
                holder.deleteLayout.setOnClickListener(new DeleteClickListener(this,
                        paramInt, localGameInfo));
                ImageView icon = holder.icon;
                // The icon loads asynchronously; ImageLoadListener puts a rounded version into
                // this ImageView when loading completes.
                ImageLoader.getInstance(this.context).displayImage(localGameInfo.getAppIcon(),
                        icon, new ImageLoadListener(this, icon));
            } catch (Exception e) {
                // A failing bind is printed, and the view is returned with whatever was bound
                // before the exception.
                e.printStackTrace();
            }
        }
        return paramView;
    }

    @Override
    public final int getViewTypeCount() {
        // Two types, header (0) and task row (1); getItemViewType must only return values below
        // this count.
        return 2;
    }

    @Override
    public final void onTaskChanged(DownloadTask paramDownloadTask) {
        // Requires both groups to be present; only group 0 is scanned, because a move only goes
        // from tasks to history.
        AppList localAppList1 = (AppList) this.groups.get(0);
        AppList localAppList2 = (AppList) this.groups.get(1);
        Log.d("@dev", "g1.size = " + localAppList1.getCount() + "  g2.size = " + localAppList2.getCount());
        for (int i = 0; i < localAppList1.getCount(); i++) {
            try {
                Object localObject = localAppList1.getItem(i);
                if (localObject instanceof AppInfo) {
                    AppInfo gameInfo = (AppInfo) localObject;
                    // Items are matched by task identity, and only the 205 and 206 states trigger
                    // the move into group 1.
                    if (paramDownloadTask == gameInfo.getDownloadTask() && (paramDownloadTask.state == 205 || paramDownloadTask.state == 206)) {
                        localAppList1.removeItem(gameInfo);
                        localAppList2.addItem(gameInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Redraws unconditionally, so progress updates for tasks that were not moved are shown
        // too.
        notifyDataSetChanged();
    }

    public final void pauseAll() {
        // Only calls removeListener on every task in both groups, so no further onTaskChanged
        // calls reach this adapter; the tasks themselves are not touched otherwise.
        for (AppList localAppList : (List<AppList>) this.groups) {
            for (int i = 0; i < localAppList.getCount(); i++) {
                Object localObject = localAppList.getItem(i);
                if ((localObject instanceof AppInfo)) {
                    DownloadTask localDownloadTask = ((AppInfo) localObject).getDownloadTask();
                    if (localDownloadTask != null) {
                        localDownloadTask.removeListener(this);
                    }
                }
            }
        }
    }

    public final void setGroups(AppList paramAppList1, AppList paramAppList2) {
        // The first argument becomes group 0 (tasks) and the second group 1 (history); no redraw
        // is requested here.
        this.groups.clear();
        this.groups.add(paramAppList1);
        this.groups.add(paramAppList2);
    }
}
