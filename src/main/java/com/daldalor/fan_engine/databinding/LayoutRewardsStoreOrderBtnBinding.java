/*
 * Exposes the ten identified views of the rewards store order button layout as public final
 * fields. These are three LinearLayout containers and seven TextViews, covering the balance, its
 * title, the insufficient-funds notice, the total, the place-order label and two login labels. The
 * protected constructor receives every view already located and stores each one once. The static
 * inflate and bind overloads each end in a data binding library call with
 * R.layout.layout_rewards_store_order_btn and a cast to this type.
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

public abstract class LayoutRewardsStoreOrderBtnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView bucksBalanceTextView;

  @NonNull
  public final TextView bucksBalanceTitleTextView;

  @NonNull
  public final TextView insufficientFundsTextView;

  @NonNull
  public final TextView loginButtonTextView;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final LinearLayout orderButton;

  @NonNull
  public final TextView placeOrderTextView;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView totalTextView;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order, so a subclass must
   * pass each view in exactly this position. Swapping the two balance TextViews would still
   * compile but would mislabel them.
   */
  protected LayoutRewardsStoreOrderBtnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceContainer,
      TextView bucksBalanceTextView,
      TextView bucksBalanceTitleTextView,
      TextView insufficientFundsTextView,
      TextView loginButtonTextView,
      TextView loginTextView,
      LinearLayout orderButton,
      TextView placeOrderTextView,
      LinearLayout priceContainer,
      TextView totalTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceContainer = balanceContainer;
    this.bucksBalanceTextView = bucksBalanceTextView;
    this.bucksBalanceTitleTextView = bucksBalanceTitleTextView;
    this.insufficientFundsTextView = insufficientFundsTextView;
    this.loginButtonTextView = loginButtonTextView;
    this.loginTextView = loginTextView;
    this.orderButton = orderButton;
    this.placeOrderTextView = placeOrderTextView;
    this.priceContainer = priceContainer;
    this.totalTextView = totalTextView;
  }

  @NonNull
  public static LayoutRewardsStoreOrderBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing DataBindingUtil's default component makes this overload behave exactly like the
    // four-argument one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRewardsStoreOrderBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutRewardsStoreOrderBtnBinding)DataBindingUtil.inflate(inflater, R.layout.layout_rewards_store_order_btn, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardsStoreOrderBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRewardsStoreOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false: the inflated root stays detached, and the caller adds it
    // to a view hierarchy.
    return (LayoutRewardsStoreOrderBtnBinding)DataBindingUtil.inflate(inflater, R.layout.layout_rewards_store_order_btn, null, false, component);
  }

  public static LayoutRewardsStoreOrderBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRewardsStoreOrderBtnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, casting the
    // library's result to this type.
    return (LayoutRewardsStoreOrderBtnBinding)ViewDataBinding.bind(component, view, R.layout.layout_rewards_store_order_btn);
  }
}
