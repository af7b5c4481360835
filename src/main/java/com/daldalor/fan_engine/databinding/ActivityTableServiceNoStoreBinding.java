/*
 * Typed view holder for the no-store table-service screen. It holds the coordinator, two labels,
 * an image and the included white-toolbar binding. Its static inflate and bind factories all load
 * the layout activity_table_service_no_store through DataBindingUtil. Overloads without a
 * component use the default component and pass on to the overloads that take one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityTableServiceNoStoreBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageView imageView;

  /**
   * A child binding object rather than a plain view. The constructor registers it with
   * setContainedBinding.
   */
  @NonNull
  public final IncludeToolbarWhiteBinding toolbar;

  protected ActivityTableServiceNoStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextView descriptionLabel,
      TextView headerLabel, ImageView imageView, IncludeToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionLabel = descriptionLabel;
    this.headerLabel = headerLabel;
    this.imageView = imageView;
    this.toolbar = toolbar;
    // Registers the toolbar's binding as a child of this one, so its rebinds are run through this
    // binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTableServiceNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTableServiceNoStoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_table_service_no_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTableServiceNoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and with attachToRoot false, so the caller must attach the
    // returned root view.
    return (ActivityTableServiceNoStoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_table_service_no_store, null, false, component);
  }

  public static ActivityTableServiceNoStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTableServiceNoStoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view. The cast assumes the view was inflated from this same
    // layout.
    return (ActivityTableServiceNoStoreBinding)bind(component, view, R.layout.activity_table_service_no_store);
  }
}
