/*
 * Data-usage card that queries mobile and Wi-Fi traffic from the first day of the current month up
 * to now and shows it in one of two layouts. Each constructor fills exactly one binding, and every
 * method branches on which one is non-null. refresh first lets the base class apply the
 * background, typeface and color. It then queries the traffic, formats the byte counts and sets
 * the bar progress, whether or not an entity is bound.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.util.TypedValue;

import com.blankj.utilcode.util.SizeUtils;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficBinding;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficSmallBinding;
import com.lannotor.widget.utils.traffic.NetworkTrafficUtils;
import com.lannotor.widget.utils.traffic.TrafficSummary;

import java.util.Calendar;

public class DataTrafficCard extends BaseWidgetCard {

    private LayoutWidgetDataTrafficBinding trafficBinding;
    private LayoutWidgetDataTrafficSmallBinding smallTrafficBinding;

    public DataTrafficCard(LayoutWidgetDataTrafficBinding binding) {
        super(binding);
        trafficBinding = binding;
    }

    public DataTrafficCard(LayoutWidgetDataTrafficSmallBinding binding) {
        super(binding);
        smallTrafficBinding = binding;
    }

    /**
     * Large mode shrinks the title to 10 sp and enlarges the total to 24 sp. The small layout also
     * gets 12dp top and 15dp bottom padding, while its side padding is kept.
     */
    @Override
    public void applyLargeLayout() {
        super.applyLargeLayout();
        if (trafficBinding != null) {
            trafficBinding.tvDataUsageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            trafficBinding.tvDataUsage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }

        if (smallTrafficBinding != null) {
            smallTrafficBinding.widgetContainer.setPadding(smallTrafficBinding.widgetContainer.getPaddingLeft(), SizeUtils.dp2px(12),
                    smallTrafficBinding.widgetContainer.getPaddingRight(), SizeUtils.dp2px(15));
            smallTrafficBinding.tvDataUsageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            smallTrafficBinding.tvDataUsage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    /**
     * The usage views take the color through their own setter, while the title and total are plain
     * TextViews.
     */
    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            int textColor = entity.textColor;
            if (trafficBinding != null) {
                setTextColors(trafficBinding.tvDataUsageTitle, trafficBinding.tvDataUsage);
                trafficBinding.vDataUpload.setDataNameTextColor(textColor);
                trafficBinding.vDataDown.setDataNameTextColor(textColor);
                trafficBinding.vDataWifiUpload.setDataNameTextColor(textColor);
                trafficBinding.vDataWifiDown.setDataNameTextColor(textColor);
            }
            if (smallTrafficBinding != null) {
                setTextColors(smallTrafficBinding.tvDataUsageTitle, smallTrafficBinding.tvDataUsage);
                smallTrafficBinding.vData.setDataNameTextColor(textColor);
                smallTrafficBinding.vWifi.setDataNameTextColor(textColor);
            }
        }
    }

    @Override
    public String getTitle() {
        return "数据用量";
    }

    @Override
    public void refresh() {
        super.refresh();

        // 本月起始到现在的数据
        Calendar start = Calendar.getInstance();
        // Moves the calendar to the first day of this month at 00:00:00.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);

        // The summary covers the span from that start to this moment.
        TrafficSummary summary = NetworkTrafficUtils.querySummary(context, start.getTimeInMillis(), System.currentTimeMillis());
        if (trafficBinding != null) {

            trafficBinding.tvDataUsage.setText(NetworkTrafficUtils.formatBytes(summary.mobileTotal + summary.wifiTotal) + " ");
            trafficBinding.vDataUpload.setUsage(NetworkTrafficUtils.formatBytes(summary.mobileUpload));
            trafficBinding.vDataDown.setUsage(NetworkTrafficUtils.formatBytes(summary.mobileDown));
            trafficBinding.vDataWifiUpload.setUsage(NetworkTrafficUtils.formatBytes(summary.wifiUpload));
            trafficBinding.vDataWifiDown.setUsage(NetworkTrafficUtils.formatBytes(summary.wifiDown));

            // Each bar shows one network's share of all download or all upload traffic: mobileDown
            // 300 and wifiDown 700 give 30 and 70. Integer division truncates, so a pair can sum
            // to 99. A zero total is skipped and leaves the bar's previous progress in place.
            if (summary.mobileDown + summary.wifiDown > 0) {
                trafficBinding.vDataDown.setProgress((int) (summary.mobileDown * 100 / (summary.mobileDown + summary.wifiDown)));
            }
            if (summary.mobileUpload + summary.wifiUpload > 0) {
                trafficBinding.vDataUpload.setProgress((int) (summary.mobileUpload * 100 / (summary.mobileUpload + summary.wifiUpload)));
            }

            if (summary.mobileUpload + summary.wifiUpload > 0) {
                trafficBinding.vDataWifiUpload.setProgress((int) (summary.wifiUpload * 100 / (summary.mobileUpload + summary.wifiUpload)));
            }
            if (summary.mobileDown + summary.wifiDown > 0) {
                trafficBinding.vDataWifiDown.setProgress((int) (summary.wifiDown * 100 / (summary.mobileDown + summary.wifiDown)));
            }
        }

        if (smallTrafficBinding != null) {
            smallTrafficBinding.tvDataUsage.setText(NetworkTrafficUtils.formatBytes(summary.mobileTotal + summary.wifiTotal) + " ");
            smallTrafficBinding.vData.setUsage(NetworkTrafficUtils.formatBytes(summary.mobileDown));
            smallTrafficBinding.vWifi.setUsage(NetworkTrafficUtils.formatBytes(summary.wifiDown));

            // Each download figure is divided by the combined total of both networks: mobileDown
            // 200, wifiDown 600 and totals of 1000 give 20 and 60. So the two bars need not add up
            // to 100.
            if (summary.mobileTotal + summary.wifiTotal > 0) {
                smallTrafficBinding.vData.setProgress((int) (summary.mobileDown * 100 / (summary.mobileTotal + summary.wifiTotal)));
                smallTrafficBinding.vWifi.setProgress((int) (summary.wifiDown * 100 / (summary.mobileTotal + summary.wifiTotal)));
            }
        }
    }
}
