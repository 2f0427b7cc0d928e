/*
 * View holder for the magnifier: title bar, a CameraX preview surface, a seek bar and a container.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_magnifier (the magnifier).
 */
public class ActivityMagnifierBinding extends LayoutBinding {
    @NonNull
    public final LayoutTitleBarBinding include6;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final FrameLayout container;

    public ActivityMagnifierBinding(DataBindingComponent bindingComponent, View root) {
        // Only the back icon is clickable here; the title bar's right icon gets no listener on
        // this screen.
        super(bindingComponent, root, R.id.ic_back);
        include6 = new LayoutTitleBarBinding(bindingComponent, root.findViewById(R.id.include6));
        // PreviewView displays a CameraX preview stream; nothing in this binding starts one.
        previewView = root.findViewById(R.id.previewView);
        seekBar = root.findViewById(R.id.seekBar);
        container = root.findViewById(R.id.container);
    }
}
