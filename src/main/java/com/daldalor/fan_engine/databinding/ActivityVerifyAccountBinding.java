/*
 * Gives typed access to the account verification layout: a confirmation input with its info text,
 * four nested light-gray button bindings (back, open email, resend link, submit confirmation), and
 * a nested toolbar binding. The inflate and bind overloads create or wrap the layout through
 * DataBindingUtil, using the default component when none is given. The constructor stores the
 * views a subclass has found and makes this binding the container of all five nested bindings.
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

public abstract class ActivityVerifyAccountBinding extends ViewDataBinding {
  /**
   * Each button field is a binding of a shared button layout, so the button's own views are
   * reached through that binding, not directly.
   */
  @NonNull
  public final IncludeLightGrayButtonBinding backButton;

  @NonNull
  public final EditText confirmationEditText;

  @NonNull
  public final TextView confirmationInfoText;

  @NonNull
  public final IncludeLightGrayButtonBinding openEmailButton;

  @NonNull
  public final IncludeLightGrayButtonBinding resendLinkButton;

  @NonNull
  public final IncludeLightGrayButtonBinding submitConfirmationButton;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Parameters come in field-name order, not layout order. A subclass must pass slots to match,
   * because the four buttons share one type and a swapped pair would raise no type error.
   */
  protected ActivityVerifyAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeLightGrayButtonBinding backButton,
      EditText confirmationEditText,
      TextView confirmationInfoText,
      IncludeLightGrayButtonBinding openEmailButton,
      IncludeLightGrayButtonBinding resendLinkButton,
      IncludeLightGrayButtonBinding submitConfirmationButton,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    // Each nested binding is registered as contained, so its rebind requests are routed through
    // this parent.
    setContainedBinding(this.backButton);
    this.confirmationEditText = confirmationEditText;
    this.confirmationInfoText = confirmationInfoText;
    this.openEmailButton = openEmailButton;
    setContainedBinding(this.openEmailButton);
    this.resendLinkButton = resendLinkButton;
    setContainedBinding(this.resendLinkButton);
    this.submitConfirmationButton = submitConfirmationButton;
    setContainedBinding(this.submitConfirmationButton);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityVerifyAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verify_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the caller attaches the returned root.
    return (ActivityVerifyAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verify_account, null, false, component);
  }

  public static ActivityVerifyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerifyAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_verify_account instead of inflating one.
    return (ActivityVerifyAccountBinding)ViewDataBinding.bind(component, view, R.layout.activity_verify_account);
  }
}
