package com.lannotor.widget.loader;

import com.blankj.utilcode.util.Utils;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reads the widget catalogue off the main thread and delivers it on the main thread.
 */
public class WidgetEntityLoader {

    /**
     * used: the widgets put on the home screen; otherwise classes -1 gives every widget and 1 to 4 the
     * widgets of that class.
     */
    public void loadWidgets(boolean used, int classes, Observer<List<WidgetEntity>> observer) {
        // Used takes precedence over classes. Any classes value other than -1 goes to
        // findByClasses unchanged. The query runs on the io scheduler and results arrive on the
        // main thread. A null list reaches onError, since RxJava rejects null items.
        Observable.fromCallable(() -> {
                    WidgetEntityDao dao = VswDatabaseManager.getInstance(Utils.getApp()).getWidgetEntityDao();
                    if (used) return dao.findUsed();
                    return classes == -1 ? dao.getAll() : dao.findByClasses(classes);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
