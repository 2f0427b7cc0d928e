/*
 * Follows the launcher-to-main path in a single test method. The consent dialog is accepted, and
 * the launcher's next started intent is used to build MainActivity. Each bottom tab is then
 * clicked, drawn into a bitmap and written out as a PNG. Waiting goes through
 * TestSupport.idleUntil, both for the four fragments and, through idle, for plain wall-clock
 * delays. The finally block stops the server and resets the shared singletons even when an
 * assertion fails.
 */
package com.lekebang.gyjyf;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldelix.new_tool_16.databinding.ActivityMainBinding;
import com.seldelix.new_tool_16.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_tool_16.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;

/**
 * Starts the app as a user does, in its host (Robolectric): the stand-in server runs, the app opens at
 * LauncherActivity, the user agrees to the consent dialog and reaches the main screen; each of the four tabs
 * is saved as a PNG under target/screens/ and what it shows is printed. Run: mvn -B test -Dtest=AppTour
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppTour {

    @Test
    public void tour() throws IOException {
        StandInServer server = TestSupport.startStandIn();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // The launcher shows the consent dialog during setup, so it is the latest dialog; the
            // cast fails if that dialog is not an AlertDialog.
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            System.out.println("Launch: consent dialog \"" + text(consent.findViewById(android.R.id.message)) + "\"");
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Clicking agree only records the start of MainActivity; Robolectric does not launch
            // it, so its intent is replayed on the next line.
            Intent next = shadowOf(launcher).getNextStartedActivity();

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Waits until all four tab fragments are attached, then idles 3 s more so work the
            // fragments start has time to finish before the screenshots.
            TestSupport.idleUntil(() -> main.getSupportFragmentManager().getFragments().size() == 4);
            idle(3000);
            // The main layout is the first child of the content frame, and
            // DataBindingUtil.getBinding returns the binding already attached to it.
            ActivityMainBinding binding = androidx.databinding.DataBindingUtil.getBinding(
                    ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
            View[] tabs = {binding.tabHome, binding.tabTool, binding.tabCard, binding.tabMine};
            File dir = new File("target/screens");
            dir.mkdirs();
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].performClick();
                idle(500);
                View decor = main.getWindow().getDecorView();
                // The bitmap takes the decor view's size; at the configured 360x640 dp and xxhdpi
                // (3x), that is about 1080 by 1920 pixels.
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                File png = new File(dir, "tab" + (i + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Tab " + text(tabs[i]) + " (" + png + "): " + text(decor));
            }
        } finally {
            TestSupport.stop(server);
            TestSupport.reset();
        }
    }

    private static void idle(long millis) {
        // Turns a delay into a condition for idleUntil, so the main looper keeps running while
        // time passes; millis must stay below idleUntil's 10 s limit, or it throws.
        long end = System.currentTimeMillis() + millis;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The texts of the shown views, in layout order. */
    private static String text(View view) {
        // Hidden or absent views give an empty string, which the parent skips, so a null
        // findViewById result adds nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = text(group.getChildAt(i));
                // Non-empty child texts are joined with " | ". For example, children "A", "" and
                // "B" give "A | B", and a non-TextView leaf gives "".
                if (!child.isEmpty()) texts.append(texts.length() > 0 ? " | " : "").append(child);
            }
        }
        return texts.toString();
    }
}
