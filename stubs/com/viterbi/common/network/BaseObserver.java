/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.network;

import android.util.Log;

import com.viterbi.common.base.IBaseView;
import com.viterbi.common.error.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hears one request: onSuccess with its answer, onFailure with the error. When the request ends, the
 * requesting view's loading state ends too.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private IBaseView view;

    public void attach(IBaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T t);

    public void onFailure(ResponseError error) {
        Log.w("BaseObserver", "request failed: " + error.getMessage());
        if (view != null) view.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ResponseError(e));
    }

    @Override
    public void onComplete() {
        if (view != null) view.hideLoading();
    }
}
