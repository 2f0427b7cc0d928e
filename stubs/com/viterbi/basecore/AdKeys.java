/* Stand-in for the maker's ad SDK com.viterbi.basecore: ads are not rebuilt; it shows none and lets the flow go on. */
package com.viterbi.basecore;

public class AdKeys {
    public static final String PAGE_TWO = "page_two";
    public static final String PAGE_THREE = "page_three";
}
