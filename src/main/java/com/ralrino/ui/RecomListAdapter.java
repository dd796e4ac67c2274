/*
 * Binds the recommended-app list for UGTodayRecomActivity. The constructor builds a second list
 * from AppUtil.submitItems(items) and stores it in the activity as the ad status list. getView
 * reads position n of that list as the DownloadTask for item n. getView reuses or inflates a row,
 * caches its views in a RecomViewHolder, and fills them from the AppInfo. It sets the icon, text
 * fields, score, an upgrade line, a mark label, the download button and the row click.
 */
package com.ralrino.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.activity.UGTodayRecomActivity;
import com.ralrino.view.UGDownStateButton;

import java.util.List;

public final class RecomListAdapter extends BaseAdapter {
   final UGTodayRecomActivity activity;
   /**
    * Context used to inflate rows, look up views and drawables by name, query installed packages
    * and start the detail screen.
    */
   Context context;
   /**
    * Raw list of AppInfo items; getCount and getItem read it directly, so its order defines the
    * row positions.
    */
   private List items;

   public RecomListAdapter(UGTodayRecomActivity activity, List items, Context context) {
      this.activity = activity;
      this.items = items;
      this.context = context;
      UGTodayRecomActivity.getResourceHelper(activity);
      // The status list must stay aligned with items by position, because getView indexes both
      // with the same position.
      UGTodayRecomActivity.setAdStatusList(activity, AppUtil.submitItems(items));
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Row ids are plain positions, so an id changes whenever items are reordered.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view;
      RecomViewHolder holder;
      // A recycled row already carries its RecomViewHolder as its tag, so name-based view lookups
      // happen only when a row is first inflated.
      if(convertView != null) {
         view = convertView;
         holder = (RecomViewHolder)convertView.getTag();
      } else {
         holder = new RecomViewHolder(this);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         view = AppUtil.inflateLayout(this.context, "ux_game_todayrecom_item");
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.rootLayout = AppUtil.findViewByName(this.context, "ux_game_layout", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.listIdText = (TextView)AppUtil.findViewByName(this.context, "ux_game_list_id", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.appIcon = (ImageView)AppUtil.findViewByName(this.context, "ux_game_appicon", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.appNameText = (TextView)AppUtil.findViewByName(this.context, "ux_game_appname", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.downNumText = (TextView)AppUtil.findViewByName(this.context, "ux_game_downnum", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.appSizeText = (TextView)AppUtil.findViewByName(this.context, "ux_game_appsize", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.versionText = (TextView)AppUtil.findViewByName(this.context, "ux_game_version", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.newSizeText = (TextView)AppUtil.findViewByName(this.context, "ux_game_appsize_new", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.labelButton = (Button)AppUtil.findViewByName(this.context, "ux_game_label", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.scoreButton = (Button)AppUtil.findViewByName(this.context, "ux_game_score", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.downButton = (UGDownStateButton)AppUtil.findViewByName(this.context, "ux_game_down", view);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         holder.sloganText = (TextView)AppUtil.findViewByName(this.context, "ux_game_slogan", view);
         // The list id text is hidden once at inflation and is not shown again anywhere in this
         // adapter.
         holder.listIdText.setVisibility(View.GONE);
         view.setTag(holder);
      }

      AppInfo item = (AppInfo)this.items.get(position);
      // The task at the same position may be null; the upgrade line and download-button wiring
      // below are then skipped.
      DownloadTask downloadInfo = (DownloadTask)UGTodayRecomActivity.getAdStatusList(this.activity).get(position);
      if(item == null) {
         return null;
      } else {
         ImageView icon = holder.appIcon;
         String iconUrl = item.getAppIcon();
         // The default icon is set before displayImage starts, so a recycled row does not show the
         // previous app's icon while the new one loads.
         icon.setTag(iconUrl);
         UGTodayRecomActivity.getResourceHelper(this.activity);
         icon.setImageResource(AppUtil.getDrawableId(this.context, "ux_game_icon"));
         ImageLoader.getInstance(this.context).displayImage(iconUrl, icon, new RecomIconLoadCallback(this, icon));
         if(StringUtils.isNotEmpty(item.getAppName())) {
            holder.appNameText.setText(item.getAppName());
         }

         if(StringUtils.isNotEmpty(item.getSlogan())) {
            holder.sloganText.setText(item.getSlogan());
         }

         if(StringUtils.isNotEmpty(item.getAppSize())) {
            TextView sizeText = holder.appSizeText;
            UGTodayRecomActivity.getResourceHelper(this.activity);
            sizeText.setText(AppUtil.formatFileSize(item.getAppSize()));
         }

         if(StringUtils.isNotEmpty(item.getDownloadCount())) {
            UGTodayRecomActivity.getResourceHelper(this.activity);
            String downloadCount = AppUtil.formatCount(item.getDownloadCount());
            // The download suffix is appended to whatever AppUtil.formatCount returns for the raw
            // count.
            holder.downNumText.setText(downloadCount + "下载");
         }

         // The score button appears only when a score string exists; otherwise it is hidden for
         // this bind.
         if(!TextUtils.isEmpty(item.getScore())) {
            holder.scoreButton.setVisibility(View.VISIBLE);
            holder.scoreButton.setText(item.getScore());
         } else {
            holder.scoreButton.setVisibility(View.GONE);
         }

         // The default text color is reset on every bind before any per-item color, so a recycled
         // row does not keep the previous item's color.
         holder.scoreButton.setTextColor(-9211021);
         if(!TextUtils.isEmpty(item.getScoreColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // exception is caught, so the default color set above stays.
            try {
               holder.scoreButton.setTextColor(Color.parseColor(item.getScoreColor()));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Default layout: download count and size visible, version and new-size lines hidden. The
         // upgrade branch below swaps these only when it succeeds.
         holder.downNumText.setVisibility(View.VISIBLE);
         holder.appSizeText.setVisibility(View.VISIBLE);
         holder.versionText.setVisibility(View.GONE);
         holder.newSizeText.setVisibility(View.GONE);
         // The version-change line applies only to a task in state 204.
         if(downloadInfo != null && downloadInfo.state == 204) {
            String packageName = downloadInfo.packageName;

            try {
               // getPackageInfo throws NameNotFoundException when the package is not installed.
               // The row then keeps the default layout, because every visibility swap comes after
               // this call.
               PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 1);
               SpannableString versionSpan = new SpannableString(packageInfo.versionName + "—>" + downloadInfo.versionName);
               // Example: installed "1.0" and new "2.0" build "1.0—>2.0". oldLength is 3 and
               // newLength is 5, so the spans cover [0,3) and [3,8).
               int oldLength = packageInfo.versionName.length();
               int newLength = ("—>" + downloadInfo.versionName).length();
               // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colors do not spread to text
               // inserted at the span edges.
               versionSpan.setSpan(new ForegroundColorSpan(-8750470), 0, oldLength, 33);
               versionSpan.setSpan(new ForegroundColorSpan(-16711936), oldLength, newLength + oldLength, 33);
               holder.versionText.setText(versionSpan);
               holder.versionText.setMovementMethod(LinkMovementMethod.getInstance());
               if(!TextUtils.isEmpty(item.getAppSize())) {
                  UGTodayRecomActivity.getResourceHelper(this.activity);
                  String newSize = AppUtil.formatFileSize(item.getAppSize());
                  holder.newSizeText.setText("新版大小：" + newSize);
               }

               // Upgrade mode also hides the score button, overriding the score visibility chosen
               // above.
               holder.downNumText.setVisibility(View.GONE);
               holder.appSizeText.setVisibility(View.GONE);
               holder.scoreButton.setVisibility(View.GONE);
               holder.versionText.setVisibility(View.VISIBLE);
               holder.newSizeText.setVisibility(View.VISIBLE);
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
            }
         }

         // The label is first made visible, because a recycled row may have hidden it. The checks
         // below can hide it again.
         holder.labelButton.setVisibility(View.VISIBLE);
         if(!TextUtils.isEmpty(item.getMarkType())) {
            int labelType = 0;
            try {
               labelType = Integer.parseInt(item.getMarkType());
            } catch (Exception e) {
               // a non-numeric label type falls back to 0
            }

            int labelResId;
            // Types 1, 4 and 5 use label1, type 2 uses label2 and type 3 uses label3. Any other
            // value, including the fallback 0, gives -1 and hides the label.
            switch(labelType) {
            case 1:
               UGTodayRecomActivity.getResourceHelper(this.activity);
               labelResId = AppUtil.getDrawableId(this.context, "ux_game_label1");
               break;
            case 2:
               UGTodayRecomActivity.getResourceHelper(this.activity);
               labelResId = AppUtil.getDrawableId(this.context, "ux_game_label2");
               break;
            case 3:
               UGTodayRecomActivity.getResourceHelper(this.activity);
               labelResId = AppUtil.getDrawableId(this.context, "ux_game_label3");
               break;
            case 4:
               UGTodayRecomActivity.getResourceHelper(this.activity);
               labelResId = AppUtil.getDrawableId(this.context, "ux_game_label1");
               break;
            case 5:
               UGTodayRecomActivity.getResourceHelper(this.activity);
               labelResId = AppUtil.getDrawableId(this.context, "ux_game_label1");
               break;
            default:
               labelResId = -1;
               break;
            }

            if(labelResId != -1) {
               holder.labelButton.setBackgroundResource(labelResId);
            } else {
               holder.labelButton.setVisibility(View.GONE);
            }
         }

         // Empty mark text hides the label even when the mark type found a drawable.
         if(!TextUtils.isEmpty(item.getMarkText())) {
            holder.labelButton.setText(item.getMarkText());
         } else {
            holder.labelButton.setVisibility(View.GONE);
         }

         // The download button gets the item, its task, path "307" and a DownloadClickListener
         // only when a task exists for this position.
         if(downloadInfo != null) {
            holder.downButton.setCallback(item);
            holder.downButton.setDownloadTask(downloadInfo);
            UGDownStateButton downButton = holder.downButton;
            downButton.setPath("307");
            holder.downButton.setOnClickListener(new DownloadClickListener(this.activity));
         }

         if(!TextUtils.isEmpty(item.getSlogan())) {
            holder.sloganText.setText(item.getSlogan());
         }

         // A new listener is created on every bind so that a recycled row opens the app it
         // currently shows.
         holder.rootLayout.setOnClickListener(new RecomItemClickListener(this, item));
         return view;
      }
   }
}
