/*
 * Backs the favorites list. Items come from the local store in DownloadTaskManager, and each row
 * shows an app's icon, name, size, download count and rating, plus a download control and a delete
 * button. reloadFavorites is the refresh path, called after a confirmed delete by
 * ConfirmDeleteListener and after a download action by RefreshListener; it also switches between
 * the list and the empty view. showDeleteDialog wires the dialog buttons to ConfirmDeleteListener
 * and FavoriteCancelDialogListener.
 */
package com.net.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADProgressBar;

import java.util.List;

public final class FavoriteAdapter extends BaseAdapter
{

	/**
	 * Opened in the constructor on the same activity. ConfirmDeleteListener deletes through it,
	 * reloadFavorites reads from it, and clearAll closes it.
	 */
	DownloadTaskManager repository;
	private List items;
	Activity activity;
	AdViewUtil helper = new AdViewUtil();
	private ListView listView;
	private LinearLayout emptyView;

	public FavoriteAdapter(Activity paramActivity, List paramList, ListView paramListView, LinearLayout paramLinearLayout)
	{
		this.activity = paramActivity;
		this.items = paramList;
		this.listView = paramListView;
		this.emptyView = paramLinearLayout;
		this.repository = new DownloadTaskManager(paramActivity);
	}

	/**
	 * Static, so row listeners can call it with their adapter. The message is msg followed by the
	 * app name in quotes and a question mark, for example msg "是否删除收藏" and name "X" give
	 * 是否删除收藏"X"?. The neutral "是" button confirms the delete.
	 */
	static void showDeleteDialog(FavoriteAdapter paramFavoriteAdapter, Activity paramActivity, AdItem paramAdItem, String paramTitle, String msg)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramActivity);
		localBuilder.setTitle(paramTitle);
		localBuilder.setMessage(msg + "\"" + paramAdItem.getAppName() + "\"?");
		localBuilder.setNeutralButton("是", new ConfirmDeleteListener(paramFavoriteAdapter, paramAdItem, paramActivity));
		localBuilder.setPositiveButton("否", new FavoriteCancelDialogListener(paramFavoriteAdapter));
		localBuilder.create().show();
	}

	public final void clearAll()
	{
		if (this.items != null)
		{
			this.items.clear();
		}
		if (this.repository != null)
		{
			this.repository.close();
		}
	}

	/**
	 * A null list is ignored. No notifyDataSetChanged is called here, so callers must refresh the
	 * view themselves.
	 */
	public final void addItems(List paramList)
	{
		if (paramList != null)
		{
			this.items.addAll(paramList);
		}
	}

	public final void clearItems()
	{
		this.items.clear();
	}

	/**
	 * The store is read before the current items are cleared. On a null or empty result, the items
	 * stay empty, the list is hidden and the empty view is shown, and the method returns without
	 * notifyDataSetChanged.
	 */
	public final void reloadFavorites()
	{
		AdViewUtil localAdViewUtil1 = this.helper;
		List localList = this.repository.getStoreList();
		clearItems();
		if ((localList == null) || (localList.size() == 0))
		{
			this.emptyView.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
			return;
		}
		AdViewUtil localAdViewUtil2 = this.helper;
		this.emptyView.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
		this.items.addAll(localList);
		notifyDataSetChanged();
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	/**
	 * Builds a new row and holder on every call, regardless of the passed-in view, so each row
	 * gets fresh listeners and tags for its item.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup parent)
	{
		RecommendHolder localRecommendHolder = new RecommendHolder(this);
		AdItemViewHolder localDetailLoadThread = new AdItemViewHolder();
		Activity localActivity = this.activity;
		paramView = localDetailLoadThread.createView(localActivity, "26");
		localRecommendHolder.icon = localDetailLoadThread.getIconView();
		localRecommendHolder.title = localDetailLoadThread.getNameView();
		localRecommendHolder.subtitle = localDetailLoadThread.getSloganView();
		localRecommendHolder.downloadText = localDetailLoadThread.getSizeView();
		localRecommendHolder.rating = localDetailLoadThread.getRatingBar();
		localRecommendHolder.progressBar = localDetailLoadThread.getProgressBar();
		localRecommendHolder.button = localDetailLoadThread.getButtonCancel();
		paramView.setTag(localRecommendHolder);
		AdItem localAdItem = (AdItem) getItem(paramInt);
		ImageView imageView = localRecommendHolder.icon;
		String str1 = localAdItem.getAppIcon();
		// The icon is tagged with its URL and shows the placeholder first. AdImageCallback later
		// replaces it with the downloaded bitmap, rounded.
		imageView.setTag(str1);
		AdViewUtil localAdViewUtil1 = this.helper;
		Activity localActivity1 = this.activity;
		imageView.setImageResource(AdViewUtil.getDrawableId(localActivity1, "jzad_30_icon"));
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(str1, imageView, new AdImageCallback(this, imageView));
		localRecommendHolder.title.setText(localAdItem.getAppName());
		TextView localTextView1 = localRecommendHolder.subtitle;
		// The subtitle view holds the app size as formatted by AdViewUtil.formatFileSize.
		localTextView1.setText(AdViewUtil.formatFileSize(localAdItem.getAppSize()));
		TextView localTextView2 = localRecommendHolder.downloadText;
		// The download-count text is hidden when the count fails StringUtils.isNonNullString.
		// Otherwise it reads "下载" followed by the count as formatted by AdViewUtil.formatCount.
		if (StringUtils.isNonNullString(localAdItem.getAppDownloadNum()))
		{
			AdViewUtil localAdViewUtil2 = this.helper;
			String str2 = AdViewUtil.formatCount(localAdItem.getAppDownloadNum());
			localTextView2.setText("下载" + str2);
			localTextView2.setVisibility(View.VISIBLE);
		}
		else
		{
			localTextView2.setVisibility(View.GONE);
		}
		RatingBar localRatingBar = localRecommendHolder.rating;
		// Five stars in half-star steps, for display only.
		localRatingBar.setNumStars(5);
		localRatingBar.setStepSize(0.5F);
		localRatingBar.setIsIndicator(true);
		if (StringUtils.isNonNullString(localAdItem.getScore()))
		{
			float f = AdViewUtil.parseScoreRating(localAdItem.getScore());
			// A score that parses to 0 is shown as three stars instead of an empty bar.
			if (f != 0.0F)
			{
				localRatingBar.setRating(f);
			}
			else
			{
				localRatingBar.setRating(3.0F);
			}
			localRatingBar.setVisibility(View.VISIBLE);
		}
		else
		{
			localRatingBar.setVisibility(View.GONE);
		}
		JZADProgressBar localProgressBar = localRecommendHolder.progressBar;
		// The progress bar is tagged with the app link. Its DownloadController gets codes "26" and
		// "12" and a RefreshListener, which reloads this list through reloadFavorites.
		localProgressBar.setTag(localAdItem.getAppLink());
		RefreshListener localRefreshListener = new RefreshListener(this);
		Activity localActivity2 = this.activity;
		localProgressBar.setOnClickListener(new DownloadController(localActivity2, localProgressBar, localAdItem, "26", "12", localRefreshListener));
		// The cancel button opens the delete confirmation for this row's item.
		localRecommendHolder.button.setOnClickListener(new FavoriteDeleteListener(this, localAdItem));
		return paramView;
	}
}
