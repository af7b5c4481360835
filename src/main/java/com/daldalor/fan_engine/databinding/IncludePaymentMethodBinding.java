/*
 * Typed binding for include_payment_method, exposing four TextViews and one ImageView as final
 * fields; the root container is not among them. Static inflate overloads inflate this layout id
 * through DataBindingUtil, and bind overloads wrap an existing view through ViewDataBinding.bind.
 * Variants without a component pass DataBindingUtil's default and delegate to the full overloads,
 * and a concrete subclass locates the views and hands them to the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludePaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePaymentTextView;

  @NonNull
  public final TextView paymentMethodDescTextView;

  @NonNull
  public final TextView paymentMethodErrorTextView;

  @NonNull
  public final TextView paymentMethodLabelTextView;

  @NonNull
  public final ImageView paymentMethodTypeImageView;

  /**
   * The five view parameters are in alphabetical order of field name, not layout order; because
   * four of them are TextViews, a subclass that passes them in the wrong order still compiles but
   * sends text to the wrong widget.
   */
  protected IncludePaymentMethodBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView changePaymentTextView,
      TextView paymentMethodDescTextView,
      TextView paymentMethodErrorTextView,
      TextView paymentMethodLabelTextView,
      ImageView paymentMethodTypeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePaymentTextView = changePaymentTextView;
    this.paymentMethodDescTextView = paymentMethodDescTextView;
    this.paymentMethodErrorTextView = paymentMethodErrorTextView;
    this.paymentMethodLabelTextView = paymentMethodLabelTextView;
    this.paymentMethodTypeImageView = paymentMethodTypeImageView;
  }

  @NonNull
  public static IncludePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root, and the returned binding still points
    // at the payment views inside it.
    return (IncludePaymentMethodBinding)DataBindingUtil.inflate(inflater, R.layout.include_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false return a detached view, leaving it to the caller to
    // attach binding.getRoot().
    return (IncludePaymentMethodBinding)DataBindingUtil.inflate(inflater, R.layout.include_payment_method, null, false, component);
  }

  public static IncludePaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, giving typed access to payment views inflated
   * elsewhere, for example through an include element.
   */
  public static IncludePaymentMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludePaymentMethodBinding)ViewDataBinding.bind(component, view, R.layout.include_payment_method);
  }
}
