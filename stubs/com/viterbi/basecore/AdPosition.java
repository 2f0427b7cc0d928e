/* Stand-in for the maker's ad SDK com.viterbi.basecore: ads are not rebuilt; it shows none and lets the flow go on. */
package com.viterbi.basecore;

public enum AdPosition {
    HOME, MINE
}
