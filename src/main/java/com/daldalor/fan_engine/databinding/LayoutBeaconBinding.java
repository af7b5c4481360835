/*
 * Exposes the beacon layout's single LottieAnimationView as a public field. It also offers static
 * ways to get a binding: four inflate overloads that build a new tree from layout_beacon, and two
 * bind overloads for a view that already exists. Each overload without a component argument passes
 * the global default component, which may be null, and delegates to the fuller form.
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

import com.airbnb.lottie.LottieAnimationView;
import com.daldalor.fan_engine.R;

public abstract class LayoutBeaconBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView beaconImageView;

  protected LayoutBeaconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView beaconImageView) {
    // Passes the observable field count to the base class; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.beaconImageView = beaconImageView;
  }

  @NonNull
  public static LayoutBeaconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBeaconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The new root is added to root only when attachToRoot is true; otherwise root only shapes the
    // new view's layout parameters.
    return (LayoutBeaconBinding)DataBindingUtil.inflate(inflater, R.layout.layout_beacon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing no parent means the returned view is unattached and its layout parameters are not
    // resolved against any parent.
    return (LayoutBeaconBinding)DataBindingUtil.inflate(inflater, R.layout.layout_beacon, null, false, component);
  }

  public static LayoutBeaconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBeaconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of a tree inflated from layout_beacon.
    return (LayoutBeaconBinding)ViewDataBinding.bind(component, view, R.layout.layout_beacon);
  }
}
