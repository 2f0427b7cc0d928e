/*
 * Base for the hand-written bindings. It finds the given clickable views once and keeps a dirty
 * flag. On each binding pass it hands the stored click listener to those views, then calls a
 * subclass hook. Setting the listener, directly or through setVariable, marks the binding dirty
 * and requests a rebind.
 */
package com.lekebang.gyjyf;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotor.widget.BindingVariableIds;

/**
 * The base of the hand-written bindings (no data-binding compiler runs here): it keeps the dirty state and
 * applies the click listener variable to the layout's clickable views when the bindings run.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    /**
     * Looked up once at construction; an id missing from the layout leaves a null slot, which the
     * binding pass skips.
     */
    private final View[] clickableViews;
    @Nullable
    protected View.OnClickListener mOnClickListener;
    /**
     * Starts true so the first pass applies the listener even if none was ever set.
     */
    private boolean dirty = true;

    protected LayoutBinding(DataBindingComponent bindingComponent, View root, int... clickableIds) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        clickableViews = new View[clickableIds.length];
        for (int i = 0; i < clickableIds.length; i++) {
            clickableViews[i] = root.findViewById(clickableIds[i]);
        }
        setRootTag(root);
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        invalidateAll();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the onClick variable is accepted; any other id returns false, and a non-listener
        // value under this id fails the cast.
        if (variableId != BindingVariableIds.onClick) return false;
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are touched, so a listener set after this point marks the
            // binding dirty again instead of being lost.
            dirty = false;
        }
        for (View view : clickableViews) {
            // A null listener removes whatever listener the view had before.
            if (view != null) view.setOnClickListener(mOnClickListener);
        }
        bindVariables();
    }

    /** Applies a binding's other variables to its views. */
    protected void bindVariables() {
    }
}
