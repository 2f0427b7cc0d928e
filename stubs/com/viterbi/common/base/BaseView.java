/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.base;

/**
 * The view contract of the widget screens; the same as IBaseView.
 */
public interface BaseView extends IBaseView {
}
