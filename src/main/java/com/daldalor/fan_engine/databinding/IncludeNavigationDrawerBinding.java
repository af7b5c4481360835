/*
 * Provides typed entry points for the include_navigation_drawer layout. Each inflate overload
 * inflates it through DataBindingUtil, and each bind overload wraps a view that is already
 * inflated; both return this abstract type, with the concrete subclass picked by the data binding
 * library. The overloads without a component fill in DataBindingUtil's default
 * DataBindingComponent and delegate to their component-taking counterparts.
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

public abstract class IncludeNavigationDrawerBinding extends ViewDataBinding {
  /**
   * Hands the component, root view and number of observed local fields to ViewDataBinding; this
   * layout exposes no child views, so nothing else is stored.
   */
  protected IncludeNavigationDrawerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IncludeNavigationDrawerBinding)DataBindingUtil.inflate(inflater, R.layout.include_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached, and LayoutInflater
    // does not apply its XML layout params against any container.
    return (IncludeNavigationDrawerBinding)DataBindingUtil.inflate(inflater, R.layout.include_navigation_drawer, null, false, component);
  }

  /**
   * Used when the layout's views already exist and only the typed binding object is needed.
   */
  public static IncludeNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeNavigationDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludeNavigationDrawerBinding)ViewDataBinding.bind(component, view, R.layout.include_navigation_drawer);
  }
}
