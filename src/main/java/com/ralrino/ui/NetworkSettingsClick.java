/*
 * Opens system settings using the context of the load-more button that created it.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

final class NetworkSettingsClick implements View.OnClickListener
{
    final LoadMoreButton loadMoreButton;

    NetworkSettingsClick(LoadMoreButton loadMoreButton)
    {
        this.loadMoreButton = loadMoreButton;
    }

    @Override
    public final void onClick(View view)
    {
      // Above API level 10 the general settings screen opens, otherwise the wireless settings
      // screen.
      if(Build.VERSION.SDK_INT > 10){
          loadMoreButton.context.startActivity(new Intent(Settings.ACTION_SETTINGS));
      }else{
          loadMoreButton.context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
      }
    }

}
