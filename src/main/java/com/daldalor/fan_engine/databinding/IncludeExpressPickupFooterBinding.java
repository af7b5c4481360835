/*
 * Gives typed access to the include_express_pickup_footer layout: a total count and total price, a
 * rewards row with an icon, a balance and an apply text, a no-rewards checkout text and a checkout
 * button that is a nested binding rather than a plain view. The inflate overloads forward this
 * layout's id to DataBindingUtil, adding the default component when none is given, and bind wraps
 * a view tree inflated earlier. The concrete binding returned by either path passes all eight
 * members to the protected constructor, which also links the nested binding to this one.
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

import com.daldalor.fan_engine.views.CustomTextView;

@SuppressWarnings("unused")
public abstract class IncludeExpressPickupFooterBinding extends ViewDataBinding {
  /**
   * A nested IncludePrimaryColorButtonBinding, so its views are reached through that binding's own
   * fields rather than directly.
   */
  @NonNull
  public final IncludePrimaryColorButtonBinding checkoutButton;

  @NonNull
  public final TextView checkoutNoRewardsButton;

  /**
   * Part of the rewards row, as are rewardsBalanceTextView, rewardsIconImageView and
   * rewardsLayout; the total count and price sit outside it.
   */
  @NonNull
  public final TextView rewardsApplyTextView;

  @NonNull
  public final CustomTextView rewardsBalanceTextView;

  @NonNull
  public final ImageView rewardsIconImageView;

  @NonNull
  public final LinearLayout rewardsLayout;

  @NonNull
  public final TextView totalCountTextView;

  @NonNull
  public final CustomTextView totalPriceTextView;

  /**
   * Parameters come in field order and each is assigned once; the checkout binding is the only one
   * that needs an extra step.
   */
  protected IncludeExpressPickupFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IncludePrimaryColorButtonBinding checkoutButton,
      TextView checkoutNoRewardsButton, TextView rewardsApplyTextView,
      CustomTextView rewardsBalanceTextView, ImageView rewardsIconImageView,
      LinearLayout rewardsLayout, TextView totalCountTextView, CustomTextView totalPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    // Records this binding as the container of the checkout binding, so the nested binding's
    // rebind requests are forwarded here and carried out with this footer's own pending bindings.
    setContainedBinding(this.checkoutButton);
    this.checkoutNoRewardsButton = checkoutNoRewardsButton;
    this.rewardsApplyTextView = rewardsApplyTextView;
    this.rewardsBalanceTextView = rewardsBalanceTextView;
    this.rewardsIconImageView = rewardsIconImageView;
    this.rewardsLayout = rewardsLayout;
    this.totalCountTextView = totalCountTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @NonNull
  public static IncludeExpressPickupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeExpressPickupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false a non-null root only supplies layout parameters; with true the
    // footer is also added to root.
    return (IncludeExpressPickupFooterBinding)DataBindingUtil.<IncludeExpressPickupFooterBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_express_pickup_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeExpressPickupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeExpressPickupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attach, so the footer comes back detached and its root
    // layout_ attributes are not applied.
    return (IncludeExpressPickupFooterBinding)DataBindingUtil.<IncludeExpressPickupFooterBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_express_pickup_footer, null, false, bindingComponent);
  }

  public static IncludeExpressPickupFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeExpressPickupFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id makes the lookup create this footer's binding for views that already exist.
    return (IncludeExpressPickupFooterBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.include_express_pickup_footer);
  }
}
