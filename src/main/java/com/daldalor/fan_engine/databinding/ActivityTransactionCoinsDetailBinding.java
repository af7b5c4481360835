/*
 * Declares typed references to the coins-detail layout's views: an order summary text view, the
 * included toolbar binding, and a total value with its title. It also declares static inflate and
 * bind entry points for R.layout.activity_transaction_coins_detail. Each overload without a
 * component supplies DataBindingUtil's default component and delegates to the overload that takes
 * one.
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

/**
 * The class is abstract; callers get the subclass instance back from inflate or bind.
 */
public abstract class ActivityTransactionCoinsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderSummaryTextView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView totalTitleTextView;

  protected ActivityTransactionCoinsDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView orderSummaryTextView,
      IncludeToolbarBinding toolbar,
      TextView totalTextView,
      TextView totalTitleTextView) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderSummaryTextView = orderSummaryTextView;
    this.toolbar = toolbar;
    // This call must come after toolbar is assigned because it links this.toolbar to this binding
    // as its container.
    setContainedBinding(this.toolbar);
    this.totalTextView = totalTextView;
    this.totalTitleTextView = totalTitleTextView;
  }

  @NonNull
  public static ActivityTransactionCoinsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and keeps the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionCoinsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new views are added to root; when it is false root only lends
    // layout parameters.
    return (ActivityTransactionCoinsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_coins_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionCoinsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionCoinsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent, so the returned tree is detached and gets no parent layout parameters.
    return (ActivityTransactionCoinsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_coins_detail, null, false, component);
  }

  public static ActivityTransactionCoinsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransactionCoinsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works on a view tree already inflated from this layout rather than creating new views.
    return (ActivityTransactionCoinsDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_transaction_coins_detail);
  }
}
