/*
 * Room DAO over the WidgetEntity table: it inserts and updates rows and reads them by id, type,
 * classes or used flag, with every list ordered by id.
 */
package com.lannotor.widget.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lannotor.widget.entitys.WidgetEntity;

import java.util.List;

@Dao
public interface WidgetEntityDao {

    /**
     * REPLACE: when a row with the same primary key already exists, it is removed and the new one
     * is written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WidgetEntity> entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WidgetEntity entity);

    @Update
    void update(WidgetEntity entity);

    @Query("SELECT * FROM WidgetEntity WHERE id = :id")
    WidgetEntity findById(int id);

    /** The catalogue holds one widget per type. */
    @Query("SELECT * FROM WidgetEntity WHERE widgetType = :widgetType LIMIT 1")
    WidgetEntity findByWidgetType(int widgetType);

    @Query("SELECT * FROM WidgetEntity ORDER BY id")
    List<WidgetEntity> getAll();

    @Query("SELECT * FROM WidgetEntity WHERE classes = :classes ORDER BY id")
    List<WidgetEntity> findByClasses(int classes);

    /**
     * isUsed is stored as an integer, so 1 selects the rows whose flag is true.
     */
    @Query("SELECT * FROM WidgetEntity WHERE isUsed = 1 ORDER BY id")
    List<WidgetEntity> findUsed();
}
