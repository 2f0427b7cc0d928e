/*
 * Bottom-anchored, full-width dialog that previews a widget as a bitmap snapshot and offers two
 * actions: pin it to the home screen or open it for editing. A caller passes a preview view and
 * the entity to showWidget, which stores the entity for the button handlers. onButtonClick routes
 * the confirm and edit buttons and then dismisses the dialog. Pinning depends on the device maker,
 * the platform version and the shortcut permission mode; on vivo or oppo devices a guide dialog is
 * shown instead.
 */
package com.lannotor.widget.widget.view;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.lannotor.widget.R;
import com.lannotor.widget.common.WidgetTypes;
import com.lannotor.widget.databinding.DialogWidgetBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.EditWidgetActivity;
import com.lannotor.widget.ui.appWidget.AppWidgetHelper;
import com.lannotor.widget.utils.LauncherUtils;
import com.lannotor.widget.utils.ViewSnapshotUtils;
import com.viterbi.common.util.ToastUtil;

public class WidgetDialog extends Dialog {
    private final Context context;
    /**
     * Created lazily on the first pin attempt and reused for later ones.
     */
    AppWidgetHelper widgetController;
    private DialogWidgetBinding binding;
    private WidgetEntity widgetEntity;

    public WidgetDialog(@NonNull Context context) {
        super(context, R.style.widget_dialog);
        this.context = context;
    }

    /**
     * 添加桌面组件
     * 判断是否当前的模块支持
     */
    private void addToMainScreen() {
        if (widgetController == null) {
            widgetController = new AppWidgetHelper();
        }
        // MODE_ALLOWED is treated as shortcut permission granted; any other value sends the user to
        // the permission settings instead of pinning.
        int permissionMode = LauncherUtils.checkShortcutPermission(context.getApplicationContext());
        Log.d("WidgetDialog", "addToMainScreen: " + permissionMode);
        // vivo and oppo devices show a dialog instead of pinning the widget
        if (LauncherUtils.manufacturer.contains("vivo") || LauncherUtils.manufacturer.contains("oppo")) {
            showGuideDialog();
        } else {
            // With no entity, or below Android O (API 26), other devices get no pin request, no
            // toast and no settings screen, and the dialog still closes afterwards.
            if (widgetEntity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (permissionMode == AppOpsManager.MODE_ALLOWED) {
                        // A widget type with no mapped provider class is skipped silently, so no
                        // success toast appears.
                        Class<?> providerClass = WidgetTypes.getProviderClass(widgetEntity.getWidgetType());
                        if (providerClass != null) {
                            widgetController.requestPinWidget(context, providerClass);
                            ToastUtil.show("已添加到桌面");
                        }
                    } else {
                        ToastUtil.show("请授予桌面快捷方式权限");
                        LauncherUtils.openShortcutPermissionSettings(Utils.getApp());
                    }
                }
            }
        }
    }

    /**
     * 编辑widget
     */
    private void editWidget() {
        // Both the type and the whole entity travel as extras; nothing happens if showWidget has
        // not supplied an entity.
        if (widgetEntity != null) {
            Intent intent = new Intent(context, EditWidgetActivity.class);
            intent.putExtra("extra_widget_type", widgetEntity.getWidgetType());
            intent.putExtra("extra_widget", widgetEntity);
            context.startActivity(intent);
        }
    }


    private void showGuideDialog() {
        WidgetGuideDialog dialog = new WidgetGuideDialog(context);
        dialog.show();
    }

    /**
     * Bound to the layout's click variable in onCreate. Only the confirm and edit buttons close
     * the dialog; a click from any other view returns early and leaves it open.
     */
    public void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            addToMainScreen();
        } else if (id == R.id.btn_edit) {
            editWidget();
        } else {
            return;
        }

        this.dismiss();
    }

    public void showWidget(View previewView, WidgetEntity widgetEntity) {
        this.widgetEntity = widgetEntity;
        // show() must come first: on the first show the dialog runs onCreate, which inflates the
        // binding used below, so setting the image earlier would find binding still null.
        show();
        // A null view or entity still leaves the dialog showing, just without a preview image.
        if (previewView == null || widgetEntity == null) {
            return;
        }
        Bitmap bitmap = ViewSnapshotUtils.getViewBitmap(previewView);
        binding.ivWidget.setImageBitmap(bitmap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        int horizontalPadding = SizeUtils.dp2px(12);
        // Zero decor padding together with the screen-width attribute below lets the content span
        // the whole screen width, and the transparent background leaves only the layout's own
        // drawing visible.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before setContentView below, which installs the content into
        // the window.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(params);
        // Inflated with no parent, so the window's width attribute set above decides the dialog's
        // width.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_widget, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onButtonClick);

    }

}
