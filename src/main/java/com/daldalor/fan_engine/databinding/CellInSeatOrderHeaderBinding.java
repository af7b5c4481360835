/*
 * Typed handle for the in-seat order header layout, exposing an included dropdown-options binding
 * and a title TextView. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.cell_in_seat_order_header. Every bind overload ends in ViewDataBinding.bind. Overloads
 * without a DataBindingComponent pass the default one, and the result is cast to this type.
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

public abstract class CellInSeatOrderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDropdownOptionsBinding categoryFilter;

  @NonNull
  public final TextView eventTitleView;

  protected CellInSeatOrderHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeDropdownOptionsBinding categoryFilter,
      TextView eventTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFilter = categoryFilter;
    // Makes this binding the container of the included one, so a rebind the child requests is
    // routed through this binding.
    setContainedBinding(this.categoryFilter);
    this.eventTitleView = eventTitleView;
  }

  @NonNull
  public static CellInSeatOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellInSeatOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return (CellInSeatOrderHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellInSeatOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellInSeatOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is inflated detached and gets no container layout params.
    return (CellInSeatOrderHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_header, null, false, component);
  }

  public static CellInSeatOrderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellInSeatOrderHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated, which must come from this layout resource for the
    // cast to hold.
    return (CellInSeatOrderHeaderBinding)ViewDataBinding.bind(component, view, R.layout.cell_in_seat_order_header);
  }
}
