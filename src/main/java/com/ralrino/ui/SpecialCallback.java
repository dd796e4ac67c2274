/*
 * Result callback for the special-page query sent by WapMessageHandler. Its onResult does nothing.
 */
package com.ralrino.ui;

final class SpecialCallback
implements ResultCallback
{
  final WapMessageHandler handler;

  SpecialCallback(WapMessageHandler paramWapMessageHandler)
  {
    this.handler = paramWapMessageHandler;
  }

  @Override
  public final void onResult(ApiResult paramApiResult)
  {
  }
}
