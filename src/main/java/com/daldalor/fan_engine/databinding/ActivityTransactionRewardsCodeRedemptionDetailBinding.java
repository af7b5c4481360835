/*
 * Gives typed access to the views of the rewards-code redemption detail layout: text views for the
 * title, name and points amount, a text view in the toolbar area, and the nested toolbar binding.
 * The static inflate overloads build the layout through DataBindingUtil. The bind overloads attach
 * to a view already inflated from that layout. Each overload without a component argument passes
 * the default component on. The constructor only stores views that a subclass has already found,
 * and makes this binding the container of the toolbar binding.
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

public abstract class ActivityTransactionRewardsCodeRedemptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardsCodeName;

  @NonNull
  public final TextView rewardsCodePointsAmount;

  @NonNull
  public final TextView rewardsCodeRedemptionTitle;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView toolbarTextView;

  /**
   * Called by a subclass after it has located every view; the local field count tells the base
   * class how many nested bindings or observables it tracks.
   */
  protected ActivityTransactionRewardsCodeRedemptionDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView rewardsCodeName,
      TextView rewardsCodePointsAmount,
      TextView rewardsCodeRedemptionTitle,
      IncludeToolbarBinding toolbar,
      TextView toolbarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsCodeName = rewardsCodeName;
    this.rewardsCodePointsAmount = rewardsCodePointsAmount;
    this.rewardsCodeRedemptionTitle = rewardsCodeRedemptionTitle;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this parent instead of being scheduled on their own.
    setContainedBinding(this.toolbar);
    this.toolbarTextView = toolbarTextView;
  }

  @NonNull
  public static ActivityTransactionRewardsCodeRedemptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionRewardsCodeRedemptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTransactionRewardsCodeRedemptionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_rewards_code_redemption_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionRewardsCodeRedemptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionRewardsCodeRedemptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back unattached, for the caller to
    // add or set as content.
    return (ActivityTransactionRewardsCodeRedemptionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_rewards_code_redemption_detail, null, false, component);
  }

  public static ActivityTransactionRewardsCodeRedemptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransactionRewardsCodeRedemptionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for a view already inflated from this layout rather than
    // inflating a new one.
    return (ActivityTransactionRewardsCodeRedemptionDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_transaction_rewards_code_redemption_detail);
  }
}
