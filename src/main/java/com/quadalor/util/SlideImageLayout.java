package com.quadalor.util;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;

import com.ant.liao.GifView;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.item.ContentItem;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 带广告幻灯片（布局 slid_title）的页面基类：广告位配置为 JSON 数组，每项 title、img、url、link_type（wap|in）、
 * action_code、action_param
 */
public class SlideImageLayout extends KcBaseActivity {
	ViewPager pager;
	int currentIndex = 0;
	ArrayList<View> views = new ArrayList<View>();
	Handler handler = new SlideHandler(this);
	ArrayList<ContentItem> contentItems;
	private Timer slideTimer;
	private final AsyncImageLoader imageLoader = new AsyncImageLoader();

	/**
	 * 显示广告位的幻灯片
	 * @param json 广告位配置
	 * @param adKey 广告位编号
	 * @param closable 是否显示关闭按钮（当天关闭后不再显示）
	 */
	public void showSlideImages(String json, String adKey, boolean closable) {
		View slideTitle = findViewById(R.id.slid_title);
		Time time = new Time("GMT+8");
		time.setToNow();
		String today = time.year + "-" + time.month + "-" + time.monthDay;
		if (closable && today.equals(KcUserConfig.getDataString(mContext, KcUserConfig.JKEY_AD_CLOSE_TIME + "_" + adKey))) {
			slideTitle.setVisibility(View.GONE);
			return;
		}
		contentItems = new ArrayList<ContentItem>();
		views.clear();
		try {
			JSONArray ads = new JSONArray(json);
			for (int i = 0; i < ads.length(); i++) {
				JSONObject ad = ads.getJSONObject(i);
				contentItems.add(new ContentItem(ad.getString("title"), ad.getString("url"), ad.getString("link_type"),
						ad.getInt("action_code"), ad.getString("action_param")));
				GifView image = new GifView(mContext);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				String img = ad.getString("img");
				image.setTag(img);
				image.setOnClickListener(new SlideClickListener(this));
				ImageLoadResult result = new ImageLoadResult();
				result.setIndex(i);
				result.setLabel(img);
				UriCountHolder cached = imageLoader.loadImage(result, new GifImageCallback(this));
				if (cached != null) {
					image.setImageURI(cached.getUri());
				}
				views.add(image);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (views.size() == 0) {
			slideTitle.setVisibility(View.GONE);
			return;
		}
		slideTitle.setVisibility(View.VISIBLE);
		pager = (ViewPager) findViewById(R.id.slid_pager);
		pager.setAdapter(new SlidePagerAdapter(this));
		pager.setOnPageChangeListener(new SlidePageChangeListener(this));
		View close = findViewById(R.id.slid_close);
		close.setVisibility(closable ? View.VISIBLE : View.GONE);
		close.setOnClickListener(new AdCloseListener(this, adKey));
		if (slideTimer == null && views.size() > 1) {
			slideTimer = new Timer();
			slideTimer.schedule(new SlideTask(new SlideAdvanceTask(this)), 5000, 5000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (slideTimer != null) {
			slideTimer.cancel();
			slideTimer = null;
		}
	}

	static final class SlideTask extends java.util.TimerTask {
		private final Runnable advance;

		SlideTask(Runnable advance) {
			this.advance = advance;
		}

		public void run() {
			advance.run();
		}
	}
}
