package com.lannotor.widget.presenter;

import androidx.lifecycle.Observer;

class ThemePresenter$1 implements Observer<String> {
    ThemePresenter$1(ThemePresenter presenter) {
        this.presenter = presenter;
    }

    ThemePresenter presenter;

    @Override
    public void onChanged(String unused) {
        // Cancels any still-running theme load before starting a new one, so two loads never race
        // to deliver results.
        if (presenter.disposable != null && !presenter.disposable.isDisposed()) {
            presenter.disposable.dispose();
        }
        presenter.getThemeCount();
        presenter.loadTheme();
    }
}
