/*
 * Exposes the fragment_schedule layout's empty view, schedule RecyclerView, Spinner, the
 * RelativeLayout around the spinner and the included sponsor cell binding as final fields. Static
 * inflate overloads create the layout with or without a parent, and bind overloads wrap a view
 * already inflated from it. All of them pass R.layout.fragment_schedule to the library and fall
 * back to the default DataBindingComponent when none is supplied.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.CellSponsorBinding;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CellSponsorBinding sponsorView;

  protected FragmentScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      RecyclerView scheduleRecyclerView,
      Spinner spinner,
      RelativeLayout spinnerLayout,
      CellSponsorBinding sponsorView) {
    // The count passed up tells the base class how many observable fields the subclass will
    // register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.sponsorView = sponsorView;
    // Registers the included binding as contained, so the rebind requests it makes are routed
    // through this parent.
    setContainedBinding(this.sponsorView);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return (FragmentScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the library's binding for this view and layout id.
    return (FragmentScheduleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_schedule);
  }
}
