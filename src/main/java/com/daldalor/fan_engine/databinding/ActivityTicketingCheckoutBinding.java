/*
 * Gives typed access to every view and included layout binding of the activity_ticketing_checkout
 * layout. Each public final field is set once in the constructor, and the static inflate and bind
 * factories obtain an instance through DataBindingUtil and cast it to this type. The class is
 * abstract, so the object returned is always a subclass such as
 * ActivityTicketingCheckoutBindingImpl, which resolves each view from the inflated tree and passes
 * them up here. The four included layout bindings are registered as contained bindings, so they
 * are invalidated, rebound and given a lifecycle owner together with this parent.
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

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from a concrete subclass, because the class is abstract, and the factories
 * below cast whatever DataBindingUtil returns for this layout to this type.
 */
public abstract class ActivityTicketingCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView changeEmailTextView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView deliveryMethodLabel;

  @NonNull
  public final TextView deliveryMethodMobileOnly;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final IncludeTicketingEventDetailsBinding eventDetailsLayout;

  @NonNull
  public final ImageView fieldImageView;

  /**
   * loginButton and purchaseButton share the type IncludePrimaryColorButtonBinding but are two
   * separate instances of the same included layout, each registered as its own contained binding.
   */
  @NonNull
  public final IncludePrimaryColorButtonBinding loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView mobileTextView;

  @NonNull
  public final TextView numberTicketsTextView;

  @NonNull
  public final TextView orderTotalLabel;

  /**
   * Typed as CustomTextView, so a layout that puts a different view class at this id breaks the
   * cast in the subclass constructor.
   */
  @NonNull
  public final CustomTextView orderTotalTextView;

  @NonNull
  public final IncludePaymentMethodBinding paymentMethodLayout;

  @NonNull
  public final IncludePrimaryColorButtonBinding purchaseButton;

  @NonNull
  public final TextView receiptSentToLabel;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final TextView signInLabel;

  @NonNull
  public final TextView ticketPriceLabel;

  @NonNull
  public final TextView ticketPriceTextView;

  @NonNull
  public final TextView totalFeesLabel;

  @NonNull
  public final ImageView totalFeesQuestionImageView;

  @NonNull
  public final TextView totalFeesTextView;

  /**
   * userLoggedInView and userLoggedOutView are LinearLayout containers, and in the concrete layout
   * each one hosts included bindings.
   */
  @NonNull
  public final LinearLayout userLoggedInView;

  @NonNull
  public final LinearLayout userLoggedOutView;

  protected ActivityTicketingCheckoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView changeEmailTextView,
      CoordinatorLayout coordinatorLayout, TextView deliveryMethodLabel,
      TextView deliveryMethodMobileOnly, TextView emailTextView,
      IncludeTicketingEventDetailsBinding eventDetailsLayout, ImageView fieldImageView,
      IncludePrimaryColorButtonBinding loginButton, ImageView logoImageView,
      TextView mobileTextView, TextView numberTicketsTextView, TextView orderTotalLabel,
      CustomTextView orderTotalTextView, IncludePaymentMethodBinding paymentMethodLayout,
      IncludePrimaryColorButtonBinding purchaseButton, TextView receiptSentToLabel,
      TextView sectionTextView, TextView signInLabel, TextView ticketPriceLabel,
      TextView ticketPriceTextView, TextView totalFeesLabel, ImageView totalFeesQuestionImageView,
      TextView totalFeesTextView, LinearLayout userLoggedInView, LinearLayout userLoggedOutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.changeEmailTextView = changeEmailTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.deliveryMethodLabel = deliveryMethodLabel;
    this.deliveryMethodMobileOnly = deliveryMethodMobileOnly;
    this.emailTextView = emailTextView;
    this.eventDetailsLayout = eventDetailsLayout;
    // setContainedBinding makes this binding the container of the included one, so a rebind
    // requested by the child goes through this parent; the same call follows each of the four
    // included bindings.
    setContainedBinding(this.eventDetailsLayout);
    this.fieldImageView = fieldImageView;
    this.loginButton = loginButton;
    setContainedBinding(this.loginButton);
    this.logoImageView = logoImageView;
    this.mobileTextView = mobileTextView;
    this.numberTicketsTextView = numberTicketsTextView;
    this.orderTotalLabel = orderTotalLabel;
    this.orderTotalTextView = orderTotalTextView;
    this.paymentMethodLayout = paymentMethodLayout;
    setContainedBinding(this.paymentMethodLayout);
    this.purchaseButton = purchaseButton;
    setContainedBinding(this.purchaseButton);
    this.receiptSentToLabel = receiptSentToLabel;
    this.sectionTextView = sectionTextView;
    this.signInLabel = signInLabel;
    this.ticketPriceLabel = ticketPriceLabel;
    this.ticketPriceTextView = ticketPriceTextView;
    this.totalFeesLabel = totalFeesLabel;
    this.totalFeesQuestionImageView = totalFeesQuestionImageView;
    this.totalFeesTextView = totalFeesTextView;
    this.userLoggedInView = userLoggedInView;
    this.userLoggedOutView = userLoggedOutView;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
   * root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTicketingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTicketingCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketingCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityTicketingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTicketingCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketing_checkout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_ticketing_checkout, using the default
   * component.
   */
  public static ActivityTicketingCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTicketingCheckoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout's id, and the cast holds only when the
    // view came from that layout.
    return (ActivityTicketingCheckoutBinding)bind(component, view, R.layout.activity_ticketing_checkout);
  }
}
