/*
 * Result callback created by OnlineItemClickListener. Its onResult is empty, so the query result
 * is ignored.
 */
package com.ralrino.ui;

final class OnlineCallback
implements ResultCallback
{
  final OnlineItemClickListener handler;

  OnlineCallback(OnlineItemClickListener paramOnlineItemClickListener)
  {
    this.handler = paramOnlineItemClickListener;
  }

  @Override
  public final void onResult(ApiResult paramApiResult)
  {
  }
}
