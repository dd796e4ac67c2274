/*
 * Shared base for the app's screens. It wires the title bar's left and right buttons to
 * overridable hooks, keeps at most one spinner progress dialog, and builds OK/Cancel dialogs
 * through KcDialogBuilder. It also shows a short tip banner in place of the small title, driven by
 * shared state: initTipsLayout shows the head of KcUtil.cachedItems and posts MSG_CloseTips to
 * mBaseHandler, and handleBaseMessage later hides the banner and drops that item. initTitleNavBar
 * must run after the subclass sets its content view and before any show, hide or tip method, since
 * those use the views it looks up.
 */
package com.quadalor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadalor.activity.sildingscreen.KcWelcomeNewLoginActivity;
import com.quadalor.activity.ui.KcDialog;
import com.quadalor.activity.ui.KcDialogBuilder;
import com.quadalor.base.CustomToast;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

/** 
 * 所有Activity的基类
 *
 */
public class KcBaseActivity extends KcBaseLibActivity {
    /*
     * title
     */
    public RelativeLayout small_title;
    /* short_tips 短提示布局 */

    private LinearLayout userLeader;

    /* short_tips 短提示内容 */

    protected TextView tipsContent;
    /* 用户登陆后充值快捷引导弹出提示 */
    private BroadcastReceiver closeuserLeader = new TipsReceiver(this);

    // title
    protected TextView mTitleTextView;
    /**
     * Title-bar views, all looked up by initTitleNavBar; they stay null until it runs, so the show
     * and hide helpers would throw NullPointerException before then.
     */
    private LinearLayout mBtnNavLeft;
    protected TextView mBtnNavLeftTv;
    private LinearLayout mBtnNavRight;
    protected TextView mBtnNavRightTv;
    private ImageView mLeftLine;
    private ImageView mRightLine;

    /**
     * Holds the single progress dialog this screen shows; loadProgressDialog replaces it and
     * dismissProgressDialog clears it to null.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Message code for closing the tip banner. The char value 1001 widens to the int 1001 when
     * sent with sendEmptyMessageDelayed and when matched against msg.what.
     */
    private static final char MSG_CloseTips = 1001;

    /**
     * Created in onCreate, so it is null until then.
     */
    public CustomToast mToast;

    /**
     * Default left-button action closes the screen; subclasses override this instead of replacing
     * the click listener.
     */
    protected void HandleLeftNavBtn() {
        finish();
    }


    /**
     * Empty by default, so a right button does nothing until a subclass overrides this.
     */
    protected void HandleRightNavBtn() {
    }

    /**
     * 消除ProgressView进度对话框
     * 
     * 
     */
    public void dismissProgressDialog() {
        // Checks isShowing so a dialog that was already dismissed or cancelled is not dismissed
        // again.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so repeated calls are harmless and
        // loadProgressDialog starts fresh.
        mProgressDialog = null;
    }

    @Override
    protected void handleBaseMessage(Message msg) {
        // The parent hook is empty, but calling it keeps any logic added there in the chain.
        super.handleBaseMessage(msg);

        switch (msg.what) {

        case MSG_CloseTips:
            try {
                // Throws if initTitleNavBar has not run; the catch below absorbs that and the list
                // is then left unchanged.
                userLeader.setVisibility(View.GONE);
                small_title.setVisibility(View.VISIBLE);
                // Drops the tip just shown so the next initTipsLayout shows the following one;
                // each delivered close message removes one item.
                if (KcUtil.cachedItems != null && KcUtil.cachedItems.size() > 0) {
                    KcUtil.cachedItems.remove(KcUtil.cachedItems.get(0));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
    }

    /**
     * INVISIBLE keeps the space the button takes; the divider line and the container's click
     * listener are left as they are.
     */
    protected void hideRightNavaBtn() {
        mBtnNavRightTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the first cached tip and hides the small title, or restores the small title when the
     * list is empty. A null list or missing views only print a stack trace.
     */
    public void initTipsLayout() {
        try {
            if (KcUtil.cachedItems.size() > 0) {
                tipsContent.setText(KcUtil.cachedItems.get(0).toString());
                userLeader.setVisibility(View.VISIBLE);
                small_title.setVisibility(View.GONE);

            } else {
                userLeader.setVisibility(View.GONE);
                small_title.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Queued on every call, even for an empty list or after an exception, so the banner always
        // closes about 3 seconds later. Two calls queue two close messages.
        mBaseHandler.sendEmptyMessageDelayed(MSG_CloseTips, 3000);
    }

    /**
     * Must run after setContentView with a layout that has these ids; otherwise findViewById
     * returns null for them.
     */
    protected void initTitleNavBar() {
        mTitleTextView = (TextView) findViewById(R.id.sys_title_txt);
        mBtnNavLeft = (LinearLayout) findViewById(R.id.btn_nav_left);
        mBtnNavLeftTv = (TextView) findViewById(R.id.btn_nav_left_tv);
        mBtnNavRight = (LinearLayout) findViewById(R.id.btn_nav_right);
        mBtnNavRightTv = (TextView) findViewById(R.id.btn_nav_right_tv);
        mLeftLine = (ImageView) findViewById(R.id.title_line_left);
        mRightLine = (ImageView) findViewById(R.id.title_line_right);

        /* 底部小标题 */
        small_title = (RelativeLayout) findViewById(R.id.small_title);
        userLeader = (LinearLayout) findViewById(R.id.tips_userleadllayout);
        tipsContent = (TextView) findViewById(R.id.tips_ChargetipsContent);

    }

    public boolean isLogin() {
        // True exactly when KcUserConfig.checkHasAccount reports an account for this context; no
        // dialog is shown.
        return KcUserConfig.checkHasAccount(mContext);
    }

    /**
     * Returns at once: false with a login prompt shown when there is no account, true otherwise.
     * The caller does not wait for the user's choice, so a false result should just stop the
     * guarded action.
     */
    public boolean isLogin(int resId) {
        boolean isLogin = false;
        if (!KcUserConfig.checkHasAccount(mContext)) {
            DialogInterface.OnClickListener confirmListener = new LoginDialogListener();
            // Title is the product string followed by the prompt string; resId supplies the
            // message body.
            String titleResId = getResources().getString(R.string.product)
                    + getResources().getString(R.string.prompt);
            showYesNoDialog(titleResId, resId, confirmListener, null);
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * 登录对话框的监听
     * 
     */
    private class LoginDialogListener implements DialogInterface.OnClickListener {

        /**
         * Private, so only this activity creates it, in isLogin(int).
         */
        private LoginDialogListener() {

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
            // OK opens the login screen and finishes this one, so Back from login does not return
            // to the guarded screen.
            case DialogInterface.BUTTON_POSITIVE:
                // 跳转到登录界面
                Intent intent = new Intent(mContext, KcWelcomeNewLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.cancel();
                break;
            }

        }
    }

    /**
     * Dismisses any earlier dialog before replacing the reference, so an old spinner is never left
     * on screen without a handle.
     */
    public void loadProgressDialog(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * Same as the one-argument form, except that isCancel=false stops the Back key from closing
     * the spinner.
     */
    public void loadProgressDialog(String message, boolean isCancel) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any setContentView, which subclasses call after super.onCreate; Android
        // rejects window features requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mToast = new CustomToast(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getResources().getString(R.string.ACTION_UPDATETIPSCONTENT));
        // Registered for every instance, so the onDestroy below must always unregister it or the
        // receiver leaks.
        registerReceiver(closeuserLeader, filter);

        // Only when restored with a true "HomeExit" flag, and when either static contact or
        // call-log list is empty, the call log is reloaded.
        if (savedInstanceState != null && savedInstanceState.getBoolean("HomeExit")) {
            if (KcCoreService.CONTACTLIST.size() == 0 || KcCoreService.callLogs.size() == 0) {
                KcUtil.loadCallLog(mContext);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The parent's onDestroy also unregisters kcBroadcastReceiver if one is set.
        super.onDestroy();
        if (closeuserLeader != null) {
            unregisterReceiver(closeuserLeader);
        }
    }

    protected void setEditTextTextSize(EditText et) {
        // setTextSize(float) uses sp units: 16sp for empty text, 20sp once there is input. The
        // watcher is attached after the size is set.
        if (et.getText().length() == 0) {
            et.setTextSize(16);
        } else {
            et.setTextSize(20);
        }
        FontSizeWatcher textWatcher = new FontSizeWatcher(this, et);
        et.addTextChangedListener(textWatcher);
    }

    protected void setTitleGone() {
        small_title.setVisibility(View.GONE);
    }

    protected void showLeftNavaBtn(int resid) {
        mBtnNavLeftTv.setVisibility(View.VISIBLE);

        Drawable drawable = getResources().getDrawable(resid);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnNavLeftTv.setCompoundDrawables(drawable, null, null, null);
        mLeftLine.setVisibility(View.VISIBLE);
        // Clicks go through leftNavBtnListener to HandleLeftNavBtn, so overriding that hook
        // changes the action.
        mBtnNavLeft.setOnClickListener(leftNavBtnListener);
    }

    protected void showLeftTxtBtn(String title) {
        mBtnNavLeftTv.setVisibility(View.VISIBLE);
        mBtnNavLeftTv.setText(title);
        mLeftLine.setVisibility(View.VISIBLE);
        mBtnNavLeft.setOnClickListener(leftNavBtnListener);
    }

    /**
     * Title comes from a resource id and message from a string; both buttons get null listeners.
     */
    protected void showMessageDialog(int msgId, String title) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(msgId);
        builder.setMessage(title);
        builder.setPositiveButton(getResources().getString(R.string.ok), null);
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);

        KcDialog dialog = builder.create();

        dialog.show();
    }

    protected void showMessageDialog(String title, String msg) {
        KcDialogBuilder builder = new KcDialogBuilder(mContext);

        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok), null);
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);

        KcDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows only an OK button with no listener.
     */
    protected void showMessageDialog(String title, String msg, boolean flag) {
        KcDialogBuilder builder = new KcDialogBuilder(mContext);

        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok), null);

        KcDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Static and context-based, so it can be used without an activity instance. iconId goes to
     * KcDialog.setProgress, and any exception while building or showing is printed and swallowed.
     */
    public static void showMessageDialog(int titleResID, String title, int iconId,
            DialogInterface.OnClickListener listener, Context context, String positiveText) {

        try {
            KcDialogBuilder mbuilder = new KcDialogBuilder(context);
            mbuilder.setTitle(context.getResources().getString(titleResID));
            mbuilder.setMessage(title);
            mbuilder.setPositiveButton(positiveText, listener);

            KcDialog dialog = mbuilder.create();
            dialog.setProgress(iconId);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but the title is given as text, not a resource id.
     */
    public static void showMessageDialog(String titleTx, String messageTx, int iconId,
            DialogInterface.OnClickListener listener, Context context, String positiveText) {

        try {
            KcDialogBuilder mbuilder = new KcDialogBuilder(context);
            mbuilder.setTitle(titleTx);
            mbuilder.setMessage(messageTx);
            mbuilder.setPositiveButton(positiveText, listener);

            KcDialog dialog = mbuilder.create();
            dialog.setProgress(iconId);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showRightNavaBtn(int resid) {
        mBtnNavRightTv.setVisibility(View.VISIBLE);

        Drawable drawable = getResources().getDrawable(resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnNavRightTv.setCompoundDrawables(drawable, null, null, null);
        mRightLine.setVisibility(View.VISIBLE);
        // Clicks go through rightNavBtnListener to HandleRightNavBtn, which does nothing unless
        // overridden.
        mBtnNavRight.setOnClickListener(rightNavBtnListener);
    }

    protected void showRightTxtBtn(String title) {
        mBtnNavRightTv.setVisibility(View.VISIBLE);
        mBtnNavRightTv.setText(title);
        mRightLine.setVisibility(View.VISIBLE);
        mBtnNavRight.setOnClickListener(rightNavBtnListener);
    }

    /**
     * The showYesNoDialog overloads differ only in whether title and message are resource ids or
     * strings, and in which listeners and labels they accept. Each call shows a new dialog at
     * once.
     */
    public void showYesNoDialog(int msgId, int resId, OnClickListener positiveOnclickListener,
            OnClickListener negativeOnclickListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(msgId);
        builder.setMessage(resId);
        builder.setPositiveButton(getResources().getString(R.string.ok), positiveOnclickListener);
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                negativeOnclickListener);

        KcDialog dialog = builder.create();

        dialog.show();
    }

    public void showYesNoDialog(int msgId, String title,
            OnClickListener positiveOnclickListener, OnClickListener negativeOnclickListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(msgId);
        builder.setMessage(title);
        builder.setPositiveButton(getResources().getString(R.string.ok), positiveOnclickListener);
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                negativeOnclickListener);

        KcDialog dialog = builder.create();

        dialog.show();
    }

    protected void showYesNoDialog(String titleM, int resId,
            OnClickListener positiveOnclickListener, OnClickListener negativeOnclickListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(titleM);
        builder.setMessage(resId);
        builder.setPositiveButton(getResources().getString(R.string.ok), positiveOnclickListener);
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                negativeOnclickListener);

        KcDialog dialog = builder.create();

        dialog.show();
    }

    public void showYesNoDialog(String title, String msg, OnClickListener positiveOnclickListener,
            OnClickListener negativeOnclickListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok), positiveOnclickListener);
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                negativeOnclickListener);

        KcDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Adds an OnCancelListener, which can tell Back or an outside touch apart from the two
     * buttons.
     */
    public void showYesNoDialog(String title, String msg, OnClickListener positiveOnclickListener,
            OnClickListener negativeOnclickListener, OnCancelListener cancelListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok), positiveOnclickListener);
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                negativeOnclickListener);
        builder.setOnCancelListener(cancelListener);
        KcDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Despite the name, only one button is added, labelled okName.
     */
    protected void showYesNoDialog(String title, String msg, String okName,
            OnClickListener positiveOnclickListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(okName, positiveOnclickListener);

        KcDialog dialog = builder.create();
        dialog.show();
    }

    public void showYesNoDialog(String title, String msg, String okName, String cancelNmae,
            OnClickListener positiveOnclickListener, OnClickListener negativeOnclickListener) {

        KcDialogBuilder builder = new KcDialogBuilder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(okName, positiveOnclickListener);
        builder.setNegativeButton(cancelNmae, negativeOnclickListener);

        KcDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Field initializer, so the listener exists before any show*Btn call attaches it.
     */
    private View.OnClickListener leftNavBtnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            HandleLeftNavBtn();
        }

    };

    /**
     * Delegates to the overridable hook, like the left listener.
     */
    private View.OnClickListener rightNavBtnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            HandleRightNavBtn();
        }
    };

}
