/*
 * Tab that lists apps with pending update tasks and offers an update-all button. onSelected finds
 * its views, shows the loading text and starts UpdateLoadThread, which fills items and signals the
 * DialogHandler. The tab listens to each task, and onTaskChanged removes items whose task changes
 * to any state except 204, then updates the badge and the adapter. The button opens a confirmation
 * dialog whose confirm button is handled by UpdateConfirmListener.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpdateAllTab extends BaseTab
implements View.OnClickListener, TaskListener
{
  UpdateListAdapter adapter;
  Activity activity3;
  private AppUtil helper;
  /**
   * Holds AppInfo entries with their DownloadTask attached. It is shared with UpdateLoadThread and
   * UpdateConfirmListener, and passed to the adapter again after each change.
   */
  List items;
  LocalDataStore manager;
  ListView listView;
  TextView loadingText;
  Button updateButton;
  LinearLayout updateLayout;
  /**
   * Created during construction so that UpdateLoadThread can post to it. It receives message 0
   * when no update task matches stored data, and message 1 otherwise.
   */
  Handler handler = new DialogHandler(this);

  public UpdateAllTab(Activity activity, String paramString1, String paramString2)
  {
    super(activity, paramString1, paramString2);
    this.activity3 = activity;
    this.helper = AppUtil.getInstance();
    this.manager = LocalDataStore.getInstance(this.activity3);
    this.items = new ArrayList();
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only clicks on the update button open the dialog; other views are ignored.
    if (paramView.getId() == this.updateButton.getId())
    {
      AlertDialog localAlertDialog = new AlertDialog.Builder(this.activity3).create();
      // show is called before setContentView because an AlertDialog builds its own window content
      // when first shown, which would replace a view set earlier.
      localAlertDialog.show();
      Activity localActivity1 = this.activity3;
      View localView = AppUtil.inflateLayout(localActivity1, "ux_game_exit_down");
      localAlertDialog.setContentView(localView);
      TextView textView = (TextView)AppUtil.findViewByName(this.activity3, "textView2", localView);
      CheckBox localCheckBox = (CheckBox)AppUtil.findViewByName(this.activity3, "ux_game_checkbox", localView);
      textView.setText("您确定要全部更新吗？");
      // The checkbox in the shared dialog layout is hidden because this confirmation has no option
      // to toggle.
      localCheckBox.setVisibility(View.GONE);
      Button localButton1 = (Button)AppUtil.findViewByName(this.activity3, "ux_game_sure", localView);
      UpdateConfirmListener localUpdateConfirmListener = new UpdateConfirmListener(this, localAlertDialog);
      localButton1.setOnClickListener(localUpdateConfirmListener);
      Button localButton2 = (Button)AppUtil.findViewByName(this.activity3, "ux_game_cancel", localView);
      DialogDismissListener localDialogDismissListener = new DialogDismissListener(this, localAlertDialog);
      localButton2.setOnClickListener(localDialogDismissListener);
    }
  }

  @Override
  public final void onRefresh()
  {
    super.onRefresh();
    // Stops listening on every listed task, so later state changes no longer call onTaskChanged.
    Iterator localIterator = this.items.iterator();
    while (localIterator.hasNext())
    {
      DownloadTask localDownloadTask = ((AppInfo)localIterator.next()).getDownloadTask();
      if (localDownloadTask != null)
        localDownloadTask.removeListener(this);
    }
  }

  @Override
  public final void onSelected()
  {
    super.onSelected();
    // Each selection makes a new adapter and looks the views up again, so nothing from an earlier
    // selection is reused.
    this.adapter = new UpdateListAdapter(this.activity3, this);
    this.updateButton = ((Button)AppUtil.findViewByName(this.activity3, "btn_update", this.view));
    this.loadingText = ((TextView)AppUtil.findViewByName(this.activity3, "tv_loading", this.view));
    this.listView = ((ListView)AppUtil.findViewByName(this.activity3, "listView", this.view));
    this.updateLayout = ((LinearLayout)AppUtil.findViewByName(this.activity3, "lay_update", this.view));
    this.listView.setAdapter(this.adapter);
    this.loadingText.setVisibility(View.VISIBLE);
    this.listView.setVisibility(View.GONE);
    this.updateLayout.setVisibility(View.GONE);
    new UpdateLoadThread(this).start();
  }

  // drops the finished task from the list and refreshes the tab badge and adapter
  @Override
  public final void onTaskChanged(DownloadTask paramDownloadTask)
  {
    for (int i = 0; i < this.items.size(); i++)
    {
      try
      {
        AppInfo localAppInfo = (AppInfo)this.items.get(i);
        // Matches by identity, so only the exact task object attached to an item can remove it. A
        // task whose state is 204 keeps its item listed.
        if ((paramDownloadTask == localAppInfo.getDownloadTask()) && (paramDownloadTask.state != 204))
        {
          paramDownloadTask.removeListener(this);
          this.items.remove(localAppInfo);
        }
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    // The badge is hidden at zero and otherwise shows the count left. For example, 3 items
    // remaining shows 3.
    if (this.items.size() == 0)
      setNavState(false, 0);
    else
      setNavState(true, this.items.size());
    this.adapter.setItems(this.items);
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void requestFocus()
  {
    super.requestFocus();
  }
}
