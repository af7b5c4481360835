/*
 * Holds typed references to the six views of the shipping-address include and offers static
 * factories that inflate or wrap that layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overload that takes one. inflate goes
 * through DataBindingUtil.inflate with R.layout.include_checkout_shipping_address, while bind
 * wraps an already inflated view through ViewDataBinding.bind with the same layout id. Callers
 * only see this abstract type, and a subclass supplies the views through the protected
 * constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeCheckoutShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addShippingDetailWhat;

  @NonNull
  public final TextView addShippingDetailWhy;

  @NonNull
  public final EditText addShippingEditText;

  @NonNull
  public final TextView addShippingTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout shippingLayout;

  /**
   * Views arrive in alphabetical order of field name. Three of them are TextViews, so passing
   * those three in the wrong order would still compile but would swap the title and detail texts.
   */
  protected IncludeCheckoutShippingAddressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addShippingDetailWhat,
      TextView addShippingDetailWhy,
      EditText addShippingEditText,
      TextView addShippingTitle,
      ImageView closeButton,
      LinearLayout shippingLayout) {
    // Each view field is final and set only here, so these references stay fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addShippingDetailWhat = addShippingDetailWhat;
    this.addShippingDetailWhy = addShippingDetailWhy;
    this.addShippingEditText = addShippingEditText;
    this.addShippingTitle = addShippingTitle;
    this.closeButton = closeButton;
    this.shippingLayout = shippingLayout;
  }

  @NonNull
  public static IncludeCheckoutShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so both inflate paths end in the same DataBindingUtil
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
    // and the new view is not added to it.
    return (IncludeCheckoutShippingAddressBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCheckoutShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the returned binding's root is detached and the caller must add
    // it to a hierarchy.
    return (IncludeCheckoutShippingAddressBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_shipping_address, null, false, component);
  }

  public static IncludeCheckoutShippingAddressBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeCheckoutShippingAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works on a view already inflated from this layout; the cast assumes the binding found for
    // that view belongs to this layout.
    return (IncludeCheckoutShippingAddressBinding)ViewDataBinding.bind(component, view, R.layout.include_checkout_shipping_address);
  }
}
