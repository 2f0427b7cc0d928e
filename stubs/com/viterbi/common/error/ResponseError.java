/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.error;

/**
 * Why a request failed.
 */
public class ResponseError extends Exception {
    public ResponseError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
