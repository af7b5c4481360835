/*
 * Gives typed access to the single text view, scheduleButton, in the cell_see_full_schedule
 * layout. Every inflate overload and bind overload ends in one DataBindingUtil or ViewDataBinding
 * call that uses this layout id and casts the result to this type. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class CellSeeFullScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView scheduleButton;

  protected CellSeeFullScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView scheduleButton) {
    // _localFieldCount is handed to ViewDataBinding unchanged; scheduleButton is stored after the
    // base state is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleButton = scheduleButton;
  }

  @NonNull
  public static CellSeeFullScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSeeFullScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on R.layout.cell_see_full_schedule mapping to this binding type.
    return (CellSeeFullScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.cell_see_full_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static CellSeeFullScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSeeFullScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return (CellSeeFullScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.cell_see_full_schedule, null, false, component);
  }

  public static CellSeeFullScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSeeFullScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a cell_see_full_schedule layout, since that id decides which
    // binding class comes back for the cast.
    return (CellSeeFullScheduleBinding)ViewDataBinding.bind(component, view, R.layout.cell_see_full_schedule);
  }
}
