package com.seldelix.new_tool_16.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A weather location: its code, its own name (region) and the city it belongs to.
 */
@Entity
public class WeatherCityEntity {
    @PrimaryKey
    @NonNull
    private String code = "";
    private String region;
    private String city;

    @NonNull
    public String getCode() {
        return code;
    }

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
