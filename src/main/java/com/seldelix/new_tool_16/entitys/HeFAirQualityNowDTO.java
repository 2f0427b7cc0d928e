package com.seldelix.new_tool_16.entitys;

/**
 * The HeFeng air quality now: the index, its level (1 to 6) and category.
 */
public class HeFAirQualityNowDTO {
    /**
     * These are filled from the answer's "now" object by field name.
     */
    private String aqi;
    private String level;
    private String category;

    public String getAqi() {
        return aqi;
    }

    public String getLevel() {
        return level;
    }

    public String getCategory() {
        return category;
    }
}
