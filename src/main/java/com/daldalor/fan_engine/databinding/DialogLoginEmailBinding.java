/*
 * Gives typed access to the views of the dialog_login_email layout: header and detail text,
 * editable email address and phone number fields, a country code dropdown with its two text views,
 * a phone number row, a go-back text view, and included title and sign-in button bindings. The
 * inflate overloads create a new tree, and the bind overloads wrap a tree that already exists.
 * Calls with no component use DataBindingUtil's default. A concrete subclass finds the eleven
 * views and passes them to the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class DialogLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countryCodeDropdown;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView dropdownTextView;

  @NonNull
  public final IncludeEditFieldBinding emailAddressField;

  @NonNull
  public final TextView goBackButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final IncludeEditFieldBinding phoneNumberField;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final IncludeLightGrayButtonBinding signInButton;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  /**
   * Only the four included bindings, emailAddressField, phoneNumberField, signInButton and
   * titleLayout, are registered with setContainedBinding; phoneNumberLayout and
   * countryCodeDropdown are plain LinearLayouts, and goBackButton is a TextView rather than an
   * include.
   */
  protected DialogLoginEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryCodeDropdown,
      TextView countryCodeTextView,
      TextView detailTextView,
      TextView dropdownTextView,
      IncludeEditFieldBinding emailAddressField,
      TextView goBackButton,
      TextView headerTextView,
      IncludeEditFieldBinding phoneNumberField,
      LinearLayout phoneNumberLayout,
      IncludeLightGrayButtonBinding signInButton,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeDropdown = countryCodeDropdown;
    this.countryCodeTextView = countryCodeTextView;
    this.detailTextView = detailTextView;
    this.dropdownTextView = dropdownTextView;
    this.emailAddressField = emailAddressField;
    setContainedBinding(this.emailAddressField);
    this.goBackButton = goBackButton;
    this.headerTextView = headerTextView;
    this.phoneNumberField = phoneNumberField;
    setContainedBinding(this.phoneNumberField);
    this.phoneNumberLayout = phoneNumberLayout;
    this.signInButton = signInButton;
    setContainedBinding(this.signInButton);
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes the binding for R.layout.dialog_login_email is a DialogLoginEmailBinding;
    // with attachToRoot false the new tree is not added to root.
    return (DialogLoginEmailBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned root has no parent; the caller must attach it, for example as a dialog's
    // content.
    return (DialogLoginEmailBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_login_email, null, false, component);
  }

  public static DialogLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoginEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated dialog_login_email layout, or the cast fails.
    return (DialogLoginEmailBinding)ViewDataBinding.bind(component, view, R.layout.dialog_login_email);
  }
}
