/*
 * Loads the widget list through WidgetEntityLoader and pushes it to the view, then keeps it
 * current by listening on an event bus for single edited widgets. The constructor starts listening
 * at once, tied to the given lifecycle owner. Each update finds the loaded entry with the same id,
 * swaps it in place and re-sends the whole list. Updates that arrive before the first successful
 * load are dropped.
 */
package com.lannotor.widget.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.loader.WidgetEntityLoader;
import com.lannotor.widget.utils.EaseLiveDataBus;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WidgetListPresenter extends BasePresenter<WidgetListView> implements
        WidgetListContract {

    /**
     * Latest list emitted by the loader. The adapter holds this same object, so in-place edits
     * here change what it shows.
     */
    private List<WidgetEntity> widgetList;

    public WidgetListPresenter(WidgetListView view, LifecycleOwner lifecycleOwner) {
        super(view);

        observeDataUpdates(lifecycleOwner);
    }

    // 添加数据更新监听
    private void observeDataUpdates(LifecycleOwner lifecycleOwner) {
        // 监听数据更新事件
        EaseLiveDataBus.getInstance()
                .with("widget_data_update", WidgetEntity.class)
                .observe(lifecycleOwner, new Observer<WidgetEntity>() {
                    @Override
                    public void onChanged(WidgetEntity entity) {
                        if (entity == null || widgetList == null) return;

                        // 查找并更新对应的组件
                        int index = -1;
                        // Linear search for the first entry with a matching id; for example, ids
                        // [4, 7, 9] and an update with id 7 give index 1.
                        for (int i = 0; i < widgetList.size(); i++) {
                            if (entity.getId() == widgetList.get(i).getId()) {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) {
                            // Remove then add at the same index keeps the entry's position; an id
                            // that is not in the list changes nothing.
                            widgetList.remove(index);
                            widgetList.add(index,entity);
                            // 更新视图
                            view.showWidgetList(widgetList);

                        }
                    }
                });
    }

    @Override
    public void loadWidgets(boolean used, int classes) {
        // A new loader on every call; the Disposable passed to onSubscribe is not kept.
        WidgetEntityLoader widgetEntityLoader = new WidgetEntityLoader();
        // A failed load leaves the view empty and tells the user; completion is ignored.
        widgetEntityLoader.loadWidgets(used, classes, new io.reactivex.rxjava3.core.Observer<List<WidgetEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<WidgetEntity> widgetEntities) {
                // Each emission replaces the list wholesale, and later bus updates edit this new
                // list.
                widgetList = widgetEntities;
                view.showWidgetList(widgetList);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.show("小部件加载失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
