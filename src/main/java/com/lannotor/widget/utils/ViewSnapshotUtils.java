package com.lannotor.widget.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Pictures of views, the number formats the widgets show, and picking and cropping a photo.
 */
public class ViewSnapshotUtils {

    /**
     * Lets the user pick up to count images with the system picker; a pick reaches the listener,
     * a cancel nothing.
     */
    @SuppressWarnings("unchecked")
    public static void selectPhoto(Activity activity, int count, OnPhotoSelectedListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        // A one-element array, so the callback can reach the launcher it belongs to and unregister
        // it.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // Registered on the registry without a lifecycle, so it works after onStart. The callback
        // must unregister, which also frees the fixed key for the next call.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("select_photo",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                        return;
                    }
                    ArrayList<Photo> photos = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    // Multi-select answers in ClipData, a single pick in getData. Picks beyond
                    // count are dropped.
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                            photos.add(new Photo(clip.getItemAt(i).getUri()));
                        }
                    } else if (data.getData() != null) {
                        photos.add(new Photo(data.getData()));
                    }
                    if (!photos.isEmpty()) {
                        // isOriginal is always false here.
                        listener.onResult(photos, false);
                    }
                });
        launcher[0].launch(intent);
    }

    /**
     * Opens the crop screen at the given aspect ratio; the cropped image is kept in the app's files
     * (a widget background outlives the cache) and its Uri comes back under requestCode.
     */
    public static void startCrop(Activity activity, Uri source, int requestCode, float aspectX, float aspectY) {
        File dir = new File(activity.getFilesDir(), "crop");
        dir.mkdirs();
        // A new name for each crop, so an earlier widget's background file is never overwritten.
        Uri destination = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        UCrop crop = UCrop.of(source, destination).withAspectRatio(aspectX, aspectY);
        activity.startActivityForResult(crop.getIntent(activity), requestCode);
    }

    public interface OnPhotoSelectedListener {
        void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal);
    }

    /**
     * A bitmap of the view as laid out; a view that has no size yet (never attached) is measured at its own
     * size and laid out first.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero width or height, so an empty view gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return viewToBitmap(view);
    }

    /** The value with the given number of decimals, e.g. formatPercent(2, 45.8333f) is "45.83". */
    public static String formatPercent(int digits, float value) {
        // Uses the default locale, so the decimal separator may be a comma, e.g. "45,83".
        return String.format(Locale.getDefault(), "%." + digits + "f", value);
    }
}
