/*
 * Settings and help screen with a three-page image carousel. HelpPagerAdapter serves ImageViews
 * built in onCreate. HelpPageChangeListener records the selected page and sends message 0 to
 * handler, which lights the matching dot. Between onStart and onStop a single-thread scheduler
 * runs HelpAutoScrollRunnable, which advances currentPage and posts setCurrentItem back to the
 * main thread. Clicks on the call-display row, the dial-setting row and the keypad-tone switch go
 * to onClick; the two rows are hidden in onCreate.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 帮助中心
 *
 */
public class KcHelpActivity extends KcBaseActivity implements View.OnClickListener {
    ViewPager viewPager;
    private LinearLayout callDispLayout;
    private LinearLayout dialSettingLayout;
    private ImageView keypadToneImage;
    /**
     * Created in each onStart and shut down in onStop; a shut-down executor cannot be restarted,
     * so every start needs a new one.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Mirrors the stored keypad-tone setting; it is loaded in onCreate, then flipped and saved in
     * onClick.
     */
    private boolean keypadToneEnabled = false;

    int[] imageIds;
    ArrayList<View> pageViews;
    /**
     * Holds the three dot indicator views, in the same order as the pages.
     */
    ArrayList dotViews;
    /**
     * Shared between the scheduler thread, which advances it, and the main thread, which sets it
     * when a page is selected.
     */
    int currentPage = 0;

    /**
     * Built during construction on the main thread, so its messages and posted runnables run
     * there, where views may be touched.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message paramAnonymousMessage) {
            switch (paramAnonymousMessage.what) {
                case 0:

                    // arg1 carries the selected page, and only the dot at that index gets the "on"
                    // background; the loop is sized by dotViews, so a page index without a dot
                    // lights none.
                    for (int i = 0; i < dotViews.size(); i++)
                        if (paramAnonymousMessage.arg1 == i)
                            ((View) dotViews.get(i)).setBackgroundResource(R.drawable.indicatoron);
                        else
                            ((View) dotViews.get(i)).setBackgroundResource(R.drawable.indicatoroff);

                    return false;
            }

            return false;
        }
    });

    class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int arg0) {
            // Keeps the auto-scroll counter in step with manual swipes, so the next automatic step
            // continues from the page the user chose.
            currentPage = arg0;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = arg0;
            handler.sendMessage(msg);
        }
    }

    class HelpPagerAdapter extends PagerAdapter {
        /**
         * Uses the View-based PagerAdapter callbacks; the page view itself serves as the key
         * object, which is why isViewFromObject compares identity.
         */
        public void destroyItem(View paramView, int paramInt, Object paramObject) {
            ((ViewPager) paramView).removeView((View) pageViews.get(paramInt));
        }

        public void finishUpdate(View paramView) {
        }

        public int getCount() {
            return pageViews.size();
        }

        public Object instantiateItem(View paramView, int paramInt) {
            ((ViewPager) paramView).addView((View) pageViews.get(paramInt));
            return pageViews.get(paramInt);
        }

        public boolean isViewFromObject(View paramView, Object paramObject) {
            return paramView == paramObject;
        }

        public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
        }

        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View paramView) {
        }
    }

    class HelpAutoScrollRunnable implements Runnable {
        public void run() {
            synchronized (viewPager) {
                // Wraps to the first page after the last; with three pages, 2 becomes 0.
                currentPage = (1 + currentPage) % pageViews.size();
                final int page = currentPage;
                // The new index is copied into a final local and applied on the main thread, since
                // this runs on the scheduler thread.
                handler.post(new Runnable() {
                    public void run() {
                        viewPager.setCurrentItem(page);
                    }
                });
                return;
            }
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.set_call_disp_id: //来电显示开启
                // Opening the call-display screen needs both a network connection and a login;
                // isLogin is given the prompt resource for the not-logged-in case.
                if (KcNetWorkTools.isNetworkAvailable(mContext)) {
                    if (isLogin(R.string.call_display_login_prompt)) {
                        startActivity(new Intent(mContext, KcCallDisplayActivity.class));
                    }
                } else {
                    mToast.show(getResources().getString(R.string.not_network_connon_msg), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.set_dial_setting: //拨打设置
                startActivity(new Intent(mContext, KcDialSettingActivity.class));
                break;

            case R.id.set_keypad_tone_id: //拨号键盘提示音
                // Flips the flag, saves it, then updates the switch image to match.
                keypadToneEnabled = !keypadToneEnabled ? true : false;
                KcUserConfig.setData(mContext, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, keypadToneEnabled);
                keypadToneImage.setImageResource(keypadToneEnabled ? R.drawable.choose_yes : R.drawable.choose_no);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_layout_helper);

        initTitleNavBar();
        showLeftNavaBtn(R.drawable.title_back_jt);
        mTitleTextView.setText(getResources().getString(R.string.setting_top_title));

        callDispLayout = (LinearLayout) findViewById(R.id.set_call_disp_id);
        callDispLayout.setVisibility(View.GONE);
        callDispLayout.setOnClickListener(this);

        dialSettingLayout = (LinearLayout) findViewById(R.id.set_dial_setting);
        dialSettingLayout.setVisibility(View.GONE);
        dialSettingLayout.setOnClickListener(this);

        keypadToneImage = (ImageView) findViewById(R.id.set_keypad_tone_id);
        keypadToneEnabled = KcUserConfig.getDataBoolean(mContext, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, false);
        keypadToneImage.setImageResource(keypadToneEnabled ? R.drawable.choose_yes : R.drawable.choose_no);
        keypadToneImage.setOnClickListener(this);

        imageIds = new int[]{R.drawable.sliding_first, R.drawable.sliding_second, R.drawable.sliding_third};
        pageViews = new ArrayList<View>();
        // One ImageView per image id, so the page count follows imageIds.length.
        for (int i = 0; i < imageIds.length; i++) {
            ImageView view = new ImageView(this);
            view.setBackgroundDrawable(getResources().getDrawable(imageIds[i]));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(view);
        }

        dotViews = new ArrayList();
        dotViews.add(findViewById(R.id.v_dot0));
        dotViews.add(findViewById(R.id.v_dot1));
        dotViews.add(findViewById(R.id.v_dot2));
        viewPager = ((ViewPager) findViewById(R.id.vp));
        viewPager.setAdapter(new HelpPagerAdapter());
        viewPager.setOnPageChangeListener(new HelpPageChangeListener());

        KcApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // First scroll happens after one second, then every ten seconds.
        scheduler.scheduleAtFixedRate(new HelpAutoScrollRunnable(), 1L, 10L, TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stops further scroll steps while the screen is not visible.
        scheduler.shutdown();
        super.onStop();
    }
}
