/*
 * Holds the check box and title text of the filter item cell, with static factories that inflate
 * R.layout.cell_filter_item or bind an existing instance of it. Each factory that lacks a
 * DataBindingComponent forwards DataBindingUtil's default, and the remaining overloads cast the
 * library's result to this type. The protected constructor sets the two final view fields once.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleTextView;

  protected CellFilterItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing a parent with attachToRoot false still lets the inflater use the parent's layout
    // params without adding the view to it.
    return (CellFilterItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent at all, so the returned root carries no parent layout params.
    return (CellFilterItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_filter_item, null, false, component);
  }

  public static CellFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding found or made for view is not a
    // CellFilterItemBinding.
    return (CellFilterItemBinding)ViewDataBinding.bind(component, view, R.layout.cell_filter_item);
  }
}
