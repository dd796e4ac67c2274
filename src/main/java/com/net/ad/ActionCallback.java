/*
 * Callback interface with one no-argument method that callers implement to run an action.
 */
package com.net.ad;

public interface ActionCallback
{
    void onAction();
}
