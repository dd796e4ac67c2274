/*
 * Feedback form where the user writes a suggestion, picks a contact type and a problem category,
 * and submits. onCreate finds the views by resource name, makes this activity their click listener
 * and starts a FeedbackLoadThread. A single onClick dispatches by comparing the clicked view with
 * the stored fields: the contact and category labels open dialogs built anew on each tap, and each
 * dialog option sets its code, updates the label and closes the dialog. Submit checks both inputs,
 * shows a progress dialog and starts a FeedbackThread, while static accessors expose the handler,
 * views, codes and progress dismissal to other classes.
 */
package com.ralrino.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrino.activity.base.UGBaseActivity;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.FeedbackMessageHandler;
import com.ralrino.ui.FeedbackLoadThread;
import com.ralrino.ui.FeedbackThread;

/**
 * 反馈信息
 */
public class UGFeedbackActivity extends UGBaseActivity implements View.OnClickListener {
    private Dialog contactDialog;// 联系提示框
    private Dialog sortDialog;// 问题分类提示框
    private LinearLayout qqLayout, mobileLayout, phoneLayout;// 联系方式布局
    private LinearLayout sortLayout1, sortLayout2, sortLayout3, sortLayout4,
            sortLayout5, sortLayout6;// 问题分类布局
    /**
     * Starts at 1 to match the "QQ号码" label; only the contact dialog options and the cancel button
     * change it.
     */
    private int contactTypeCode = 1;// 联系方式编号 1：QQ号码 2：手机号码 3：固定电话
    /**
     * Starts at 1 to match "默认"; only the category dialog options and the cancel button change it.
     */
    private int problemTypeCode = 1;// 问题编号 1：默认 2：产品安装 3：产品使用，4：功能建议，5：bug反馈,6:机型支持

    private TextView statusView;// 状态帮助信息 文本框
    private ProgressDialog progressDialog;
    private EditText suggestionInput;// 建议 文本框
    private TextView contactType;// 联系方式 文本框
    private EditText contactInput;// 联系方式 文本框
    private TextView problemSort;// 问题分类 文本框

    private RelativeLayout searchInfo;
    private Button cancelButton;// 取消按钮
    private Button submitButton;// 提交按钮
    private TextView serviceText;// 服务 提示

    /**
     * Static accessors let classes outside the activity reach these private members.
     */
    public static Handler getHandler(UGFeedbackActivity a) {
        return a.handler;
    }

    public static TextView getStatusView(UGFeedbackActivity a) {
        return a.statusView;
    }

    public static TextView getServiceView(UGFeedbackActivity a) {
        return a.serviceText;
    }

    /**
     * The field initializer runs when the activity object is built, before onCreate, so the
     * handler exists before any thread is started.
     */
    private Handler handler = new FeedbackMessageHandler(this);

    /**
     * Each dismiss helper clears its reference after dismissing, so repeated calls do nothing.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void dismissContactDialog() {
        if (contactDialog != null) {
            contactDialog.dismiss();
            contactDialog = null;
        }
    }

    private void dismissSortDialog() {
        if (sortDialog != null) {
            sortDialog.dismiss();
            sortDialog = null;
        }
    }

    public static void dismissProgressOf(UGFeedbackActivity a) {
        a.dismissProgress();
    }

    public static int getContactTypeCode(UGFeedbackActivity a) {
        return a.contactTypeCode;
    }

    public static int getProblemTypeCode(UGFeedbackActivity a) {
        return a.problemTypeCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化视图
        setContentView(AppUtil.getInstance().inflateLayout(this,
                "ux_game_feedback"));
        // Every lookup searches the decor view and depends on setContentView having run just
        // before.
        statusView = (TextView) AppUtil.getInstance().findViewByName(this,"tv_gauge_info", getWindow().getDecorView());
        suggestionInput = (EditText) AppUtil.getInstance().findViewByName(this,"ux_game_edit_et1", getWindow().getDecorView());
        contactType = (TextView) AppUtil.getInstance().findViewByName(this,"ux_game_tv_contact", getWindow().getDecorView());
        contactInput = (EditText) AppUtil.getInstance().findViewByName(this,"ux_game_edit_et2", getWindow().getDecorView());
        problemSort = (TextView) AppUtil.getInstance().findViewByName(this,"ux_game_tv_sort", getWindow().getDecorView());
        cancelButton = (Button) AppUtil.getInstance().findViewByName(this,"ux_game_btn_cancel", getWindow().getDecorView());
        submitButton = (Button) AppUtil.getInstance().findViewByName(this,"ux_game_btn_submit", getWindow().getDecorView());
        serviceText = (TextView) AppUtil.getInstance().findViewByName(this,"ux_game_tv_service", getWindow().getDecorView());
        searchInfo = (RelativeLayout) AppUtil.getInstance().findViewByName(this, "ux_search_info", getWindow().getDecorView());
        // 设置标题
        TextView title = (TextView) AppUtil.getInstance().findViewByName(this, "tv_title", getWindow().getDecorView());
        title.setText("一键反馈");
        // 隐藏搜索框并显示状态框
        searchInfo.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);

        // 设置监听器
        contactType.setOnClickListener(this);
        problemSort.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Started only after the listeners are set; it runs off the UI thread.
        FeedbackLoadThread thread = new FeedbackLoadThread(this);
        thread.start();
    }

    @Override
    public void onClick(View v) {
        // The option-layout fields are null until their dialog has been opened, so the option
        // branches below cannot match before that. After reopening, the fields point to the new
        // dialog's views.
        if (v == contactType) {
            // 打开对话框
            View contentView = AppUtil.getInstance().inflateLayout(this, "ux_game_feedback_contact");
            int themeId = AppUtil.getInstance().getStyleId(this, "Theme.ShareDialog");
            // A new dialog is created on each tap and replaces the field; a later selection
            // dismisses whichever dialog the field then holds.
            contactDialog = new Dialog(this, themeId);
            qqLayout = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay_qq", contentView);
            mobileLayout = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay_mobile", contentView);
            phoneLayout = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay_phone", contentView);
            // 监听选项
            qqLayout.setOnClickListener(this);
            mobileLayout.setOnClickListener(this);
            phoneLayout.setOnClickListener(this);
            contactDialog.setContentView(contentView);
            contactDialog.show();
        } else if (v == problemSort) {
            // 打开对话框
            View contentView = AppUtil.getInstance().inflateLayout(this, "ux_game_feedback_problem_sort");
            int themeId = AppUtil.getInstance().getStyleId(this, "ux_game_FullScreenDialog");
            sortDialog = new Dialog(this, themeId);
            sortLayout1 = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay1", contentView);
            sortLayout2 = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay2", contentView);
            sortLayout3 = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay3", contentView);
            sortLayout4 = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay4", contentView);
            sortLayout5 = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay5", contentView);
            sortLayout6 = (LinearLayout) AppUtil.getInstance().findViewByName(this, "lay6", contentView);
            // 监听选项
            sortLayout1.setOnClickListener(this);
            sortLayout2.setOnClickListener(this);
            sortLayout3.setOnClickListener(this);
            sortLayout4.setOnClickListener(this);
            sortLayout5.setOnClickListener(this);
            sortLayout6.setOnClickListener(this);
            sortDialog.setContentView(contentView);
            sortDialog.show();
        } else if (v == cancelButton) {// 取消
            // 将所有输入框重置为默认状态
            suggestionInput.setText("");
            contactInput.setText("");
            contactType.setText("QQ号码");
            problemSort.setText("默认");
            contactTypeCode = 1;
            problemTypeCode = 1;
        } else if (v == submitButton) {// 提交
            // 判断用户是否按要求输入
            String suggestion = suggestionInput.getText().toString();
            // Only an exactly empty string is rejected. The suggestion is checked before the
            // contact, so with both empty only the suggestion prompt shows.
            if ("".equals(suggestion)) {
                Toast.makeText(this, "请输入您的建议！", Toast.LENGTH_SHORT).show();
            } else {
                String contact = contactInput.getText().toString();
                if ("".equals(contact)) {
                    Toast.makeText(this, "请输入您的联系方式！", Toast.LENGTH_SHORT).show();
                } else {
                    // 显示提交进度
                    dismissProgress();
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("提交中...");
                    progressDialog.show();
                    // 提交反馈
                    FeedbackThread tread = new FeedbackThread(this, suggestion, contact);
                    tread.start();
                }
            }
        } else if (v == qqLayout) {
            // Contact options map to codes 1, 2 and 3 for QQ number, mobile number and landline.
            contactTypeCode = 1;
            contactType.setText("QQ号码");
            dismissContactDialog();
        } else if (v == mobileLayout) {
            contactTypeCode = 2;
            contactType.setText("手机号码");
            dismissContactDialog();
        } else if (v == phoneLayout) {
            contactTypeCode = 3;
            contactType.setText("固定电话");
            dismissContactDialog();
        } else if (v == sortLayout1) {
            // The six category options map to codes 1 to 6 in layout order.
            problemTypeCode = 1;
            problemSort.setText("默认");
            dismissSortDialog();
        } else if (v == sortLayout2) {
            problemTypeCode = 2;
            problemSort.setText("产品安装");
            dismissSortDialog();
        } else if (v == sortLayout3) {
            problemTypeCode = 3;
            problemSort.setText("产品使用");
            dismissSortDialog();
        } else if (v == sortLayout4) {
            problemTypeCode = 4;
            problemSort.setText("功能建议");
            dismissSortDialog();
        } else if (v == sortLayout5) {
            problemTypeCode = 5;
            problemSort.setText("Bug反馈");
            dismissSortDialog();
        } else if (v == sortLayout6) {
            problemTypeCode = 6;
            problemSort.setText("机型支持");

            dismissSortDialog();
        }
    }
}
