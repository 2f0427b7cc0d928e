/*
 * WeatherPresenter calls these only after an answer's code has checked out: first the seven-day
 * list, which is never empty, and then the air quality now.
 */
package com.seldelix.new_tool_16.ui.mime.main.weather;

import com.seldelix.new_tool_16.entitys.HeF7DayDTO;
import com.seldelix.new_tool_16.entitys.HeFAirQualityNowDTO;
import com.viterbi.common.base.IBaseView;

import java.util.List;

public interface WeatherView extends IBaseView {
    void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> weatherDTOList);

    void getCityAirQualitySuccess(HeFAirQualityNowDTO bean);
}
