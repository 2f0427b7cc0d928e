/*
 * Seeds the widget catalogue from the bundled default_widgets.json before each test and marks the
 * birthday and small second text types as used. The test then drives
 * WidgetEntityLoader.loadWidgets through a collecting observer. load returns the first list
 * emitted, and types reduces that list to its widget types. With these two helpers the test checks
 * the used query, the whole catalogue (class -1) and a single class (class 1).
 */
package com.lannotor.widget.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lekebang.gyjyf.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class WidgetEntityLoaderTest {
    /**
     * The parsed seed list is kept because seeded.size() is the expected count for the unfiltered
     * load.
     */
    private WidgetEntityDao dao;
    private List<WidgetEntity> seeded;

    @Before
    public void seed() {
        TestSupport.offMain(this::insertSeed);
    }

    private void insertSeed() {
        dao = VswDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getWidgetEntityDao();
        seeded = new Gson().fromJson(ResourceUtils.readAssets2String("default_widgets.json"),
                new TypeToken<ArrayList<WidgetEntity>>() {}.getType());
        dao.insertAll(seeded);
        // Marking these two as used gives the used query a known answer. findByWidgetType yields
        // null for a type absent from the JSON, and setIsUsed would then fail here.
        for (int type : new int[]{WidgetEntity.WIDGET_BIRTHDAY, WidgetEntity.WIDGET_TEXT2_SMALL}) {
            WidgetEntity entity = dao.findByWidgetType(type);
            entity.setIsUsed(1);
            dao.update(entity);
        }
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * The observer may call back after loadWidgets returns, so emissions are collected into a
     * list. idleUntil waits for the first one, and only that list is returned.
     */
    private List<WidgetEntity> load(boolean used, int classes) {
        List<List<WidgetEntity>> result = new ArrayList<>();
        new WidgetEntityLoader().loadWidgets(used, classes, new Observer<List<WidgetEntity>>() {
            public void onSubscribe(Disposable d) {}
            public void onNext(List<WidgetEntity> list) { result.add(list); }
            // A loader error fails the test at once instead of leaving idleUntil to wait in vain.
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onComplete() {}
        });
        TestSupport.idleUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    private static Set<Integer> types(List<WidgetEntity> list) {
        Set<Integer> types = new HashSet<>();
        for (WidgetEntity entity : list) types.add(entity.getWidgetType());
        return types;
    }

    @Test
    public void selectsTheUsedWidgetsEveryWidgetOrOneClass() {
        // The class argument 3 does not narrow the used query. The birthday type is in class 1, as
        // the last check shows, yet it still comes back here.
        assertEquals(Set.of(WidgetEntity.WIDGET_BIRTHDAY, WidgetEntity.WIDGET_TEXT2_SMALL), types(load(true, 3)));

        // A class of -1 returns every seeded widget, so the count matches the parsed JSON.
        assertEquals(seeded.size(), load(false, -1).size());

        List<WidgetEntity> anniversaries = load(false, 1);
        assertTrue(types(anniversaries).containsAll(Set.of(WidgetEntity.WIDGET_BIRTHDAY, WidgetEntity.WIDGET_SOUVENIR_SMALL)));
        // Every entity returned for class 1 carries classes 1, and both anniversary types are
        // among them.
        for (WidgetEntity entity : anniversaries) assertEquals(1, entity.getClasses());
    }
}
