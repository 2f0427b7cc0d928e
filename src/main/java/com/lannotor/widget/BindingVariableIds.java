package com.lannotor.widget;

/**
 * Ids of the data-binding variables the bindings take through setVariable (0 is "_all").
 */
public class BindingVariableIds {
    /**
     * Id zero stands for all variables at once, so real variables start at 1.
     */
    public static final int _all = 0;
    public static final int onClick = 1;
}
