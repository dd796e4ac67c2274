/*
 * Builds one list row from the jzad_30_listview_item layout and keeps references to its icon,
 * texts, rating bar, two progress bars and six buttons, so a caller can fill them after createView
 * returns. createView inflates the layout and looks each child up by resource name through
 * AdViewUtil. It then sets up both progress bars and uses the two-character inflaterFlag to decide
 * which views are shown and how the button area is laid out. The getters return null until
 * createView has run, and after a second call they point to the views of the newest row.
 */
package com.net.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

public final class AdItemViewHolder {
	
	private AdViewUtil helper;
	private JZADButton buttonCancel;
	private JZADProgressBar progressBarTwo;
	private LinearLayout buttonLayout;
	private TextView sloganView;
	private TextView sizeView;
	private JZADButton buttonXiezai;
	private JZADProgressBar progressBar;
	private RatingBar ratingBar;
	private JZADButton buttonDown;
	private TextView titleView;
	private ImageView iconView;
	private TextView nameView;
	private JZADButton buttonOpen;
	private JZADButton buttonDel;
	private JZADButton buttonSetup;

	public AdItemViewHolder() {
		helper = new AdViewUtil();
	}

	/**
	 * inflaterFlag must not be null, since every branch calls equals on it. Recognized flags are
	 * 00, 10, 11, 21, 23, 26, 28, 29, 30 and 32. For any other value, only the icon, name and
	 * slogan are forced visible, and every other view keeps its state from the layout file. Each
	 * AppConfig.getInstance().getClass() pair discards its result and throws only if the instance
	 * is null.
	 */
	public final View createView(Context context, String inflaterFlag) {
		AdViewUtil adResHelper = this.helper;
		AppConfig appConfig = AppConfig.getInstance();
		appConfig.getClass();
		String res = "jzad_30_listview_item";
		// The cast requires the layout root to be a LinearLayout; any other root type throws
		// ClassCastException here.
		LinearLayout layout = (LinearLayout) AdViewUtil.inflateLayout(context,res);
		layout.setDrawingCacheEnabled(false);
		layout.setAlwaysDrawnWithCacheEnabled(false);
		layout.setAnimationCacheEnabled(false);
		layout.setWillNotCacheDrawing(true);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_appicon";
		// Each lookup is by resource name inside the inflated row and is cast to the widget type
		// this class expects, so a view of another type throws ClassCastException at the cast.
		this.iconView = (ImageView) AdViewUtil.findViewByName(context,res,layout);
		this.iconView.setWillNotCacheDrawing(true);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_appname";
		this.nameView = (TextView) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_slogan";
		this.sloganView = (TextView) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_appsize";
		this.sizeView = (TextView) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_appstar";
		this.ratingBar = (RatingBar) AdViewUtil.findViewByName(context,res,layout);
        this.ratingBar.setWillNotCacheDrawing(true);
		adResHelper = this.helper;
		res = "jzad_30_ButtonLayout";
		this.buttonLayout = (LinearLayout) AdViewUtil.findViewByName(context,res,layout);
        this.buttonLayout.setWillNotCacheDrawing(true);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_mBar";
		this.progressBar = (JZADProgressBar) AdViewUtil.findViewByName(context,res,layout);
		// The first bar shows only its label, set to 下载 just below. The second bar, set up next,
		// hides the label and shows percent and size instead, though it is given the same label
		// text.
		this.progressBar.setShowLabel(true);
		this.progressBar.setShowPercent(false);
		this.progressBar.setShowSize(false);
		JZADProgressBar progressBar = this.progressBar;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		String res1 = "下载";
		progressBar.setLabel(res1);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_mBar2";
		this.progressBarTwo = (JZADProgressBar) AdViewUtil.findViewByName(context,res,layout);
		this.progressBarTwo.setShowLabel(false);
		this.progressBarTwo.setShowPercent(true);
		this.progressBarTwo.setShowSize(true);
		progressBar = this.progressBarTwo;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res1 = "下载";
		progressBar.setLabel(res1);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_ButtonSetup";
		this.buttonSetup = (JZADButton) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_ButtonDel";
		this.buttonDel = (JZADButton) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_ButtonOpen";
		this.buttonOpen = (JZADButton) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_ButtonXiezai";
		this.buttonXiezai = (JZADButton) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_ButtonCancel";
		this.buttonCancel = (JZADButton) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_ButtonDown";
		this.buttonDown = (JZADButton) AdViewUtil.findViewByName(context,res,layout);
		adResHelper = this.helper;
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		res = "jzad_30_2_Score";
		this.titleView = (TextView) AdViewUtil.findViewByName(context,res,layout);
		// Icon, name and slogan are made visible before the flag is checked, so the slogan stays
		// shown in every branch except 00, the only one that hides it.
		this.iconView.setVisibility(View.VISIBLE);
		this.nameView.setVisibility(View.VISIBLE);
		this.sloganView.setVisibility(View.VISIBLE);
		appConfig = AppConfig.getInstance();
		appConfig.getClass();
		// 00 shows the second progress bar with the cancel and down buttons, and hides the slogan,
		// size, rating, first bar and title.
		if (inflaterFlag.equals("00")) {
			this.sloganView.setVisibility(View.GONE);
			this.sizeView.setVisibility(View.GONE);
			this.ratingBar.setVisibility(View.GONE);
			this.progressBar.setVisibility(View.GONE);
			this.progressBarTwo.setVisibility(View.VISIBLE);
			this.buttonSetup.setVisibility(View.GONE);
			this.buttonDel.setVisibility(View.GONE);
			this.buttonOpen.setVisibility(View.GONE);
			this.buttonXiezai.setVisibility(View.GONE);
			this.buttonCancel.setVisibility(View.VISIBLE);
			this.buttonDown.setVisibility(View.VISIBLE);
			this.titleView.setVisibility(View.GONE);
			// 21 is Gravity.RIGHT (5) plus Gravity.CENTER_VERTICAL (16), so the buttons sit at the
			// right edge, centred vertically; every recognized flag uses this gravity.
			this.buttonLayout.setGravity(21);
			// -1 and -1 are MATCH_PARENT for both sides. The bottom margin is 25 passed through
			// AdViewUtil.dpToPx for this context, and these RelativeLayout params replace whatever
			// the layout file gave the button area.
			RelativeLayout.LayoutParams vg53 = new RelativeLayout.LayoutParams(-1,-1);
			adResHelper = this.helper;
			vg53.setMargins(0,0,0,AdViewUtil.dpToPx(context,25.0F));
			this.buttonLayout.setLayoutParams(vg53);
		} else {
			appConfig = AppConfig.getInstance();
			appConfig.getClass();
			// 10 shows the setup and delete buttons, with no progress bar, size or rating.
			if (inflaterFlag.equals("10")) {
				this.sizeView.setVisibility(View.GONE);
				this.ratingBar.setVisibility(View.GONE);
				this.progressBar.setVisibility(View.GONE);
				this.progressBarTwo.setVisibility(View.GONE);
				this.buttonSetup.setVisibility(View.VISIBLE);
				this.buttonDel.setVisibility(View.VISIBLE);
				this.buttonOpen.setVisibility(View.GONE);
				this.buttonXiezai.setVisibility(View.GONE);
				this.buttonCancel.setVisibility(View.GONE);
				this.buttonDown.setVisibility(View.GONE);
				this.titleView.setVisibility(View.GONE);
				this.buttonLayout.setGravity(21);
			} else {
				appConfig = AppConfig.getInstance();
				appConfig.getClass();
				// 11 shows the open button and buttonXiezai, with no progress bar, size or rating.
				if (inflaterFlag.equals("11")) {
					this.sizeView.setVisibility(View.GONE);
					this.ratingBar.setVisibility(View.GONE);
					this.progressBar.setVisibility(View.GONE);
					this.progressBarTwo.setVisibility(View.GONE);
					this.buttonSetup.setVisibility(View.GONE);
					this.buttonDel.setVisibility(View.GONE);
					this.buttonOpen.setVisibility(View.VISIBLE);
					this.buttonXiezai.setVisibility(View.VISIBLE);
					this.buttonCancel.setVisibility(View.GONE);
					this.buttonDown.setVisibility(View.GONE);
					this.titleView.setVisibility(View.GONE);
					this.buttonLayout.setGravity(21);
				} else {
					appConfig = AppConfig.getInstance();
					appConfig.getClass();
					// These negated checks for 28, 21, 23, 29 and 32 fall through to the shared
					// block after the nested ifs whenever the flag matches one of them; only a
					// flag matching none enters the innermost block. For example, 23 passes the
					// first two tests, makes the third condition false and skips straight to the
					// shared block.
					if (!inflaterFlag.equals("28")) {
						appConfig = AppConfig.getInstance();
						appConfig.getClass();
						if (!inflaterFlag.equals("21")) {
							appConfig = AppConfig.getInstance();
							appConfig.getClass();
							if (!inflaterFlag.equals("23")) {
								appConfig = AppConfig.getInstance();
								appConfig.getClass();
								if (!inflaterFlag.equals("29")) {
									appConfig = AppConfig.getInstance();
									appConfig.getClass();
									if (!inflaterFlag.equals("32")) {
										appConfig = AppConfig.getInstance();
										appConfig.getClass();
										// 26 and 30 both show size, rating and the first progress
										// bar; 26 also shows the cancel button, while 30 hides it.
										if (inflaterFlag.equals("26")) {
											this.sizeView.setVisibility(View.VISIBLE);
											this.ratingBar.setVisibility(View.VISIBLE);
											this.progressBar.setVisibility(View.VISIBLE);
											this.progressBarTwo.setVisibility(View.GONE);
											this.buttonSetup.setVisibility(View.GONE);
											this.buttonDel.setVisibility(View.GONE);
											this.buttonOpen.setVisibility(View.GONE);
											this.buttonXiezai.setVisibility(View.GONE);
											this.buttonCancel.setVisibility(View.VISIBLE);
											this.buttonDown.setVisibility(View.GONE);
											this.titleView.setVisibility(View.GONE);
											this.buttonLayout.setGravity(21);
										} else {
											appConfig = AppConfig.getInstance();
											appConfig.getClass();
											if (inflaterFlag.equals("30")) {
												this.sizeView.setVisibility(View.VISIBLE);
												this.ratingBar.setVisibility(View.VISIBLE);
												this.progressBar.setVisibility(View.VISIBLE);
												this.progressBarTwo.setVisibility(View.GONE);
												this.buttonSetup.setVisibility(View.GONE);
												this.buttonDel.setVisibility(View.GONE);
												this.buttonOpen.setVisibility(View.GONE);
												this.buttonXiezai.setVisibility(View.GONE);
												this.buttonCancel.setVisibility(View.GONE);
												this.buttonDown.setVisibility(View.GONE);
												this.titleView.setVisibility(View.GONE);
												this.buttonLayout.setGravity(21);
											}
										}
										// Every flag that reaches the innermost block returns
										// here, so 26, 30 and unrecognized flags skip the shared
										// block below.
										return layout;
									}
								}
							}
						}
					}

					// "28", "21", "23", "29" and "32" share this layout with the score shown
					this.sizeView.setVisibility(View.VISIBLE);
					this.ratingBar.setVisibility(View.VISIBLE);
					this.progressBar.setVisibility(View.VISIBLE);
					this.progressBarTwo.setVisibility(View.GONE);
					this.buttonSetup.setVisibility(View.GONE);
					this.buttonDel.setVisibility(View.GONE);
					this.buttonOpen.setVisibility(View.GONE);
					this.buttonXiezai.setVisibility(View.GONE);
					this.buttonCancel.setVisibility(View.GONE);
					this.buttonDown.setVisibility(View.GONE);
					this.titleView.setVisibility(View.VISIBLE);
					this.buttonLayout.setGravity(21);
					// 1 is LinearLayout.VERTICAL, so the buttons stack in a column.
					this.buttonLayout.setOrientation(1);
					// -1 by -2 is MATCH_PARENT width and WRAP_CONTENT height, with a right margin
					// of 110 passed through dpToPx. The same params object goes to both name and
					// slogan, so changing it later changes both.
					LinearLayout.LayoutParams vg14 = new LinearLayout.LayoutParams(-1,-2);
					adResHelper = this.helper;
					vg14.setMargins(0,0,AdViewUtil.dpToPx(context, 110.0F), 0);
					this.nameView.setLayoutParams(vg14);
					this.sloganView.setLayoutParams(vg14);
				}
			}
		}

		return layout;
	}

	/**
	 * This and the other view getters return null until createView has run.
	 */
	public final ImageView getIconView() {
		return this.iconView;
	}

	public final TextView getSloganView() {
		return this.sloganView;
	}

	public final RatingBar getRatingBar() {
		return this.ratingBar;
	}

	public final TextView getSizeView() {
		return this.sizeView;
	}

	public final JZADProgressBar getProgressBar() {
		return this.progressBar;
	}

	public final TextView getNameView() {
		return this.nameView;
	}

	public final TextView getTitleView() {
		return this.titleView;
	}

	public final JZADProgressBar getProgressBarTwo() {
		return this.progressBarTwo;
	}

	public final JZADButton getButtonCancel() {
		return this.buttonCancel;
	}

	public final JZADButton getButtonDel() {
		return this.buttonDel;
	}

	public final JZADButton getButtonDown() {
		return this.buttonDown;
	}

	public final JZADButton getButtonOpen() {
		return this.buttonOpen;
	}

	public final JZADButton getButtonSetup() {
		return this.buttonSetup;
	}

	public final JZADButton getButtonXiezai() {
		return this.buttonXiezai;
	}
}
