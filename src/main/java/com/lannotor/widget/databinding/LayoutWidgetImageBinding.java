/*
 * Looks up the container, photo and name views of the large image widget layout once, by id, when
 * the binding is built, and keeps them in final fields for ImageCard.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_widget_image.
 */
public class LayoutWidgetImageBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout must contain each id, or findViewById leaves the matching field null despite
        // its annotation.
        widgetContainer = root.findViewById(R.id.widget_container);
        ivPhoto = root.findViewById(R.id.iv_photo);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
