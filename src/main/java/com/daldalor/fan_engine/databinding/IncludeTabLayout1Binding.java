/*
 * Exposes the CustomTabLayout of include_tab_layout1 as a typed field and offers static factories
 * that inflate that layout or bind an existing view from it. All inflate overloads end in
 * DataBindingUtil.inflate with R.layout.include_tab_layout1, and all bind overloads end in
 * ViewDataBinding's bind. Each result is cast to this type. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomTabLayout;

public abstract class IncludeTabLayout1Binding extends ViewDataBinding {
  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Keeps the tab layout view that a subclass resolved. _localFieldCount is handed to the base
   * class, which sizes its observable-field tracking from it.
   */
  protected IncludeTabLayout1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static IncludeTabLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTabLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If root is non-null and attachToRoot is true, the inflated view is added to root. Otherwise
    // root only supplies layout params, and only when it is non-null.
    return (IncludeTabLayout1Binding) DataBindingUtil.inflate(inflater, R.layout.include_tab_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTabLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTabLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root itself.
    return (IncludeTabLayout1Binding) DataBindingUtil.inflate(inflater, R.layout.include_tab_layout1, null, false, component);
  }

  public static IncludeTabLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTabLayout1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of include_tab_layout1; the cast expects that layout's binding.
    return (IncludeTabLayout1Binding)bind(component, view, R.layout.include_tab_layout1);
  }
}
