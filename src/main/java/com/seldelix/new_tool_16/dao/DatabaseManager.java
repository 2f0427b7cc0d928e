/*
 * Room database over three tables, opened once per process through getInstance. Before handing out
 * the instance, getInstance seeds the weather-city table from a bundled CSV asset. Main-thread
 * queries are allowed, so the seeding and DAO calls run on whatever thread the caller is on.
 */
package com.seldelix.new_tool_16.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldelix.new_tool_16.entitys.DayapEntity;
import com.seldelix.new_tool_16.entitys.DecibelEntity;
import com.seldelix.new_tool_16.entitys.WeatherCityEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: sound-meter readings, check-in entries and the weather cities. The screens use it on
 * the main thread. The city table is filled once from the city-list asset.
 */
@Database(entities = {DecibelEntity.class, DayapEntity.class, WeatherCityEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    static final String CITY_LIST = "China-City-List-latest.csv";
    // Volatile so a thread passing the unlocked check sees a fully built, already seeded database.
    private static volatile DatabaseManager instance;
    private DecibelDao decibelDao;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Using the application context keeps the singleton from holding a screen
                    // alive.
                    DatabaseManager db = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "app.db")
                            .allowMainThreadQueries()
                            .build();
                    // Seeds only when the table is empty; if the asset could not be read, the list
                    // is empty, the count stays zero, and the next process start tries again.
                    if (db.getWeatherCityDao().count() == 0) {
                        db.getWeatherCityDao().insertAll(readCities(context));
                    }
                    // Published only after seeding, so no caller gets an unfilled city table.
                    instance = db;
                }
            }
        }
        return instance;
    }

    /** DecibelDao keeps its checked-in implementation. */
    public synchronized DecibelDao getDecibelDao() {
        // One DecibelDao_Impl is built on first use and reused; synchronized so concurrent first
        // calls share the same one.
        if (decibelDao == null) decibelDao = new DecibelDao_Impl(this);
        return decibelDao;
    }

    public abstract DayapDao getDayapDao();

    public abstract WeatherCityDao getWeatherCityDao();

    /** Rows of the city list: location id first, its Chinese name third, the city's Chinese name tenth. */
    private static List<WeatherCityEntity> readCities(Context context) {
        List<WeatherCityEntity> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CITY_LIST), StandardCharsets.UTF_8))) {
            // Skips the header row.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(",");
                // split drops trailing empty strings, so a row of nine values ending in a comma
                // yields nine entries and is skipped.
                if (columns.length < 10) continue;
                WeatherCityEntity city = new WeatherCityEntity();
                city.setCode(columns[0]);
                city.setRegion(columns[2]);
                city.setCity(columns[9]);
                cities.add(city);
            }
        } catch (IOException e) {
            // On a read failure, the rows parsed so far are still returned and inserted.
            e.printStackTrace();
        }
        return cities;
    }
}
