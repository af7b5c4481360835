/*
 * Declares the binding type for a phone-number block with four text views. The two
 * add-phone-number texts and the change text stand around the current number value. The static
 * factories inflate or bind R.layout.include_checkout_phone_number and cast to this type. The
 * constructor stores the views in alphabetical parameter order, which a concrete subclass must
 * follow when passing its mapped slots.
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

public abstract class IncludeCheckoutPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPhoneNumberDetail;

  @NonNull
  public final TextView addPhoneNumberTitle;

  @NonNull
  public final TextView changePhoneNumberTextView;

  @NonNull
  public final TextView phoneNumberValueView;

  /**
   * Order: addPhoneNumberDetail, addPhoneNumberTitle, changePhoneNumberTextView,
   * phoneNumberValueView. All four are TextView, so swapping two arguments compiles but wires the
   * wrong views.
   */
  protected IncludeCheckoutPhoneNumberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addPhoneNumberDetail,
      TextView addPhoneNumberTitle,
      TextView changePhoneNumberTextView,
      TextView phoneNumberValueView) {
    // _localFieldCount goes directly to ViewDataBinding and sets how many observable slots it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoneNumberDetail = addPhoneNumberDetail;
    this.addPhoneNumberTitle = addPhoneNumberTitle;
    this.changePhoneNumberTextView = changePhoneNumberTextView;
    this.phoneNumberValueView = phoneNumberValueView;
  }

  @NonNull
  public static IncludeCheckoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and uses the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters and may be null. With true,
    // the inflated root is added to root.
    return (IncludeCheckoutPhoneNumberBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCheckoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root view must be added to a hierarchy by the
    // caller.
    return (IncludeCheckoutPhoneNumberBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_phone_number, null, false, component);
  }

  public static IncludeCheckoutPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeCheckoutPhoneNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of an inflated include_checkout_phone_number layout. The layout id
    // tells the library which binding class to build.
    return (IncludeCheckoutPhoneNumberBinding)ViewDataBinding.bind(component, view, R.layout.include_checkout_phone_number);
  }
}
