/*
 * Declares the typed handle for the change-email dialog layout. Its parts are three included
 * layouts: a title, an edit field for the address and a button row. The inflate and bind overloads
 * pass the dialog_change_email layout id to the data binding library and cast what it returns. The
 * ones without a component use the library default. The constructor stores the nested bindings and
 * marks each one as contained in this binding.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class DialogChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final IncludeEditFieldBinding emailAddressField;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  protected DialogChangeEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeDialogButtonsBinding buttonLayout,
      IncludeEditFieldBinding emailAddressField,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    // Marking containment lets this binding run the child's pending work from its own
    // executeBindings. The same is done for all three children.
    setContainedBinding(this.buttonLayout);
    this.emailAddressField = emailAddressField;
    setContainedBinding(this.emailAddressField);
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root immediately, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogChangeEmailBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and nothing attached, so the caller must add the root view where it is
   * needed.
   */
  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogChangeEmailBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_change_email, null, false, component);
  }

  public static DialogChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_change_email and returns the binding the library
   * associates with it.
   */
  public static DialogChangeEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogChangeEmailBinding)ViewDataBinding.bind(component, view, R.layout.dialog_change_email);
  }
}
