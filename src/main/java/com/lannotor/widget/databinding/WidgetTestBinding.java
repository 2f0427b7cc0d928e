/*
 * Abstract data binding that stores the background layout and the text view it is given, and
 * declares the click-listener setter that a subclass must implement.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the layout holding llyBg and tv_test; WidgetTestBindingImpl fills it in.
 */
public abstract class WidgetTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyBg;

  @NonNull
  public final TextView tvTest;

  /**
   * Protected so the implementing subclass can store the listener passed to setOnClickListener
   * here.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The two views arrive already resolved, so this constructor only passes the first three
   * arguments up and stores the views.
   */
  protected WidgetTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyBg, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBg = llyBg;
    this.tvTest = tvTest;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
