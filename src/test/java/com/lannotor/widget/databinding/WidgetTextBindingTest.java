/*
 * Checks that the data binding for the widget_text layout maps its fields to the inflated views.
 * Each bound field must be the very view found by id under the root, and the root must lead back
 * to the same binding object.
 */
package com.lannotor.widget.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;


import com.lekebang.gyjyf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTextBindingTest {

    @Test
    public void inflatingTheLayoutGivesItsBindingWithTheMappedViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // With no parent the layout stands alone, and DataBindingUtil.getBinding below finds this
        // binding from its root view.
        WidgetTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_text, null, false);

        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.tv_content), binding.tvContent);
        assertSame(root.findViewById(R.id.tv_widget_name), binding.tvWidgetName);
        assertSame(root.findViewById(R.id.widget_container), binding.widgetContainer);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
