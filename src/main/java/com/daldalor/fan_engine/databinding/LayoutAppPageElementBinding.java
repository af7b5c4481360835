/*
 * Gives typed access to a layout whose only bound view is a single AppPageElementView, held as a
 * final non-null field. The inflate overloads create the tree from
 * R.layout.layout_app_page_element, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default. A concrete subclass passes the view
 * in through the protected constructor.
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
import com.daldalor.fan_engine.views.AppPageElementView;

public abstract class LayoutAppPageElementBinding extends ViewDataBinding {
  @NonNull
  public final AppPageElementView appPageElementView;

  protected LayoutAppPageElementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppPageElementView appPageElementView) {
    // The field count goes straight to the library, which sizes its observed-field table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageElementView = appPageElementView;
  }

  @NonNull
  public static LayoutAppPageElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppPageElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the library returns the binding class registered for this layout id.
    // attachToRoot true also adds the tree to root.
    return (LayoutAppPageElementBinding)DataBindingUtil.inflate(inflater, R.layout.layout_app_page_element, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppPageElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppPageElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attaching, so the caller must add the returned root to a hierarchy.
    return (LayoutAppPageElementBinding)DataBindingUtil.inflate(inflater, R.layout.layout_app_page_element, null, false, component);
  }

  public static LayoutAppPageElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAppPageElementBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a view inflated from layout_app_page_element works here, because the binding class is
    // chosen by that layout id.
    return (LayoutAppPageElementBinding)ViewDataBinding.bind(component, view, R.layout.layout_app_page_element);
  }
}
