/*
 * Builds a feedback form with a content box, a contact box, a live count of remaining characters
 * and a submit button. createView must run before bindViews, which looks the widgets up inside the
 * inflated root. A submission is validated on the main thread, sent on a SubmitThread, and
 * reported back through FeedbackHandler as message 11 or -11. LengthTextWatcher uses countChars to
 * cap the content at 200 units.
 */
package com.net.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public final class FeedbackView {
    private LinearLayout rootLayout;
    Activity activity;
    EditText contentInput;
    private EditText linkInput;
    private Button submitButton;
    /**
     * Kept as a field so LengthTextWatcher can detach and reattach this same instance while it
     * edits the text.
     */
    TextWatcher textWatcher = new LengthTextWatcher(this);
    TextView wordCountView;
    private AdViewUtil helper = new AdViewUtil();
    /**
     * Created in a field initializer without a Looper, so it binds to the thread that constructs
     * the view; results posted from SubmitThread are handled there.
     */
    private Handler handler = new FeedbackHandler(this);

    public FeedbackView(Activity activity) {
        this.activity = activity;
    }

    // ASCII characters count as half a character, everything else as one
    static long countChars(CharSequence s) {
        // Example: "ab中" gives 0.5 + 0.5 + 1 = 2, and "abc" gives 1.5, which Math.round turns into
        // 2.
        double count = 0.0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // c <= 0 matches only the null character, which counts as a full unit.
            if (c <= 0 || c >= 127) {
                count += 1.0;
            } else {
                count += 0.5;
            }
        }
        return Math.round(count);
    }

    /**
     * Drops queued results so that a reply arriving late doesn't show a toast or finish the
     * activity.
     */
    public final void cancelPending() {
        this.handler.removeMessages(11);
        this.handler.removeMessages(-11);
    }

    /**
     * Runs on SubmitThread and blocks there during the request. The feedback text goes into the
     * record's launch URL field and the contact into its tracking URL field, and that record is
     * the only entry sent through requestAdStatus. Code "100" posts 11; a null reply or any other
     * code posts -11.
     */
    public final void submitFeedback(String devId, String sessionId) {
        ApiResponse apiResult = new ApiResponse();
        Message message = new Message();
        ArrayList<AppRecord> data = new ArrayList<>();
        AppRecord report = new AppRecord();
        report.setLaunchUrl(devId);
        report.setTrackingUrl(sessionId);
        data.add(report);
        apiResult = this.helper.requestAdStatus(this.activity, data);
        if (apiResult != null && apiResult.getCode().equals("100")) {
            message.what = 11;
        } else {
            message.what = -11;
        }
        handler.sendMessage(message);
    }

    public final View createView() {
        rootLayout = (LinearLayout) helper.inflateLayout(activity, "jzad_30_myfeedback2");
        return rootLayout;
    }

    public final void bindViews() {
        LinearLayout backLayout = (LinearLayout) helper.findViewByName(activity, "jzad_30_TitleReturnButtonLayout", rootLayout);
        backLayout.setOnClickListener(new BackClickListener(this));
        backLayout.setVisibility(View.VISIBLE);
        contentInput = (EditText) helper.findViewByName(activity, "jzad_30_2_MyFeedbackSuggContent", rootLayout);
        contentInput.addTextChangedListener(textWatcher);
        contentInput.setSelection(contentInput.length());
        linkInput = (EditText) helper.findViewByName(activity, "jzad_30_2_MyFeedbackLinkContent", rootLayout);
        submitButton = (Button) helper.findViewByName(activity, "jzad_30_2_MyFeedbackSubmit", rootLayout);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        wordCountView = (TextView) helper.findViewByName(activity, "jzad_30_recomment_txt_count", rootLayout);
    }

    /**
     * Content is checked first, and contact is checked only when content passes, so each tap shows
     * at most one toast and one shake. The thread starts only when both fields are non-empty.
     */
    public final void validateAndSubmit() {
        String content = String.valueOf(contentInput.getText());
        String contact = String.valueOf(linkInput.getText());
        boolean valid = true;
        Animation shake = AnimationUtils.loadAnimation(activity, helper.getAnimId(activity, "jzad_30_shake_x"));
        if (!StringUtils.isNonNullString(content)) {
            Toast.makeText(activity, "告诉我们一些什么吧", Toast.LENGTH_SHORT).show();
            contentInput.startAnimation(shake);
            valid = false;
        }
        if (valid && !StringUtils.isNonNullString(contact)) {
            Toast.makeText(activity, "请填写您的联系方式吧", Toast.LENGTH_SHORT).show();
            linkInput.startAnimation(shake);
            valid = false;
        }
        if (valid) {
            SubmitThread submitThread = new SubmitThread(this, content, contact);
            submitThread.start();
        }
    }
}
