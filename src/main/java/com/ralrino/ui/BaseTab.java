/*
 * Base type for a tab page that holds the owning activity, a view inflated by layout name from the
 * tab id, and a selected flag set by onSelected. Subclasses override onSelected, onRefresh and
 * requestFocus. loadTab runs a TabSwitchThread in the background, and setNavState forwards badge
 * changes to the owning activity.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.view.View;

import com.ralrino.activity.base.UGNavBaseActivity;

public class BaseTab
{
  protected Activity activity;
  private String tabId = null;
  protected View view;
  public boolean selected = false;
  protected String title = null;

  public BaseTab(Activity paramActivity, String paramString1, String paramString2)
  {
    this.activity = paramActivity;
    this.tabId = paramString1;
    this.view = AppUtil.inflateLayout(paramActivity, this.tabId);
    this.title = paramString2;
  }

  public final void loadTab(String paramString)
  {
    new TabSwitchThread(this, paramString).start();
  }

  public void onRefresh()
  {
  }

  public void onSelected()
  {
    this.selected = true;
  }

  public void requestFocus()
  {
    this.view.requestFocus();
  }

  /**
   * Requires activity to be a UGNavBaseActivity; any other Activity makes the cast throw
   * ClassCastException.
   */
  public final void setNavState(boolean paramBoolean, int paramInt)
  {
    ((UGNavBaseActivity)this.activity).setTabBadge(this, paramBoolean, paramInt);
  }

  public final View getView()
  {
    Activity localActivity;
    String str;
    // Inflates again from tabId only when view is null, so repeated calls return the same view.
    if (this.view == null)
    {
      localActivity = this.activity;
      str = this.tabId;
      this.view = AppUtil.inflateLayout(localActivity, str);
    }
    return this.view;
  }
}
