/*
 * Holds typed access to the views of the in-seat store closed layout: a coordinator root, an
 * image, header and description labels, and a white toolbar include. A concrete subclass maps the
 * inflated tree and passes each view to the protected constructor. The toolbar is a nested binding
 * registered as contained, so its rebinding follows this one. Every static inflate and bind
 * overload resolves through DataBindingUtil with R.layout.activity_in_seat_store_closed and
 * supplies the default component when none is given.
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

public abstract class ActivityInSeatStoreClosedBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the binding of the included white toolbar layout, which the subclass takes from slot
   * 2.
   */
  @NonNull
  public final IncludeToolbarWhiteBinding toolbar;

  /**
   * Parameters follow the order in which the subclass passes mapped slots, and the subclass gives
   * _localFieldCount as 1, for the toolbar alone.
   */
  protected ActivityInSeatStoreClosedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextView descriptionLabel,
      TextView headerLabel, ImageView imageView, IncludeToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionLabel = descriptionLabel;
    this.headerLabel = headerLabel;
    this.imageView = imageView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityInSeatStoreClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInSeatStoreClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityInSeatStoreClosedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_seat_store_closed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInSeatStoreClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned view is not attached
   * anywhere and has no parent layout params.
   */
  @NonNull
  public static ActivityInSeatStoreClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityInSeatStoreClosedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_seat_store_closed, null, false, component);
  }

  public static ActivityInSeatStoreClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the layout id decides which binding class is
   * created for it.
   */
  public static ActivityInSeatStoreClosedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityInSeatStoreClosedBinding)bind(component, view, R.layout.activity_in_seat_store_closed);
  }
}
