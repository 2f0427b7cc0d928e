/*
 * Shows the back camera full screen as a magnifier, with a slider for zoom. Every onResume asks
 * for the camera permission. Once it is granted, startCamera waits for the CameraX provider on the
 * main thread, and bindPreview attaches a preview to the preview view, binds it to this activity's
 * lifecycle and stores the camera's control. The slider maps its progress onto linear zoom through
 * that control, and each binding resets both zoom and slider to the middle.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.databinding.ActivityMagnifierBinding;
import com.seldelix.new_tool_16.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.PermissionUtil;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ExecutionException;

public class MagnifierActivity extends BaseActivity<ActivityMagnifierBinding, BasePresenter> {

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Set by bindPreview; until then the slider has no effect.
     */
    CameraControl cameraControl;
    private CameraControl mCameraControl;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves made before the camera is bound are ignored; progress 75 becomes a linear
                // zoom of 0.75, on the scale from the lens's minimum to maximum zoom.
                if (cameraControl != null) {
                    float fraction = progress * 1.0f / 100f;
                    cameraControl.setLinearZoom(fraction);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initView() {
        binding.include6.icBack.setImageResource(R.mipmap.ic_back_bai);
        binding.include6.setTitleStr("放大镜");
        binding.include6.tvTitle.setTextColor(getColor(io.github.xxmd.R.color.white));

        AdManager.getInstance().showBannerAd(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_magnifier);
        // Lays the content out behind a transparent status bar so the preview fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is asked on every resume, so the camera is bound again each time the
        // screen comes back; if permission is refused, startCamera never runs.
        PermissionUtil.requestPermissions(mContext, true, true, "",
                "当前功能需要使用相机权限, 点击确定查看授权详细信息和服务的具体功能用途", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            startCamera();
                        }
                    }
                }, Manifest.permission.CAMERA);
    }

    private void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The provider arrives asynchronously; the listener runs on the main executor, where
        // binding to the lifecycle has to happen.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // No errors need to be handled for this Future.
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();

        // Only the back-facing lens is accepted.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        // Binding to this activity's lifecycle makes CameraX open and close the camera with the
        // activity. The preview bound on an earlier resume is let go first.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        cameraControl = camera.getCameraControl();
        // Starts at mid zoom and moves the slider to match; setting the progress also fires
        // onProgressChanged, which applies the same 0.5.
        cameraControl.setLinearZoom(0.5f);

        binding.seekBar.setProgress(50);


    }
}
