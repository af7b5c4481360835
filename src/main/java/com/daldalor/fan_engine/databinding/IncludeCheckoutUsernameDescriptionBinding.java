/*
 * Exposes the two labels and two text inputs of the checkout name and pickup-description include,
 * plus static factories for it. The inflate and bind overloads without a component argument
 * substitute DataBindingUtil's default component and forward to the overloads that take one. All
 * of them resolve R.layout.include_checkout_username_description. A subclass provides the four
 * views through the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeCheckoutUsernameDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView addPickupDesc;

  @NonNull
  public final EditText pickupDescr;

  @NonNull
  public final EditText userName;

  /**
   * Order is addName, addPickupDesc, pickupDescr, userName, which is alphabetical. The last two
   * are both EditTexts, so swapping them would compile but would bind the name field to the
   * description input.
   */
  protected IncludeCheckoutUsernameDescriptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addName,
      TextView addPickupDesc,
      EditText pickupDescr,
      EditText userName) {
    // The base constructor receives the component, root and observed-field count before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addName = addName;
    this.addPickupDesc = addPickupDesc;
    this.pickupDescr = pickupDescr;
    this.userName = userName;
  }

  @NonNull
  public static IncludeCheckoutUsernameDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so every inflate variant reaches the same
    // DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutUsernameDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IncludeCheckoutUsernameDescriptionBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_username_description, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCheckoutUsernameDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutUsernameDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false for attaching, so the caller places the returned root view
    // itself.
    return (IncludeCheckoutUsernameDescriptionBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_username_description, null, false, component);
  }

  public static IncludeCheckoutUsernameDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeCheckoutUsernameDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view of this layout rather than inflating a new one; the cast expects the
    // binding found for that view to be of this type.
    return (IncludeCheckoutUsernameDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.include_checkout_username_description);
  }
}
