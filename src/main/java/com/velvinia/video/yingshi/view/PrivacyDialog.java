/*
 * The privacy terms dialog of the first start. showPrivacy shows it until the user agrees once
 * and returns true while it shows, false once the terms were agreed. The two linked names open
 * the privacy policy and the user agreement.
 */
package com.velvinia.video.yingshi.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.activity.PrivacyActivity;
import com.velvinia.video.yingshi.util.SharedPreferencesUtils;

public class PrivacyDialog extends Dialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Private, so a dialog is only made through showPrivacy.
     */
    private PrivacyDialog(Activity activity) {
        super(activity);
    }

    /**
     * Reads the "privacy" preferences file on each call; when it returns false no dialog is made
     * and the listener is never called.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferencesUtils sp = new SharedPreferencesUtils(activity, "privacy");
        if (sp.isAgreed()) return false;
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setContentView(R.layout.dialog_privacy);
        // Not cancelable, so only the two buttons close it and each close calls exactly one
        // listener method.
        dialog.setCancelable(false);
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        String appName = activity.getString(R.string.app_name);
        // The text is built strictly in order, because link spans from the current end of the
        // text.
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + appName + "！请您阅读并同意");
        link(text, "《隐私政策》", activity, PrivacyActivity.ShowPolicy);
        text.append("和");
        link(text, "《用户协议》", activity, PrivacyActivity.ShowUserAgreement);
        text.append("后开始使用。我们会按照上述条款保护您的个人信息。");
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans get no taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.btn_privacy_agree).setOnClickListener(v -> {
            // Agreement is stored before the dialog closes, so the next showPrivacy returns false;
            // a disagree stores nothing, so the dialog shows again next time.
            sp.setAgreed();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.btn_privacy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        return true;
    }

    /**
     * Appends name and spans exactly its characters, e.g. a text of length 10 and a name of length
     * 6 give the span 10 to 16; EXCLUSIVE_EXCLUSIVE keeps later appended text out of the link.
     */
    private static void link(SpannableStringBuilder text, String name, Activity activity, int type) {
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The type given to link is passed through unchanged to choose which rule page
                // opens.
                PrivacyActivity.showRule(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new android.text.style.ForegroundColorSpan(Color.parseColor("#6671D3")), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
