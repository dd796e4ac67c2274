/*
 * Keeps the letter bar in step with the contact list's scrolling. When scrolling stops, it reads
 * the first letter of the top visible contact from KcCoreService.CONTACTLIST and recolours the
 * matching letter view, tracking it in activity.selectedLetterId. A drag closes the dial panel,
 * and scrolling into the common-contacts section hides the letter overlay.
 */
package com.quadalor.activity.contacts;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.quadalor.base.CustomLog;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

final class ContactListScrollListener implements AbsListView.OnScrollListener {
    final KcContactsListActivity activity;
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case SCROLL_STATE_IDLE: {
                try {
                    System.err.println("****" + view.getFirstVisiblePosition());
                    String firstpinyin = null;
                    // Position 0 reads CONTACTLIST's first entry directly. Other positions skip
                    // one row plus the common contacts: with three common contacts, position 5
                    // maps to index 1.
                    if (view.getFirstVisiblePosition() == 0) {
                        firstpinyin = ((KcContactItem) KcCoreService.CONTACTLIST
                                .get(view.getFirstVisiblePosition())).firstLetter;
                    } else {
                        int index = view.getFirstVisiblePosition() - 1
                                - KcCoreService.COMMON_CONTACTLIST.size();
                        firstpinyin = ((KcContactItem) KcCoreService.CONTACTLIST.get(index)).firstLetter;
                    }
                    // Only the first character is compared against the letters array.
                    activity.currentLetter = firstpinyin.substring(0, 1);
                    CustomLog.i("KcBaseLibListActivity", "mCurrentLetter = " + activity.currentLetter);
                    // The scan starts at 1, so letters[0] is never highlighted. It stops at the
                    // first letter that matches and differs from the current selection, so an
                    // already selected letter is left as is.
                    for (int i = 1; i < activity.letters.length; i++) {
                        if (activity.currentLetter.equals(activity.letters[i])
                                && activity.letterIds[i] != activity.selectedLetterId) {
                            // -100 marks that no letter view is highlighted yet, so there is no
                            // old view to reset to black.
                            if (activity.selectedLetterId != -100) {
                                TextView oldcnet = ((TextView) (activity.findViewById(activity.selectedLetterId)));
                                oldcnet.setTextColor(activity.mContext
                                        .getResources().getColor(R.color.Black));
                            }
                            activity.selectedLetterId = activity.letterIds[i];
                            TextView cnet = ((TextView) (activity
                                    .findViewById(activity.selectedLetterId)));
                            cnet.setTextColor(activity.mContext.getResources()
                                    .getColor(R.color.croci));
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as an index outside CONTACTLIST or a null first letter, is
                    // printed and leaves the highlight unchanged.
                    e.printStackTrace();
                }
                break;
            }
            case SCROLL_STATE_TOUCH_SCROLL: {
                System.err.println("滚动中");
                break;
            }
            case SCROLL_STATE_FLING: {
                System.err.println("开始滚动");
                break;
            }
        }
        // 1 is SCROLL_STATE_TOUCH_SCROLL, so the dial panel closes as soon as the user drags the
        // list.
        if (scrollState == 1) {
            KcContactsListActivity.dialPanel.setVisibility(View.GONE);
        }
    }

    ContactListScrollListener(KcContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        if (KcCoreService.CONTACTLIST != null) {
            KcCoreService.CONTACTLIST.size();
            // Rows before COMMON_CONTACTLIST.size() are the common-contacts section. There the
            // overlay is hidden and the highlighted letter is drawn black again, while
            // selectedLetterId keeps its value.
            if (firstVisibleItem < KcCoreService.COMMON_CONTACTLIST.size()) {
                if (activity.letterOverlay != null) {
                    activity.letterOverlay.setVisibility(View.INVISIBLE);
                }
                if (activity.selectedLetterId != -100) {
                    TextView oldcnet = ((TextView) (activity
                            .findViewById(activity.selectedLetterId)));
                    oldcnet.setTextColor(activity.mContext.getResources()
                            .getColor(R.color.Black));
                }
            } else if (KcCoreService.CONTACTLIST != null) {
            }
        }
    }
}
