/*
 * Declares typed view handles for the rewards order status screen. These cover the order number
 * and its title, the placed-order text, a take-order message, a coins image, bucks text inside a
 * container, and an included toolbar binding. Static inflate overloads create
 * activity_rewards_order_status and return its binding, and bind overloads attach to a view
 * already inflated from it. Overloads without a component argument fall back to DataBindingUtil's
 * default component.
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

public abstract class ActivityRewardsOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bucksContainer;

  @NonNull
  public final TextView bucksTextView;

  @NonNull
  public final ImageView coinsView;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderNumberTitleTextView;

  @NonNull
  public final TextView orderPlacedTextView;

  @NonNull
  public final TextView takeOrderMessageTextView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * A subclass passes each view by position. Several parameters share the TextView type, so a
   * wrong order would compile yet put views in the wrong fields. _localFieldCount goes straight to
   * the parent.
   */
  protected ActivityRewardsOrderStatusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bucksContainer, TextView bucksTextView,
      ImageView coinsView, TextView orderNumberTextView, TextView orderNumberTitleTextView,
      TextView orderPlacedTextView, TextView takeOrderMessageTextView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bucksContainer = bucksContainer;
    this.bucksTextView = bucksTextView;
    this.coinsView = coinsView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderNumberTitleTextView = orderNumberTitleTextView;
    this.orderPlacedTextView = orderPlacedTextView;
    this.takeOrderMessageTextView = takeOrderMessageTextView;
    this.toolbar = toolbar;
    // The toolbar is the only included binding, so it is the only one linked as a contained child.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityRewardsOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the new layout even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityRewardsOrderStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment; the caller adds the returned root to its view tree.
    return (ActivityRewardsOrderStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards_order_status, null, false, component);
  }

  public static ActivityRewardsOrderStatusBinding bind(@NonNull View view) {
    // Views bound here get the same default component as the default inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRewardsOrderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_rewards_order_status.
    return (ActivityRewardsOrderStatusBinding)bind(component, view, R.layout.activity_rewards_order_status);
  }
}
