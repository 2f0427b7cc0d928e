/*
 * Runs the app-widget providers through Robolectric's AppWidgetManager. createWidget binds a
 * widget to a provider, which draws the widget into an ImageView, and picture reads that bitmap
 * back from the views the manager holds. The first test checks that an update draws the entity
 * stored in preferences and that a tap opens the editor with it. The second checks that the first
 * update of an unused type marks it used and stores it, and the third that an edit saved in the
 * editor changes the next picture. The Launcher shadow routes updates sent for a whole provider to
 * each of its widget ids.
 */
package com.lannotor.widget.ui.appWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.EditWidgetActivity;
import com.lannotor.widget.ui.MyWidgetListActivity;
import com.lannotor.widget.ui.WidgetListFragmentTest;
import com.lekebang.gyjyf.TestSupport;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The providers as Android calls them; Robolectric's AppWidgetManager stands in for the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetProviderTest.Launcher.class)
public class WidgetProviderTest {
    /** Robolectric's launcher, which also takes an update addressed to all of a provider's widgets. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        /**
         * Forwards an update addressed to a provider to every widget id of that provider, so
         * getViewFor shows the new views.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the application's AppWidgetManager, which under this test's config is the
     * Launcher above.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static WidgetEntity find(int type) {
        WidgetEntity[] found = new WidgetEntity[1];
        TestSupport.offMain(() -> found[0] = VswDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getWidgetEntityDao().findByWidgetType(type));
        return found[0];
    }

    /**
     * Returns null when the provider set no image.
     */
    private Bitmap picture(int widgetId) {
        ImageView image = launcher.getViewFor(widgetId).findViewById(R.id.iv_widget);
        return image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void anUpdateDrawsTheSavedWidgetAndATapOpensTheEditor() {
        // The widget exists only in preferences, under widgetType_60, and nothing is seeded in the
        // database.
        WidgetEntity entity = new WidgetEntity(WidgetEntity.WIDGET_TEXT, 2, "文字1");
        entity.setText("早点睡");
        SharedPreferencesUtil.putString(app, "widgetType_60", new Gson().toJson(entity));

        // createWidget makes Robolectric call the provider's onUpdate for the new id.
        int widgetId = launcher.createWidget(TextWidget.class, R.layout.widget_layout);

        assertNotNull(picture(widgetId));
        launcher.getViewFor(widgetId).findViewById(R.id.widget_container).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The tap's PendingIntent carries a per-provider action built from the package name. That
        // action resolves to EditWidgetActivity, and the intent carries the stored widget as both
        // the type and the entity extras.
        assertEquals(app.getPackageName() + ".AppWidget.setting.TextWidget", tap.getAction());
        assertEquals(EditWidgetActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        assertEquals(WidgetEntity.WIDGET_TEXT, tap.getIntExtra(EditWidgetActivity.EXTRA_WIDGET_TYPE, -1));
        assertEquals("早点睡", ((WidgetEntity) tap.getSerializableExtra(EditWidgetActivity.EXTRA_WIDGET)).getText());
    }

    @Test
    public void theFirstUpdateOfANeverUsedTypeMarksItUsedAndStoresIt() {
        WidgetListFragmentTest.seed();
        // For a never-used type, the first update stores the catalogue entity under widgetType_20.
        // That key appearing is the sign the update has finished.
        int widgetId = launcher.createWidget(BirthdayWidget.class, R.layout.widget_layout);
        TestSupport.idleUntil(() -> SharedPreferencesUtil.getString(app, "widgetType_20") != null);

        assertNotNull(picture(widgetId));
        // The database row is now marked used, which is why the my-widgets list comes to show the
        // birthday type.
        assertEquals(1, find(WidgetEntity.WIDGET_BIRTHDAY).getIsUsed());
        MyWidgetListActivity mine = Robolectric.buildActivity(MyWidgetListActivity.class).setup().get();
        TestSupport.idleUntil(() -> {
            RecyclerView list = mine.findViewById(R.id.rv_widget_list);
            return list != null && WidgetListFragmentTest.shownTypes(list).contains(WidgetEntity.WIDGET_BIRTHDAY);
        });
    }

    @Test
    public void aSavedEditReachesTheNextUpdatesPicture() {
        WidgetListFragmentTest.seed();
        int widgetId = launcher.createWidget(TextWidget.class, R.layout.widget_layout);
        TestSupport.idleUntil(() -> SharedPreferencesUtil.getString(app, "widgetType_60") != null);
        Bitmap before = picture(widgetId);

        // The editor is opened with the entity extra only, then typed into and saved.
        Intent tap = new Intent(app, EditWidgetActivity.class)
                .putExtra(EditWidgetActivity.EXTRA_WIDGET, find(WidgetEntity.WIDGET_TEXT));
        EditWidgetActivity editor = Robolectric.buildActivity(EditWidgetActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.et_content)).setText("一段完全不同的文字");
        editor.findViewById(R.id.btn_confirm).performClick();
        TestSupport.idleUntil(editor::isFinishing);
        // Idling lets the update sent by the save reach the provider and redraw the widget.
        shadowOf(Looper.getMainLooper()).idle();

        // A different text must produce a different bitmap.
        assertFalse(before.sameAs(picture(widgetId)));
    }
}
