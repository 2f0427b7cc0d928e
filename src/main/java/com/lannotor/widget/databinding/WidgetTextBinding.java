/*
 * Declares the typed view holder for the widget_text layout: three final view references set by a
 * subclass constructor, a bindable click listener and static factories. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.widget_text. The shorter
 * overloads only add DataBindingUtil's default component, and callers choose between a tree
 * attached to a parent and a detached one.
 */
package com.lannotor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotor.widget.R;

public abstract class WidgetTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWidgetName;

  @NonNull
  public final LinearLayout widgetContainer;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views are stored
   * as given, without a null check.
   */
  protected WidgetTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvWidgetName, LinearLayout widgetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvWidgetName = tvWidgetName;
    this.widgetContainer = widgetContainer;
  }

  /**
   * Left abstract, so the generated subclass decides how the listener is stored and whether it
   * triggers a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static WidgetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot=false with a non-null root still lets the parent supply layout params
    // without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_text, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WidgetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and false, so the tree is inflated detached and root layout params from
    // the XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_text, null, false, bindingComponent);
  }

  @Deprecated
  public static WidgetTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The generic bind result is cast to this type, so the view passed in has to come from the
    // widget_text layout.
    return (WidgetTextBinding)bind(bindingComponent, view, R.layout.widget_text);
  }
}
