/*
 * Shows ranked game charts as one flat list built from several ChartCategory objects placed end to
 * end. Each category gives a head row with its title, its game rows, and a bottom row with a
 * "more" link. Every position lookup finds its category the same way: it walks the categories and
 * subtracts each one's size until the position falls inside one. getItemViewType sorts rows into
 * head (0), game (1) and bottom (2). getView binds each type to its own layout. Game rows get a
 * rank badge, an icon, counts, an installed-to-new version line, a mark label and a download state
 * button.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

import java.util.Iterator;
import java.util.List;

/**
 * Popular game子项list-viewadapter
 *
 */
public final class ChartListAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Each element is a ChartCategory. A category's first row holds its title string and its last
	 * row holds the "more" text, because getView casts both of those items to String.
	 */
	private List categories;
	private View.OnClickListener itemClickListener;
	private View.OnClickListener moreClickListener;
	/**
	 * Passed to every game row's state button through setUrl.
	 */
	final String pageKey;
	/**
	 * Rows whose rank index is below this value get the white badge. A negative value hides the
	 * rank text entirely.
	 */
	private int highlightCount;
	/**
	 * Static, so the double-click window is shared by every adapter instance and every caller.
	 */
	private static long lastClickTime;
	AppUtil resUtil;

	public ChartListAdapter(Activity activity, List categories, String key) {
		// Both listeners are created once and shared by every row this adapter binds.
		this.moreClickListener = new ListEntryClickListener(this);
		this.activity = activity;
		this.resUtil = AppUtil.getInstance();
		this.categories = categories;
		this.pageKey = key;
		this.itemClickListener = new DownloadClickListener(activity);
		this.highlightCount = 3;
	}

	// 分类内的排名下标，头部和底部返回-1
	private long getItemIndex(int position) {
		long itemIndex;
		// Returns the row's offset inside its category minus one, so offset 1 (the first game
		// after the head) gives rank index 0. Example: with a first category of 12 rows, position
		// 3 gives offset 3 and index 2, shown as rank 3. A position out of range, or one past
		// every category, is returned unchanged.
		if (this.categories == null || position < 0 || position > getCount()) {
			itemIndex = position;
		} else {
			int categoryIndex = 0;
			Iterator iterator = this.categories.iterator();
			while (iterator.hasNext()) {
				ChartCategory category = (ChartCategory) iterator.next();
				int categorySize = category.size();
				int categoryFirstIndex = position - categoryIndex;
				if (categoryFirstIndex < categorySize) {
					Log.d("@dev", "--------position="+ categoryFirstIndex);
					itemIndex = categoryFirstIndex == 0 || categoryFirstIndex == category.size() - 1 ? -1L : categoryFirstIndex - 1;
					return itemIndex;
				}
				categoryIndex += categorySize;
			}
			itemIndex = position;
		}
		return itemIndex;
	}

	/**
	 * Returns true when called within 2000 ms of the last accepted call. Only an accepted call
	 * moves lastClickTime, so calls at 0, 1500 and 2100 ms give false, true, false, with the
	 * window measured from 0 each time.
	 */
	public static boolean isDoubleClick() {
		boolean status = false;// 默认不是重复点击
		long currentTime = System.currentTimeMillis();
		long timeSpace = currentTime - lastClickTime;
		if (timeSpace < 2000L) {
			status = true;// 两秒内重复点击
		} else {
			lastClickTime = currentTime;// 记录本次点击时间
		}
		return status;
	}

	/**
	 * Uses the same walk as getItemIndex but returns the owning category. It returns null when
	 * categories is null, the position is negative, or the position lies past every category.
	 */
	private ChartCategory getCategory(int position) {
		ChartCategory category1;
		if (this.categories == null || position < 0 || position > getCount()) {
			category1 = null;
		} else {
			int categoryIndex = 0;
			Iterator iterator = this.categories.iterator();
			while (iterator.hasNext()) {
				ChartCategory category = (ChartCategory) iterator.next();
				int categorySize = category.size();
				int categoryFirstIndex = position - categoryIndex;
				if (categoryFirstIndex < categorySize) {
					Log.d("@dev", "--------position="+ categoryFirstIndex);
					return category;
				}
				categoryIndex += categorySize;
			}
			category1 = null;
		}
		return category1;
	}

	/**
	 * Returning false makes the list ask isEnabled for each row, which keeps head and bottom rows
	 * unclickable.
	 */
	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Sums every category's size on each call. The position lookups call this too, so each lookup
	 * walks the categories twice.
	 */
	@Override
	public final int getCount() {
		int i = 0;
		int k;
		if (categories != null) {
			for (Iterator it = this.categories.iterator(); it.hasNext(); i += k) {
				ChartCategory category = (ChartCategory) it.next();
				k = category.size();
			}
		}
		Log.d("@dev", "--------count="+i);
		return i;
	}

	@Override
	public final Object getItem(int position) {
		Object obj;
		// Returns the category's own element at the in-category offset. This is a String for head
		// and bottom rows and an AppInfo for game rows, which is how getView casts them.
		if (categories == null || position < 0 || position > getCount()) {
			obj = null;
		} else {
			int categoryIndex = 0;
			Iterator iterator = this.categories.iterator();
			do {
				if (!iterator.hasNext())
					break;
				ChartCategory category = (ChartCategory) iterator.next();
				int categorySize = category.size();
				int categoryFirstIndex = position - categoryIndex;
				if (categoryFirstIndex < categorySize) {
					Log.d("@dev", "--------position="+ categoryFirstIndex);
					return category.getItem(categoryFirstIndex);
				}
				categoryIndex += categorySize;
			} while (true);
			obj = null;
		}
		return obj;
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final int getItemViewType(int position) {
		// The result is 0 when the position is a category's first row and 2 when it is the last
		// row. It is 1 otherwise, and also for out-of-range positions. The loop stops at the first
		// category that matches.
		int i = 1;
		if (this.categories == null || position < 0
				|| position > getCount()) {
			i = 1;
		} else {
			int k = 0;
			Iterator iterator = this.categories.iterator();
			do {
				if (!iterator.hasNext())
					break;
				ChartCategory category = (ChartCategory) iterator.next();
				int categorySize = category.size();
				int categoryFirstIndex = position - k;
				Log.d("@dev", "--------position="+position+"-----categroyFirstIndex="+k);
				if (categoryFirstIndex == 0) {
					i = 0;
					break;// head
				}

				if (categoryFirstIndex == categorySize - 1) {
					i = 2;// bottom
					break;
				}
				k += categorySize;
			} while (true);
		}
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View basicView;

		// The list recycles views per type because getViewTypeCount is 3. So a non-null
		// convertView was inflated by the same case, and the holder cast in case 1 matches.
		int type = getItemViewType(position);
		Log.d("@dev", "------getview(" + position + ")=" + type);
		switch (type) {
		default:
			break;
		case 0:
			if (convertView == null) {
				convertView = (View) resUtil.inflateLayout(activity, "ux_game_popchart_layout_item_head");
			}
			// The ux_game_top container is hidden when the head item is null, otherwise it shows
			// the category title.
			View headtView1 = (View) resUtil.findViewByName(activity, "ux_game_top", convertView);
			TextView categroyHead = (TextView) resUtil.findViewByName(activity, "ux_game_chart_title",convertView);
			Object obj1 = getItem(position);
			if (obj1 != null) {
				categroyHead.setText((String) obj1);
				headtView1.setVisibility(View.VISIBLE);
			} else {
				headtView1.setVisibility(View.GONE);
			}
			break;
		case 1:
			DetailViewHolder itemHolder;
			if (convertView == null) {
				// The holder is created only when a new row is inflated. Child views are looked up
				// by resource name once and kept in the tag for reuse.
				itemHolder = new DetailViewHolder(this);
				convertView = (View) resUtil.inflateLayout(activity, "ux_game_list_item");
				itemHolder.rootView = resUtil.findViewByName(activity, "ux_game_layout", convertView);
				itemHolder.titleView = (TextView) resUtil.findViewByName(activity, "ux_game_list_id", convertView);
				itemHolder.iconView = (ImageView) resUtil.findViewByName(activity, "ux_game_appicon", convertView);
				itemHolder.priceView = (TextView) resUtil.findViewByName(activity, "ux_game_appname", convertView);
				itemHolder.infoView = (TextView) resUtil.findViewByName(activity, "ux_game_downnum", convertView);
				itemHolder.installView = (TextView) resUtil.findViewByName(activity, "ux_game_appsize", convertView);
				itemHolder.statusView = (TextView) resUtil.findViewByName(activity, "ux_game_version", convertView);
				itemHolder.detailView= (TextView) resUtil.findViewByName(activity, "ux_game_appsize_new", convertView);
				itemHolder.buyButton = (Button) resUtil.findViewByName(activity, "ux_game_label", convertView);
				itemHolder.downloadButton = (Button) resUtil.findViewByName(activity, "ux_game_score", convertView);
				itemHolder.stateButton = (UGDownStateButton) resUtil.findViewByName(activity, "ux_game_down", convertView);
				itemHolder.sizeView = (TextView) resUtil.findViewByName(activity, "ux_game_slogan", convertView);
				convertView.setTag(itemHolder);
			} else {
				itemHolder = (DetailViewHolder) convertView.getTag();
			}
			//取出当前位置的GameInfo
			AppInfo gameInfo = (AppInfo) getItem(position);
			//DownloadInfo为下载业务相关
			DownloadTask infoItem = gameInfo.getDownloadTask();
			
			// Visibilities and colours below are reset on every bind, because the row may be
			// recycled from another game.
			if (gameInfo != null) {
				itemHolder.titleView.setVisibility(View.VISIBLE);
				if (highlightCount < 0) {
					itemHolder.titleView.setVisibility(View.GONE);
				}
				// 设置排名序号颜色
				long itemIndex = getItemIndex(position);
				// With highlightCount 3, indices 0 to 2 (ranks 1 to 3) get white text on the badge
				// drawable. Later ranks get grey text on a transparent background.
				if (itemIndex < highlightCount) {
					itemHolder.titleView.setText(String.valueOf(itemIndex + 1L));
					itemHolder.titleView.setTextColor(Color.WHITE);

					View titleView = itemHolder.titleView;
					titleView.setBackgroundResource(resUtil.getDrawableId(activity,"ux_game_list_itm_textbg"));
				} else {
					itemHolder.titleView.setText(String.valueOf(itemIndex + 1L));
					itemHolder.titleView.setTextColor(0xff565656);
					itemHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
				}
				
				ImageView imageView = itemHolder.iconView;
				String sTag = gameInfo.getAppIcon();
				// The URL goes into the tag and the placeholder is set before the async load. This
				// stops a recycled row from showing the previous game's icon in the meantime.
				imageView.setTag(sTag);
				imageView.setImageResource(resUtil.getDrawableId(activity, "ux_game_icon"));
				//异步加载图标
				ImageLoader.getInstance(activity).displayImage(sTag, imageView,new BlurImageCallback(this, imageView));
				
				TextView priceView = itemHolder.priceView;
				CharSequence sCharSequence = gameInfo.getAppName();
				if (!TextUtils.isEmpty(sCharSequence)) {
					priceView.setText(sCharSequence);
				}
				
				TextView infoView = itemHolder.infoView;
				String charSequence = gameInfo.getDownloadCount();
				if (!TextUtils.isEmpty(charSequence)) {
					infoView.setText(resUtil.formatCount(charSequence) + "下载");
				}
				
				TextView timeView = itemHolder.installView;
				String sTime = gameInfo.getAppSize();
				if (!TextUtils.isEmpty(sTime)) {
					timeView.setText(resUtil.formatFileSize(sTime));
				}

				// The score button appears only when there is a non-empty score, and shows it as
				// text.
				if (!TextUtils.isEmpty(gameInfo.getScore())) {
					itemHolder.downloadButton.setVisibility(View.VISIBLE);
					itemHolder.downloadButton.setText(gameInfo.getScore());
				} else {
					itemHolder.downloadButton.setVisibility(View.GONE);
				}

				// The default text colour is restored on every bind before the optional override.
				// Color.parseColor throws on an unparseable string; that is caught, and the
				// default stays.
				itemHolder.downloadButton.setTextColor(-9211021);
				if (!TextUtils.isEmpty(gameInfo.getScoreColor())) {
					try {
						itemHolder.downloadButton.setTextColor(Color.parseColor(gameInfo.getScoreColor()));
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}

				// 更新逻辑相关
				itemHolder.infoView.setVisibility(View.VISIBLE);
				// Default layout: download count and size are shown, while the version and
				// new-size lines are hidden. The update branch below swaps them.
				itemHolder.installView.setVisibility(View.VISIBLE);
				itemHolder.statusView.setVisibility(View.GONE);
				itemHolder.detailView.setVisibility(View.GONE);

				// For a task in state 204, the installed version is read from the package manager.
				// If the package is not installed, NameNotFoundException is caught and the default
				// layout remains.
				if (infoItem != null && infoItem.state == 204) {
					String packageName = infoItem.packageName;
					try {
						PackageInfo packageinfo = activity.getPackageManager().getPackageInfo(packageName, 1);
						String oldVerText = packageinfo.versionName;
						String newVerText = infoItem.versionName;
						SpannableString s = new SpannableString(packageinfo.versionName + "—>" + infoItem.versionName);
						int oldVerLength = oldVerText.length();
						int newVerLength = ("—>" + newVerText).length();

						// The first span colours the installed version over [0, oldLen). The
						// second covers the arrow and the new version. Example: "1.2" and "1.3"
						// give "1.2—>1.3", with spans 0–3 and 3–8.
						s.setSpan(new ForegroundColorSpan(-8750470), 0, oldVerLength,33);
						s.setSpan(new ForegroundColorSpan(Color.GREEN),oldVerLength, newVerLength + oldVerLength, 33);
						itemHolder.statusView.setText(s);
						itemHolder.statusView.setMovementMethod(LinkMovementMethod.getInstance());
						if(!TextUtils.isEmpty(gameInfo.getAppSize())){
							String newVerSize = resUtil.formatFileSize(gameInfo.getAppSize());
							itemHolder.detailView.setText(("新版大小：" + newVerSize));
						}
						
						itemHolder.infoView.setVisibility(View.GONE);
						itemHolder.installView.setVisibility(View.GONE);
						itemHolder.downloadButton.setVisibility(View.GONE);
						itemHolder.statusView.setVisibility(View.VISIBLE);
						itemHolder.detailView.setVisibility(View.VISIBLE);

					} catch (PackageManager.NameNotFoundException namenotfoundexception) {
						namenotfoundexception.printStackTrace();
					}
				}

				// 标签按钮
				itemHolder.buyButton.setVisibility(View.VISIBLE);
				// A non-numeric mark type fails to parse and leaves 0. Types 0 and unknown values
				// keep -1, which hides the label. Types 1, 4 and 5 share the same drawable.
				if (!TextUtils.isEmpty(gameInfo.getMarkType())) {
					int channelType = 0;
					try {
						channelType = Integer.parseInt(gameInfo.getMarkType());
					} catch (Exception exception2) {
					}
					int buyButtonResId = -1;
					switch (channelType) {
					case 0:
					default:
						break;

					case 1:
						buyButtonResId = resUtil.getDrawableId(activity,"ux_game_label1");
						break;

					case 2:
						buyButtonResId = resUtil.getDrawableId(activity,"ux_game_label2");
						break;

					case 3:
						buyButtonResId = resUtil.getDrawableId(activity,"ux_game_label3");
						break;

					case 4:
						buyButtonResId = resUtil.getDrawableId(activity,"ux_game_label1");
						break;

					case 5:
						buyButtonResId = resUtil.getDrawableId(activity,"ux_game_label1");
						break;
					}

					if (buyButtonResId != -1) {
						itemHolder.buyButton.setBackgroundResource(buyButtonResId);
					} else {
						itemHolder.buyButton.setVisibility(View.GONE);
					}
				}

				// Empty mark text hides the label even when a drawable was set. A label hidden by
				// its mark type stays hidden even with text, because VISIBLE is set only before
				// the mark type check.
				if (!TextUtils.isEmpty(gameInfo.getMarkText())) {
					itemHolder.buyButton.setText(gameInfo.getMarkText());
				} else {
					itemHolder.buyButton.setVisibility(View.GONE);
				}

				// The state button receives the game, the task when one exists, the shared click
				// listener, the page key and the report path id.
				itemHolder.stateButton.setCallback(gameInfo);
				if (infoItem != null) {
					itemHolder.stateButton.setDownloadTask(infoItem);
				}
				itemHolder.stateButton.setOnClickListener(itemClickListener);
				itemHolder.stateButton.setUrl(pageKey);
				itemHolder.stateButton.setPath(ReportConfig.getInstance().pathId);
				TextView statusTextView = itemHolder.sizeView;
				String sImgView = gameInfo.getSlogan();
				if (!TextUtils.isEmpty(sImgView)) {
					statusTextView.setText(sImgView);
				}

				// A new listener is made on each bind, so a recycled row always acts on the game
				// it currently shows.
				itemHolder.rootView.setOnClickListener(new ActionClickListener(this, gameInfo));
			}

			basicView = convertView;
			break;
		case 2:
			if (convertView == null) {
				convertView = resUtil.inflateLayout(activity,
						"ux_game_popchart_layout_item_bottom");
			}

			// basicView here is the inner ux_game_bottom container, which is hidden when there is
			// no item. The outer convertView is what gets returned.
			basicView = (View) resUtil.findViewByName(activity,
					"ux_game_bottom", convertView);
			TextView moreTextView = (TextView) resUtil.findViewByName(activity,
					"ux_game_chart_more", convertView);
			Object obj2 = getItem(position);
			if (obj2 != null) {
				moreTextView.setText((String) obj2);
				// The tag carries the category id and name. Because moreClickListener is shared,
				// the tag is the only per-row data attached to this view.
				ChartCategory category = getCategory(position);
				ListEntryTag tag = new ListEntryTag(this);
				tag.id = category.getId();
				tag.title = category.getName();
				moreTextView.setTag(tag);
				moreTextView.setOnClickListener(moreClickListener);
				basicView.setVisibility(View.VISIBLE);
			} else {
				basicView.setVisibility(View.GONE);
			}
			break;
		}
		// convertView is returned for every type. The default branch is never reached, because
		// getItemViewType yields only 0, 1 or 2.
		return convertView;
	}

	@Override
	public final int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns.
		return 3;
	}

	@Override
	public final boolean isEnabled(int p) {
		// Only game rows (type 1) are enabled; head and bottom rows cannot be selected.
		return getItemViewType(p) != 0 && getItemViewType(p) != 2;
	}
}
