/*
 * Explains how to stop the phone's dialer from opening this app by default, and offers a button to
 * clear that choice. onCreate fills three step texts, each led by an HTML-coloured step label. It
 * builds the title and prompts by joining string resources and attaches a DefCallClickListener to
 * the setting button. Message 10 reaching handleBaseMessage clears the default-app choices and
 * shows a success toast.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.youhuidianhua.R;

public class KcDefCallActivity extends KcBaseActivity {
    private TextView firstStepText; //第一步提示内容
    private TextView secondStepText; //第二步提示内容
    private TextView thirdStepText; //第三步提示内容
    private TextView promptInfoText; //弹出提示框信息内容
    private TextView operatePromptText;
    private Button settingButton;
    private final char newline = '\n';
    /**
     * The activity itself, used in handleBaseMessage for the package manager calls.
     */
    private Context context = this;

    @Override
    protected void handleBaseMessage(Message msg) {
        super.handleBaseMessage(msg);
        // Only message 10 is handled here; other codes are left to the base class.
        switch (msg.what) {
            case 10:
                // Removes every preferred-activity default recorded for this app's own package, so
                // the system chooser appears again the next time an intent could open it.
                context.getPackageManager().clearPackagePreferredActivities(context.getPackageName());
                mToast.show(getString(R.string.def_call_clean_suc_str), Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_def_call);

        firstStepText = (TextView) findViewById(R.id.first_tep);
        secondStepText = (TextView) findViewById(R.id.second_tep);
        thirdStepText = (TextView) findViewById(R.id.third_tep);
        // Html.fromHtml turns the font tag into a coloured span covering only the step label; the
        // instruction text after it keeps the default colour.
        firstStepText.setText(Html.fromHtml("<font color='#49997c'>" + "第1步："
                + "</font>"
                + "打开手机自带的拨号盘，输入手机号码并拨号，此时会弹出提示框"));
        secondStepText.setText(Html.fromHtml("<font color='#49997c'>" + "第2步："
                + "</font>"
                + "勾选提示框下方的“默认使用此方式打开”"));
        thirdStepText.setText(Html.fromHtml("<font color='#49997c'>" + "第3步："
                + "</font> "
                + getResources().getString(R.string.def_call_info_third)));

        initTitleNavBar();
        // Title is the concatenation of the cancel, product-name and small-title strings, with no
        // separator between them.
        mTitleTextView.setText(getResources().getString(R.string.cancel)
                + getResources().getString(R.string.product) + getResources().getString(R.string.def_call_small_title));
        showLeftNavaBtn(R.drawable.title_back_jt);
        promptInfoText = (TextView) findViewById(R.id.def_call_prompt_info);
        promptInfoText
                .setText(
                        getResources().getString(R.string.def_call_prompt_info_head)
                                + getResources().getString(R.string.product)
                                + getResources().getString(R.string.def_call_prompt_info_tail));
        operatePromptText = (TextView) findViewById(R.id.def_call_operate_prompt);
        operatePromptText.setText(getResources().getString(R.string.cancel)
                + getResources().getString(R.string.product) + getResources().getString(R.string.def_call_operate_prompt));
        settingButton = (Button) findViewById(R.id.def_call_setting);
        settingButton.setOnClickListener(new DefCallClickListener(this));

        KcApplication.getInstance().addActivity(this);
    }
}
