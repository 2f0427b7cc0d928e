/*
 * First screen of the app: it asks for privacy consent if none is stored, then hands off to the
 * presenter, which reports back through toMain. toMain loads the launch configuration, shows the
 * launch content in the binding's container, and opens MainActivity when that finishes, closing
 * this activity. A masking view blocks touches while the launch manager asks for it.
 */
package com.seldelix.new_tool_16.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.common.App;
import com.seldelix.new_tool_16.databinding.ActivityLauncherBinding;
import com.seldelix.new_tool_16.ui.mime.main.MainActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyStateUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because both the agreed path and the
        // dialog's onAgree call it.
        createPresenter(new LauncherPresenterImpl(this));

        // 先拿权限
        permissionsCheck();
    }


    private void permissionsCheck() {
        // The stored consent flag decides the path: with no consent the dialog is shown, and with
        // earlier consent startup continues at once.
        if (!PrivacyStateUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onRefuse() {
                // Refusing only tells the application. The presenter is not called, so this screen
                // does not move on.
                VTBApplication.getInstance().onPrivacyRefused();
            }

            @Override
            public void onAgree() {
                // The application is told first, then startup continues, and then consent is saved
                // so that later launches skip the dialog.
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.onPermissionsGranted();
                PrivacyStateUtils.setAgreed(LauncherActivity.this,true);
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page also gets the channel type and the app privacy value; the
                // agreement page below is opened without them.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName","示例企业");
                intent.putExtra("replayAppName","乐客帮");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName","示例企业");
                intent.putExtra("replayAppName","乐客帮");
                startActivity(intent);
            }

        });
        // Showing a dialog for an activity that is already finishing would attach a window to a
        // closing screen, so the dialog is skipped in that case.
        if (!mContext.isFinishing()) dialog.show();
    }

    @Override
    public void initView() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // 先获取启动页配置
        com.viterbi.basecore.LaunchManager.getInstance().loadConfig(this, App.channelType, new com.viterbi.basecore.LaunchManager.OnConfigLoadedListener() {
            @Override
            public void onLoaded() {
                start();
            }
        });
    }

    private void start() {
        com.viterbi.basecore.LaunchManager.getInstance().showLaunch(this,binding.container, new com.viterbi.basecore.LaunchManager.OnLaunchFinishListener() {
            @Override
            public void onFinish() {
                // MainActivity opens only after the launch content reports it has finished, and
                // finish() takes this screen off the back stack.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so views under the mask get touches only
                // while the launch manager does not ask to intercept them.
                return com.viterbi.basecore.LaunchManager.getInstance().shouldInterceptTouch();
            }
        });
    }

}
