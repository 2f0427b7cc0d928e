/*
 * Fills in the widget_text binding. mapBindings collects the root and three id-tagged views into
 * four slots, the constructor passes three of them to the abstract base and keeps the root
 * privately, and then it tags the root and marks the binding dirty. Dirty state is one long
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it without writing to any view. The only settable variable is the click
 * listener.
 */
package com.lannotor.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.widget.BindingVariableIds;
import com.lannotor.widget.R;

public class WidgetTextBindingImpl extends WidgetTextBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers are fixed here: container 1, content 2, name 3. Slot 0 is the root layout.
    sViewsWithIds.put(R.id.widget_container, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.tv_widget_name, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public WidgetTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 = the root slot plus the three id-tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WidgetTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The argument order must match the base constructor (tvContent, tvWidgetName,
    // widgetContainer), so slots 2, 3 and 1 are passed in that order. Swapping them would assign
    // the wrong TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag, and setRootTag then stores this binding on it so that a later
    // bind finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only flag used here, so after this the word reads exactly 2 until
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariableIds.onClick == variableId) {
      // A wrong object type throws ClassCastException here, while an unknown id just returns
      // false.
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Once this has run, hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
