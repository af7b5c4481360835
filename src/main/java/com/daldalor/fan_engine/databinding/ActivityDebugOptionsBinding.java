/*
 * Typed handle for the debug-options layout, holding only its mainLayout view. Static entry points
 * inflate R.layout.activity_debug_options or attach to a view that already exists. No sub-bindings
 * are contained, so the constructor only stores the view. Overloads without a component fall back
 * to DataBindingUtil's default one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityDebugOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  protected ActivityDebugOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ActivityDebugOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds as long as the layout resolves to a subclass of this type. attachToRoot
    // decides whether the tree is added to root.
    return (ActivityDebugOptionsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_debug_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned tree is detached and the caller must place it.
    return (ActivityDebugOptionsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_debug_options, null, false, component);
  }

  public static ActivityDebugOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDebugOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (ActivityDebugOptionsBinding)bind(component, view, R.layout.activity_debug_options);
  }
}
