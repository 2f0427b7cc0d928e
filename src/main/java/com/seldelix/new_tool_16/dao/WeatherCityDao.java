package com.seldelix.new_tool_16.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldelix.new_tool_16.entitys.WeatherCityEntity;

import java.util.List;

@Dao
public interface WeatherCityDao {

    /**
     * Returns the total number of city rows; zero when the table is empty.
     */
    @Query("SELECT count(*)  FROM WeatherCityEntity")
    long count();

    /**
     * Both parameters must match exactly; a null argument matches no rows because SQL equality
     * with NULL is never true.
     */
    @Query("SELECT * FROM WeatherCityEntity  WHERE region = :name AND   city = :name2")
    List<WeatherCityEntity> getByRegionAndCity(String name, String name2);

    @Query("SELECT * FROM WeatherCityEntity  WHERE region = :name")
    List<WeatherCityEntity> query(String name);

    /**
     * Places whose name starts with the given prefix and is no longer than the full name, so a located
     * name with a suffix ("杭州市") finds the place listed without it ("杭州").
     */
    @Query("SELECT * FROM WeatherCityEntity WHERE region LIKE :prefix || '%' AND length(region) <= length(:fullName)")
    List<WeatherCityEntity> queryLike(String prefix, String fullName);

    /**
     * Rows that clash on a key replace the stored ones instead of failing the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WeatherCityEntity> cities);

}
