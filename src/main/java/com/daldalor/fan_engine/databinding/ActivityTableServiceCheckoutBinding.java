/*
 * Declares typed references to every view and included binding of the table service checkout
 * screen, along with the static inflate and bind entry points for
 * R.layout.activity_table_service_checkout. Every factory overload ends in DataBindingUtil and
 * casts its result to this abstract type, and it supplies the default component when none is
 * given. The constructor assigns each reference in turn and registers the six included bindings
 * (name and table, payment method, phone number, purchase button, tip and toolbar) as contained
 * children.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomTextView;

public abstract class ActivityTableServiceCheckoutBinding extends ViewDataBinding {

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView eventTitleView;

  /**
   * This is held as the included layout's binding rather than a View, so its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeTableAndNameSetBinding nameAndTableLayout;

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

  /**
   * Both subtotal and subtotalTextView are TextViews; which view each names is set by the layout,
   * not by this class.
   */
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
  public final View topDividerView;

  @NonNull
  public final View totalDividerView;

  @NonNull
  public final TextView totalLabel;

  /**
   * totalTextView and rewardsBalanceTextView use the app's CustomTextView, unlike the other text
   * fields.
   */
  @NonNull
  public final CustomTextView totalTextView;

  @NonNull
  public final LinearLayout userLoggedInView;

  /**
   * Parameters follow the field order, and many share a type (View, TextView, LinearLayout), so a
   * subclass that swaps two of them still compiles but wires the wrong view to the field.
   */
  protected ActivityTableServiceCheckoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      TextView eventTitleView, IncludeTableAndNameSetBinding nameAndTableLayout,
      View paymentDividerView, IncludePaymentMethodBinding paymentMethodLayout,
      View phoneNumberDividerView, IncludeCheckoutPhoneNumberBinding phoneNumberView,
      IncludePrimaryColorButtonBinding purchaseButton, RecyclerView recyclerView,
      LinearLayout rewardsApplyLayout, TextView rewardsApplyTextView,
      CustomTextView rewardsBalanceTextView, TextView rewardsHeader, ImageView rewardsIconImageView,
      TextView rewardsLabel, LinearLayout rewardsLineItemLayout, TextView rewardsLineItemTextView,
      TextView subtotal, TextView subtotalTextView, View tipDividerView, TextView tipLabelTextView,
      IncludeInSeatTipBinding tipLayout, TextView tipTextView, IncludeToolbarBinding toolbar,
      View topDividerView, View totalDividerView, TextView totalLabel,
      CustomTextView totalTextView, LinearLayout userLoggedInView) {
    // The base constructor runs first, before any field assignment or setContainedBinding call.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.eventTitleView = eventTitleView;
    this.nameAndTableLayout = nameAndTableLayout;
    // setContainedBinding directly follows each included binding's assignment, while plain views
    // such as the dividers are only stored.
    setContainedBinding(this.nameAndTableLayout);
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
    this.topDividerView = topDividerView;
    this.totalDividerView = totalDividerView;
    this.totalLabel = totalLabel;
    this.totalTextView = totalTextView;
    this.userLoggedInView = userLoggedInView;
  }

  @NonNull
  public static ActivityTableServiceCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new root is left detached and its XML layout
    // params are not applied.
    return (ActivityTableServiceCheckoutBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_table_service_checkout, null, false, component);
  }

  @NonNull
  public static ActivityTableServiceCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTableServiceCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing a parent with attachToRoot true adds the inflated root to that parent.
    return (ActivityTableServiceCheckoutBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_table_service_checkout, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already holds this layout's hierarchy, using the default component.
   */
  public static ActivityTableServiceCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTableServiceCheckoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with the layout id, which picks the binding class for that
    // layout, and then casts the result back to this type.
    return (ActivityTableServiceCheckoutBinding) bind(component, view, R.layout.activity_table_service_checkout);
  }
}
