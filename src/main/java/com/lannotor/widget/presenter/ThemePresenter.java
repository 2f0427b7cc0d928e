package com.lannotor.widget.presenter;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.IBasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;

public class ThemePresenter extends BasePresenter implements IBasePresenter {
    Disposable disposable;

    protected ThemePresenter() {
        super(null);
    }

    /**
     * Throws NullPointerException when called; real behaviour lives outside this body.
     */
    int getThemeCount() {
        throw null;
    }

    void loadTheme() {
        throw null;
    }
}
