/*
 * Declares typed view handles for the rewards order screen. These are a list, two divider views, a
 * bottom order bar, and three included layouts for the toolbar, email address and shipping
 * address. Static inflate and bind overloads build or attach the binding for
 * activity_rewards_order, using the default component when none is given. The protected
 * constructor stores the handles for a subclass and links each included binding to this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.BottomPlaceOrderLayout;

public abstract class ActivityRewardsOrderBinding extends ViewDataBinding {
  @NonNull
  public final BottomPlaceOrderLayout bottomBarContainer;

  @NonNull
  public final IncludeCheckoutEmailAddressBinding emailAddressView;

  @NonNull
  public final View emailDividerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final IncludeCheckoutShippingAddressBinding shippingAddressView;

  @NonNull
  public final View shippingDividerView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The subclass passes its slots by position. Swapping two parameters of the same type, such as
   * the two divider Views, would still compile but bind the wrong view.
   */
  protected ActivityRewardsOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomPlaceOrderLayout bottomBarContainer, IncludeCheckoutEmailAddressBinding emailAddressView,
      View emailDividerView, RecyclerView listView,
      IncludeCheckoutShippingAddressBinding shippingAddressView, View shippingDividerView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.emailAddressView = emailAddressView;
    // Each include is linked right after it is stored; three includes mean three
    // setContainedBinding calls, and a new include needs its own call.
    setContainedBinding(this.emailAddressView);
    this.emailDividerView = emailDividerView;
    this.listView = listView;
    this.shippingAddressView = shippingAddressView;
    setContainedBinding(this.shippingAddressView);
    this.shippingDividerView = shippingDividerView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityRewardsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root; either way the binding for the new
    // layout is returned.
    return (ActivityRewardsOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means no parent layout params are applied and nothing is attached; the caller
    // adds the root itself.
    return (ActivityRewardsOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rewards_order, null, false, component);
  }

  public static ActivityRewardsOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRewardsOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_rewards_order.
    return (ActivityRewardsOrderBinding)bind(component, view, R.layout.activity_rewards_order);
  }
}
