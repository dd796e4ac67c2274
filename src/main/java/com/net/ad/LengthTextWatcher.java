/*
 * Caps the feedback content at 200 units, as counted by countChars, and shows how many units
 * remain.
 */
package com.net.ad;

import android.text.Editable;
import android.text.TextWatcher;

final class LengthTextWatcher implements TextWatcher {
    private int selectionEnd;
    final FeedbackView owner;
    private int selectionStart;

    LengthTextWatcher(FeedbackView feedbackView) {
        this.owner = feedbackView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        selectionStart = owner.contentInput.getSelectionStart();
        selectionEnd = owner.contentInput.getSelectionEnd();
        // Detached while deleting so the edits below don't re-enter this method.
        owner.contentInput.removeTextChangedListener(owner.textWatcher);
        // Removes the character just before the cursor until the text fits. Example: at 200 units
        // the user types "中" at the end, giving 201 > 200, so that character is deleted and the
        // cursor moves back one.
        while (FeedbackView.countChars(editable.toString()) > 200L) {
            editable.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
        }
        owner.contentInput.setSelection(selectionStart);
        owner.contentInput.addTextChangedListener(owner.textWatcher);
        // The remaining count uses the trimmed text, so leading and trailing spaces don't lower
        // it.
        owner.wordCountView.setText(String.valueOf(200L - FeedbackView.countChars(owner.contentInput.getText().toString().trim())));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
