/*
 * Binds the large data traffic widget preview: a container, title and usage text, four
 * DataUsageView instances and the widget name, each found once under root.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.DataUsageView;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_widget_data_traffic.
 */
public class LayoutWidgetDataTrafficBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvDataUsageTitle;
    @NonNull
    public final TextView tvDataUsage;
    /**
     * The four DataUsageView fields are an upload and a down view under the v_data ids and a
     * matching pair under the v_data_wifi ids. The small variant binds only two, v_data and
     * v_wifi.
     */
    @NonNull
    public final DataUsageView vDataUpload;
    @NonNull
    public final DataUsageView vDataDown;
    @NonNull
    public final DataUsageView vDataWifiUpload;
    @NonNull
    public final DataUsageView vDataWifiDown;
    @NonNull
    public final TextView tvWidgetName;

    /**
     * root must be the inflated layout itself, because every id is searched only beneath it.
     */
    public LayoutWidgetDataTrafficBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        tvDataUsageTitle = root.findViewById(R.id.tv_data_usage_title);
        tvDataUsage = root.findViewById(R.id.tv_data_usage);
        vDataUpload = root.findViewById(R.id.v_data_upload);
        vDataDown = root.findViewById(R.id.v_data_down);
        vDataWifiUpload = root.findViewById(R.id.v_data_wifi_upload);
        vDataWifiDown = root.findViewById(R.id.v_data_wifi_down);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
