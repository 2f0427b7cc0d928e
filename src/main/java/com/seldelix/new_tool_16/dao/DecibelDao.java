/*
 * Room data-access interface for DecibelEntity: list every row, insert one while replacing any
 * conflicting row and returning its row id, or empty the table.
 */
package com.seldelix.new_tool_16.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldelix.new_tool_16.entitys.DecibelEntity;

import java.util.List;

@Dao
public interface DecibelDao {

    @Query("SELECT * FROM DecibelEntity")
    List<DecibelEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DecibelEntity entity);

    @Query("DELETE FROM DecibelEntity")
    void deleteAll();
}
