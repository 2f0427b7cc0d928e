/*
 * Base for home-screen widget cards that draws a shared background, custom typeface and text color
 * from a bound WidgetEntity onto a view binding's root. The constructor caches the context and
 * looks up three views by id; any view the layout lacks stays null and is skipped. Callers either
 * call setEntity and later refresh, or call bindEntity to do both. refresh applies the background,
 * then the typeface, then the subclass's applyTextColor. Subclasses read large, which
 * applyLargeLayout sets, to choose bigger text sizes, and they override refresh to fill their own
 * views after calling this one.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.lannotor.widget.R;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.utils.WidgetPaths;

import java.io.File;

public abstract class BaseWidgetCard implements WidgetCard {

    public Context context;

    ViewBinding binding;
    ImageView photoView;
    View container;

    TextView contentText;

    /**
     * Only ever switched on, by applyLargeLayout; nothing here sets it back to false.
     */
    public boolean large = false;
    public WidgetEntity entity;

    public BaseWidgetCard(ViewBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        initViews();

    }

    private void initViews() {
        container = binding.getRoot().findViewById(R.id.widget_container);
        photoView = binding.getRoot().findViewById(R.id.iv_photo);
        contentText = binding.getRoot().findViewById(R.id.tv_content);
    }

    public void applyLargeLayout() {
        large = true;
    }

    /**
     * When the photo view exists, its image is swapped or tinted in place; otherwise the
     * container's background is replaced. Nothing happens until both a binding and an entity are
     * set.
     */
    public void applyBackground() {

        if (binding != null && entity != null) {

            String bgPath = entity.getBgPath();
            int bgColor = entity.getBgColor();

            // bgTransparence is a transparency percentage turned into a 0–255 alpha: 40 gives (60
            // * 255) / 100 = 153. Zero or below keeps full opacity at 255.
            float alpha = 255f;
            if (entity.bgTransparence > 0) {
                alpha = ((100 - entity.bgTransparence) * 255f) / 100f;
            }

            if (photoView != null) {
                // Clearing first stops a tint left by an earlier color-only refresh from staying
                // on a newly chosen image.
                photoView.clearColorFilter();
                if (!TextUtils.isEmpty(bgPath)) {
                    photoView.setImageURI(UriUtils.file2Uri(new File(bgPath)));
                } else if (bgColor != 0) {
                    photoView.setColorFilter(bgColor);
                }
                if (photoView.getDrawable() != null) {
                    // mutate keeps this alpha change off other views that share the same drawable
                    // state.
                    photoView.getDrawable().mutate().setAlpha((int) alpha);
                }
            } else if (container != null) {
                // A file image and a solid color both become rounded bitmap drawables, so both get
                // the same 15dp corners below.
                RoundedBitmapDrawable bgDrawable = null;
                if (!TextUtils.isEmpty(bgPath)) {
                    bgDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bgPath);
                } else if (bgColor != 0) {
                    ColorDrawable colorDrawable = new ColorDrawable(bgColor);
                    bgDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), ConvertUtils.drawable2Bitmap(colorDrawable));
                } else if (this instanceof TextWidgetState) {
                    // Text widgets fall back to a built-in background per widget type
                    if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text1);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT_SMALL) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text1_small);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT2) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text2);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT2_SMALL) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text2_small);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT3) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text3);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT3_SMALL) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text3_small);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT4) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text4);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT4_SMALL) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text4_small);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT5) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text5);
                    } else if (entity.getWidgetType() == WidgetEntity.WIDGET_TEXT5_SMALL) {
                        container.setBackgroundResource(R.mipmap.icon_bg_text5_small);
                    }
                }

                if (bgDrawable != null) {
                    bgDrawable.setCornerRadius(SizeUtils.dp2px(15));
                    container.setBackground(bgDrawable);
                }

                // The alpha also applies to a built-in text background, or to one from the layout
                // when the entity names neither an image nor a color.
                if (container.getBackground() != null) {
                    container.getBackground().mutate().setAlpha((int) alpha);
                }
            }
        }
    }


    /**
     * 实体类-是否有颜色值
     */
    public boolean hasEntityTextColor() {
        return entity != null && entity.textColor != 0;
    }

    /**
     * 应用字体
     */
    public void applyTypeface() {
        // The tag marks a view whose typeface is already loaded, so the font file is read only
        // once. A later change to the entity's typeface is not applied while the tag is set.
        // entity must be non-null here, which refresh checks.
        if (!TextUtils.isEmpty(entity.getTypeface()) && contentText != null && contentText.getTag() == null) {
            File file = new File(WidgetPaths.getTypefaceDir(Utils.getApp()) + File.separator + entity.getTypeface());
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(file);
                this.contentText.setTypeface(typeface);
                contentText.setTag(typeface);
            }
        }
    }

    /**
     * 刷新所有赋值
     */
    public void refresh() {
        // Without an entity nothing is restyled, and the views keep what the layout gave them.
        if (entity != null) {
            applyBackground();
            applyTypeface();
            applyTextColor();
        }
    }

    /**
     * Reads entity.textColor directly, so entity must be set; the subclasses call this only after
     * hasEntityTextColor has found a non-zero color.
     */
    public void setTextColors(TextView... tvs) {
        int textColor = entity.textColor;
        for (TextView tv : tvs) {
            tv.setTextColor(textColor);
        }
    }

    /**
     * Stores the entity without redrawing; refresh must run before the views show it.
     */
    public void setEntity(WidgetEntity entity) {
        this.entity = entity;
    }

    public void bindEntity(WidgetEntity entity) {
        this.entity = entity;
        refresh();
    }
}
