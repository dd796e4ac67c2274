/*
 * Result callback for the click reports sent by WapMessageHandler. Its onResult is empty.
 */
package com.ralrino.ui;

final class ReportCallback
implements ResultCallback
{
  final WapMessageHandler handler;

  ReportCallback(WapMessageHandler paramWapMessageHandler)
  {
    this.handler = paramWapMessageHandler;
  }

  @Override
  public final void onResult(ApiResult paramApiResult)
  {
  }
}
