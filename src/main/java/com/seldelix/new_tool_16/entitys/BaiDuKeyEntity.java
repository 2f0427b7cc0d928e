package com.seldelix.new_tool_16.entitys;

/**
 * A service key of the key list: its type (for example "hefeng") and the key.
 */
public class BaiDuKeyEntity {
    /**
     * Only getters; nothing in this class sets the fields.
     */
    private String type;
    private String key;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
