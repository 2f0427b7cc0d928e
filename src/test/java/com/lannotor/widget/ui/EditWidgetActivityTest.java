/*
 * Drives EditWidgetActivity against the seeded catalogue. open builds the activity from the entity
 * read back from the database, and the tests change the preview through its controls. save then
 * taps confirm and waits for the activity to finish before the stored results are read. The text
 * test also hosts a catalogue page to watch the change arrive there, and the birthday test goes
 * through the date dialog. The photo test answers the picker and crop requests by hand, and an
 * unknown type must show no preview and save nothing.
 */
package com.lannotor.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.TextWidget;
import com.lannotor.widget.widget.view.color.ColorPalette;
import com.lekebang.gyjyf.TestSupport;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditWidgetActivityTest {
    /**
     * The application context, used to read the stored preferences and the broadcasts the app has
     * sent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * The DAO call runs through TestSupport.offMain. A one-slot array carries the result out,
     * because a lambda cannot assign a local variable. The result is null when the type has no
     * row.
     */
    private static WidgetEntity find(int type) {
        WidgetEntity[] found = new WidgetEntity[1];
        TestSupport.offMain(() -> found[0] = VswDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getWidgetEntityDao().findByWidgetType(type));
        return found[0];
    }

    /**
     * Passes both the type and the entity, as a tap on a placed widget does. setup() takes the
     * activity through create, start and resume, and idling the main looper then runs the work it
     * posted.
     */
    private static EditWidgetActivity open(WidgetEntity entity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWidgetActivity.class)
                .putExtra(EditWidgetActivity.EXTRA_WIDGET_TYPE, entity.getWidgetType())
                .putExtra(EditWidgetActivity.EXTRA_WIDGET, entity);
        EditWidgetActivity activity = Robolectric.buildActivity(EditWidgetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each colour selector holds a RecyclerView with id rv. The row at that position must already
     * be laid out, or findViewHolderForAdapterPosition returns null and the click fails.
     */
    private static void tapItem(View selector, int position) {
        RecyclerView rv = selector.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The editor closes itself once the save is done, so isFinishing marks the point from which
     * the database and preferences can be read.
     */
    private void save(Activity activity) {
        activity.findViewById(R.id.btn_confirm).performClick();
        TestSupport.idleUntil(activity::isFinishing);
    }

    @Test
    public void editsTextColourAndTransparencySavesAndPins() {
        // Seeds with no type marked used.
        WidgetListFragmentTest.seed();
        // the catalogue page that shows the saved change
        WidgetListFragment page = WidgetListFragment.newInstance("文字", 4);
        // The page stays attached for the whole test, and the wait ensures its first row is bound
        // before the editor opens.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.rv_widget_list);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);

        EditWidgetActivity activity = open(find(WidgetEntity.WIDGET_TEXT));
        TextView content = activity.findViewById(R.id.tv_content);
        // The preview starts from the catalogue defaults for the text type: its text and the edit
        // title.
        assertEquals("今天也要元气满满", content.getText().toString());
        assertEquals("签名", ((TextView) activity.findViewById(R.id.tv_edit_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_content)).setText("早点睡");
        // Typing updates the preview at once, with no save in between.
        assertEquals("早点睡", content.getText().toString());
        // The palette's first colour sits at position 1 of the text colour list.
        tapItem(activity.findViewById(R.id.text_color_selector), 1);
        int colour = ColorPalette.getInstance(activity).getColors()[0];
        assertEquals(colour, content.getCurrentTextColor());
        ((SeekBar) activity.findViewById(R.id.sb_bg_transparent)).setProgress(40);
        assertEquals("40%", ((TextView) activity.findViewById(R.id.tv_bg_transparent)).getText().toString());
        // 153 is 60% of 255, so a 40% transparency leaves the background at 60% opacity.
        assertEquals(153, activity.findViewById(R.id.widget_container).getBackground().getAlpha());

        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        // Robolectric refuses pin requests until told they are supported. After the tap exactly
        // one TextWidget instance exists.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.tv_head_add).performClick();
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(activity, TextWidget.class)).length);

        // Saving writes three things: the database row, a JSON copy under the preferences key
        // widgetType_60, and an ACTION_APPWIDGET_UPDATE broadcast. It then shows a toast asking
        // the user to add the widget from the home screen.
        save(activity);
        WidgetEntity saved = find(WidgetEntity.WIDGET_TEXT);
        assertEquals("早点睡", saved.getText());
        assertEquals(colour, saved.getTextColor());
        assertEquals(40, saved.getBgTransparence());
        WidgetEntity stored = new Gson().fromJson(SharedPreferencesUtil.getString(app, "widgetType_60"), WidgetEntity.class);
        assertEquals("早点睡", stored.getText());
        assertEquals("保存成功，请返回桌面添加组件", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf((android.app.Application) app).getBroadcastIntents().stream()
                .anyMatch(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())));
        // The open catalogue page refreshes without being touched. Waiting until its first row
        // shows the new text proves that the save reached it.
        TestSupport.idleUntil(() -> "早点睡".equals(((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void aPickedDateRedrawsTheBirthday() {
        WidgetListFragmentTest.seed();
        EditWidgetActivity activity = open(find(WidgetEntity.WIDGET_BIRTHDAY));
        activity.findViewById(R.id.wd_date).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = (DatePicker) shadowOf(dialog).getView();
        // DatePicker months count from zero, so 5 is June, and the toast shows 2010-06-15.
        picker.updateDate(2010, 5, 15);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2010-06-15", ShadowToast.getTextOfLatestToast());
        // Age is the whole days since local midnight of the picked day, divided by 365 and shown
        // with one decimal. For example, 5840 days gives 16.0.
        long picked = new GregorianCalendar(2010, Calendar.JUNE, 15).getTimeInMillis();
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - picked);
        assertEquals("你已经" + String.format("%.1f", (float) (days * 1.0 / 365)) + "岁了",
                ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        save(activity);
        // The stored date is the picked day's midnight in the default time zone, not the moment of
        // the pick.
        assertEquals(picked, find(WidgetEntity.WIDGET_BIRTHDAY).getDate());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the cropped image
    public void aCroppedPhotoBecomesTheBackground() throws Exception {
        WidgetListFragmentTest.seed();
        // Storage permissions are granted up front, and the tap below is then expected to start
        // the picker at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditWidgetActivity activity = open(find(WidgetEntity.WIDGET_IMAGE));
        // Position 0 of the background selector is the photo entry, which starts an
        // ACTION_GET_CONTENT request.
        tapItem(activity.findViewById(R.id.bg_color_selector), 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answering the picker with a content URI makes the activity start the crop request, which
        // is read next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        shadowOf(Looper.getMainLooper()).idle();

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop screen never runs, so the test writes its output itself. It saves a 16 by 9
        // green PNG in the app's files directory and returns it under UCrop.EXTRA_OUTPUT_URI.
        File cropped = new File(activity.getFilesDir(), "cropped.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        shadowOf(Looper.getMainLooper()).idle();
        // A drawable in iv_photo shows that the cropped file was decoded into the preview.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable());

        save(activity);
        // The saved background path is the crop output's absolute path.
        assertEquals(cropped.getAbsolutePath(), find(WidgetEntity.WIDGET_IMAGE).getBgPath());
    }

    @Test
    public void anUnknownTypeShowsNoPreviewAndSavesNothing() {
        // Type 5 comes with no entity extra.
        Intent intent = new Intent(app, EditWidgetActivity.class).putExtra(EditWidgetActivity.EXTRA_WIDGET_TYPE, 5);
        EditWidgetActivity activity = Robolectric.buildActivity(EditWidgetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No preview layout is inflated for this type. Confirm then neither finishes the activity
        // nor writes a row.
        assertNull(activity.findViewById(R.id.widget_container));
        activity.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(find(5));
    }
}
