/*
 * List adapter whose row layout and binding depend on the listType string fixed at construction.
 * The keyword types searchDFKeys, sortDFKeys and sort_singleDFKeys build KeywordItemHolder rows
 * with an icon, a title and a slogan. Every other type builds AdItemViewHolder rows with an icon,
 * a name, a badge, a slogan, a download count, a rating and a download button. getView caches each
 * row's child views in an ItemViewHolder stored as the row's tag, then binds the AdItem at that
 * position, loading icons asynchronously with rounded-corner callbacks.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter
{

  private Activity activity;
  /**
   * Backing list, changed in place by clear and addItems. It must be non-null for addItems,
   * getCount and getItem, and it must hold AdItem objects because getView casts to that type.
   */
  private List items;
  private String listType;
  /**
   * Package-visible so that ItemIconCallback and ItemImageCallback can round loaded bitmaps with
   * the same instance.
   */
  AdViewUtil utils = new AdViewUtil();

  public ItemListAdapter(Activity activity, List items, String listType)
  {
    this.activity = activity;
    this.items = items;
    this.listType = listType;
  }

  public final void clear()
  {
    if(items != null){
      items.clear();
    }
  }

  /**
   * Appends to the existing list instead of replacing it, and ignores a null argument.
   */
  public final void addItems(List items)
  {
    if(items != null){
      this.items.addAll(items);
    }
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(int pos)
  {
    return pos;
  }

  @Override
  public final View getView(int pos, View item, ViewGroup parent)
  {

    ItemViewHolder holder;
    // Views are built only when there is no recycled row. Because listType never changes for an
    // adapter, a recycled row always has the same layout, so its tag is always the matching
    // ItemViewHolder.
    if (item == null)
    {
      holder = new ItemViewHolder(this);

      //关键词自定义控件
      if(listType.equals("searchDFKeys") || listType.equals("sortDFKeys") || listType.equals("sort_singleDFKeys")){

        KeywordItemHolder keywordHolder = new KeywordItemHolder();
        item = keywordHolder.createView(activity,listType);
        holder.icon = keywordHolder.getIcon();
        holder.title = keywordHolder.getName();
        holder.subtitle = keywordHolder.getSlogan();
      }else
      {
        //其他列表
        AdItemViewHolder adHolder = new AdItemViewHolder();
        item = adHolder.createView(activity, listType);
        holder.icon = adHolder.getIconView();//图标
        holder.title = adHolder.getNameView();//名称
        holder.subtitle = adHolder.getSloganView();//短介
        holder.downloadCount = adHolder.getSizeView();//下载
        holder.rating = adHolder.getRatingBar();//评分
        holder.progress = adHolder.getProgressBar();//下载按钮
        holder.badge = adHolder.getTitleView();//标签
      }

      // With the holder stored as the tag, later calls can reuse the row without looking up its
      // child views again.
      item.setTag(holder);

    } else
    {
      holder = (ItemViewHolder) item.getTag();
    }

    final AdItem ai = (AdItem) getItem(pos);
    if (listType.equals("searchDFKeys") || listType.equals("sortDFKeys") || listType.equals("sort_singleDFKeys")) {
      //关键词列表
      TextView title = holder.title;
      title.setText(ai.getKeyword());
      // Only search keyword rows are numbered, and only when they have no icon. For example,
      // position 0 with keyword abc shows "1. abc".
      if (listType.equals("searchDFKeys")) {
        if (StringUtils.isNonNullString(ai.getAppIcon())) {
          title.setText(ai.getKeyword());
        } else {
          title.setText((pos+1) + ". " + ai.getKeyword());
        }
      }
      TextView slogan = holder.subtitle;
      // An empty slogan is hidden with GONE rather than left as blank text, so the row takes no
      // space for it.
      if (StringUtils.isNonNullString(ai.getSlogan())) {
        slogan.setVisibility(View.VISIBLE);
        slogan.setText(ai.getSlogan());
      } else {
        slogan.setVisibility(View.GONE);
      }
      //关键词图标
      ImageView img = holder.icon;
      String imageUrl = ai.getAppIcon();

      // The placeholder is set before the asynchronous load starts, so a recycled row shows the
      // default icon rather than the previous item's image until the new bitmap arrives.
      if (StringUtils.isNonNullString(imageUrl)) {
        img.setVisibility(View.VISIBLE);
        img.setTag(imageUrl);
        img.setImageResource(utils.getDrawableId(activity, "jzad_30_icon"));
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, img, new ItemImageCallback(this, img));
      }else{
        // With no icon URL, the icon is hidden and no load is started.
        img.setVisibility(View.GONE);
      }

    } else {
        //其余列表
        ImageView icon = holder.icon;
        // Unlike keyword rows, app rows always show the icon and start a load without checking the
        // URL.
        String imageUrl = ai.getAppIcon();
        icon.setTag(imageUrl);
        icon.setImageResource(utils.getDrawableId(activity, "jzad_30_icon"));
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, icon, new ItemIconCallback(this, icon));

        TextView title = holder.title;
        title.setText(ai.getAppName());
        TextView badge = holder.badge;
        //标签
        if (StringUtils.isNonNullString(ai.getScore())) {
          badge.setVisibility(View.VISIBLE);
          badge.setText(ai.getScore());
        } else {
          badge.setVisibility(View.GONE);
        }

        TextView subtitle = holder.subtitle;
        subtitle.setText(ai.getSlogan());

        TextView downloadCount = holder.downloadCount;

        downloadCount.setText("下载" + utils.formatCount(ai.getAppDownloadNum()));

        RatingBar rating = holder.rating;
        // The rating bar is read-only, with five stars in half-star steps.
        rating.setNumStars(5);
        rating.setStepSize(0.5f);
        rating.setIsIndicator(true);
        float rating2 = utils.parseScoreRating(ai.getScore());
        // A parsed rating of exactly 0 is replaced by a default of 3 stars.
        if (rating2 != 0.0f)
        {
          rating.setRating(rating2);
        } else
        {
          rating.setRating(3.0f);
        }
        JZADProgressBar progress = holder.progress;
        progress.setTag(ai.getAppLink());


        // List types 28, 29 and 32 each get a DownloadController. The second code is fixed at 10
        // for type 28 and 13 for type 29, and is taken from the ad click type for 32. Any other
        // list type gets no click listener on the button.
        if (listType.equals("28")) {
          progress.setOnClickListener(new DownloadController(activity, progress, ai, "28", "10", badge, (JZADButton) null));
        } else if (listType.equals("29")) {
          progress.setOnClickListener(new DownloadController(activity, progress, ai, "29", "13", badge, (JZADButton) null));
        } else if (listType.equals("32")) {
          // The code defaults to 15, which click type 5 also gives. Click type 6 gives 16, and any
          // other or empty click type keeps 15.
          String category = "15";
          if (StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("5")) {
            category = "15";
          } else if (StringUtils.isNonNullString(ai.getAdClickType()) && ai.getAdClickType().equals("6")) {
            category = "16";
          }
          progress.setOnClickListener(new DownloadController(activity, progress, ai, "32", category, badge, (JZADButton) null));
        } else {
          progress.setOnClickListener(null);
        }
      }

      return item;
    }


}
