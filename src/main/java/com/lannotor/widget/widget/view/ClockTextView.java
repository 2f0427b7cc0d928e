/*
 * A ConstraintLayout that inflates its clock layout through data binding and offers setters that
 * push colour, text size and the hour and minute strings to the bound child views.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutClockTextviewBinding;

public class ClockTextView extends ConstraintLayout {

    private Context context;
    LayoutClockTextviewBinding binding;

    public ClockTextView(Context context) {
        this(context, null);
    }

    public ClockTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout; binding must
        // exist before any setter runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_clock_textview, this, true);
    }

    /**
     * Applies the colour to five bound views, including tvHour and tvMin, which the size setter
     * leaves alone.
     */
    public void setTextColor(int textColor) {
        binding.tvHour.setTextColor(textColor);
        binding.tvMin.setTextColor(textColor);
        binding.dtv.setTextColor(textColor);
        binding.dtvHour.setTextColor(textColor);
        binding.dtvMin.setTextColor(textColor);
    }

    /**
     * Treats textSize as sp and applies it to dtvHourPlace and dtvMinPlace along with dtvHour, dtv
     * and dtvMin.
     */
    public void setTextSize(int textSize) {
        binding.dtvHourPlace.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.dtvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.dtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.dtvMinPlace.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.dtvMin.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Writes only the dtvHour and dtvMin texts; the other bound views are left unchanged.
     */
    public void setTime(String hour, String min) {
        binding.dtvHour.setText(hour);
        binding.dtvMin.setText(min);
    }
}
