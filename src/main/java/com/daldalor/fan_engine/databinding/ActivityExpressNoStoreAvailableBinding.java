/*
 * Exposes the views of the activity_express_no_store_available layout as final fields: six
 * TextViews and an included toolbar binding. Static inflate and bind factories are provided for
 * that layout. Every factory routes to DataBindingUtil.inflate or ViewDataBinding.bind with the
 * same layout id and casts the result to this type. Overloads without a component use the library
 * default.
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

public abstract class ActivityExpressNoStoreAvailableBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Field names match the view ids in the layout exactly, as the subclass's mapping of
   * R.id.explaination shows. Renaming a field therefore goes together with renaming its id.
   */
  @NonNull
  public final TextView explaination;

  @NonNull
  public final TextView fanStreamButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subExplaination;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Six parameters share the TextView type, so passing them out of order would compile and
   * silently swap text fields. The subclass relies on this exact order.
   */
  protected ActivityExpressNoStoreAvailableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      TextView explaination,
      TextView fanStreamButton,
      TextView header,
      TextView subExplaination,
      TextView subHeader,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.explaination = explaination;
    this.fanStreamButton = fanStreamButton;
    this.header = header;
    this.subExplaination = subExplaination;
    this.subHeader = subHeader;
    this.toolbar = toolbar;
    // Links the toolbar as a contained binding so the included layout is handled as part of this
    // one.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityExpressNoStoreAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressNoStoreAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot only has an effect when root is non-null. Otherwise the inflated tree stays
    // detached.
    return (ActivityExpressNoStoreAvailableBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_no_store_available, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressNoStoreAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressNoStoreAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Always inflates without a parent, so the caller attaches getRoot() itself.
    return (ActivityExpressNoStoreAvailableBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_no_store_available, null, false, component);
  }

  public static ActivityExpressNoStoreAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpressNoStoreAvailableBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to an existing tree, and no new views are created.
    return (ActivityExpressNoStoreAvailableBinding)ViewDataBinding.bind(component, view, R.layout.activity_express_no_store_available);
  }
}
