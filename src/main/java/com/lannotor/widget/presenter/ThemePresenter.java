/*
 * Holds a presenter with one shared subscription and a nested observer. On any change of the
 * observed string, the observer first disposes the presenter's current subscription if it is still
 * active, then calls getThemeCount and loadTheme in that order.
 */
package com.lannotor.widget.presenter;

import androidx.lifecycle.Observer;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.IBasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;

public class ThemePresenter extends BasePresenter implements IBasePresenter {
    Disposable disposable;

    /**
     * Passes null to the base constructor, so the presenter starts with no view attached.
     */
    protected ThemePresenter() {
        super(null);
    }

    int getThemeCount() {
        throw null;
    }

    void loadTheme() {
        throw null;
    }

    /**
     * Reloads the themes whenever the observed value changes.
     */
    static class ThemeReloadObserver implements Observer<String> {
        ThemeReloadObserver(ThemePresenter presenter) {
            this.presenter = presenter;
        }

        ThemePresenter presenter;

        @Override
        public void onChanged(String unused) {
            // The isDisposed check skips disposing a subscription that has already ended.
            if (presenter.disposable != null && !presenter.disposable.isDisposed()) {
                presenter.disposable.dispose();
            }
            presenter.getThemeCount();
            presenter.loadTheme();
        }
    }
}
