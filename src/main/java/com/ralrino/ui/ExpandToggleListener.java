/*
 * Toggles which row is expanded. Tapping the expanded row collapses it to -1, and tapping any
 * other row moves the expansion there; with 4 selected, tapping 4 gives -1 and tapping 2 gives 2.
 * The refresh lets getView redraw the arrows and bottom layouts.
 */
package com.ralrino.ui;

import android.util.Log;
import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;

    ExpandToggleListener(DownloadAdapter paramDownloadAdapter, int paramInt) {
        this.adapter = paramDownloadAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View paramView) {
        this.adapter.selectedPosition = this.adapter.selectedPosition == this.position ? -1 : this.position;
        Log.d("@dev", "mCurPostion=" + this.adapter.selectedPosition + " position=" + this.position);
        this.adapter.notifyDataSetChanged();
    }
}
