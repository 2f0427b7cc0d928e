/*
 * Both loads build a GET address from the path, the location code and the stored key, and pass
 * model.getData's result to request with an observer. In onSuccess, answer turns the raw object
 * back into a Gson tree, checks its code and picks one field. That field is mapped to the DTOs.
 * The view is called only with parsed data.
 */
package com.seldelix.new_tool_16.ui.mime.main.weather;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_tool_16.entitys.HeF7DayDTO;
import com.seldelix.new_tool_16.entitys.HeFAirQualityNowDTO;
import com.seldelix.new_tool_16.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.network.BaseObserver;

import java.util.List;

/**
 * Asks the HeFeng (QWeather) v7 API for a location's 7-day forecast and its air quality now, and hands
 * the parsed answer to the view. An answer whose code isn't "200" shows nothing.
 */
public class WeatherPresenter extends BasePresenter<WeatherView> implements WeatherPresenterApi {
    private static final String API = "https://devapi.qweather.com/v7/";

    public WeatherPresenter(WeatherView view) {
        super(view);
    }

    @Override
    public void loadWeatherFor7Days(Context context, String cityCode) {
        request(model.getData(url(context, "weather/7d", cityCode)), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                JsonElement daily = answer(o, "daily");
                // answer is also null when the code is fine but the answer has no daily field.
                if (daily == null) return;
                // The TypeToken keeps the element type, so Gson builds HeF7DayDTO objects and not
                // maps.
                List<HeF7DayDTO> days = gson.fromJson(daily, new TypeToken<List<HeF7DayDTO>>() {}.getType());
                // An empty list isn't passed on, so the view keeps what it already shows.
                if (!days.isEmpty()) view.getCityWeatherFor7DaySuccess(days);
            }
        });
    }

    @Override
    public void loadAirQuality(Context context, String cityCode) {
        request(model.getData(url(context, "air/now", cityCode)), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                JsonElement now = answer(o, "now");
                if (now != null) view.getCityAirQualitySuccess(gson.fromJson(now, HeFAirQualityNowDTO.class));
            }
        });
    }

    private static String url(Context context, String path, String cityCode) {
        // The code and the key are joined in without URL encoding, so both must be plain tokens.
        return API + path + "?location=" + cityCode + "&key=" + VTBStringUtils.getHeFengKey(context);
    }

    /** The answer's field, or null when its code isn't "200". */
    private JsonElement answer(Object o, String field) {
        // The model hands over a plain object; turning it into a tree lets fields be read by name.
        // An answer that isn't a JSON object throws here.
        JsonObject json = gson.toJsonTree(o).getAsJsonObject();
        JsonElement code = json.get("code");
        // The code is compared as text; a missing code or any other value is logged and gives
        // null.
        if (code == null || !"200".equals(code.getAsString())) {
            Log.w("WeatherPresenter", "weather answer " + code);
            return null;
        }
        return json.get(field);
    }
}
