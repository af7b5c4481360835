/*
 * Abstract binding type for the seat-selection layout; its four TextViews are public final fields
 * set once by the constructor. The inflate overloads create R.layout.include_in_seat_selection
 * through DataBindingUtil, while the bind overloads wrap a view that is already inflated. Each
 * overload without a DataBindingComponent delegates to its sibling, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class IncludeInSeatSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeSeatTextView;

  @NonNull
  public final TextView rowTextView;

  @NonNull
  public final TextView seatTextView;

  @NonNull
  public final TextView sectionTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives how many observed fields the
   * subclass tracks; the Impl in this package passes 0.
   */
  protected IncludeInSeatSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView changeSeatTextView,
      TextView rowTextView,
      TextView seatTextView,
      TextView sectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSeatTextView = changeSeatTextView;
    this.rowTextView = rowTextView;
    this.seatTextView = seatTextView;
    this.sectionTextView = sectionTextView;
  }

  @NonNull
  public static IncludeInSeatSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on include_in_seat_selection being a data-binding layout of this type. With
    // attachToRoot true, the inflated view is added to root.
    return (IncludeInSeatSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.include_in_seat_selection, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeInSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false inflates the view detached, so no parent layout params are
    // applied to it.
    return (IncludeInSeatSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.include_in_seat_selection, null, false, component);
  }

  public static IncludeInSeatSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeInSeatSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view of this layout that already exists instead of inflating a new one.
    return (IncludeInSeatSelectionBinding)ViewDataBinding.bind(component, view, R.layout.include_in_seat_selection);
  }
}
