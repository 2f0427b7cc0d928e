/*
 * Robolectric tests for the sound meter and its history, the scrolling caption, the dial view and
 * the magnifier, each reached by tapping its button on the tools tab. The microphone is replaced
 * by a shadow whose amplitude the test sets, so the decibel readings are predictable. Readings are
 * checked both on screen and in the Decibel database table, which tearDown resets between tests.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import static com.seldelix.new_tool_16.ui.mime.main.fra.TwoMainFragmentTest.idle;
import static com.seldelix.new_tool_16.ui.mime.main.fra.TwoMainFragmentTest.openToolsTab;
import static com.seldelix.new_tool_16.ui.mime.main.fra.TwoMainFragmentTest.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lekebang.gyjyf.R;
import com.lekebang.gyjyf.TestSupport;
import com.seldelix.new_tool_16.dao.DecibelDao;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.entitys.DecibelEntity;
import com.seldelix.new_tool_16.widget.view.DecibelView;
import com.seldelix.new_tool_16.widget.view.MarqueeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The shadow is installed for every test in the class, so every MediaRecorder built here reports
 * the set level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeterCaptionMagnifierTest.Microphone.class)
public class MeterCaptionMagnifierTest {

    /** The host's microphone: Robolectric's recorder, at the level a test sets. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * This is a static field shared by all tests. measure sets it before each switch-on, so a
         * stale value isn't read.
         */
        static int level;

        @Implementation
        protected int getMaxAmplitude() {
            // Whatever the meter samples is exactly this number.
            return level;
        }
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static DecibelDao readings() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDecibelDao();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ActivityController<Decibel2Activity> openMeter() {
        // RECORD_AUDIO is granted before the meter is built, so it can start recording when
        // switched on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<Decibel2Activity> meter = Robolectric.buildActivity(Decibel2Activity.class, tapTool(R.id.ic_fbcs)).setup();
        idle(100);
        return meter;
    }

    /** Turns the meter's switch on at the level, lets it sample for a second, and leaves it on. */
    private static void measure(Activity meter, int level) {
        // The switch is a toggle. Clicking it again elsewhere stops the measurement and saves a
        // reading.
        Microphone.level = level;
        meter.findViewById(R.id.stGxh).performClick();
        idle(1000);
    }

    @Test
    public void meterSavesAReadingThatTheHistoryListsFirstAndDeletes() {
        // This older reading is inserted first, so the history must list the newer one above it.
        DecibelEntity older = new DecibelEntity();
        older.setMin("30");
        older.setMiddle("35");
        older.setMax("40");
        older.setTime("2024-01-01 08:00:00");
        readings().insert(older);
        Decibel2Activity meter = openMeter().get();
        measure(meter, 1000);
        // The expected values fit 20·log10 of the amplitude: 1000 → 60, 100 → 40, 1 → 0.
        assertEquals("60", text(meter, R.id.tv_decibe_max));
        meter.findViewById(R.id.stGxh).performClick();
        assertEquals(2, readings().getAll().size());

        meter.findViewById(R.id.tv_title_right).performClick();
        HisDecibelActivity history = Robolectric.buildActivity(HisDecibelActivity.class, shadowOf(meter).getNextStartedActivity()).setup().get();
        idle(100);
        RecyclerView rows = history.findViewById(R.id.hisRec);
        View top = rows.getChildAt(0);
        // Child order need not match screen order, so the row with the smallest top is taken as
        // the first one shown.
        for (int i = 1; i < rows.getChildCount(); i++) if (rows.getChildAt(i).getTop() < top.getTop()) top = rows.getChildAt(i);
        assertEquals("60", ((TextView) top.findViewById(R.id.tv_decibe_max)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.zwtit).getVisibility());

        history.findViewById(R.id.tv_title_right).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Deleting closes the dialog, empties the table and brings back the empty placeholder.
        ask.findViewById(R.id.delete).performClick();
        assertFalse(ask.isShowing());
        assertTrue(readings().getAll().isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.zwtit).getVisibility());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meterTakesDbFromAmplitudeAndStoresOnlyAReading() {
        ActivityController<Decibel2Activity> controller = openMeter();
        Decibel2Activity meter = controller.get();
        measure(meter, 1);
        assertEquals("0", text(meter, R.id.tv_decibe_max));
        meter.findViewById(R.id.stGxh).performClick();
        // A reading whose level is 0 is not stored.
        assertTrue(readings().getAll().isEmpty());

        measure(meter, 100);
        assertEquals("40", text(meter, R.id.tv_decibe_max));
        // Destroying the screen while it is still measuring saves that reading.
        controller.pause().stop().destroy();
        List<DecibelEntity> saved = readings().getAll();
        assertEquals(1, saved.size());
        assertEquals("40", saved.get(0).getMax());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDialMadeInCodeDrawsItsMarksAtTheirReadingsAndItsArtOpaque() {
        // The view is built in code, not from a layout, and laid out large enough to draw. NATIVE
        // graphics make real drawing calls. Max and min are both 60, so their marks should share
        // one transform.
        DecibelView dial = new DecibelView(RuntimeEnvironment.getApplication());
        dial.layout(0, 0, 1080, 1920);
        dial.setMaxDb(60);
        dial.setMinDb(60);
        dial.setDb(90);
        List<Matrix> at = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        // The small canvas subclass records the matrix and paint at each drawBitmap, which is all
        // the test inspects.
        dial.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                at.add(getMatrix());
                paints.add(paint);
                super.drawBitmap(bitmap, left, top, paint);
            }
        });
        // the shadow, the dial, the max mark, the min mark, the level icon
        assertEquals(5, at.size());
        // The first two bitmaps (shadow and dial) are drawn with no paint or a fully opaque one.
        for (Paint art : paints.subList(0, 2)) assertTrue(art == null || art.getAlpha() == 255);
        assertEquals(at.get(3), at.get(2));
    }

    @Test
    public void captionOpensFullScreenScrollingInTheChosenColours() {
        MarqueeEditActivity edit = Robolectric.buildActivity(MarqueeEditActivity.class, tapTool(R.id.ic_dm)).setup().get();
        idle(100);
        // Empty text is rejected with a toast and nothing is started.
        edit.findViewById(R.id.btn_show).performClick();
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());

        ((TextView) edit.findViewById(R.id.et_content)).setText("你好");
        ((RecyclerView) edit.findViewById(R.id.colorRec1)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ((RecyclerView) edit.findViewById(R.id.colorRec2)).findViewHolderForAdapterPosition(3).itemView.performClick();
        edit.findViewById(R.id.btn_show).performClick();
        Intent show = shadowOf(edit).getNextStartedActivity();
        MarqueeActivity caption = Robolectric.buildActivity(MarqueeActivity.class, show).setup().get();
        MarqueeView view = caption.findViewById(R.id.marqueeView);
        assertEquals("你好", view.getText().toString());
        // The text colour comes from position 2 of the first swatch list and the background from
        // position 3 of the second.
        assertEquals(0xFFED3646, view.getCurrentTextColor());
        assertEquals(0xFF0E67A7, ((ColorDrawable) view.getBackground()).getColor());
        int x = view.getScrollX();
        // The caption scrolls on its own, so its scroll offset changes within 200 ms.
        idle(200);
        assertNotEquals(x, view.getScrollX());

        view.performClick();
        // Two taps close the caption screen.
        view.performClick();
        assertTrue(caption.isFinishing());
    }

    @Test
    public void magnifierAsksForTheCameraThenOpensWithoutOne() {
        AppCompatActivity tab = openToolsTab();
        tab.findViewById(R.id.ic_fdj).performClick();
        // Without the camera permission, tapping the magnifier first asks in a dialog. Agreeing
        // leads to the system permission request.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains("相机权限"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(Manifest.permission.CAMERA, shadowOf(tab).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action. The
        // null check after it shows the magnifier itself was not started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(tab).getNextStartedActivity().getAction());
        assertNull(shadowOf(tab).getNextStartedActivity());

        // a phone with a back camera that can't be reached here: CameraX's start fails
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MagnifierActivity magnifier = Robolectric.buildActivity(MagnifierActivity.class, tapTool(R.id.ic_fdj)).setup().get();
        // Each round idles a second until CameraX's provider future completes, so the activity has
        // handled the start result.
        TestSupport.idleUntil(() -> {
            idle(1000);
            return ProcessCameraProvider.getInstance(magnifier).isDone();
        });
        idle(100);
        assertEquals("放大镜", text(magnifier, R.id.tv_title));
        // When binding fails, the camera control stays null and the screen stays open with its
        // title.
        assertNull(magnifier.cameraControl);
        assertFalse(magnifier.isFinishing());
    }
}
