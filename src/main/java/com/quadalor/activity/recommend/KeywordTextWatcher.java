/*
 * Text watcher on the activity's keyword field that resizes the text and filters the contact list
 * on each edit.
 */
package com.quadalor.activity.recommend;

import android.text.Editable;
import android.text.TextWatcher;

import com.umeng.analytics.MobclickAgent;

final class KeywordTextWatcher implements TextWatcher {
    final KcContactsSelectActivity activity;

    private KeywordTextWatcher(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    KeywordTextWatcher(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is sized 13 and any typed text 15, in the scaled-pixel units that
        // TextView.setTextSize(float) uses.
        if (s.length() == 0) {
            this.activity.keywordEdit.setTextSize(13.0f);
        } else {
            this.activity.keywordEdit.setTextSize(15.0f);
        }
    }

    public final void afterTextChanged(Editable s) {
        // Every change, including clearing the field, logs an analytics event and reruns filtering
        // with the whole current text.
        MobclickAgent.onEvent(this.activity.mContext, "gnContactSearchInput");
        KcContactsSelectActivity.filterContacts(this.activity, s.toString());
    }
}
