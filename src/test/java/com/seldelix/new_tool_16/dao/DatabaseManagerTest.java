/*
 * Checks two DAOs of DatabaseManager in a Robolectric app. A DayapEntity changed through update
 * must still read back after the singleton is closed and reopened. The city table must answer an
 * exact-name query and a pattern query, and must find nothing for an unknown name.
 */
package com.seldelix.new_tool_16.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lekebang.gyjyf.TestSupport;
import com.seldelix.new_tool_16.entitys.DayapEntity;
import com.seldelix.new_tool_16.entitys.WeatherCityEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @After
    public void tearDown() {
        // Closes the database and clears the singleton, so the next test opens its own database.
        TestSupport.reset();
    }

    private DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void finishToggledThroughUpdateSurvivesAReload() {
        DayapEntity entry = new DayapEntity();
        entry.setContext("跑步");
        entry.setTime("2026-12-12 08:00:00");
        db().getDayapDao().insert(entry);

        DayapEntity stored = db().getDayapDao().getAll().get(0);
        stored.setFinish(true);
        db().getDayapDao().update(stored);
        // Drops the open instance, so the next db() opens a new one and the read comes from
        // storage rather than from a live object.
        TestSupport.reset();

        List<DayapEntity> reloaded = db().getDayapDao().getAll();
        assertEquals(1, reloaded.size());
        assertTrue(reloaded.get(0).isFinish());
        assertEquals("跑步", reloaded.get(0).getContext());
    }

    @Test
    public void cityLookupByExactNameThenTrimmedNameElseNone() {
        WeatherCityDao cities = db().getWeatherCityDao();
        // No city is inserted here, so the table must already hold more than 30 rows.
        assertTrue(cities.count() > 30);

        List<WeatherCityEntity> exact = cities.query("北京");
        assertEquals(1, exact.size());
        assertEquals("101010100", exact.get(0).getCode());

        // The full name is not stored as-is, so query finds nothing; queryLike, given the shorter
        // name and the full name, finds the one row.
        assertEquals(0, cities.query("杭州市").size());
        List<WeatherCityEntity> trimmed = cities.queryLike("杭州", "杭州市");
        assertEquals(1, trimmed.size());
        assertEquals("101210101", trimmed.get(0).getCode());

        assertEquals(0, cities.query("火星市").size());
        assertEquals(0, cities.queryLike("火星", "火星市").size());
    }
}
