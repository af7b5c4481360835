/*
 * Exposes the titleTextView of the row_roster_header layout as a final field. The inflate
 * overloads pass R.layout.row_roster_header to DataBindingUtil.inflate, and the bind overloads
 * pass it to ViewDataBinding.bind. Each casts the returned binding to this type. Overloads missing
 * a DataBindingComponent use DataBindingUtil.getDefaultComponent() and delegate to the overload
 * that takes one.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;

public abstract class RowRosterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the title view. _localFieldCount is forwarded to ViewDataBinding, and
   * RowRosterHeaderBindingImpl passes 0.
   */
  protected RowRosterHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RowRosterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the header joins root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRosterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RowRosterHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.row_roster_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowRosterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRosterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false attachToRoot give a detached root without parent layout
    // parameters.
    return (RowRosterHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.row_roster_header, null, false, component);
  }

  public static RowRosterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowRosterHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works on a view that is already inflated. The cast throws ClassCastException if the binding
    // is of another type.
    return (RowRosterHeaderBinding)ViewDataBinding.bind(component, view, R.layout.row_roster_header);
  }
}
