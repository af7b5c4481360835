/*
 * Gives typed access to the views and the two included bindings of the activity_ticketing_event
 * layout. The constructor stores each reference once and registers the dropdown and toolbar
 * bindings as contained bindings so that they are rebound with this parent. The static inflate and
 * bind factories go through DataBindingUtil with this layout's id and cast the result to this
 * abstract type, so the object is always a concrete subclass such as
 * ActivityTicketingEventBindingImpl.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTicketingEventBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView availableTickets;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateTextView;

  /**
   * A plain View with no more specific type, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView eventNameTextView;

  /**
   * PhotoView comes from the chrisbanes photoview library, an ImageView subclass that adds zoom
   * and pan gestures.
   */
  @NonNull
  public final PhotoView fieldImageView;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final TextView filtersTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding for an included layout, not a view; its own fields give access to the dropdown's
   * views.
   */
  @NonNull
  public final IncludeDropdownOptionsBinding sortDropdownLayout;

  /**
   * Despite the name, this holds the included toolbar layout's binding, not a Toolbar view.
   */
  @NonNull
  public final IncludeToolbarTicketingBinding toolbar;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each included binding it observes.
   */
  protected ActivityTicketingEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView availableTickets,
      CoordinatorLayout coordinatorLayout, TextView dateTextView, View divider,
      EmptyView emptyView, TextView eventNameTextView, PhotoView fieldImageView,
      LinearLayout filtersLayout, TextView filtersTextView, TextView locationTextView,
      RecyclerView recyclerView, IncludeDropdownOptionsBinding sortDropdownLayout,
      IncludeToolbarTicketingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.availableTickets = availableTickets;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.emptyView = emptyView;
    this.eventNameTextView = eventNameTextView;
    this.fieldImageView = fieldImageView;
    this.filtersLayout = filtersLayout;
    this.filtersTextView = filtersTextView;
    this.locationTextView = locationTextView;
    this.recyclerView = recyclerView;
    this.sortDropdownLayout = sortDropdownLayout;
    // Registers the include as a contained binding so that its rebind requests are routed through
    // this parent; the toolbar gets the same call just below.
    setContainedBinding(this.sortDropdownLayout);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether root receives the inflated
   * view or only supplies layout parameters.
   */
  @NonNull
  public static ActivityTicketingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTicketingEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root in
   * a hierarchy.
   */
  @NonNull
  public static ActivityTicketingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTicketingEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_event, null, false, component);
  }

  public static ActivityTicketingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTicketingEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_ticketing_event.
    return (ActivityTicketingEventBinding)bind(component, view, R.layout.activity_ticketing_event);
  }
}
