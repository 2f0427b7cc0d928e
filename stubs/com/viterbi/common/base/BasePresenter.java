/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.network.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A presenter over its view, with the HTTP model and a Gson for the answers.
 */
public class BasePresenter<V> implements IBasePresenter {
    protected V view;
    protected NetModel model = new NetModel();
    protected Gson gson = new Gson();

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Runs the request on the io scheduler and delivers its answer to the observer on the main thread.
     */
    protected <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        observer.attach(view instanceof IBaseView ? (IBaseView) view : null);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
