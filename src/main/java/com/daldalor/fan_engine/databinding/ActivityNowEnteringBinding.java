/*
 * Gives typed access to the two views of the activity_now_entering layout: a logo ImageView and a
 * PanningImageView. It has no included layouts and no contained bindings. The inflate overloads
 * create the layout and bind wraps an existing view, and each overload without a component uses
 * DataBindingUtil's default.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.PanningImageView;

/**
 * Abstract; the subclass looks up both views and hands them to the constructor.
 */
public abstract class ActivityNowEnteringBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImageView;

  /**
   * Declared with the app's own PanningImageView type, so the layout element must be that class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final PanningImageView movingImageView;

  /**
   * With no include and no observed field, the subclass passes 0 as _localFieldCount.
   */
  protected ActivityNowEnteringBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImageView,
      PanningImageView movingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImageView = logoImageView;
    this.movingImageView = movingImageView;
  }

  /**
   * attachToRoot true adds the layout to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityNowEnteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid because the layout id given is activity_now_entering.
   */
  @NonNull
  public static ActivityNowEnteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNowEnteringBinding)DataBindingUtil.inflate(inflater, R.layout.activity_now_entering, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivityNowEnteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNowEnteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityNowEnteringBinding)DataBindingUtil.inflate(inflater, R.layout.activity_now_entering, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_now_entering.
   */
  public static ActivityNowEnteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component means no custom binding adapters are used.
   */
  public static ActivityNowEnteringBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityNowEnteringBinding)ViewDataBinding.bind(component, view, R.layout.activity_now_entering);
  }
}
