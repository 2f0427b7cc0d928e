package com.seldelix.new_tool_16.ui.mime.main.weather;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

/**
 * The home tab's weather requests, by location code.
 */
public interface WeatherPresenterApi extends IBasePresenter {
    /**
     * Results come back through WeatherView's success methods. An answer whose code isn't "200"
     * gives no call.
     */
    void loadWeatherFor7Days(Context context, String cityCode);

    void loadAirQuality(Context context, String cityCode);
}
