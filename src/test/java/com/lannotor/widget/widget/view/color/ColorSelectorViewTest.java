/*
 * Drives a ColorSelectorView inside a Robolectric activity and records every value its
 * ColorCallback reports into one list, so both the values and their order can be checked. Tapping
 * a palette row reports a color. Tapping the image entry starts a content pick, whose result the
 * view turns into a 16:9 crop request. The crop result, passed to onActivityResult, reports the
 * output file's absolute path, and a failed crop adds nothing.
 */
package com.lannotor.widget.widget.view.color;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.widget.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectorViewTest {

    @Test
    public void swatchAndCroppedPhotoReachTheCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Granted before the view is built; the pick intent read below is expected to be started
        // right after the tap.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With is_select_image set to true, the list gets the image entry and the picker ahead of
        // the palette, which the adapter positions below rely on.
        ColorSelectorView view = new ColorSelectorView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.is_select_image, "true").build());
        activity.setContentView(view);
        List<Object> got = new ArrayList<>();
        view.setCallback(new ColorSelectorView.ColorCallback() {
            @Override
            public void onColorChanged(int color) {
                got.add(color);
            }

            @Override
            public void onImageSelected(String imagePath) {
                got.add(imagePath);
            }
        });
        // Lets the RecyclerView lay out, so findViewHolderForAdapterPosition can return holders.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = view.findViewById(R.id.rv);
        // image entry, picker, then the palette
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Positions 0 and 1 are the image entry and the picker, so position 3 is the palette's
        // second color, index 1.
        assertEquals(ColorPalette.getInstance(activity).getColors()[1], got.get(0));
        shadowOf(Looper.getMainLooper()).idle();

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Hands the picked content URI back to the activity, which should answer by starting the
        // crop activity for a result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(image, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(16f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(9f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop result goes straight to the view with the same request code and the output URI,
        // and the callback should receive that URI's path as an absolute file path.
        view.onActivityResult(69, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        assertEquals(new File(out.getPath()).getAbsolutePath(), got.get(1));

        // a crop that failed: no output, nothing reported
        view.onActivityResult(69, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable()));
        // The list still holds only the color and the path, so the error result reported nothing.
        assertEquals(2, got.size());
    }
}
