/*
 * Plain holder for the views of one detail panel, tied to its owning gift adapter; the constructor
 * sets only the owner, so every view field stays null until something assigns it.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailPanelViews {
    final PersonalGiftAdapter owner;

    View body;
    Button actionButton;
    View container;
    ImageView iconView;
    TextView nameView;
    TextView sizeView;
    View header;
    View footer;
    TextView versionView;

	public DetailPanelViews(PersonalGiftAdapter owner1) {
		owner = owner1;
	}
}
