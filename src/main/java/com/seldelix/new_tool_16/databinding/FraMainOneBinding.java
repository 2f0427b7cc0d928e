/*
 * View holder for the home tab: a tab strip with a pager, weather labels and an icon, and a
 * container.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.fra_main_one (the home tab); its click listener reaches the city (tv_02).
 */
public class FraMainOneBinding extends LayoutBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView text2;
    @NonNull
    public final ImageView ivWeatherTop;
    @NonNull
    public final TextView maxTemp;
    @NonNull
    public final TextView minTemp;
    @NonNull
    public final TextView icFx;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final TextView icZwx;
    @NonNull
    public final TextView icFl;
    @NonNull
    public final TextView icKq;
    @NonNull
    public final FrameLayout container5;

    public FraMainOneBinding(DataBindingComponent bindingComponent, View root) {
        // Only tv_02 receives the onClick listener; every other view here is plain, so the weather
        // labels are filled from outside the binding.
        super(bindingComponent, root, R.id.tv_02);
        // This binding does not link the tab strip to the pager.
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        tv01 = root.findViewById(R.id.tv_01);
        // Also the clickable view, so its handler and its text share one view.
        tv02 = root.findViewById(R.id.tv_02);
        text2 = root.findViewById(R.id.text2);
        // No variable sets this image.
        ivWeatherTop = root.findViewById(R.id.iv_weather_top);
        // The temperature labels have no bound variable; their text is set from outside the
        // binding.
        maxTemp = root.findViewById(R.id.max_temp);
        minTemp = root.findViewById(R.id.min_temp);
        icFx = root.findViewById(R.id.ic_fx);
        tvWeather = root.findViewById(R.id.tv_weather);
        icZwx = root.findViewById(R.id.ic_zwx);
        icFl = root.findViewById(R.id.ic_fl);
        icKq = root.findViewById(R.id.ic_kq);
        // Only held; the binding adds nothing to it.
        container5 = root.findViewById(R.id.container5);
    }
}
