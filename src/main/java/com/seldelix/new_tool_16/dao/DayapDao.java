/*
 * Room data-access interface for DayapEntity: read every row, insert one while replacing any
 * conflicting row and returning its row id, or update the row matched by its primary key.
 */
package com.seldelix.new_tool_16.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_tool_16.entitys.DayapEntity;

import java.util.List;

@Dao
public interface DayapDao {

    @Query("SELECT * FROM DayapEntity")
    List<DayapEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DayapEntity entity);

    @Update
    void update(DayapEntity entity);
}
