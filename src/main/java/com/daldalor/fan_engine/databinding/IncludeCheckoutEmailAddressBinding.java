/*
 * Declares the binding type for an email block with four text views. The two add-email texts and
 * the change-email text stand around the current email value. The static factories inflate or bind
 * R.layout.include_checkout_email_address and cast to this type. The constructor stores the views
 * in alphabetical parameter order, which the concrete subclass must follow when reading its mapped
 * slots. No field holds a nested binding, so there is nothing to register with
 * setContainedBinding.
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

public abstract class IncludeCheckoutEmailAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addEmailDetail;

  @NonNull
  public final TextView addEmailTitle;

  @NonNull
  public final TextView changeEmailTextView;

  @NonNull
  public final TextView emailValueView;

  /**
   * Parameter order is alphabetical: addEmailDetail, addEmailTitle, changeEmailTextView,
   * emailValueView. All four are TextView, so a swapped argument would still compile.
   */
  protected IncludeCheckoutEmailAddressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addEmailDetail,
      TextView addEmailTitle,
      TextView changeEmailTextView,
      TextView emailValueView) {
    // _localFieldCount is passed to ViewDataBinding. The implementation supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmailDetail = addEmailDetail;
    this.addEmailTitle = addEmailTitle;
    this.changeEmailTextView = changeEmailTextView;
    this.emailValueView = emailValueView;
  }

  @NonNull
  public static IncludeCheckoutEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root may be null and
    // only shapes layout parameters.
    return (IncludeCheckoutEmailAddressBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_email_address, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCheckoutEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCheckoutEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The result has no parent and is not attached. The caller must add the root view.
    return (IncludeCheckoutEmailAddressBinding)DataBindingUtil.inflate(inflater, R.layout.include_checkout_email_address, null, false, component);
  }

  public static IncludeCheckoutEmailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeCheckoutEmailAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of an inflated include_checkout_email_address layout. The layout id
    // decides which binding class is built.
    return (IncludeCheckoutEmailAddressBinding)ViewDataBinding.bind(component, view, R.layout.include_checkout_email_address);
  }
}
