/*
 * Declares typed handles for the select-event layout's views and the static factories that create
 * them. Each inflate overload ends in DataBindingUtil.inflate with R.layout.activity_select_event,
 * and each bind overload ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass hands in the views through the protected
 * constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivitySelectEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView enableLocationText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView titleView;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView viewEventsText;

  protected ActivitySelectEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView enableLocationText,
      LinearLayout mainLayout,
      TextView titleView,
      IncludeToolbarBinding toolbar,
      TextView viewEventsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableLocationText = enableLocationText;
    this.mainLayout = mainLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained by this one, so its rebinds are driven from here.
    setContainedBinding(this.toolbar);
    this.viewEventsText = viewEventsText;
  }

  @NonNull
  public static ActivitySelectEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySelectEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a view hierarchy.
    return (ActivitySelectEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_event, null, false, component);
  }

  public static ActivitySelectEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectEventBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivitySelectEventBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_event);
  }
}
