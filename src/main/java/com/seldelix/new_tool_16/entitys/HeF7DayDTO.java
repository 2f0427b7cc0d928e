/*
 * Gson fills this from one entry of the forecast answer's daily array, matching fields by JSON key
 * name without setters; every value, numbers included, stays a text.
 */
package com.seldelix.new_tool_16.entitys;

/**
 * One day of the HeFeng 7-day forecast.
 */
public class HeF7DayDTO {
    /**
     * A field whose name matches no JSON key is simply left null.
     */
    private String iconDay;
    private String tempMax;
    private String tempMin;
    private String windDirDay;
    private String textDay;
    private String uvIndex;
    private String windScaleDay;

    public String getIconDay() {
        return iconDay;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public String getTextDay() {
        return textDay;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getWindScaleDay() {
        return windScaleDay;
    }
}
