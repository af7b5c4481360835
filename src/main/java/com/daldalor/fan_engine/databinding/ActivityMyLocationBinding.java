/*
 * Gives typed access to the views of the activity_my_location layout: the container, its two text
 * views, its two arrow images, and a nested binding for the included toolbar. Callers get an
 * instance in one of two ways: they inflate the layout through an inflate overload, or they wrap a
 * view that is already inflated by calling bind. Every overload that takes no component passes
 * DataBindingUtil's default component instead. The constructor stores the views and records this
 * binding as the container of the toolbar binding.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

/**
 * Abstract; the concrete subclass fills these final fields from the inflated view tree and does
 * the dirty-flag bookkeeping.
 */
public abstract class ActivityMyLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationIndexTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final ImageView nextArrowView;

  @NonNull
  public final ImageView prevArrowView;

  /**
   * This field holds a binding, not a View, because the toolbar comes from an included layout; its
   * own views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; for this layout it
   * passes 1, the toolbar.
   */
  protected ActivityMyLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView locationIndexTextView,
      TextView locationTextView,
      LinearLayout locationView,
      ImageView nextArrowView,
      ImageView prevArrowView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationIndexTextView = locationIndexTextView;
    this.locationTextView = locationTextView;
    this.locationView = locationView;
    this.nextArrowView = nextArrowView;
    this.prevArrowView = prevArrowView;
    this.toolbar = toolbar;
    // Makes this binding the container of the included toolbar binding, so the two are treated as
    // one unit.
    setContainedBinding(this.toolbar);
  }

  /**
   * With attachToRoot true the new layout is added to root; with it false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed is activity_my_location, whose binding type is
   * this class.
   */
  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMyLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMyLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_location, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from activity_my_location instead of inflating a new copy.
   */
  public static ActivityMyLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMyLocationBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_location);
  }
}
