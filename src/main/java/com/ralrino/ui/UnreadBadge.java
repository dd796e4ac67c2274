/*
 * Shows a count badge in a TextView, based on the personal info entries in the local store. The
 * badge stays hidden when there are no entries or the count is zero.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public final class UnreadBadge
{
  private LocalDataStore manager;
  private Context context;
  private TextView tv;

  public UnreadBadge(Context paramContext, TextView textView)
  {
    this.context = paramContext;
    this.tv = textView;
  }

  public final void refreshBadge()
  {
    this.manager = LocalDataStore.getInstance(this.context);
    List localList = this.manager.getPersonalInfos();
    // The badge is hidden first, so every early return leaves it hidden.
    this.tv.setVisibility(View.GONE);
    if ((localList == null) || (localList.size() == 0))
      return;
    // count the entries whose value is 0
    int i = 0;
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      // getType must hold an integer string, because a non-numeric value makes parseInt throw
      // NumberFormatException. For example, types 0, 1, 0 give a badge of 2.
      if (Integer.parseInt(((PersonalInfo)localIterator.next()).getType()) == 0)
        i++;
    }
    if (i != 0)
    {
      this.tv.setText(String.valueOf(i));
      this.tv.setVisibility(View.VISIBLE);
    }
  }
}
