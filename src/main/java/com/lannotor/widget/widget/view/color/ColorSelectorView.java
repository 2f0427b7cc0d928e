/*
 * Horizontal color chooser built from the app's ColorPalette, with a color-picker entry and, when
 * the is_select_image attribute is true, an entry for using a photo instead of a color. Swatches
 * and the picker popup report through onColorChanged. The photo path runs through a storage
 * permission request, photo selection and a crop screen, and reaches onImageSelected only after
 * the host Activity forwards its result to onActivityResult. Clicks do nothing until setCallback
 * installs the adapter's listener.
 */
package com.lannotor.widget.widget.view.color;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lannotor.widget.R;
import com.lannotor.widget.utils.PermissionTipHelper;
import com.lannotor.widget.utils.ViewSnapshotUtils;
import com.viterbi.common.util.PermissionUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class ColorSelectorView extends FrameLayout {
    private Context context;
    private ColorCallback callback;
    private RecyclerView recyclerView;
    private ColorSelectorAdapter adapter;
    /**
     * Read from the XML attribute before initView runs, because it decides whether the image entry
     * is added at the front of the list.
     */
    private boolean showSelectImage;
    /**
     * Chooses the crop aspect ratio, 1:1 when true and 16:9 otherwise; it is read when a photo
     * comes back, so it must be set before the user picks one.
     */
    private boolean smallWidget;

    public ColorSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public ColorSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorSelectorView, defStyleAttr, 0);
            showSelectImage = typedArray.getBoolean(R.styleable.ColorSelectorView_is_select_image, false);
            typedArray.recycle();
        }
        initView();
    }

    private void pickImage() {
        // Only an Activity host that is neither finishing nor destroyed starts the flow; with any
        // other context the image entry does nothing.
        if (getContext() instanceof Activity) {
            Activity context = (Activity) getContext();
            if (!context.isDestroyed() && !context.isFinishing()) {
                PermissionUtil.requestWithTip(context, true, true, "", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途", true,
                        PermissionTipHelper.getTip(context), new PermissionUtil.OnPermissionResult() {
                            @Override
                            public void onResult(boolean success) {
                                // A denied permission ends the flow without any message from this
                                // view.
                                if (success) {
                                    // Only the first returned photo is cropped; the crop result
                                    // comes back through the Activity, not through this listener.
                                    ViewSnapshotUtils.selectPhoto(context, 1, new ViewSnapshotUtils.OnPhotoSelectedListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            // UCrop.REQUEST_CROP is the request code checked in onActivityResult
                                            if (smallWidget) {
                                                ViewSnapshotUtils.startCrop(context, resultPhotos.get(0).uri, UCrop.REQUEST_CROP, 1f, 1f);
                                            } else {
                                                ViewSnapshotUtils.startCrop(context, resultPhotos.get(0).uri, UCrop.REQUEST_CROP, 16f, 9f);
                                            }
                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        }
    }


    private void showColorPicker() {
        // The popup starts from red on every opening, and a color picked here lies outside the
        // swatch list, so the swatch highlight is cleared before the callback runs.
        new ColorPickerPopup.Builder(getContext()).initialColor(Color.RED).enableAlpha(true).okTitle("确认").cancelTitle("Cancel").showIndicator(true).showValue(true).enableAlpha(true).build().show(this, new ColorPickerPopup.ColorPickerObserver() {
            @Override
            public void onColorPicked(int color) {
                adapter.setSelectedPos(-1);
                if (callback != null) {
                    callback.onColorChanged(color);
                }
            }
        });
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_color_selector, this);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(6)));
        // Entries are ordered image entry (when enabled), picker entry, then one swatch per
        // palette color, so swatch indexes are offset by one or two.
        int[] colors = ColorPalette.getInstance(context).getColors();
        List<ColorItem> list = new ArrayList<>();
        if (showSelectImage) {
            list.add(new ColorItem(true));
        }
        list.add(new ColorItem(false, true));
        for (int color : colors) {
            list.add(new ColorItem(color, false));
        }
        adapter = new ColorSelectorAdapter(context, list, showSelectImage ? -1 : 0);
        recyclerView.setAdapter(adapter);

    }

    /**
     * The host Activity must forward its results here. Only a successful result of request code
     * UCrop.REQUEST_CROP with non-null data is handled; a failed crop carries no output.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            // A chosen image replaces any swatch choice, so the highlight is cleared first.
            adapter.setSelectedPos(-1);
            // The crop output URI is turned into a File, and its absolute path is what the
            // callback receives.
            File file = UriUtils.uri2File(UCrop.getOutput(data));
            if (callback != null) {
                callback.onImageSelected(file.getAbsolutePath());
            }
        }
    }

    public void setCallback(ColorCallback callback) {
        this.callback = callback;
        // The adapter is created in the constructor, so it exists by the time a caller reaches
        // this; the listener is rebuilt on every call.
        if (adapter != null) {
            adapter.setListener(new ColorSelectorAdapter.OnColorSelectedListener() {
                @Override
                public void onImageClick() {
                    pickImage();
                }

                @Override
                public void onColorPickerClick() {
                    showColorPicker();
                }

                @Override
                public void onColorSelected(int color) {
                    // Uses the callback passed to this call; a new setCallback call replaces the
                    // whole listener.
                    callback.onColorChanged(color);
                }
            });
        }
    }



    public void setSmallWidget(boolean smallWidget) {
        this.smallWidget = smallWidget;
    }

    /**
     * Subclasses must handle color changes; onImageSelected is optional and ignores the path by
     * default.
     */
    public static abstract class ColorCallback {
        public abstract void onColorChanged(int color);

        public void onImageSelected(String imagePath) {

        }
    }
}
