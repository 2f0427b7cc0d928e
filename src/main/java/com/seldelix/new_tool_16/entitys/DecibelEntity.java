/*
 * Room stores each reading as one row of four texts. Because of autoGenerate, Room gives id its
 * value on insert. Room reads and fills every column through the getters and setters, so each
 * column needs both.
 */
package com.seldelix.new_tool_16.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved sound-meter reading: the min, middle and max labels and when it was taken.
 */
@Entity
public class DecibelEntity {
    /**
     * With autoGenerate on an int key, an id left at 0 makes Room pick the next free one on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The three levels are kept as texts, so a query that sorts or compares them compares texts,
     * not numbers.
     */
    private String min;
    private String middle;
    private String max;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
