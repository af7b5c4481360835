/*
 * Declares the typed handle for the enter-number dialog: a description label plus included title,
 * edit field and button layouts. The inflate and bind overloads pass the dialog_enter_number
 * layout id to the data binding library and cast the result; those without a component use the
 * library default. The constructor stores each handle and registers only the three nested bindings
 * as contained in this one.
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

public abstract class DialogEnterNumberBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDialogButtonsBinding buttonLayout;

  @NonNull
  public final IncludeEditFieldBinding customEditField;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final IncludeDialogTitleBinding titleLayout;

  protected DialogEnterNumberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeDialogButtonsBinding buttonLayout,
      IncludeEditFieldBinding customEditField,
      TextView descriptionLabel,
      IncludeDialogTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    // Containment makes this binding run the child's pending work from its own executeBindings.
    // The same is done for the edit field and title.
    setContainedBinding(this.buttonLayout);
    this.customEditField = customEditField;
    setContainedBinding(this.customEditField);
    // The label is a plain TextView, so it is stored and not registered.
    this.descriptionLabel = descriptionLabel;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static DialogEnterNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root now or left for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEnterNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogEnterNumberBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_enter_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and nothing attached.
   */
  @NonNull
  public static DialogEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogEnterNumberBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_enter_number, null, false, component);
  }

  public static DialogEnterNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing dialog_enter_number view with the given component.
   */
  public static DialogEnterNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogEnterNumberBinding)ViewDataBinding.bind(component, view, R.layout.dialog_enter_number);
  }
}
