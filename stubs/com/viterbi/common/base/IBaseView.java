/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.base;

/**
 * What a presenter may ask of its screen.
 */
public interface IBaseView {
    void showLoadingDialog();

    void hideLoading();
}
