/*
 * Turns byte counts into short K/M/G labels and reads per-user mobile and Wi-Fi traffic totals for
 * a time range from the system's NetworkStatsManager. querySummary returns a TrafficSummary whose
 * fields keep their defaults when nothing could be read, and formatBytes can turn any of those
 * counts into display text. Both methods are static and share no state.
 */
package com.lannotor.widget.utils.traffic;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

public class NetworkTrafficUtils {
    /**
     * Picks the unit by size with 1024 as the step: 1536 gives "1.5K", 5 gives "1K", 0 gives "0K"
     * and 3221225472 gives "3.00G". Negative input also lands in the under-1024 branch and gives
     * "1K". The maths is in float and String.format uses the default locale, so the decimal
     * separator can differ by device.
     */
    public static String formatBytes(long bytes) {
        String retStr = "";
        if (bytes == 0) {
            retStr += bytes;
            retStr += "K";
        } else if (bytes < 1024) {
            retStr += "1K";
        } else if (bytes < 1024 * 1024) {
            retStr += String.format("%.1f", bytes * 1.0f / 1024);
            retStr += "K";
        } else if (bytes < 1024 * 1024 * 1024) {
            retStr += String.format("%.1f", bytes * 1.0f / 1024 / 1024);
            retStr += "M";
        } else {
            retStr += String.format("%.2f", bytes * 1.0f / 1024 / 1024 / 1024);
            retStr += "G";
        }
        return retStr;
    }

    /**
     * Fills mobile totals into mobileTotal/mobileUpload/mobileDown and Wi-Fi totals into wifiTotal/wifiUpload/wifiDown for
     * the given epoch-millisecond range. Below API 23, or if either query throws, the affected
     * fields keep their defaults. A Wi-Fi failure leaves the mobile values already set.
     */
    public static TrafficSummary querySummary(Context context, long startTime, long endTime) {
        TrafficSummary trafficSummary = new TrafficSummary();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // NETWORK_STATS_SERVICE exists from API 23, which the version check above ensures.
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            try {
                NetworkStats.Bucket bucket = null;
                // 第一步：移动数据
                //param1: int ,ConnectivityManager.TYPE_MOBILE :Mobile. ConnectivityManager.TYPE_WIFI: Wifi.
                //param2: null for Mobile /"" for WiFi
                bucket = networkStatsManager.querySummaryForUser(
                        ConnectivityManager.TYPE_MOBILE,
                        null,
                        startTime,
                        endTime);
                // Tx bytes count as upload and Rx bytes as download; each total is their sum.
                long mobileUpload = bucket.getTxBytes();
                long mobileDownload = bucket.getRxBytes();
                long mobileTotal = mobileUpload + mobileDownload;
                trafficSummary.mobileTotal = mobileTotal;
                trafficSummary.mobileUpload = mobileUpload;
                trafficSummary.mobileDown = mobileDownload;

                // 第二步： WIFI数据
                bucket = networkStatsManager.querySummaryForUser(
                        ConnectivityManager.TYPE_WIFI, "", startTime, endTime);
                long wifiUpload = bucket.getTxBytes();
                long wifiDownload = bucket.getRxBytes();
                long wifiTotal = wifiUpload + wifiDownload;
                trafficSummary.wifiTotal = wifiTotal;
                trafficSummary.wifiUpload = wifiUpload;
                trafficSummary.wifiDown = wifiDownload;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return trafficSummary;
    }
}
