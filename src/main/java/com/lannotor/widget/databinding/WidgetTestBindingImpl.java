/*
 * Provides the androidx data binding for the test layout. The constructor maps the inflated view
 * tree into a two-slot array, hands the LinearLayout and TextView to the superclass, tags the root
 * and marks the binding dirty. A 64-bit dirty-flag word, read and written under the instance lock,
 * is what hasPendingBindings reports and executeBindings clears. The only variable it accepts is a
 * click listener.
 */
package com.lannotor.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.widget.BindingVariableIds;
import com.lannotor.widget.R;

public class WidgetTestBindingImpl extends WidgetTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layout is included, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_test goes to slot 1; slot 0 holds the root layout, which is why the array size passed
        // below is 2.
        sViewsWithIds.put(R.id.tv_test, 1);
    }

    public WidgetTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order: slot 0 is the LinearLayout and slot 1
     * is the TextView.
     */
    private WidgetTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llyBg.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x2
        // and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClick id is accepted, and any other id returns false. A non-null object that
        // is not a listener throws ClassCastException at the cast, while null is stored as is.
        if (BindingVariableIds.onClick == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only records the listener. It sets no dirty bit and requests no rebind.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass and writes to no view. Once this has
            // run, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
