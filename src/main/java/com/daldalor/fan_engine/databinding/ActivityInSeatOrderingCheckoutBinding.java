/*
 * Holds typed, non-null handles to the views of the in-seat ordering checkout layout, so callers
 * can reach them without looking up ids. A concrete subclass maps the inflated view tree and
 * passes each view or nested include binding to the protected constructor, which stores them in
 * final fields. Six fields are bindings of included layouts and are registered as contained
 * bindings, so their rebinding is driven through this one. Every static inflate and bind overload
 * resolves the binding through DataBindingUtil with R.layout.activity_in_seat_ordering_checkout
 * and casts the result to this type.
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

/**
 * Abstract so that inflation hands back a concrete subclass that has filled these fields, while
 * callers only ever hold this type.
 */
public abstract class ActivityInSeatOrderingCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView eventTitleView;

  @NonNull
  public final View paymentDividerView;

  /**
   * This is the binding of an included layout rather than a View, so its inner views are reached
   * through that binding's own fields.
   */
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

  @NonNull
  public final IncludeInSeatSelectionBinding seatLayout;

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

  @NonNull
  public final CustomTextView totalTextView;

  /**
   * In the subclass this is slot 2, the container that the include table lists for the payment
   * method, phone number and purchase button layouts.
   */
  @NonNull
  public final LinearLayout userLoggedInView;

  /**
   * Arguments are positional and must arrive in exactly this order, because the subclass casts
   * each mapped slot to the matching parameter type. _localFieldCount is the number of observable
   * local fields the base class tracks, and the subclass passes 6, one per include.
   */
  protected ActivityInSeatOrderingCheckoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextView eventTitleView,
      View paymentDividerView, IncludePaymentMethodBinding paymentMethodLayout,
      View phoneNumberDividerView, IncludeCheckoutPhoneNumberBinding phoneNumberView,
      IncludePrimaryColorButtonBinding purchaseButton, RecyclerView recyclerView,
      LinearLayout rewardsApplyLayout, TextView rewardsApplyTextView,
      CustomTextView rewardsBalanceTextView, TextView rewardsHeader, ImageView rewardsIconImageView,
      TextView rewardsLabel, LinearLayout rewardsLineItemLayout,
      TextView rewardsLineItemTextView, IncludeInSeatSelectionBinding seatLayout,
      TextView subtotal, TextView subtotalTextView, View tipDividerView, TextView tipLabelTextView,
      IncludeInSeatTipBinding tipLayout, TextView tipTextView, IncludeToolbarBinding toolbar,
      View topDividerView, View totalDividerView, TextView totalLabel, CustomTextView totalTextView,
      LinearLayout userLoggedInView) {
    // The base class is set up with the root and field count before any contained binding is
    // registered below.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.eventTitleView = eventTitleView;
    this.paymentDividerView = paymentDividerView;
    this.paymentMethodLayout = paymentMethodLayout;
    // setContainedBinding marks this binding as the parent, so a rebind request from the payment
    // method include is forwarded up here. The same call follows each include field.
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
    this.seatLayout = seatLayout;
    setContainedBinding(this.seatLayout);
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

  /**
   * Convenience form that supplies the default DataBindingComponent. As with LayoutInflater, root
   * gives layout params to the inflated view even when attachToRoot is false.
   */
  @NonNull
  public static ActivityInSeatOrderingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInSeatOrderingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding class registered for this layout
    // id.
    return (ActivityInSeatOrderingCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_seat_ordering_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the returned root gets no parent layout params
   * until it is added to a container.
   */
  @NonNull
  public static ActivityInSeatOrderingCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInSeatOrderingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityInSeatOrderingCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_in_seat_ordering_checkout, null, false, component);
  }

  /**
   * The view must already be inflated from this layout, because the lookup is keyed by this layout
   * id and not by the view.
   */
  public static ActivityInSeatOrderingCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInSeatOrderingCheckoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // This calls the ViewDataBinding static helper with an explicit component, and the concrete
    // binding it returns is cast down to this type.
    return (ActivityInSeatOrderingCheckoutBinding)bind(component, view, R.layout.activity_in_seat_ordering_checkout);
  }
}
