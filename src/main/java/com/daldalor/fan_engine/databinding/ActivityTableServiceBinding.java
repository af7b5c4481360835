/*
 * Declares the typed view references for the table service screen and the static entry points that
 * create them. Each inflate or bind overload ends in DataBindingUtil with
 * R.layout.activity_table_service and casts the result to this abstract type, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The constructor stores the five
 * references and registers the footer and toolbar bindings as contained children of this binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class ActivityTableServiceBinding extends ViewDataBinding {

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeExpressPickupFooterBinding footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks, and it is
   * passed straight to ViewDataBinding.
   */
  protected ActivityTableServiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      EmptyView emptyView, IncludeExpressPickupFooterBinding footerView, RecyclerView recyclerView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.footerView = footerView;
    // Each included binding is registered as soon as it is assigned; the plain views are only
    // stored.
    setContainedBinding(this.footerView);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTableServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the inflated root unattached, so the layout
    // params it declares in XML are not applied.
    return (ActivityTableServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_table_service, null,
        false, component);
  }

  @NonNull
  public static ActivityTableServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot true adds the inflated root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTableServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_table_service, root,
        attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTableServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTableServiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTableServiceBinding) bind(component, view, R.layout.activity_table_service);
  }
}
