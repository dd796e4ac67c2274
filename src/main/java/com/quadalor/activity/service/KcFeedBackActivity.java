/*
 * Collects user feedback with a contact field and a content box, and shows the server's answer as
 * a toast. Typing and submission are handled by FeedbackTextWatcher and FeedbackSubmitListener,
 * both given this activity. handleKcBroadcast reads the reply's "code" and either clears the
 * content on success or shows the server's "reason". isContactValid is the static check for the
 * contact field.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

public class KcFeedBackActivity extends KcBaseActivity {
    EditText qqEdit;
    TextView hintText;
    EditText contentEdit;
    private Button submitButton;

    /**
     * 校验联系方式：5到12位数字或邮箱格式
     */
    static boolean isContactValid(String contact) {
        // All spaces are removed first, so "123 4567" is checked as "1234567" and passes the 5 to
        // 12 digit rule.
        String trimmed = contact.replaceAll(" ", "");
        return trimmed.matches("[0-9]{5,12}") || trimmed.matches("[\\w]+@[\\w]+.[\\w]+");
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void handleKcBroadcast(Context arg0, android.content.Intent arg1) {
        super.handleKcBroadcast(arg0, arg1);
        dismissProgressDialog();
        final String broadcastResult = ((Intent) arg1).getStringExtra("msg");
        try {
            JSONObject jb = new JSONObject(broadcastResult);
            String status = jb.getString("code");
            // "0" is success; "-99" with no network returns without a toast; any other code shows
            // the server-provided reason.
            if (status.equals("0")) {
                contentEdit.setText(null);
                mToast.show("提交成功！！", Toast.LENGTH_SHORT);
            } else if (status.equals("-99")) {
                dismissProgressDialog();
                if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
                    return;
                }
                mToast.show(jb.getString("reason"), Toast.LENGTH_SHORT);
            } else {
                mToast.show(jb.getString("reason"), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mToast.show("提交失败，请稍后再试！！", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kc_feedback);
        initTitleNavBar();
        mTitleTextView.setText(R.string.feedback_title);
        showLeftNavaBtn(R.drawable.title_back_jt);
        qqEdit = (EditText) findViewById(R.id.yx_qq_et);
        hintText = (TextView) findViewById(R.id.input_hint_tv);
        contentEdit = (EditText) findViewById(R.id.content_et);
        submitButton = (Button) findViewById(R.id.feedback_btn);
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this, (byte) 0));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this, (byte) 0));

        // The initial hint shows 200 characters remaining before anything is typed.
        hintText.setText(Html.fromHtml("还剩<font color='#FF8237'>200</font>字"));

        KcApplication.getInstance().addActivity(this);
    }
}
