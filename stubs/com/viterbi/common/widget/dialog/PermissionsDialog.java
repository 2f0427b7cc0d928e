/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * The first-start consent dialog: the user agrees or refuses, and may open the user agreement or the
 * privacy policy from the links in its text.
 */
public class PermissionsDialog extends AlertDialog {

    public PermissionsDialog(@NonNull Context context, Callback callback) {
        super(context);
        setTitle("用户协议和隐私政策");
        SpannableStringBuilder text = new SpannableStringBuilder("请您阅读并同意");
        appendLink(text, "《用户协议》", callback::onAgreementClick);
        text.append("和");
        appendLink(text, "《隐私政策》", callback::onPrivacyClick);
        text.append("，了解我们如何收集和使用您的信息。同意后即可开始使用。");
        setMessage(text);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onRefuse());
    }

    private static void appendLink(SpannableStringBuilder text, String label, Runnable action) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView message = findViewById(android.R.id.message);
        if (message != null) message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface Callback {
        void onRefuse();

        void onAgree();

        void onPrivacyClick();

        void onAgreementClick();
    }
}
