/*
 * Keeps the letter index bar in step with the contact list as it scrolls. The letter of the
 * contact just above the first visible row is highlighted in the bar, and reaching the top hides
 * the letter hint and turns the highlighted letter back to black. All state it reads and writes
 * lives on the owning KcContactsSelectActivity, with KcCoreService.CONTACTLIST as the data source.
 * Any change of scroll state hides the activity's shared input keyboard layout.
 */
package com.quadalor.activity.recommend;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

final class ContactListScrollListener implements AbsListView.OnScrollListener {
    final KcContactsSelectActivity activity;

    private ContactListScrollListener(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    ContactListScrollListener(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (KcCoreService.CONTACTLIST != null) {
            int listSize = KcCoreService.CONTACTLIST.size();
            if (firstVisibleItem == 0) {
                if (this.activity.charHintView != null) {
                    this.activity.charHintView.setVisibility(View.INVISIBLE);
                }
                // -100 is the value that means no letter is highlighted. The id itself is not
                // reset here, so the letter stays recorded while shown in black.
                if (this.activity.selectedLetterViewId != -100) {
                    ((TextView) this.activity.findViewById(this.activity.selectedLetterViewId)).setTextColor(this.activity.mContext.getResources().getColor(R.color.Black));
                    return;
                }
                return;
            } else if (KcCoreService.CONTACTLIST != null && this.activity.charHintView != null && listSize > 0) {
                try {
                    // Reads the item one before the first visible row: with firstVisibleItem 5 the
                    // letter comes from CONTACTLIST.get(4).
                    this.activity.currentLetter = ((KcContactItem) KcCoreService.CONTACTLIST.get(firstVisibleItem - 1)).firstLetter;
                    // The search starts at index 1, so letters[0] is never matched.
                    int i = 1;
                    do {
                        // A match on the letter already highlighted fails the second test, so the
                        // loop moves on and the colours stay as they are.
                        if (this.activity.currentLetter.equals(this.activity.letters[i]) && this.activity.letterViewIds[i] != this.activity.selectedLetterViewId) {
                            if (this.activity.selectedLetterViewId != -100) {
                                ((TextView) this.activity.findViewById(this.activity.selectedLetterViewId)).setTextColor(this.activity.mContext.getResources().getColor(R.color.Black));
                            }
                            this.activity.selectedLetterViewId = this.activity.letterViewIds[i];
                            ((TextView) this.activity.findViewById(this.activity.selectedLetterViewId)).setTextColor(this.activity.mContext.getResources().getColor(R.color.croci));
                            return;
                        }
                        i++;
                    } while (i < this.activity.letters.length);
                } catch (Exception e) {
                    // Any exception, such as an index past the end of the list, ends up here and
                    // leaves the bar unchanged.
                    e.printStackTrace();
                }
            }
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        KcContactsSelectActivity.inputKeyboardLayout.setVisibility(View.GONE);
    }
}
