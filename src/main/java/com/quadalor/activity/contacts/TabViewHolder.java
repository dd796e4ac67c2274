/*
 * Holds the two tab title views of a KcContactDetailsActivity, together with that activity.
 */
package com.quadalor.activity.contacts;

import android.widget.TextView;

final class TabViewHolder {
    TextView firstTabText;
    TextView secondTabText;
    final KcContactDetailsActivity activity;

    TabViewHolder(KcContactDetailsActivity activity) {
        this.activity = activity;
    }
}
