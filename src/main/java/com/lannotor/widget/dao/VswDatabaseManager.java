/*
 * Room database holding one table of WidgetEntity rows, shared across the app as a lazily built
 * singleton.
 */
package com.lannotor.widget.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lannotor.widget.entitys.WidgetEntity;

/**
 * The widget catalogue's database.
 */
@Database(entities = {WidgetEntity.class}, version = 1, exportSchema = false)
public abstract class VswDatabaseManager extends RoomDatabase {
    private static volatile VswDatabaseManager instance;

    public static VswDatabaseManager getInstance(Context context) {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check stops two threads from both building it.
        if (instance == null) {
            synchronized (VswDatabaseManager.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), VswDatabaseManager.class, "widget.db").build();
                }
            }
        }
        return instance;
    }

    public abstract WidgetEntityDao getWidgetEntityDao();
}
