package com.seldelix.new_tool_16.entitys;

/**
 * The key service's answer: a code (10000 is success) and its data.
 */
public class VtbBaseRespone {
    /**
     * There are no setters, so this class only reads these fields.
     */
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
