/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The user agreement or the privacy policy, as the "type" extra names, with the company and app names
 * (replayCompanyName, replayAppName) filled in.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum Type { privacy, agreement }

    public enum PageType { privacy, agreement }

    private static final String AGREEMENT = "《%2$s》用户协议\n\n欢迎使用%2$s。本协议是您与%1$s之间关于使用%2$s的约定。"
            + "使用本应用即表示您已阅读并同意本协议。您应合法使用本应用的各项功能，不得利用其从事违法活动。"
            + "%1$s可能根据需要更新本协议，更新后的协议将在应用内公布。";
    private static final String PRIVACY = "《%2$s》隐私政策\n\n%1$s重视您的个人信息保护。%2$s仅在您授权后使用定位、相机、"
            + "麦克风和存储权限，分别用于获取当地天气、放大镜、分贝检测和设置小组件背景；相关数据只保存在您的设备上。"
            + "您可以随时在系统设置中撤回授权。";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = Type.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        setTitle(privacy ? "隐私政策" : "用户协议");
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(String.format(privacy ? PRIVACY : AGREEMENT, company, app));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
