package com.ralrino.ui;

/**
 * Holds the click handler for a report request and ignores the report result.
 */
final class ItemCallback implements ResultCallback
{
    final ItemClickHandler handler;

    ItemCallback(ItemClickHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void onResult(ApiResult apiResult)
    {
    }

}
