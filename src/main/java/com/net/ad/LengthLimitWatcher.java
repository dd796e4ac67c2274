/*
 * Caps the comment text at 200 counted units, as measured by countChars, and keeps the
 * remaining-count label current.
 */
package com.net.ad;

import android.text.Editable;
import android.text.TextWatcher;

final class LengthLimitWatcher implements TextWatcher {
	
	private int selectionStart;
	private int selectionEnd;
	
	final CommentView owner;

	LengthLimitWatcher(CommentView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		selectionStart = owner.contentEdit.getSelectionStart();
		selectionEnd = owner.contentEdit.getSelectionEnd();
		// The watcher detaches itself while trimming, because each delete would otherwise call
		// afterTextChanged again.
		owner.contentEdit.removeTextChangedListener(owner.textWatcher);
		while (CommentView.countChars(s.toString()) > 200) {
			// Removes text just before the cursor until the count fits. With a single cursor
			// position, each pass deletes one character and moves the cursor back one.
			s.delete(selectionStart - 1, selectionEnd);
			selectionStart--;
			selectionEnd--;
		}
		owner.contentEdit.setSelection(selectionStart);
		owner.contentEdit.addTextChangedListener(owner.textWatcher);
		// 更新剩余可输入字数
		String tempEd = owner.contentEdit.getText().toString().trim();
		long count = CommentView.countChars(tempEd);
		owner.countText.setText(String.valueOf(200 - count));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
