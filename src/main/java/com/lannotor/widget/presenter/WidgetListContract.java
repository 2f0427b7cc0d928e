/*
 * Declares the single presenter call that loads widgets by a used flag and a classes value.
 */
package com.lannotor.widget.presenter;

import com.viterbi.common.base.IBasePresenter;

public interface WidgetListContract extends IBasePresenter {

    void loadWidgets(boolean used, int classes);
}
