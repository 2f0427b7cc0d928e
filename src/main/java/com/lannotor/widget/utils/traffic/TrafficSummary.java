package com.lannotor.widget.utils.traffic;

/**
 * Bytes sent and received over mobile data and over Wi-Fi in a time range.
 */
public class TrafficSummary {
    /**
     * All values are byte counts; the totals are set, not summed here.
     */
    public long mobileTotal;
    public long mobileUpload;
    public long mobileDown;
    public long wifiTotal;
    public long wifiUpload;
    public long wifiDown;
}
