/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.base;

/**
 * Marker of a screen's presenter.
 */
public interface IBasePresenter {
}
