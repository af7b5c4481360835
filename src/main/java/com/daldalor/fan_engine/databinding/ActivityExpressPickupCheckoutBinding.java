/*
 * Declares the checkout screen's binding: public final references to the views and included
 * layouts of activity_express_pickup_checkout, each assigned once by the constructor. The static
 * inflate overloads inflate that layout through DataBindingUtil and cast the result to this type.
 * The bind overloads attach to a view tree that was already inflated from it.
 * ActivityExpressPickupCheckoutBindingImpl supplies the views by mapping the inflated tree, so its
 * casts must follow this constructor's parameter order.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomTextView;

public abstract class ActivityExpressPickupCheckoutBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass takes it from slot 0 of its mapped views.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView eventTitleView;

  /**
   * A binding for an included layout rather than a view, so the include's own views are reached
   * through it.
   */
  @NonNull
  public final IncludeCheckoutUsernameDescriptionBinding nameDescription;

  @NonNull
  public final View paymentDividerView;

  @NonNull
  public final IncludePaymentMethodBinding paymentMethodLayout;

  @NonNull
  public final View phoneNumberDividerView;

  @NonNull
  public final IncludeCheckoutPhoneNumberBinding phoneNumberView;

  @NonNull
  public final IncludePrimaryColorButtonBinding purchaseButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rewardsApplyLayout;

  @NonNull
  public final TextView rewardsApplyTextView;

  /**
   * Typed as the app's CustomTextView instead of a plain TextView, as is totalTextView.
   */
  @NonNull
  public final CustomTextView rewardsBalanceTextView;

  @NonNull
  public final TextView rewardsHeader;

  @NonNull
  public final ImageView rewardsIconImageView;

  @NonNull
  public final TextView rewardsLabel;

  @NonNull
  public final LinearLayout rewardsLineItemLayout;

  @NonNull
  public final TextView rewardsLineItemTextView;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalTextView;

  @NonNull
  public final View tipDividerView;

  @NonNull
  public final TextView tipLabelTextView;

  @NonNull
  public final IncludeInSeatTipBinding tipLayout;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final View totalDividerView;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final CustomTextView totalTextView;

  /**
   * The LinearLayout that, per the subclass's include table, holds the payment method, phone
   * number, name description and purchase button includes.
   */
  @NonNull
  public final LinearLayout userLoggedInView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. It is passed straight
   * on to ViewDataBinding.
   */
  protected ActivityExpressPickupCheckoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextView eventTitleView,
      IncludeCheckoutUsernameDescriptionBinding nameDescription, View paymentDividerView,
      IncludePaymentMethodBinding paymentMethodLayout, View phoneNumberDividerView,
      IncludeCheckoutPhoneNumberBinding phoneNumberView,
      IncludePrimaryColorButtonBinding purchaseButton, RecyclerView recyclerView,
      LinearLayout rewardsApplyLayout, TextView rewardsApplyTextView,
      CustomTextView rewardsBalanceTextView, TextView rewardsHeader,
      ImageView rewardsIconImageView, TextView rewardsLabel, LinearLayout rewardsLineItemLayout,
      TextView rewardsLineItemTextView, TextView subtotal, TextView subtotalTextView,
      View tipDividerView, TextView tipLabelTextView, IncludeInSeatTipBinding tipLayout,
      TextView tipTextView, IncludeToolbarBinding toolbar, View totalDividerView,
      TextView totalLabel, CustomTextView totalTextView, LinearLayout userLoggedInView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.eventTitleView = eventTitleView;
    this.nameDescription = nameDescription;
    // Registers the include as contained by this binding, so ViewDataBinding routes the include's
    // rebind requests through this parent. All six include fields are registered this way right
    // after they are assigned.
    setContainedBinding(this.nameDescription);
    this.paymentDividerView = paymentDividerView;
    this.paymentMethodLayout = paymentMethodLayout;
    setContainedBinding(this.paymentMethodLayout);
    this.phoneNumberDividerView = phoneNumberDividerView;
    this.phoneNumberView = phoneNumberView;
    setContainedBinding(this.phoneNumberView);
    this.purchaseButton = purchaseButton;
    setContainedBinding(this.purchaseButton);
    this.recyclerView = recyclerView;
    this.rewardsApplyLayout = rewardsApplyLayout;
    this.rewardsApplyTextView = rewardsApplyTextView;
    this.rewardsBalanceTextView = rewardsBalanceTextView;
    this.rewardsHeader = rewardsHeader;
    this.rewardsIconImageView = rewardsIconImageView;
    this.rewardsLabel = rewardsLabel;
    this.rewardsLineItemLayout = rewardsLineItemLayout;
    this.rewardsLineItemTextView = rewardsLineItemTextView;
    this.subtotal = subtotal;
    this.subtotalTextView = subtotalTextView;
    this.tipDividerView = tipDividerView;
    this.tipLabelTextView = tipLabelTextView;
    this.tipLayout = tipLayout;
    setContainedBinding(this.tipLayout);
    this.tipTextView = tipTextView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.totalDividerView = totalDividerView;
    this.totalLabel = totalLabel;
    this.totalTextView = totalTextView;
    this.userLoggedInView = userLoggedInView;
  }

  @NonNull
  public static ActivityExpressPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false and root is not null, root only supplies layout parameters. The
    // cast assumes the layout maps to this binding type.
    return (ActivityExpressPickupCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_pickup_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters.
    return (ActivityExpressPickupCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_pickup_checkout, null, false, component);
  }

  public static ActivityExpressPickupCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpressPickupCheckoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from activity_express_pickup_checkout so the
    // layout id passed here matches.
    return (ActivityExpressPickupCheckoutBinding)bind(component, view, R.layout.activity_express_pickup_checkout);
  }

}
