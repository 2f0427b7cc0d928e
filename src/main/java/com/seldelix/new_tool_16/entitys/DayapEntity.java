/*
 * Room row for one check-in entry, keyed by a generated id.
 */
package com.seldelix.new_tool_16.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One check-in entry: its text, its date-time (as VTBTimeUtils writes it) and whether it is done.
 */
@Entity
public class DayapEntity {
    /**
     * With autoGenerate, an id of 0 counts as unset, so Room assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String context;
    private String time;
    /**
     * Defaults to false, so a new entry starts unfinished.
     */
    private boolean finish;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
