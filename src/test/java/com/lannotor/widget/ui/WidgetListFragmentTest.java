/*
 * Shows catalogue pages and the my-widgets list over a database seeded the way the first start
 * seeds it. showPage hosts a WidgetListFragment in a fresh plain activity and waits for its rows,
 * and shownTypes reads back which widget types the adapter holds. The page test follows a tap
 * through the preview dialog to the editor and then to a pinned widget. The second test checks
 * that only used types are listed. seed and shownTypes are public and static so that other test
 * classes reuse them.
 */
package com.lannotor.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannotor.widget.R;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.BirthdayWidget;
import com.lekebang.gyjyf.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WidgetListFragmentTest {

    /** Seeds the catalogue from the assets (as the first start does) and marks the given types used. */
    public static void seed(int... usedTypes) {
        TestSupport.offMain(() -> {
            WidgetEntityDao dao = VswDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getWidgetEntityDao();
            List<WidgetEntity> list = new Gson().fromJson(ResourceUtils.readAssets2String("default_widgets.json"),
                    new TypeToken<ArrayList<WidgetEntity>>() {}.getType());
            dao.insertAll(list);
            // With no arguments nothing is marked used. A type missing from the JSON makes
            // findByWidgetType return null and the seed fail.
            for (int type : usedTypes) {
                WidgetEntity entity = dao.findByWidgetType(type);
                entity.setIsUsed(1);
                dao.update(entity);
            }
        });
    }

    public static Set<Integer> shownTypes(RecyclerView rv) {
        Set<Integer> types = new HashSet<>();
        // Relies on the adapter reporting each row's widget type as its view type.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) types.add(rv.getAdapter().getItemViewType(i));
        return types;
    }

    /**
     * The latest host activity, kept for the AppWidgetManager lookups in the page test.
     */
    private AppCompatActivity activity;

    /**
     * Each call builds a new host and replaces activity. commitNow attaches the fragment at once
     * so its view exists on return. The wait covers the load until the first row is bound.
     */
    private RecyclerView showPage(WidgetListFragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.requireView().findViewById(R.id.rv_widget_list);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void pagesListTheirClassAndATapPreviewsEditsAndPins() {
        seed();
        // The all page lists every catalogue entry, 30 of them.
        assertEquals(30, showPage(WidgetListFragment.newInstance("全部")).getAdapter().getItemCount());
        // Class 1 holds exactly four types.
        RecyclerView rv = showPage(WidgetListFragment.newInstance("纪念日", 1));
        assertEquals(Set.of(20, 21, 30, 31), shownTypes(rv));
        assertEquals(4, rv.getAdapter().getItemCount());

        // the birthday card shows its name and, tapped, its picture in the dialog
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals("生日", ((TextView) row.itemView.findViewById(R.id.tv_widget_name)).getText().toString());
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView picture = dialog.findViewById(R.id.iv_widget);
        // The dialog picture is a bitmap of the card itself, as wide as the card's container in
        // the list.
        assertEquals(row.itemView.findViewById(R.id.widget_container).getWidth(),
                ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // Edit closes the dialog and starts EditWidgetActivity with the tapped entity under
        // extra_widget.
        dialog.findViewById(R.id.btn_edit).performClick();
        assertFalse(dialog.isShowing());
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditWidgetActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(20, ((WidgetEntity) edit.getSerializableExtra("extra_widget")).getWidgetType());

        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        // With pinning allowed, the dialog's confirm pins a BirthdayWidget and shows a toast
        // saying it was added to the home screen.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("已添加到桌面", ShadowToast.getTextOfLatestToast());
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(activity, BirthdayWidget.class)).length);
    }

    @Test
    public void myWidgetsListsTheUsedOnes() {
        // Two types are marked used, and the list shows those two and nothing else.
        seed(WidgetEntity.WIDGET_TEXT, WidgetEntity.WIDGET_DATE_SHOW4_SMALL);
        MyWidgetListActivity activity = Robolectric.buildActivity(MyWidgetListActivity.class).setup().get();
        TestSupport.idleUntil(() -> {
            RecyclerView rv = activity.findViewById(R.id.rv_widget_list);
            return rv != null && rv.getAdapter().getItemCount() > 0;
        });
        assertEquals(Set.of(60, 111), shownTypes(activity.findViewById(R.id.rv_widget_list)));
        // The back arrow finishes the activity.
        activity.findViewById(R.id.tv_head_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
