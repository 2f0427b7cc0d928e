/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Where the user reads how the app treats personal information.
 */
public class PrivacySettingDialog extends AlertDialog {
    public PrivacySettingDialog(Activity activity) {
        super(activity);
        setTitle("隐私设置");
        setMessage("您可以在“我的”页面查看用户协议与隐私政策，并开启或关闭个性化推荐。");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
