/*
 * Exposes the in-seat checkout footer's views, among them two bindings of included layouts: the
 * primary-color checkout button and the seat selection. The protected constructor stores each
 * reference and registers both included bindings as contained by this one. The static inflate and
 * bind methods create or wrap R.layout.include_in_seat_footer, and the overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class IncludeInSeatFooterBinding extends ViewDataBinding {
  @NonNull
  public final IncludePrimaryColorButtonBinding checkoutButton;

  @NonNull
  public final TextView checkoutNoRewardsButton;

  @NonNull
  public final TextView rewardsApplyTextView;

  @NonNull
  public final TextView rewardsBalanceTextView;

  @NonNull
  public final ImageView rewardsIconImageView;

  @NonNull
  public final LinearLayout rewardsLayout;

  @NonNull
  public final IncludeInSeatSelectionBinding seatLayout;

  @NonNull
  public final TextView totalCountTextView;

  @NonNull
  public final TextView totalPriceTextView;

  /**
   * Nine parameters in alphabetical field order; checkoutButton and seatLayout are binding objects
   * for included layouts, not Views.
   */
  protected IncludeInSeatFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludePrimaryColorButtonBinding checkoutButton,
      TextView checkoutNoRewardsButton,
      TextView rewardsApplyTextView,
      TextView rewardsBalanceTextView,
      ImageView rewardsIconImageView,
      LinearLayout rewardsLayout,
      IncludeInSeatSelectionBinding seatLayout,
      TextView totalCountTextView,
      TextView totalPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    // setContainedBinding sets this binding as the container of a non-null included binding, so
    // the included binding's rebind requests go through this one; it is called right after each
    // included field is assigned.
    setContainedBinding(this.checkoutButton);
    this.checkoutNoRewardsButton = checkoutNoRewardsButton;
    this.rewardsApplyTextView = rewardsApplyTextView;
    this.rewardsBalanceTextView = rewardsBalanceTextView;
    this.rewardsIconImageView = rewardsIconImageView;
    this.rewardsLayout = rewardsLayout;
    this.seatLayout = seatLayout;
    // The seat selection include is registered the same way as the checkout button.
    setContainedBinding(this.seatLayout);
    this.totalCountTextView = totalCountTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @NonNull
  public static IncludeInSeatFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (IncludeInSeatFooterBinding)DataBindingUtil.inflate(inflater, R.layout.include_in_seat_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeInSeatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the returned binding's root is detached until the caller adds it.
    return (IncludeInSeatFooterBinding)DataBindingUtil.inflate(inflater, R.layout.include_in_seat_footer, null, false, component);
  }

  public static IncludeInSeatFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeInSeatFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from include_in_seat_footer; the cast expects the binding
    // found for it to be of this type.
    return (IncludeInSeatFooterBinding)ViewDataBinding.bind(component, view, R.layout.include_in_seat_footer);
  }
}
