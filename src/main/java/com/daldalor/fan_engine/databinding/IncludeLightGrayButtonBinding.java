/*
 * Gives typed access to the include_light_gray_button layout, which has a LinearLayout button area
 * and a TextView. The static factories route through DataBindingUtil with
 * R.layout.include_light_gray_button, and the library's mapper creates the concrete subclass that
 * fills the two final fields.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

/**
 * Abstract so that only the generated subclass can be built, through the factories below.
 */
public abstract class IncludeLightGrayButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final TextView textView;

  /**
   * Both views are set once here; callers read them straight from the public fields.
   */
  protected IncludeLightGrayButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.textView = textView;
  }

  @NonNull
  public static IncludeLightGrayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLightGrayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the returned root and supply its layout
    // params.
    return (IncludeLightGrayButtonBinding) DataBindingUtil.inflate(inflater, R.layout.include_light_gray_button, null, false, component);
  }

  @NonNull
  public static IncludeLightGrayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLightGrayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root at once; the binding is
    // returned in either case.
    return (IncludeLightGrayButtonBinding) DataBindingUtil.inflate(inflater, R.layout.include_light_gray_button, root, attachToRoot, component);
  }

  public static IncludeLightGrayButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeLightGrayButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout, because the layout id decides which binding class
    // is built.
    return (IncludeLightGrayButtonBinding)bind(component, view, R.layout.include_light_gray_button);
  }
}
