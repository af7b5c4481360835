/*
 * Gives typed access to the two views of the activity_thanks_for_coming layout, a panning image
 * and a stadium text view, and creates instances either by inflating that layout or by binding a
 * view already inflated from it. Each factory narrows the general binding returned by
 * DataBindingUtil or ViewDataBinding to this type, while the concrete subclass keeps the rebind
 * state.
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
import com.daldalor.fan_engine.views.PanningImageView;

public abstract class ActivityThanksForComingBinding extends ViewDataBinding {
  @NonNull
  public final PanningImageView movingImageView;

  @NonNull
  public final TextView stadiumTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it; the
   * views are stored as given, so callers must pass views already found inside _root.
   */
  protected ActivityThanksForComingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PanningImageView movingImageView,
      TextView stadiumTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movingImageView = movingImageView;
    this.stadiumTextView = stadiumTextView;
  }

  /**
   * Uses the default DataBindingComponent, so inflating with a custom component needs the
   * four-argument overload.
   */
  @NonNull
  public static ActivityThanksForComingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThanksForComingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityThanksForComingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_thanks_for_coming, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated detached, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static ActivityThanksForComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThanksForComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityThanksForComingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_thanks_for_coming, null, false, component);
  }

  public static ActivityThanksForComingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityThanksForComingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityThanksForComingBinding)ViewDataBinding.bind(component, view, R.layout.activity_thanks_for_coming);
  }
}
