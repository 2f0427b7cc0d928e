/* Stand-in for top.defaults.colorpicker's ColorPickerPopup (the colorpicker library, not served by any registry), the members its caller ColorSelectorView calls, written from that caller. */
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A dialog with a preview swatch and hue, saturation and brightness bars; the confirm button
 * reports the shown colour to the observer, cancel reports nothing.
 */
public class ColorPickerPopup {
    private final Context context;
    private final int initialColor;
    private final String okTitle;
    private final String cancelTitle;

    private ColorPickerPopup(Builder builder) {
        context = builder.context;
        initialColor = builder.initialColor;
        okTitle = builder.okTitle;
        cancelTitle = builder.cancelTitle;
    }

    public void show(View parent, ColorPickerObserver observer) {
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        View preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 3));
        String[] labels = {"色相", "饱和度", "亮度"};
        int[] max = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            TextView label = new TextView(context);
            label.setText(labels[i]);
            content.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(max[i]);
            bar.setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[index] = index == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(bar);
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(okTitle, (dialog, which) -> observer.onColorPicked(Color.HSVToColor(hsv)))
                .setNegativeButton(cancelTitle, null)
                .show();
    }

    public interface ColorPickerObserver {
        void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.WHITE;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        /** The confirm button's label. */
        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        /** The cancel button's label. */
        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        // The library's display options; this picker always shows its bars and preview alike.
        public Builder enableAlpha(boolean value) {
            return this;
        }

        public Builder showIndicator(boolean value) {
            return this;
        }

        public Builder showValue(boolean value) {
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
