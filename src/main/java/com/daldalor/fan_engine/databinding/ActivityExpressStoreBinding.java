/*
 * Declares the express store screen's binding, holding references to the root CoordinatorLayout,
 * an EmptyView, a RecyclerView and two included layouts, the pickup footer and the toolbar. All
 * are assigned once in the constructor. The static inflate and bind overloads inflate or attach
 * the activity_express_store layout through DataBindingUtil and cast the result to this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class ActivityExpressStoreBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeExpressPickupFooterBinding footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Subclasses pass the mapped views in this parameter order, and _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivityExpressStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, EmptyView emptyView,
      IncludeExpressPickupFooterBinding footerView, RecyclerView recyclerView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.footerView = footerView;
    // The footer and the toolbar are the two includes, and each is registered as contained so its
    // rebind requests go through this binding.
    setContainedBinding(this.footerView);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityExpressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false and root is not null, root only supplies layout parameters.
    return (ActivityExpressStoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root is inflated unattached and without parent layout parameters.
    return (ActivityExpressStoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_store, null, false, component);
  }

  public static ActivityExpressStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpressStoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from the activity_express_store layout so the layout id passed here
    // matches.
    return (ActivityExpressStoreBinding)bind(component, view, R.layout.activity_express_store);
  }
}
