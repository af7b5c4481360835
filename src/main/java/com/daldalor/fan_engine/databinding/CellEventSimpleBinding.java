/*
 * Holds the single text view of the simple event cell, with factories that inflate
 * R.layout.cell_event_simple or bind an existing view of it. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent(), so every path ends in one of the two calls
 * that pass the layout id and cast the result.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellEventSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventNameTextView;

  protected CellEventSimpleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView eventNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventNameTextView = eventNameTextView;
  }

  @NonNull
  public static CellEventSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellEventSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Returns the inflated view's binding cast to this type; when attachToRoot is false, root is
    // used only for layout params and may be null.
    return (CellEventSimpleBinding)DataBindingUtil.inflate(inflater, R.layout.cell_event_simple, root, attachToRoot, component);
  }

  @NonNull
  public static CellEventSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellEventSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellEventSimpleBinding)DataBindingUtil.inflate(inflater, R.layout.cell_event_simple, null, false, component);
  }

  public static CellEventSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellEventSimpleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from cell_event_simple instead of creating a new one.
    return (CellEventSimpleBinding)ViewDataBinding.bind(component, view, R.layout.cell_event_simple);
  }
}
